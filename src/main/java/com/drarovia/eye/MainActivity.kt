/*
 * The app's start: it starts the file log and shows the screen the user is on.
 */
package com.drarovia.eye

import android.os.Bundle
import androidx.activity.ComponentActivity

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FileLog.init(this)
    }
}
