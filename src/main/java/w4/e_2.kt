package w4
import app.camera.pipeline.CameraCoroutine
import d6.start
/** Opens cameras through [S] (case 10). */
class e_2(@JvmField val S: o5.a_2) {
    suspend fun open(cameraId: String, callback: z.j_2) = CameraCoroutine(10, callback, this, cameraId, null).start()
}
