/*
 * Opens cameras through camera2 and exposes each one's lifecycle as a state flow.
 * CameraOpener.open builds a Camera, which is also the device callback, and reports synchronous
 * failures through the OpenCallback; openCamera hands the work to ConnectionSuspendTask. The
 * callbacks write CameraStateOpened or CameraStateClosed into Camera.state, and StatePredicate
 * tests flow values such as subscription counts, these states or sharing commands.
 */
package pipe
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import app.camera.pipeline2.ConnectionSuspendTask
import app.camera.pipeline2.OpenCallback
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
/** Opened camera state. */
class CameraStateOpened(val device: CameraDevice)
/** Closed or failed camera state; [error] 0 when closed without error. */
class CameraStateClosed(val error: Int)
/** Result of opening a camera. */
data class OpenOutcome(val device: CameraDevice?, val camera: Camera?)
/** How to open a camera: the handler its callbacks run on. */
class OpenRequest(val handler: Handler)
/** A camera being opened; [state] its states (null until the first), set from the device's callbacks. */
class Camera(private val callback: OpenCallback) : CameraDevice.StateCallback() {
    /**
     * Starting at null lets waiters tell no state yet from a closed camera.
     */
    val state = MutableStateFlow<Any?>(null)
    override fun onOpened(device: CameraDevice) { callback.report("opened"); state.value = CameraStateOpened(device) }
    /**
     * A disconnect counts as a closed camera without error.
     */
    override fun onDisconnected(device: CameraDevice) { callback.report("disconnected"); state.value = CameraStateClosed(0) }
    override fun onError(device: CameraDevice, error: Int) { callback.report("error $error"); state.value = CameraStateClosed(error) }
}
/** An open attempt; [camera] null when the open failed at once. */
class OpenAttempt(val camera: Camera?)
/** Opens cameras through [manager]. */
class CameraOpener(private val manager: CameraManager) {
    /**
     * Any exception from openCamera yields an attempt with no camera instead of propagating.
     */
    fun open(cameraId: String, request: OpenRequest, callback: OpenCallback) = OpenAttempt(
        try { Camera(callback).also { manager.openCamera(cameraId, it, request.handler) } } catch (e: Exception) { callback.report("failed: $e"); null })
    /**
     * The task's result must be an OpenOutcome or the cast throws.
     */
    suspend fun openCamera(cameraId: String, request: OpenRequest) = coroutineScope { ConnectionSuspendTask(this@CameraOpener, cameraId, request)(this) } as OpenOutcome
}
/** Predicate on a flow value by [caseIndex]: 1 subscription count > 0, 3 camera state is final, 4 not START. */
class StatePredicate(val arity: Int, val completion: Any?, val caseIndex: Int) : suspend (Any?) -> Boolean {
    /**
     * Any case other than 1 and 3 falls to the last branch.
     */
    override suspend fun invoke(value: Any?) = when (caseIndex) {
        1 -> (value as Int) > 0
        // The initial null is not final, so waiting with case 3 skips it.
        3 -> value is CameraStateOpened || value is CameraStateClosed
        else -> value != SharingCommand.START
    }
}
