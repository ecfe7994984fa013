/*
 * Runs the first pairing of a box. start asks CompanionDeviceManager for a chooser that lists only
 * BLE devices named with the AI-Phone- prefix. The activity passes the chooser result to onResult,
 * and the chosen device is then bonded through the system. A bond-state receiver calls onBonded or
 * onBondNone, and a 60-second timeout on the main handler limits each attempt. After the first
 * bond, BoxPlatform takes over; if it asks for a reboot, the bond is removed and made again.
 * Outcomes on this path go through finish, which clears the timers and the receiver before calling
 * done once.
 */
package com.drarovia.eye

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.companion.AssociationInfo
import android.companion.AssociationRequest
import android.companion.BluetoothLeDeviceFilter
import android.companion.CompanionDeviceManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings

import java.util.regex.Pattern

/**
 * 第一次配对。
 *
 * 弹系统选择框让人选盒子，选中之后走系统蓝牙配对，结果通过 done 回调：
 * null 表示成功，否则是给人看的错误信息。
 */
class BoxPairing(
    private val activity: Activity,
    private val requestCode: Int,
    private val done: (String?) -> Unit
) {
    /**
     * All timers are posted on this handler, both the bond timeout and the delayed createBond
     * calls, so finish can cancel every pending step with one call.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * Set by finish, so later finish calls, such as a late broadcast after the timeout, return
     * without calling done again. Early failures in start and onResult call done directly and do
     * not set it.
     */
    private var finished = false
    private var receiver: BroadcastReceiver? = null

    // 刚重启完在重新配对，同一个地址的 NONE 要放过几次
    private var rebonding = false
    /**
     * Counts the BOND_NONE events that count as failed attempts while re-pairing, compared against
     * REBOND_TRIES.
     */
    private var rebondTries = 0
    private val bondTimeout = Runnable {
        finish("配对超时，把盒子放近一点再试")
    }

    fun start() {
        val bt = activity.getSystemService(BluetoothManager::class.java)?.adapter
        if (bt == null || !bt.isEnabled) {
            done("请先打开手机蓝牙")
            return
        }
        // Without the manager, the user is sent to the system Bluetooth settings to pair by hand,
        // and done reports that instruction.
        val manager = activity.getSystemService(CompanionDeviceManager::class.java)
        if (manager == null) {
            openBluetoothSettings()
            return
        }

        // 盒子名字是 AI-Phone-xxxx，只列出这个前缀的设备
        val filter = BluetoothLeDeviceFilter.Builder()
            .setNamePattern(Pattern.compile(Pattern.quote("AI-Phone-") + ".*"))
            .build()
        val request = AssociationRequest.Builder()
            .addDeviceFilter(filter)
            .setSingleDevice(false)
            .build()

        // Callbacks run on the main handler, so the chooser is launched and done is called on the
        // main thread.
        manager.associate(request, object : CompanionDeviceManager.Callback() {
            @Deprecated("Deprecated in Java")
            override fun onDeviceFound(sender: IntentSender) {
                runCatching {
                    activity.startIntentSenderForResult(sender, requestCode, null, 0, 0, 0)
                }.onFailure {
                    FileLog.error("弹盒子选择框失败", it)
                    openBluetoothSettings()
                }
            }

            override fun onFailure(error: CharSequence?) {
                FileLog.error("没扫到盒子：$error")
                done("没找到盒子：确认盒子已通电、在手机旁边，再点一次")
            }
        }, main)
    }

    /**
     * The activity must call this with the result for the requestCode used to launch the chooser.
     * A cancelled chooser arrives here as a non-OK result.
     */
    fun onResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            done("没有选盒子")
            return
        }
        val device = chosenDevice(data)
        if (device == null) {
            FileLog.error("选择框没有返回设备")
            done("没拿到盒子信息，请再点一次")
            return
        }
        bond(device)
    }

    private fun chosenDevice(data: Intent): BluetoothDevice? {
        // 选择框给的可能是扫描结果，也可能直接是 BluetoothDevice；33 起还可以从关联信息里取地址
        when (val extra = data.getParcelableExtra<Parcelable>(CompanionDeviceManager.EXTRA_DEVICE)) {
            is ScanResult -> return extra.device
            is BluetoothDevice -> return extra
        }
        // On API 33 and above the chooser may return only an AssociationInfo, so the device is
        // rebuilt from its MAC address.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val info = data.getParcelableExtra<AssociationInfo>(CompanionDeviceManager.EXTRA_ASSOCIATION)
            val mac = info?.deviceMacAddress?.toString()
            if (mac != null) {
                val bt = activity.getSystemService(BluetoothManager::class.java)?.adapter
                // getRemoteDevice accepts only upper-case hex addresses, hence the conversion.
                return bt?.getRemoteDevice(mac.uppercase())
            }
        }
        return null
    }

    private fun bond(device: BluetoothDevice) {
        BoxLink.allowPairing(activity, device)
        // A box that is already bonded skips BoxPlatform entirely and counts as success.
        if (device.bondState == BluetoothDevice.BOND_BONDED) {
            // 已经配好了，直接算成功
            finish(null)
            return
        }
        // The receiver is registered before createBond so that an immediate state change is not
        // missed.
        listenBondState(device)
        createBond(device)
    }

    private fun createBond(device: BluetoothDevice) {
        // 之前的超时可能已经被清了，这次从头再等一轮
        main.removeCallbacks(bondTimeout)
        main.postDelayed(bondTimeout, BOND_TIMEOUT_MS)
        // If bonding is already in progress, no second request is sent, and the receiver waits for
        // its outcome under the fresh timeout.
        if (device.bondState != BluetoothDevice.BOND_BONDING && !device.createBond()) {
            finish("配对没能发起，请再点一次")
        }
    }

    private fun onBonded(device: BluetoothDevice) {
        // Clearing the timeout also matters for re-pairing: onBondNone uses its absence to ignore
        // the NONE that removing the bond produces.
        main.removeCallbacks(bondTimeout)
        if (rebonding) {
            // 重启后重新配上就算完成
            finish(null)
            return
        }
        // 系统配对完成后交给 BoxPlatform 继续处理
        BoxPlatform(activity, device) { error, reboot ->
            if (error != null) {
                finish(error)
            } else if (reboot) {
                // 需要删掉配对再重新配一次
                rebond(device)
            } else {
                finish(null)
            }
        }.start()
    }

    private fun rebond(device: BluetoothDevice) {
        rebonding = true
        // After the bond is removed, the next createBond waits REBOOT_WAIT_MS (4 s) so the box has
        // time to restart.
        if (removeBond(device)) {
            // 盒子要重启，先把旧链接撤掉
            ScreenCaptureService.boxLink()?.reset()
            main.postDelayed({ createBond(device) }, REBOOT_WAIT_MS)
            return
        }
        // 删不掉系统里的配对，只能让人手动去系统里清
        finish("盒子已切成安卓模式：到手机蓝牙设置里取消配对「${device.name}」，再点一次连接")
    }

    private fun finish(error: String?) {
        if (finished) return
        finished = true
        // Drops the timeout and any queued createBond so that nothing fires after done.
        main.removeCallbacksAndMessages(null)
        // Unregistering a receiver that was never registered throws, and runCatching absorbs that.
        receiver?.let { runCatching { activity.unregisterReceiver(it) } }
        receiver = null
        if (error == null) FileLog.info("盒子配对成功") else FileLog.error("盒子配对失败：$error")
        done(error)
    }

    private fun openBluetoothSettings() {
        runCatching {
            activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        }
        done("请在蓝牙设置里点「AI-Phone-xxxx」配对，配好后回到这里")
    }

    // ---------- 系统配对 ----------

    private fun listenBondState(device: BluetoothDevice) {
        val watcher = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val target: BluetoothDevice? =
                    intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                // The broadcast covers every device, so events for other addresses are ignored.
                if (target?.address != device.address) return
                val state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)
                FileLog.info("盒子配对状态：$state")
                when (state) {
                    BluetoothDevice.BOND_BONDED -> onBonded(device)
                    // BOND_BONDING and any other state are only logged.
                    BluetoothDevice.BOND_NONE -> onBondNone(device)
                }
            }
        }
        receiver = watcher
        val filter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The registerReceiver overload that takes flags exists only from API 33.
            activity.registerReceiver(watcher, filter, Context.RECEIVER_EXPORTED)
        } else {
            activity.registerReceiver(watcher, filter)
        }
    }

    private fun onBondNone(device: BluetoothDevice) {
        if (rebonding) {
            // 还没重新发起配对时来的 NONE 不算，也不计进重试次数
            if (!main.hasCallbacks(bondTimeout)) return
            // With REBOND_TRIES = 3, the first counted NONE sets tries to 1 and schedules a retry.
            // The second sets it to 2 and retries again. The third reaches 3 and falls through to
            // the failure message.
            rebondTries++
            if (rebondTries < REBOND_TRIES) {
                retryRebond(device)
                return
            }
        }
        // Outside re-pairing, any NONE for this device ends the flow at once.
        finish("配对没成功，请再点一次。盒子以前配过别的手机的话，先按住盒子最上面的键 5 秒")
    }

    /** 隔一会儿再发起一次配对 */
    private fun retryRebond(device: BluetoothDevice) {
        // Removing the timeout first means onBondNone ignores any NONE during the 3-second wait.
        // createBond then posts a new 60-second timeout.
        main.removeCallbacks(bondTimeout)
        main.postDelayed({ createBond(device) }, REBOND_RETRY_MS)
    }

    companion object {
        private const val BOND_TIMEOUT_MS = 60000L
        private const val REBOOT_WAIT_MS = 4000L
        private const val REBOND_RETRY_MS = 3000L
        private const val REBOND_TRIES = 3

        /**
         * Used by rebond; only a true result leads to the delayed re-pair.
         */
        fun removeBond(device: BluetoothDevice): Boolean {
            // 公开 API 里没有删配对的接口，只能反射调隐藏的 removeBond，调不了就返回 false
            return runCatching {
                // Any reflection error, or a result that is not a Boolean, becomes false through
                // getOrDefault.
                device.javaClass.getMethod("removeBond").invoke(device) as Boolean
            }.onFailure {
                FileLog.info("隐藏接口 removeBond 用不了：$it")
            }.getOrDefault(false)
        }
    }
}
