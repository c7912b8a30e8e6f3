/*
 * Holds the backend's camera state and runs one request-serving loop. DeviceManager starts a
 * coroutine in the given scope that reads requests from its queue's channel. An open request
 * appends its camera id to opened. Any other request is taken as an f3_2: the list is cleared and
 * its signal is completed. When the coroutine ends for any reason, the queue's channel is closed
 * with that cause, so later sends fail instead of waiting.
 */
package z
import android.hardware.camera2.CameraDevice
import app.camera.pipeline.CameraCoroutine
import d6.start
import c6.suspendWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
/** Camera backend: open cameras [g] (under lock [f]) and device manager [d]; [shutdown] runs case 8. */
class a0_2(scope: CoroutineScope) {
    @JvmField val f = Any()
    @JvmField val g = mutableSetOf<k0_2>()
    @JvmField val d = DeviceManager(scope)
    suspend fun shutdown() = CameraCoroutine(8, this, null, null, null).start()
}
/** An open camera; [c] awaits its closure, true when it closed cleanly. */
class k0_2(private val closure: Deferred<Boolean>) { fun c(cont: Any?) = suspendWith(cont) { closure.await() } }
/** A request to close all cameras; [a] completes when done. */
class f3_2 { @JvmField val a = w6.n_2() }
/** A request to open camera [cameraId]. */
class c0_2(val cameraId: String, flags: Int, val options: e0_2)
/** How a camera is opened. */
class e0_2
/** Serves the requests of queue [e] in [scope]: records the cameras opened, closes them all; the queue closes when it stops. */
class DeviceManager(scope: CoroutineScope) {
    @JvmField val a = Devices()
    @JvmField val e = a3.c_2()
    val opened = mutableListOf<String>()
    init {
        // A request that is neither c0_2 nor f3_2 makes the cast throw ClassCastException, which
        // ends the loop and closes the queue.
        scope.launch { for (r in e.W.channel) if (r is c0_2) opened += r.cameraId else { opened.clear(); (r as f3_2).a.R(Unit) } }
            .invokeOnCompletion { e.W.channel.close(it) }
    }
}
/** The devices' state: [a] their shutdown state. */
class Devices { @JvmField val a = ShutdownState() }
/** Marks shutdown: [Z] completes. */
class ShutdownState { @JvmField val Z = w6.n_2() }
/** Told of a camera device's state or error. */
fun interface CameraStateCallback { fun onState(device: CameraDevice?, error: CameraError?) }
/** A camera error. */
class CameraError(val kind: CameraErrorKind, val code: y.CameraErrorCode, val cause: Throwable?, flags: Int)
/** Camera error kinds. */
enum class CameraErrorKind { CAMERA2_EXCEPTION }
