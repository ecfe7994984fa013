/*
 * Stands in for the phone: the start command. It runs MainActivity under Robolectric with the hub and the box
 * stand-ins up and Settings pointed at the local hub, prints the texts of each screen shown, writes a PNG of it under
 * target/screens/ (every window shown: the activity's and each dialog's), prints the toasts shown, and taps the
 * controls named by -Dtaps (comma-separated, in order); an entry that starts with = types the rest into the screen's
 * text field. It also plays the system's own screens the app opens: the box chooser (the user picks the box), the
 * screen-capture consent (「立即开始」), the services the app starts, and any other page (the user looks and comes back).
 *
 *   mvn -q test -Dtest=Launcher -Dtaps=同意,连接盒子,开始
 *
 * With -Dcloud=true, Settings points at the cloud stand-in instead of the hub (cloud mode): LoginActivity runs the
 * sign-in page, whose redirect to the cloud's callback goes through the page's WebView client, and the tap 账号 is
 * the account icon at the top of home, which has no label.
 */
package standins

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.companion.CompanionDeviceManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.drarovia.eye.CloudAccount
import com.drarovia.eye.ConsentActivity
import com.drarovia.eye.LoginActivity
import com.drarovia.eye.MainActivity
import com.drarovia.eye.Screen
import com.drarovia.eye.ScreenCaptureService
import com.drarovia.eye.Settings
import com.drarovia.eye.SetupFlow
import com.drarovia.eye.waitFor
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [BoxBond::class], qualifiers = "w393dp-h851dp")
class Launcher {
    private val app = RuntimeEnvironment.getApplication()
    private var shown = 0
    private var chooserAnswered: Any? = null
    private var permissionsAnswered: Any? = null
    private var toasts = 0
    private val cloudMode = System.getProperty("cloud") == "true"

    @Test
    fun run() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val box = BoxStandIn(app)
        (if (cloudMode) Cloud() else HubStandIn()).use { server ->
            Settings.saveServerUrl(app, if (server is Cloud) server.url else (server as HubStandIn).url)
            Screen.pauseFrames()
            val phone = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = phone.get()
            show(main, "after 「start」")
            for (label in System.getProperty("taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
                try {
                    if (label.startsWith("=")) Screen.type(main, label.substring(1)) else Screen.tap(main, if (label == "账号") "" else label)
                } catch (e: NoSuchElementException) {
                    println(if (label.startsWith("=")) "no text field on this screen" else "no control named 「$label」 on this screen")
                    break
                }
                if (main.isFinishing) { println("  [system] the app closed"); break }
                system(phone, box, server as? Cloud)
                show(main, "after 「$label」")
            }
            phone.pause().stop().destroy()
            Screen.settle()
        }
    }

    /** Answers what the app asked of the system since the last step, as the phone and its user would. */
    private fun system(phone: ActivityController<MainActivity>, box: BoxStandIn, cloud: Cloud?) {
        val main = phone.get()
        repeat(20) {
            Screen.settle()
            shadowOf(app).nextStartedService?.let { started ->
                if (started.component?.className == ScreenCaptureService::class.java.name) {
                    Robolectric.buildService(ScreenCaptureService::class.java, started).create().startCommand(0, 1)
                    println("  [system] started the capture service")
                }
            }
            val cdm = shadowOf(main.getSystemService(CompanionDeviceManager::class.java))
            cdm.lastAssociationCallback?.takeIf { it !== chooserAnswered }?.let { chooser ->
                chooserAnswered = chooser
                chooser.onDeviceFound(PendingIntent.getActivity(main, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender)
                Screen.settle()
                val picked = Intent().putExtra(CompanionDeviceManager.EXTRA_DEVICE, box.device)
                shadowOf(main).callOnActivityResult(SetupFlow.REQUEST_BOX_CHOOSER, Activity.RESULT_OK, picked)
                println("  [system] box chooser: picked ${box.device.name}")
            }
            shadowOf(main).lastRequestedPermission?.takeIf { it !== permissionsAnswered }?.let { ask ->
                permissionsAnswered = ask
                ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)  // the user reads the dialog
                shadowOf(app).grantPermissions(*ask.requestedPermissions)
                main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size))
                println("  [system] permissions: allowed ${ask.requestedPermissions.joinToString()}")
            }
            val started = shadowOf(app).nextStartedActivity ?: shadowOf(main).nextStartedActivity ?: return@repeat
            if (started.action == "android.content.pm.action.REQUEST_PERMISSIONS") return@repeat  // answered above
            if (cloud != null && started.component?.className == LoginActivity::class.java.name) {
                phone.pause()
                main.window.decorView.visibility = View.INVISIBLE  // the page covers the app, which the system hides
                val page = Robolectric.buildActivity(LoginActivity::class.java, started).setup()
                Screen.settle()
                val web = Screen.webView(page.get().window.decorView)!!
                shadowOf(web).webViewClient.onPageFinished(web, started.dataString)
                show(page.get(), "the sign-in page")
                // the page redirects to the callback once signed in
                shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Screen.webRequest(cloud.signIn(started.dataString!!)))
                val result = shadowOf(page.get())
                page.pause().stop().destroy()
                main.window.decorView.visibility = View.VISIBLE
                shadowOf(main).receiveResult(started, result.resultCode, result.resultIntent)
                phone.resume()
                waitFor("the app to trade the code for a token") { CloudAccount.account(app) != null }
                println("  [system] sign-in page: signed in as ${cloud.name}")
            } else if (started.component?.className == ConsentActivity::class.java.name) {
                phone.pause()  // the consent page covers the app until the user answers
                val consent = Robolectric.buildActivity(ConsentActivity::class.java, started).setup()
                val ask = shadowOf(consent.get()).nextStartedActivityForResult
                shadowOf(app).nextStartedActivity  // that is the system's consent dialog, which covers it
                consent.pause()
                shadowOf(consent.get()).receiveResult(ask.intent, Activity.RESULT_OK, ProjectionGrant().intent())
                phone.resume()
                println("  [system] screen capture: 立即开始")
            } else {
                println("  [system] opened " + (started.action ?: started.component?.className ?: "the box chooser") + " " + (started.dataString ?: ""))
                phone.pause()  // the user looks at the page, then comes back
                ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
                phone.resume()
            }
        }
        Thread.sleep(1100)  // the app's screen refreshes each second (its delay runs on real time)
        Screen.settle()
    }

    /** Prints the toasts shown since the last screen, the screen's texts, and writes its picture: each window shown, in order. */
    private fun show(a: Activity, heading: String) {
        shadowOf(app).shownToasts.drop(toasts).forEach { println("  [toast] " + ReflectionHelpers.getField<String>(shadowOf(it), "text")) }
        toasts = shadowOf(app).shownToasts.size
        val texts = Screen.texts(a)
        println("== screen ${++shown} $heading")
        texts.forEach { println("  " + it.replace("\n", " / ")) }
        val size = app.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in Screen.shownWindows()) {
            val params = window.layoutParams as WindowManager.LayoutParams
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb(params.dimAmount, 0f, 0f, 0f))
            val at = Rect().also { Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, size.widthPixels, size.heightPixels), it) }
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/%02d.png".format(shown)).apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (picture: $file)")
    }
}
