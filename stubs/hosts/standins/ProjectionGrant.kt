/*
 * Stands in for the system's media projection service: intent() is the result data its consent
 * dialog hands back on 「立即开始」, carrying the projection token; the token records start and
 * stop, and revoke ends the projection as the system does when the user stops sharing.
 */
package standins

import android.content.Intent
import android.media.projection.IMediaProjection
import android.media.projection.IMediaProjectionCallback
import android.os.Binder
import android.os.Bundle

class ProjectionGrant {
    var started = false
    var stopped = false
    private var callback: IMediaProjectionCallback? = null
    private val token = object : IMediaProjection.Default() {
        override fun start(cb: IMediaProjectionCallback) { started = true; callback = cb }
        override fun stop() { stopped = true; revoke() }
    }

    fun intent(): Intent = Intent().putExtras(Bundle().apply {
        putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION",
            Binder().apply { attachInterface(token, "android.media.projection.IMediaProjection") })
    })

    fun revoke() = callback?.onStop()
}
