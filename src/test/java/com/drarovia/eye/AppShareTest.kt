package com.drarovia.eye

import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.MediaStore
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.MediaProvider

@RunWith(RobolectricTestRunner::class)
class AppShareTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pkg = "com.example.notes"
    private val media = Robolectric.setupContentProvider(MediaProvider::class.java, "media")
    /**
     * The content URIs from these inserts are the values the share intent must carry, in insertion
     * order.
     */
    private val images = listOf("a.jpg", "b.jpg").map { name ->
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put("_display_name", name); put("relative_path", "Pictures/Shots") })!!
    }

    private fun share(pkg: String, vararg paths: String) = AppShare.INSTANCE.share(app, pkg, "", JSONArray(paths))

    @Test
    fun sharesGalleryImagesToAnInstalledApp() {
        val target = ComponentName(pkg, "$pkg.Share")
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
            addActivityIfNotPresent(target)
            addIntentFilterForActivity(target, IntentFilter(Intent.ACTION_SEND_MULTIPLE).apply { addDataType("image/*") })
        }
        val result = share(pkg, "Pictures/Shots/a.jpg", "Pictures/Shots/b.jpg")
        assertEquals(true to 2, result.getBoolean("ok") to result.getInt("count"))
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE to target, sent.action to sent.component)
        // Both the EXTRA_STREAM list and the ClipData must carry the same URIs, in the order of
        // the requested paths.
        assertEquals(images, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertEquals(images, List(sent.clipData!!.itemCount) { sent.clipData!!.getItemAt(it).uri })
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        // Masking with the expected flags checks that all three are set while allowing any others.
        assertEquals(flags, sent.flags and flags)
    }

    @Test
    fun failsWithACodeForEachBadRequest() {
        // Each request breaks one check: the short package string, a path containing .., a path
        // with no media behind it (c.jpg was never inserted), and a valid request for a package
        // this test never installs.
        assertEquals("bad_package", share("notes", "Pictures/Shots/a.jpg").getString("error"))
        assertEquals("bad_path", share(pkg, "Pictures/../Shots/a.jpg").getString("error"))
        assertEquals("no_media", share(pkg, "Pictures/Shots/a.jpg", "Pictures/Shots/c.jpg").getString("error"))
        assertEquals("not_installed", share(pkg, "Pictures/Shots/a.jpg").getString("error"))
    }
}
