/*
 * Queues device manager requests; open suspends the caller until CameraCoroutine case 9 finishes
 * with the options and id.
 */
package a3
import app.camera.pipeline.CameraCoroutine
import d6.start
import kotlinx.coroutines.channels.Channel
/** The device manager's request queue [W]; [open] sends an open request (case 9). */
class c_2 {
    @JvmField val W = y6.h(Channel(Channel.UNLIMITED))
    suspend fun open(cameraId: String, options: z.e0_2) = CameraCoroutine(9, options, this, cameraId, null).start()
}
