/*
 * Opens a camera on the given executor and turns the device callbacks into one state callback: the
 * device on open, nothing on disconnect, and a camera2 error on failure.
 */
package o5
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import java.util.concurrent.Executor
import z.CameraError
import z.CameraErrorKind
import z.CameraStateCallback
/** Opens cameras through [manager], telling the callback of each device's state. */
class CameraDeviceOpener(private val manager: CameraManager, private val executor: Executor) {
    /**
     * Errors raised by openCamera itself propagate from open.
     */
    fun open(cameraId: String, callback: CameraStateCallback) = manager.openCamera(cameraId, executor, object : CameraDevice.StateCallback() {
        override fun onOpened(device: CameraDevice) = callback.onState(device, null)
        override fun onDisconnected(device: CameraDevice) = callback.onState(null, null)
        override fun onError(device: CameraDevice, error: Int) = callback.onState(null, CameraError(CameraErrorKind.CAMERA2_EXCEPTION, y.CameraErrorCode(error), null, 2))
    })
}
