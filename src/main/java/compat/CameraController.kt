/*
 * Sends capture requests to a session and wraps them for coroutine callers. RequestProcessor turns
 * each call into session.capture calls, merging with the target's stored settings for updates and
 * running bursts concurrently. CameraController and FrameSubmitter only open a coroutineScope and
 * hand themselves and the arguments to ConnectionSuspendTask with a case number; their companions
 * expose the processor and a direct capture.
 */
package compat
import app.camera.pipeline2.ConnectionSuspendTask
import config.RequestTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
/** What a request is sent with: its capture template. */
class RequestOptions(val template: Int = 1)
/** Sends requests to a capture session: one, one over the output's current settings, or a burst. */
class RequestProcessor(private val session: CaptureSession, private val scope: CoroutineScope) {
    fun submitAsync(parameters: Map<*, *>, options: RequestOptions, target: RequestTarget) = session.capture(parameters, options, target)
    /**
     * Later keys win: stored {a=1, b=2} plus {b=3} sends {a=1, b=3}; a target with no stored
     * settings sends just the parameters.
     */
    fun updateAsync(parameters: Map<*, *>, options: RequestOptions, target: RequestTarget) = session.capture(session.settings[target.name].orEmpty() + parameters, options, target)
    /**
     * The three lists are read by the same index, so options and targets need at least as many
     * entries as parameters; the deferred fails if any capture fails, else holds the results in
     * order.
     */
    fun configureAsync(parameters: List<*>, options: List<*>, targets: List<*>) =
        scope.async { parameters.indices.map { submitAsync(parameters[it] as Map<*, *>, options[it] as RequestOptions, targets[it] as RequestTarget) }.awaitAll() }
}
/** Camera controller whose processor sends requests to [session]. */
class CameraController(val session: CaptureSession, val scope: CoroutineScope) {
    companion object { fun processorOf(controller: CameraController) = RequestProcessor(controller.session, controller.scope) }
    suspend fun submit(parameters: Map<*, *>, options: RequestOptions, target: RequestTarget) = coroutineScope { ConnectionSuspendTask(this@CameraController, parameters, options, target, 2)(this) }
    suspend fun update(parameters: Map<*, *>, options: RequestOptions, target: RequestTarget) = coroutineScope { ConnectionSuspendTask(this@CameraController, parameters, options, target)(this) }
    suspend fun configure(parameters: List<*>, options: List<*>, targets: List<*>) = coroutineScope { ConnectionSuspendTask(this@CameraController, parameters, options, targets, 4)(this) }
}
/** Submits one frame request to [session]. */
class FrameSubmitter(val session: CaptureSession) {
    companion object { fun submit(submitter: FrameSubmitter, options: RequestOptions, parameters: Map<*, *>, target: RequestTarget) = submitter.session.capture(parameters, options, target) }
    suspend fun send(options: RequestOptions, parameters: Map<*, *>, target: RequestTarget) { coroutineScope { ConnectionSuspendTask(this@FrameSubmitter, options, parameters, target, 5)(this) } }
}
