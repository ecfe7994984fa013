/*
 * Stands in for the box, the ESP32 BLE device AI-Phone-xxxx, as a plain GATT peer reached through
 * Robolectric's Bluetooth shadows. Each GATT connection to its device gets the box's service
 * 8f1c0001 (RX 0002 write, TX 0003 notify, PLATFORM 0004 read) and is answered from the box's own
 * state: newline-ended JSON commands written to RX get one reply line (or none) on TX, split to the
 * MTU. ping/status/sound/touch/relink/platform and ota_begin/ota_write/ota_end do what the box
 * does; an OTA image's first line is its version. The AI's actions (tap, long_press, swipe, type,
 * key, button, mouse, mouse_seq, consumer) are taken and kept in commands. BoxBond, the shadow of
 * its BluetoothDevice, does the phone's side of bonding: createBond bonds (or fails while the box
 * keeps another phone's keys) and removeBond unbonds, each with the system's bond-state broadcast.
 */
package standins

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt

class BoxStandIn(private val context: Context, var platform: String = "android") {
    val device: BluetoothDevice
    var fw = "0.6.0"
    var paused = false
    var sound = true
    var status = ""
    var touchMissing = false
    var relinks = 0
    /** 盒子还留着别的手机的配对（要按住顶键 5 秒清掉）。 */
    var keysOfAnotherPhone = false
    val commands = mutableListOf<JSONObject>()
    private val main = Handler(Looper.getMainLooper())
    private val bootedAt = SystemClock.elapsedRealtime()
    private val links = mutableListOf<Peer>()
    private var ota: ByteArrayOutputStream? = null
    private var otaSize = 0
    private var otaSha = ""

    init {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        device = adapter.getRemoteDevice("24:0A:C4:12:7A:3F")
        shadowOf(device).setName("AI-Phone-7A3F")
        shadowOf(device).setGattConnectionInterceptor { attach(it) }
        current = this
    }

