// Stands in for the device's window backend: reports an activity's window layout (its window bounds) to registered callbacks.
package u2
import android.app.Activity
import java.util.concurrent.Executor
/** Window backend. */
class WindowBackend {
    val callbacks = mutableListOf<(Any?) -> Any?>()
    fun registerLayoutChangeCallback(activity: Activity, executor: Executor, callback: (Any?) -> Any?) {
        callbacks += callback
        val bounds = activity.windowManager.currentWindowMetrics.bounds
        // Delivers the window bounds, where androidx's WindowBackend delivers a WindowLayoutInfo.
        executor.execute { callback(bounds) }
    }
    fun unregisterLayoutChangeCallback(callback: (Any?) -> Any?) { callbacks -= callback }
}
