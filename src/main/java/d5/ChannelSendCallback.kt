/*
 * Each invocation blocks the calling thread until CameraCoroutine case 7 finishes with the value
 * and channel.
 */
package d5
import app.camera.pipeline.CameraCoroutine
import d6.start
import kotlinx.coroutines.runBlocking
/** Sends each value it is given into [channel] (case 7) and returns the send's result. */
class ChannelSendCallback(kind: Int, private val channel: y6.u_2) : (Any?) -> Any? {
    override fun invoke(value: Any?) = runBlocking { CameraCoroutine(7, value, null, channel, null).start() }
}
