/*
 * Robolectric tests of BoxSetup pairing a box with the BoxBond shadow installed. They cover the
 * permission request and its denial hints, the companion device chooser, bonding and switching an
 * iOS-mode box to Android, the link wait and its timeout, a failed bond, and repair and forget.
 * The setup reports each start of pairing work through a counter and each hint through a list, and
 * the tests assert on both.
 */
package com.drarovia.eye

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.companion.CompanionDeviceManager
import android.content.Intent
import android.provider.Settings as SystemSettings
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standins.BoxBond
import standins.BoxStandIn

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BoxBond::class])
class BoxSetupTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val hints = mutableListOf<String?>()
    private var busy = 0
    /**
     * The busy callback counts starts of pairing work. The hint callback records every hint, and
     * null means the setup finished with no message.
     */
    private val setup = BoxSetup(activity, { busy++ }, { h: Any? -> hints += h as String? })

    private fun grant() = shadowOf(activity.application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)

    /** The chooser lists the box and the user picks it. */
    private fun pick(box: BoxStandIn) {
        val cdm = shadowOf(activity.getSystemService(CompanionDeviceManager::class.java))
        val sender = PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender
        // Simulates the companion device manager finding the box. later(0) lets the setup launch
        // the chooser through its intent sender, which must use REQUEST_BOX_CHOOSER.
        cdm.lastAssociationCallback.onDeviceFound(sender)
        later(0)
        assertEquals(SetupFlow.REQUEST_BOX_CHOOSER, shadowOf(activity).lastIntentSenderRequest.requestCode)
        // The chooser result carries the box's device as EXTRA_DEVICE, as a real pick would.
        setup.onChooserResult(Activity.RESULT_OK, Intent().putExtra(CompanionDeviceManager.EXTRA_DEVICE, box.device))
    }

    @Test
    fun connectsTheBoxSwitchingItToAndroidThenWaitsForTheLink() {
        grant()
        val box = BoxStandIn(activity, platform = "ios")
        setup.connect()
        // connect counts one busy start before the chooser appears.
        assertEquals(1, busy)
        pick(box)
        later(6_000)   // bond, mode check, switch, box reboots, bond again after 4 s
        assertEquals("android", box.platform)
        assertEquals(box.device, BoxLink.bondedBox(activity))
        // Exactly one hint was given, the paired-and-connecting message, even though the box
        // rebooted during setup.
        assertEquals(listOf("盒子已配对，几秒后自动连上"), hints)
        assertTrue(setup.connecting())
        later(40_000)  // nothing links the box: the wait ends with the repair hint
        // With nothing linking the box within 40 s, the wait ends and the last hint asks the user
        // to check the box and pair again.
        assertFalse(setup.connecting())
        assertEquals("配对好了但还没连上盒子。确认盒子开着、就在手机旁边，再点一次「重新配对」", hints.last())
        // bonded already: connect reports done at once
        setup.connect()
        assertNull(hints.last())
    }

    @Test
    fun aBoxKeepingAnotherPhonesPairingFails() {
        grant()
        val box = BoxStandIn(activity).apply { keysOfAnotherPhone = true }
        setup.connect()
        pick(box)
        later(1_000)
        assertEquals("配对没成功，请再点一次。盒子以前配过别的手机的话，先按住盒子最上面的键 5 秒", hints.last())
        // Bonding with a box that holds another phone's keys fails and leaves no bonded box.
        assertNull(BoxLink.bondedBox(activity))
    }

    @Test
    fun repairUnbondsThenPairsAgainAndForgetUnbonds() {
        grant()
        val box = BoxStandIn(activity).apply { bonded(true) }
        later(0)
        setup.repair()
        assertTrue(setup.connecting())
        later(1_000)  // bond gone: connect starts a new pairing
        assertNull(BoxLink.bondedBox(activity))
        assertEquals(2, busy)  // repair, then the new pairing
        pick(box)
        later(2_000)
        assertEquals("盒子已配对，几秒后自动连上", hints.last())
        // forgetBox returns its hint directly rather than through the hint callback, and the bond
        // is gone only after later(0) runs the pending work.
        assertEquals("旧盒子已解除。新盒子插上电后点首页「连接」；新盒子以前配过别的手机的话，先按住盒子最上面的键 5 秒", setup.forgetBox())
        later(0)
        assertNull(BoxLink.bondedBox(activity))
    }

    @Test
    fun deniedBluetoothPermissionGivesHints() {
        setup.connect()
        // Without the permission, connect requests it with REQUEST_BLUETOOTH and does not start
        // pairing.
        assertEquals(SetupFlow.REQUEST_BLUETOOTH, shadowOf(activity).lastRequestedPermission.requestCode)
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT, true)
        // While the rationale can still be shown, the hint asks the user to allow nearby devices.
        setup.onPermissionResult()
        assertEquals("要允许「附近的设备」才能连盒子（小米请选「始终允许」）", hints.last())
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT, false)
        // Once the rationale is no longer shown, the hint points to the permission settings and
        // the app details settings screen is opened.
        setup.onPermissionResult()
        assertEquals("到「权限」里把「附近的设备」改成允许（小米选「始终允许」），再回来点「连接盒子」", hints.last())
        assertEquals(SystemSettings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        grant()
        setup.onPermissionResult()
        // Busy is 1 because the earlier denied results never started pairing.
        assertEquals(1, busy)  // granted: pairing starts
    }
}
