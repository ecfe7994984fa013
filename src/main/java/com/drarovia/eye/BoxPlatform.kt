/*
 * Opens a short-lived BLE connection to the box, reads its mode characteristic and, if the mode is
 * not "android", writes a JSON switch command to the RX characteristic, then reports exactly once
 * through done. Control runs start, connect, MTU request, service discovery, read, an optional
 * write, then finish. Every GATT callback is moved to the main thread through onCurrent, which
 * drops callbacks from a replaced connection or after finish. finish is the single exit: it
 * cancels the timeout and any pending reconnect, closes the link and calls done. needRetry is true
 * only after the box accepted the switch command.
 */
package com.drarovia.eye

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.UUID

/**
 * 一次性的小连接：只为了核对盒子当前是 iPhone 模式还是安卓模式，拿到结论就断开。
 *
 * 读 8f1c0004 看盒子的模式，不是安卓模式时写 8f1c0002 让盒子切成安卓模式。
 * 盒子收下指令后会清配对并重启，所以切完就断开。
 *
 * 回调都经 onCurrent 转到主线程上，并且只处理当前这条连接、还没结束时的回调。
 */
class BoxPlatform(
    private val context: Context,
    private val device: BluetoothDevice,
    private val done: (error: String?, needRetry: Boolean) -> Unit,
) {
    /**
     * The timeout, retries and callback work all run on this handler, so finish can cancel them
     * with one removeCallbacksAndMessages call.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * Null between a drop and the next connect, and after finish; onCurrent compares each
     * callback's GATT with this field.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * Set once by finish; after that, queued callbacks, retries and the timeout all do nothing.
     */
    private var finished = false

    // 连上后先读模式特征，只有盒子不是安卓模式时才写切模式指令；
    // 超时还没结论就当作安卓模式。
    fun start() {
        // The timeout is armed before connecting, so even a connect that never reports ends in
        // done(null, false) after 20 s.
        main.postDelayed(giveUp, CHECK_TIMEOUT_MS)
        connect()
    }

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) =
            onCurrent(g) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // 提 MTU 的请求发不出去时直接发现服务
                    if (!g.requestMtu(MTU)) {
                        g.discoverServices()
                    }
                } else {
                    // 断开了就稍后重连，直到出结论或超时
                    FileLog.info("核对盒子模式时连接断开 status=${status}，重连")
                    // Setting gatt to null makes queued callbacks of the old connection fail the
                    // onCurrent check, and lets the delayed retry see that no connection is live.
                    closeGatt()
                    // The condition is checked again when the retry runs, because finish or
                    // another connect may happen during the 1 s wait.
                    main.postDelayed({ if (!finished && gatt == null) connect() }, RETRY_MS)
                }
            }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = onCurrent(g) {
            val svc = g.getService(SERVICE_UUID)
            val ch = svc?.getCharacteristic(PLATFORM_UUID)
            // A missing service or characteristic ends the check as success with no retry.
            if (ch == null) {
                FileLog.info("盒子没有模式特征（固件 0.5.0 以前，只有安卓模式）")
                finish(null, needRetry = false)
            } else if (!g.readCharacteristic(ch)) {
                FileLog.error("读盒子模式没发出去，当作安卓模式")
                finish(null, needRetry = false)
            }
        }

        override fun onCharacteristicRead(
            g: BluetoothGatt,
            ch: BluetoothGattCharacteristic,
            status: Int,
        ) {
            // Android 13 以前只走这个旧签名，值在 ch.value 里；转给新签名统一处理
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                val value = ch.value
                // A null value becomes an empty array, which decodes to "" and is therefore not
                // "android", so it leads to the switch write.
                onCharacteristicRead(g, ch, value?.copyOf() ?: ByteArray(0), status)
            }
        }

        override fun onCharacteristicRead(
            g: BluetoothGatt,
            ch: BluetoothGattCharacteristic,
            value: ByteArray,
            status: Int,
        ) = onCurrent(g) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                FileLog.error("读盒子模式失败 status=${status}，当作安卓模式")
                finish(null, needRetry = false)
            } else {
                // Decoding as UTF-8 and trimming means "android\n" still matches; any other text,
                // including a different letter case, triggers the switch.
                onPlatform(g, String(value, Charsets.UTF_8).trim())
            }
        }

        override fun onCharacteristicWrite(
            g: BluetoothGatt,
            ch: BluetoothGattCharacteristic,
            status: Int,
        ) = onCurrent(g) { onWritten(status) }

        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = onCurrent(g) {
            // 交给 GattMtu 决定何时发现服务；只要这条连接还是当前的、还没结束就继续
            GattMtu.discoverWhenSettled(main, g) { g == gatt && !finished }
        }
    }

    /**
     * The timeout reports no error and no retry, the same result as a box confirmed to be in
     * Android mode.
     */
    private val giveUp = Runnable {
        FileLog.error("核对盒子模式超时，当作安卓模式")
        finish(null, false)
    }

    // 回调转到主线程上执行；连接已经换了或已结束就丢掉
    private fun onCurrent(gatt: BluetoothGatt, action: () -> Unit) {
        // The callback's own gatt is captured and compared on the main thread, so a queued
        // callback from a closed connection is silently dropped.
        main.post { if (gatt == this.gatt && !finished) action() }
    }

    // 读到盒子的模式：安卓模式就结束，否则写切模式指令，等 onCharacteristicWrite 回来
    private fun onPlatform(gatt: BluetoothGatt, platform: String) {
        FileLog.info("盒子当前模式：$platform")
        if (platform == ANDROID) {
            finish(null, needRetry = false)
            return
        }
        val ch = gatt.getService(SERVICE_UUID)?.getCharacteristic(RX_UUID)
        // A true result only means the write was queued; the outcome arrives through
        // onCharacteristicWrite and onWritten.
        if (ch != null && writeSwitch(gatt, ch)) return
        FileLog.error("发切模式指令没发出去")
        finish(NOT_SWITCHED, needRetry = false)
    }

    private fun writeSwitch(gatt: BluetoothGatt, ch: BluetoothGattCharacteristic): Boolean {
        // The payload is one JSON object {"cmd":"platform","set":"android"} followed by a newline.
        val cmd = JSONObject().put("cmd", "platform").put("set", ANDROID)
        return write(gatt, ch, (cmd.toString() + "\n").toByteArray(Charsets.UTF_8))
    }

    private fun onWritten(status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            FileLog.info("已让盒子切成安卓模式，盒子清配对后重启")
            // needRetry true tells the caller to connect again, because the box is about to clear
            // pairing and restart.
            finish(null, true)
        } else {
            FileLog.error("盒子没收下切模式指令 status=$status")
            finish(NOT_SWITCHED, false)
        }
    }

    private fun finish(error: String?, needRetry: Boolean) {
        // This guard makes finish idempotent: a late callback or a timeout that races a result is
        // ignored.
        if (finished) return
        finished = true
        // Removes only what this handler posted: the giveUp timeout, pending reconnects and queued
        // onCurrent work.
        main.removeCallbacksAndMessages(null)
        closeGatt()
        done(error, needRetry)
    }

    private fun closeGatt() {
        // Both calls are null-safe, so closeGatt can run after a drop or more than once.
        gatt?.disconnect()
        gatt?.close()
        gatt = null
    }

    @SuppressLint("MissingPermission")
    private fun connect() {
        // This is a direct LE connection with autoConnect false; a failed attempt shows up as a
        // disconnected state change, which schedules the retry.
        gatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
    }

    companion object {
        val SERVICE_UUID: UUID = UUID.fromString("8f1c0001-5a3e-4b6d-9c2a-e5f7d0b3a901")
        val RX_UUID: UUID = UUID.fromString("8f1c0002-5a3e-4b6d-9c2a-e5f7d0b3a901")
        val PLATFORM_UUID: UUID = UUID.fromString("8f1c0004-5a3e-4b6d-9c2a-e5f7d0b3a901")

        /** Writes payload to ch with the default write type; true when the write went out. */
        fun write(gatt: BluetoothGatt, ch: BluetoothGattCharacteristic, payload: ByteArray): Boolean =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later the call returns a status code; comparing it with
                // GATT_SUCCESS gives the same Boolean as the older call.
                gatt.writeCharacteristic(ch, payload, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) ==
                    BluetoothGatt.GATT_SUCCESS
            } else {
                // The older API takes the write type and value from the characteristic object, so
                // both are set before writing.
                ch.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                @Suppress("DEPRECATION")
                ch.value = payload
                @Suppress("DEPRECATION")
                gatt.writeCharacteristic(ch)
            }

        // 连接断开后隔多久重连
        private const val RETRY_MS = 1000L

        // 这么久还没结论就当作安卓模式
        private const val CHECK_TIMEOUT_MS = 20000L

        private const val MTU = 185

        private const val ANDROID = "android"

        /**
         * This message is reported when the box is not in Android mode and the switch command was
         * not sent or not accepted; needRetry stays false.
         */
        private const val NOT_SWITCHED = "盒子是 iPhone 模式、没能切成安卓模式，请再点一次连接"
    }
}