    /** 系统里已配对（或取消）：配对状态、已配对列表、广播。 */
    fun bonded(on: Boolean) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val others = adapter.bondedDevices.orEmpty().filter { it != device }
        shadowOf(adapter).setBondedDevices((if (on) others + device else others).toSet())
        bondState(if (on) BluetoothDevice.BOND_BONDED else BluetoothDevice.BOND_NONE)
    }

    private fun bondState(state: Int) {
        shadowOf(device).setBondState(state)
        // This broadcast carries only EXTRA_DEVICE and EXTRA_BOND_STATE, while Android's
        // ACTION_BOND_STATE_CHANGED also carries EXTRA_PREVIOUS_BOND_STATE.
        context.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_BOND_STATE, state))
    }

    /** 盒子断开所有连接（重连由手机发起）。 */
    fun dropLinks() = links.toList().forEach { p -> links.remove(p); shadow(p.g).notifyDisconnection(device.address) }

    /** 用户按盒子上的暂停键。 */
    fun pressPause() {
        paused = !paused
        links.forEach { it.send(JSONObject().put("event", "paused").put("paused", paused)) }
    }

    private fun shadow(g: BluetoothGatt): ShadowBluetoothGatt = Shadow.extract(g)

    private fun attach(g: BluetoothGatt) {
        val svc = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        svc.addCharacteristic(BluetoothGattCharacteristic(RX, PROPERTY_WRITE, 0))
        val tx = BluetoothGattCharacteristic(TX, PROPERTY_NOTIFY, 0)
        tx.addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
        svc.addCharacteristic(tx)
        svc.addCharacteristic(BluetoothGattCharacteristic(PLATFORM, PROPERTY_READ, 0).apply { setValue(platform) })
        val s = shadow(g)
        s.addDiscoverableService(svc)
        s.allowCharacteristicNotification(tx)
        val peer = Peer(g, tx, s.gattCallback)
        s.setGattCallback(peer)
        links.add(peer)
        main.post { if (peer in links) s.notifyConnection(device.address) }
    }

    /** 夹在系统和 App 的回调之间：看 App 写了什么，答在 TX 上。 */
    private inner class Peer(val g: BluetoothGatt, val tx: BluetoothGattCharacteristic, val app: BluetoothGattCallback) : BluetoothGattCallback() {
        var mtu = 23
        val inbox = ByteArrayOutputStream()

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState != BluetoothProfile.STATE_CONNECTED) links.remove(this)
            app.onConnectionStateChange(gatt, status, newState)
        }
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) { this.mtu = mtu; app.onMtuChanged(gatt, mtu, status) }
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)
        override fun onCharacteristicRead(gatt: BluetoothGatt, ch: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            app.onCharacteristicRead(gatt, ch, value, status)
        override fun onDescriptorWrite(gatt: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(gatt, d, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, ch: BluetoothGattCharacteristic, status: Int) {
            @Suppress("DEPRECATION") val bytes = ch.value
            app.onCharacteristicWrite(gatt, ch, status)
            for (b in bytes) {
                if (b != '\n'.code.toByte()) { inbox.write(b.toInt()); continue }
                val cmd = JSONObject(inbox.toString(Charsets.UTF_8.name()))
                inbox.reset()
                commands.add(cmd)
                handle(cmd)?.let { reply -> send(reply) }
            }
        }

        fun send(reply: JSONObject) {
            val line = (reply.toString() + "\n").toByteArray()
            for (i in line.indices step mtu - 3) {
                val piece = line.copyOfRange(i, minOf(line.size, i + mtu - 3))
                main.post { if (this in links) app.onCharacteristicChanged(g, tx, piece) }
            }
        }
    }

    private fun ok() = JSONObject().put("ok", true)
    private fun error(code: String) = JSONObject().put("ok", false).put("error", code)

    /** 盒子对一条命令的回包；null 表示不回。 */
    private fun handle(cmd: JSONObject): JSONObject? = when (cmd.optString("cmd")) {
        "ping" -> ok().put("fw", fw).put("chip", "esp32s3").put("paused", paused).put("platform", platform)
            .put("caps", JSONObject().put("screen", JSONArray().put(240).put(240)).put("sound", true))
            .put("uptimeS", (SystemClock.elapsedRealtime() - bootedAt) / 1000)
        "sound" -> ok().also { sound = cmd.getBoolean("set") }
        "status" -> ok().also { status = cmd.getString("text") }
        "touch" -> ok().also { touchMissing = cmd.getBoolean("missing") }
        "relink" -> ok().also { relinks++; main.post { dropLinks() } }
        // 切模式：清掉盒子这边的配对，重启（不回包）
        "platform" -> null.also { platform = cmd.getString("set"); keysOfAnotherPhone = false; main.post { dropLinks() } }
        "ota_begin" -> ok().also { ota = ByteArrayOutputStream(); otaSize = cmd.getInt("size"); otaSha = cmd.getString("sha256") }
        "ota_write" -> ota?.let { buf ->
            val reply = if (cmd.getInt("offset") != buf.size()) error("ota_bad_offset")
            else ok().also { buf.write(Base64.getDecoder().decode(cmd.getString("data"))) }
            reply.put("next", buf.size())
        } ?: error("ota_not_started")
        "ota_end" -> ota?.toByteArray()?.let { image ->
            ota = null
            val sha = MessageDigest.getInstance("SHA-256").digest(image).joinToString("") { "%02x".format(it) }
            if (image.size != otaSize || sha != otaSha) error("ota_verify_failed")
            else ok().also { fw = String(image).lineSequence().first(); main.postDelayed({ dropLinks() }, 100) }
        } ?: error("ota_not_started")
        "tap", "long_press", "swipe", "type", "key", "button", "mouse", "mouse_seq", "consumer" -> ok()
        else -> error("unknown_cmd")
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("8f1c0001-5a3e-4b6d-9c2a-e5f7d0b3a901")
        val RX: UUID = UUID.fromString("8f1c0002-5a3e-4b6d-9c2a-e5f7d0b3a901")
        val TX: UUID = UUID.fromString("8f1c0003-5a3e-4b6d-9c2a-e5f7d0b3a901")
        val PLATFORM: UUID = UUID.fromString("8f1c0004-5a3e-4b6d-9c2a-e5f7d0b3a901")
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        var current: BoxStandIn? = null
    }
}

/** The phone's side of bonding with the box (Robolectric's own shadow only returns a flag). */
@Implements(BluetoothDevice::class)
class BoxBond : ShadowBluetoothDevice() {
    private fun box() = BoxStandIn.current?.takeIf { Shadow.extract<Any>(it.device) === this }

    @Implementation
    override fun createBond(): Boolean {
        val box = box() ?: return super.createBond()
        if (bondState == BluetoothDevice.BOND_BONDED) return false
        // The bond settles in one step to BOND_BONDED or BOND_NONE, whereas Android first
        // broadcasts BOND_BONDING while pairing runs.
        Handler(Looper.getMainLooper()).post { box.bonded(!box.keysOfAnotherPhone) }
        return true
    }

    @Implementation
    override fun removeBond(): Boolean {
        val box = box() ?: return super.removeBond()
        if (bondState != BluetoothDevice.BOND_BONDED) return false
        Handler(Looper.getMainLooper()).post { box.bonded(false) }
        return true
    }
}
