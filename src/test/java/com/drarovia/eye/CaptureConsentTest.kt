/*
 * Drives a screen-capture request under Robolectric: CaptureRequest.start opens ConsentActivity,
 * which asks for capture consent with REQUEST_CAPTURE, and the answer either starts
 * ScreenCaptureService or starts nothing. Each request reports once to its callback, and every
 * report is collected in results. A null report comes when the consent activity is paused, as the
 * system dialog does; any other value is a string naming why no dialog appeared. The hub is closed
 * after every test.
 */
package com.drarovia.eye

import android.app.Activity
import android.content.Intent
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import standins.HubStandIn
import standins.ProjectionGrant

@RunWith(RobolectricTestRunner::class)
class CaptureConsentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val hub = HubStandIn()
    private val results = mutableListOf<String?>()

    @After
    fun stop() = hub.close()

    /**
     * Builds ConsentActivity from the app's next started intent, checks that it at once asked for
     * a result with REQUEST_CAPTURE and the component from ScreenCaptureService.consentIntent, and
     * returns the controller and that request so a test can answer it.
     */
    private fun consent(): Pair<org.robolectric.android.controller.ActivityController<ConsentActivity>, Intent> {
        val started = shadowOf(app).nextStartedActivity
        val consent = Robolectric.buildActivity(ConsentActivity::class.java, started).setup()
        val ask = shadowOf(consent.get()).nextStartedActivityForResult
        assertEquals(ConsentActivity.REQUEST_CAPTURE, ask.requestCode)
        assertEquals(ScreenCaptureService.consentIntent(app).component, ask.intent.component)
        return consent to ask.intent
    }

    @Test
    fun grantedConsentStartsTheCapturingService() {
        Settings.saveServerUrl(app, hub.url)
        CaptureRequest.start(app) { results += it }
        later(0)
        val (consent, ask) = consent()
        consent.pause()  // the system dialog covers it
        // Exactly one report so far, and it is null, because the consent activity was paused.
        assertEquals(listOf<String?>(null), results)
        val grant = ProjectionGrant()
        shadowOf(consent.get()).receiveResult(ask, Activity.RESULT_OK, grant.intent())
        assertTrue(consent.get().isFinishing)
        // The service is built from the intent the granted result sent, then run through create
        // and one start command.
        val service = Robolectric.buildService(ScreenCaptureService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        assertTrue(grant.started && ScreenCaptureService.isRunning() && ScreenCaptureService.isCapturing && ScreenCaptureService.canSee())
        grant.revoke()  // the user stops sharing
        later(0)
        // Losing the grant ends capturing and sight but leaves the service running; only destroy
        // stops it.
        assertFalse(ScreenCaptureService.isCapturing || ScreenCaptureService.canSee())
        assertTrue(ScreenCaptureService.isRunning())
        service.destroy()
        assertFalse(ScreenCaptureService.isRunning())
    }

    @Test
    fun reportsWhyNoDialogCameAndStartsNothingWhenRefused() {
        // Two requests back to back: the first is answered superseded, and once 3_000 has passed
        // the second reports the missing overlay permission.
        CaptureRequest.start(app) { results += it }
        CaptureRequest.start(app) { results += it }
        later(3_000)
        assertEquals(listOf("superseded", "no_overlay_permission"), results)
        ShadowSettings.setCanDrawOverlays(true)
        CaptureRequest.start(app) { results += it }
        later(3_000)
        // With overlays allowed but the consent activity never paused, the reason becomes
        // dialog_not_shown.
        assertEquals("dialog_not_shown", results.last())
        val (consent, ask) = consent()
        shadowOf(consent.get()).receiveResult(ask, Activity.RESULT_CANCELED, null)
        assertTrue(consent.get().isFinishing)
        // A cancelled answer finishes the consent activity and no service is started.
        assertNull(shadowOf(app).nextStartedService)
    }
}
