/*
 * open suspends until CameraCoroutine case 10 finishes with the callback, this opener and the id.
 */
package w4
import app.camera.pipeline.CameraCoroutine
import d6.start
/** Opens cameras through [opener] (case 10). */
class DeviceOpener(@JvmField val opener: o5.CameraDeviceOpener) {
    suspend fun open(cameraId: String, callback: z.CameraStateCallback) = CameraCoroutine(10, callback, this, cameraId, null).start()
}
