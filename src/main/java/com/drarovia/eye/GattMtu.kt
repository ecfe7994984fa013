/*
 * Decides when to discover services after the MTU exchange: the stack is given SETTLE_MS to
 * settle, then discovery runs only if the connection is still the caller's current one.
 */
package com.drarovia.eye

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.os.Handler

object GattMtu {
    private const val SETTLE_MS = 300L

    @SuppressLint("MissingPermission")
    fun discoverWhenSettled(handler: Handler, gatt: BluetoothGatt, stillCurrent: () -> Boolean) {
        handler.postDelayed({ if (stillCurrent() && !gatt.discoverServices()) FileLog.error("发现盒子服务没发出去") }, SETTLE_MS)
    }
}
