package o5
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import java.util.concurrent.Executor
import z.h2_2
import z.j_2
/** Opens cameras through [manager], telling the callback of each device's state. */
class a_2(private val manager: CameraManager, private val executor: Executor) {
    fun z(cameraId: String, callback: j_2) = manager.openCamera(cameraId, executor, object : CameraDevice.StateCallback() {
        override fun onOpened(device: CameraDevice) = callback.b(device, null)
        override fun onDisconnected(device: CameraDevice) = callback.b(null, null)
        override fun onError(device: CameraDevice, error: Int) = callback.b(null, z.i_2(h2_2.CAMERA2_EXCEPTION, y.i_2(error), null, 2))
    })
}
