/*
 * The GATT link to the bonded box on service 8f1c0001. Once connected it turns on notifications of
 * 8f1c0003, where the box sends replies and events as newline-ended JSON lines, and reports itself
 * up. call sends one command at a time to RX 8f1c0002 (newline-ended JSON, written in MTU-sized
 * pieces) and answers exactly once, with the next reply line or an error; it enforces its own
 * timeout. Lines that carry "event" go to onEvent. A dropped link is closed and connected again
 * after RECONNECT_MS until close. GATT callbacks move to the main looper, where all state lives;
 * connect, reset and close are called there too.
 */
package com.drarovia.eye

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.util.UUID
import org.json.JSONObject

@SuppressLint("MissingPermission")
class BoxLink(
    private val context: Context,
    val device: BluetoothDevice,
    private val onState: (connected: Boolean) -> Unit,
    private val onEvent: (JSONObject) -> Unit,
) {
    private class Call(val line: ByteArray, val cb: (JSONObject?, String?) -> Unit) { var done = false }

    private val main = Handler(Looper.getMainLooper())
    private var gatt: BluetoothGatt? = null
    @Volatile var connected = false
        private set
    private var closed = false
    private var mtu = 23
    private val calls = ArrayDeque<Call>()
    /** 已发出、在等回包的那条。 */
    private var waiting: Call? = null
    private val pieces = ArrayDeque<ByteArray>()
    private val inbox = ByteArrayOutputStream()
    @Volatile private var touchMissing = false

    fun connect() {
        if (closed || gatt != null) return
        gatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
    }

    /** 发一条命令；cb 只调一次：回包，或错误（box_not_connected / box_timeout / box_write_failed / box_reset）。 */
    fun call(req: JSONObject, timeoutMs: Long, cb: (JSONObject?, String?) -> Unit) {
        val c = Call((req.toString() + "\n").toByteArray(), cb)
        main.post { if (connected) { calls.add(c); next() } else answer(c, null, "box_not_connected") }
        main.postDelayed({
            calls.remove(c)
            if (waiting === c) waiting = null
            answer(c, null, "box_timeout")
            next()
        }, timeoutMs)
    }

    /** 盒子要重启或解除配对：撤掉这条连接，稍后重连。 */
    fun reset() = drop("盒子连接已重置")

    fun close() {
        closed = true
        drop("盒子连接已关闭")
    }

    /** 手机认没认出盒子的触控设备；变了才告诉盒子。 */
    fun reportTouchMissing(missing: Boolean) {
        if (missing == touchMissing) return
        touchMissing = missing
        call(JSONObject().put("cmd", "touch").put("missing", missing), TOUCH_TIMEOUT_MS) { _, err ->
            err?.let { FileLog.info("没能告诉盒子触控设备的情况：$it") }
        }
    }

    /** 清掉系统缓存的服务表（隐藏接口 refresh），重连后重新发现。 */
    fun refreshServices() {
        val g = gatt ?: return
        runCatching { g.javaClass.getMethod("refresh").invoke(g) }.onFailure { FileLog.info("隐藏接口 refresh 用不了：$it") }
    }

    private fun answer(c: Call, reply: JSONObject?, error: String?) {
        if (c.done) return
        c.done = true
        c.cb(reply, error)
    }

    private fun next() {
        if (waiting != null || pieces.isNotEmpty() || !connected) return
        val c = calls.removeFirstOrNull() ?: return
        waiting = c
        val size = mtu - 3
        for (i in c.line.indices step size) pieces.add(c.line.copyOfRange(i, minOf(c.line.size, i + size)))
        writePiece()
    }

    private fun writePiece() {
        val g = gatt
        val piece = pieces.firstOrNull() ?: return next()
        val ch = g?.getService(SERVICE_UUID)?.getCharacteristic(BoxPlatform.RX_UUID)
        val sent = ch != null && BoxPlatform.write(g, ch, piece)
        if (!sent) writeFailed()
    }

    private fun writeFailed() {
        pieces.clear()
        waiting?.let { waiting = null; answer(it, null, "box_write_failed") }
        next()
    }

    private fun receive(bytes: ByteArray) {
        for (b in bytes) {
            if (b != '\n'.code.toByte()) { inbox.write(b.toInt()); continue }
            val line = inbox.toString(Charsets.UTF_8.name()).trim()
            inbox.reset()
            val j = runCatching { JSONObject(line) }.getOrNull() ?: continue
            if (j.has("event")) { onEvent(j); continue }
            waiting?.let { waiting = null; answer(it, j, null) }
            next()
        }
    }

    private fun drop(why: String) {
        gatt?.let { FileLog.info(why); it.disconnect(); it.close() }
        gatt = null
        pieces.clear()
        inbox.reset()
        (listOfNotNull(waiting) + calls).forEach { answer(it, null, "box_reset") }
        waiting = null
        calls.clear()
        if (connected) { connected = false; onState(false) }
        if (!closed) main.postDelayed({ connect() }, RECONNECT_MS)
    }

    private fun onCurrent(g: BluetoothGatt, action: () -> Unit) {
        main.post { if (g == gatt) action() }
    }

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = onCurrent(g) {
            if (newState != BluetoothProfile.STATE_CONNECTED) drop("盒子断开了 status=$status")
            else if (!g.requestMtu(MTU)) g.discoverServices()
        }

        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = onCurrent(g) {
            if (status == BluetoothGatt.GATT_SUCCESS) this@BoxLink.mtu = mtu
            GattMtu.discoverWhenSettled(main, g) { g == gatt }
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = onCurrent(g) {
            val tx = g.getService(SERVICE_UUID)?.getCharacteristic(TX_UUID)
            val cccd = tx?.getDescriptor(CCCD_UUID)
            if (tx == null || cccd == null || !g.setCharacteristicNotification(tx, true)) {
                return@onCurrent drop("盒子没有回包特征")
            }
            val on = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            val sent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g.writeDescriptor(cccd, on) == BluetoothGatt.GATT_SUCCESS
            } else {
                @Suppress("DEPRECATION")
                cccd.value = on
                @Suppress("DEPRECATION")
                g.writeDescriptor(cccd)
            }
            if (!sent) drop("打开盒子回包通知没发出去")
        }

        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = onCurrent(g) {
            if (status != BluetoothGatt.GATT_SUCCESS) return@onCurrent drop("打开盒子回包通知失败 status=$status")
            FileLog.info("盒子已连上")
            connected = true
            onState(true)
            next()
        }

        override fun onCharacteristicWrite(g: BluetoothGatt, ch: BluetoothGattCharacteristic, status: Int) = onCurrent(g) {
            if (status != BluetoothGatt.GATT_SUCCESS) return@onCurrent writeFailed()
            pieces.removeFirstOrNull()
            writePiece()
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(g: BluetoothGatt, ch: BluetoothGattCharacteristic) {
            // Android 13 以前只走这个旧签名，值在 ch.value 里
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                val value = ch.value?.copyOf() ?: return
                onCurrent(g) { receive(value) }
            }
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, ch: BluetoothGattCharacteristic, value: ByteArray) =
            onCurrent(g) { receive(value) }
    }

    companion object {
        val SERVICE_UUID: UUID = BoxPlatform.SERVICE_UUID
        val TX_UUID: UUID = UUID.fromString("8f1c0003-5a3e-4b6d-9c2a-e5f7d0b3a901")
        private val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        private const val MTU = 185
        private const val RECONNECT_MS = 2000L
        private const val TOUCH_TIMEOUT_MS = 3000L
        private const val BOX_PREFIX = "AI-Phone-"
        private const val KEY_ADDRESS = "box_address"

        /** 系统里已配对的盒子（优先用户选过的那台）；没权限或没有时为 null。 */
        fun bondedBox(context: Context): BluetoothDevice? = runCatching {
            val boxes = context.getSystemService(BluetoothManager::class.java)?.adapter?.bondedDevices.orEmpty()
                .filter { it.name?.startsWith(BOX_PREFIX) == true }
            val chosen = context.getSharedPreferences("eye", Context.MODE_PRIVATE).getString(KEY_ADDRESS, null)
            boxes.firstOrNull { it.address == chosen } ?: boxes.firstOrNull()
        }.getOrNull()

        /** 记下用户在选择框里选的盒子，以后连它。 */
        fun allowPairing(context: Context, device: BluetoothDevice) {
            context.getSharedPreferences("eye", Context.MODE_PRIVATE).edit().putString(KEY_ADDRESS, device.address).apply()
        }
    }
}
