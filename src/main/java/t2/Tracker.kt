package t2
import android.app.Activity
import app.camera.pipeline.CameraCoroutine
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
/** Tracks window layout info through the window backend [T]. */
class b_2(@JvmField val T: u2.a_2) {
    /** The layout info of [activity] as a flow (case 3). */
    fun windowLayoutInfo(activity: Activity) = a7.g_2(EmptyCoroutineContext, -2, BufferOverflow.SUSPEND, CameraCoroutine(3, activity, null, this, null))
}
/** Unregisters [callback] from the tracker's backend. */
class i_2(private val tracker: b_2, private val callback: d5.w_2) : () -> Unit { override fun invoke() = tracker.T.unregister(callback) }
