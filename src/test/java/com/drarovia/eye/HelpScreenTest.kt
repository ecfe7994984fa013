/* The help screen: its questions open and close their answers, and system back and the top bar's back both leave. */
package com.drarovia.eye

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.drarovia.eye.ui.HelpScreenKt
import com.drarovia.eye.ui.ThemeKt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.NoArgLambda
import unnamed.UiComposer
import unnamed.i70
import unnamed.p60
import unnamed.qt1

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HelpScreenTest {
    /** Shows HelpScreen in the brand theme, as the app does, counting the calls of onBack. */
    class HelpActivity : ComponentActivity() {
        var backs = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val onBack = NoArgLambda { backs++ }
            val screen = p60 { c, _ -> HelpScreenKt.HelpScreen(onBack, c as UiComposer, 0) }
            setContent {
                val c = i70.wrap(currentComposer)
                ThemeKt.BrandTheme(qt1.C(1, screen, c), c, 0)
            }
        }
    }

    @After
    fun end() = Screen.end()

    @Test
    fun questionsOpenAndBackLeaves() {
        val a = Screen.start(HelpActivity::class.java)
        val answer = "旧钥匙立刻失效"
        assertTrue(Screen.has(a, "常见问题"))
        assertTrue(Screen.has(a, "AI 说手机没连上（盒子已连上）？"))
        assertTrue(Screen.has(a, "AI 打中文后剪贴板没了？"))
        assertFalse(Screen.has(a, answer))

        Screen.tap(a, "钥匙发错人了？")
        assertTrue(Screen.has(a, answer))
        Screen.tap(a, "钥匙发错人了？")
        repeat(10) { Screen.settle() }
        assertFalse(Screen.has(a, answer))

        a.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, a.backs)
        Screen.tap(a, "返回")
        assertEquals(2, a.backs)
    }
}
