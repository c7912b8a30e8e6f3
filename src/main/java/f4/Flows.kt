/*
 * Helpers for the hand-driven bodies: making channels, waiting for a channel to close, waiting for
 * a camera list query, and mapping exceptions to camera error codes. The query wait uses join, so
 * a failed query does not throw there; a null exception maps to 0.
 */
package f4
import android.hardware.camera2.CameraAccessException
import c6.suspendWith
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
/** Makes channels. */
object id { fun a(capacity: Int, overflow: BufferOverflow, onUndelivered: Any?, mask: Int) = y6.h(Channel(capacity, overflow)) }
/** Waits until a producer's channel closes, then runs a block. */
object kd {
    fun a(channel: y6.u_2, block: () -> Unit, cont: Any?) = suspendWith(cont) {
        // The block sits in finally, so it runs after the close and also when the wait is
        // cancelled.
        try { suspendCancellableCoroutine<Unit> { c -> channel.invokeOnClose { c.resume(Unit) } } } finally { block() }
    }
}
/** Waits for a camera list query to finish. */
object k0_2 { fun a(query: Any?, cont: Any?) = suspendWith(cont) { (query as e1.i_2).result.join() } }
/** The camera error code of an exception: its reason, 10 security, 11 illegal argument, 0 any other. */
object vc { fun a(e: Exception?) = when (e) { is CameraAccessException -> e.reason; is SecurityException -> 10; is IllegalArgumentException -> 11; else -> 0 } }
