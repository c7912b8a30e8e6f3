/*
 * Exposes window layout info as a channel flow whose producer is CameraCoroutine case 3, and
 * removes a change callback from the backend.
 */
package t2
import android.app.Activity
import app.camera.pipeline.CameraCoroutine
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
/** Tracks window layout info through the window [backend]. */
class WindowInfoTracker(@JvmField val backend: u2.WindowBackend) {
    /** The layout info of [activity] as a flow (case 3). */
    fun windowLayoutInfo(activity: Activity) = a7.g_2(EmptyCoroutineContext, -2, BufferOverflow.SUSPEND, CameraCoroutine(3, activity, null, this, null))
}
/** Unregisters [callback] from the tracker's backend. */
class UnregisterCallback(private val tracker: WindowInfoTracker, private val callback: d5.ChannelSendCallback) : () -> Unit {
    /**
     * The callback removed is the channel-sending kind d5 defines.
     */
    override fun invoke() = tracker.backend.unregisterLayoutChangeCallback(callback)
}
