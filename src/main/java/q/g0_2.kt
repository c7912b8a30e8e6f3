/*
 * Tracks which cameras the system reports and the outcome of listing them. a starts a background
 * query through BackgroundTaskCoroutine case 1 and returns its completer at once, c stores a
 * listing's outcome, and monitor streams the available ids from the camera manager into
 * CameraCoroutine case 2.
 */
package q

import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import app.camera.pipeline.CameraCoroutine
import d6.start
import app.camera.pipeline2.BackgroundTaskCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/** Camera presence source: publishes the cameras its [j] lists, or the failure to list them. */
class g0_2(@JvmField val j: CameraManager, private val scope: CoroutineScope) {
    /** Whether camera updates are monitored. */
    @JvmField val h = AtomicBoolean(true)
    val cameras = MutableStateFlow<List<*>>(emptyList<Any>())
    var failure: Throwable? = null

    fun c(list: List<*>?, error: Throwable?) {
        failure = error
        // A failed listing leaves the last list in place; only failure changes, and a later
        // success clears it.
        if (list != null) cameras.value = list
    }

    /** Starts a fresh query of the camera list and returns its completer. */
    fun a(): e1.i_2 = e1.i_2().also { query ->
        scope.launch { BackgroundTaskCoroutine(this@g0_2, query, null, 1).start(this) }
    }

    /** Monitors the camera sets of [j], handling each with case 2. */
    fun monitor() = scope.launch {
        // One handle, its flag starting true, serves every emitted list.
        val handle = CameraCoroutine(2, Ref.BooleanRef().also { it.element = true }, null, this@g0_2, null)
        callbackFlow {
            // A sorted set keeps emitted lists in id order and free of duplicates.
            val ids = sortedSetOf<String>()
            val callback = object : CameraManager.AvailabilityCallback() {
                override fun onCameraAvailable(id: String) { ids += id; trySend(ids.toList()) }
                override fun onCameraUnavailable(id: String) { ids -= id; trySend(ids.toList()) }
            }
            // Callbacks run on the main thread, so ids is only changed there.
            j.registerAvailabilityCallback(callback, Handler(Looper.getMainLooper()))
            // Cancelling the collection unregisters the callback.
            awaitClose { j.unregisterAvailabilityCallback(callback) }
        }.collect { handle.start(it) }
    }
}
