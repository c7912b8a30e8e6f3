// Stands in for the camera's capture session (the device end of camera requests).
package compat
import config.RequestTarget
import kotlinx.coroutines.CompletableDeferred
/** Applies each request's parameters to the current settings of its output; completes it with what it applied. */
class CaptureSession {
    val settings = mutableMapOf<String, MutableMap<Any?, Any?>>()
    fun capture(parameters: Map<*, *>, options: RequestOptions, target: RequestTarget): CompletableDeferred<Map<Any?, Any?>> {
        val applied = HashMap<Any?, Any?>(parameters).apply { put("template", options.template) }
        settings.getOrPut(target.name) { mutableMapOf() }.putAll(applied)
        return CompletableDeferred(applied)
    }
}
