/*
 * Hands request submission and parameter updates to CameraCoroutine cases 4 and 5, with the
 * companion's m exposing the processor; the processor records them and returns already completed
 * results.
 */
package v
import app.camera.pipeline.CameraCoroutine
import d6.start
/** A key of camera parameters. */
class a_2
/** Request control: submits requests (case 4) and parameters (case 5) through its processor. */
class a0_2 {
    private val processor = RequestProcessor()
    suspend fun submit(requests: List<*>, template: i1_2) = CameraCoroutine(4, template, this, requests, null).start()
    suspend fun update(key: a_2, parameters: Map<*, *>) = CameraCoroutine(5, parameters, this, key, null).start()
    companion object { fun m(control: a0_2) = control.processor }
}
/** Keeps the submitted requests and the parameters per key, completing each with what it applied. */
class RequestProcessor {
    val requests = mutableListOf<Any?>()
    val parameters = mutableMapOf<a_2, Map<*, *>>()
    /**
     * Requests accumulate across calls; the returned n_2 already holds the submitted list, so
     * awaiting it does not wait.
     */
    fun c(requests: List<*>, template: i1_2) = w6.n_2().also { this.requests.addAll(requests); it.R(requests) }
    /**
     * A later call with the same key replaces its parameters.
     */
    fun b(key: a_2, parameters: Map<*, *>) = w6.n_2().also { this.parameters[key] = parameters; it.R(parameters) }
}
/** Holds queue [e], drained under lock [c] (case 6). */
class y0_2(@JvmField val e: java.util.Queue<Any?>) {
    @JvmField val c = f7.c_2()
    suspend fun drain() = CameraCoroutine(6, this, null, null, null).start()
}
