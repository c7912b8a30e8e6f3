/*
 * Declares the targets of the numbered suspend cases that runCase runs: listeners told of updates,
 * a stage that is closed before a completion listener is told, and a metadata reader. The classes
 * here keep only plain state. Each case's steps live in runCase, which is handed the object, its
 * argument and the case number.
 */
package z

import android.hardware.camera2.CameraManager
import app.camera.pipeline2.runCase

/** A listener. */
fun interface Listener { fun onValue(value: Any?) }

/** One listener that keeps what it is told. */
class KeepingListener : Listener {
    var value: Any? = null
    override fun onValue(value: Any?) { this.value = value }
    /** Tells this listener [update] (case 7). */
    suspend fun tell(update: y.Update) = runCase(this, update, 7)
}

/** A group of [listeners]. */
class ListenerGroup(@JvmField val listeners: List<Listener>) {
    /** Tells every listener [update] (case 8). */
    suspend fun tell(update: y.Update) = runCase(this, update, 8)
}

/** A stage that [o] closes. */
class f2 {
    var closed = false
    fun o() { closed = true }
}

/** A completion listener. */
fun interface r3_2 { fun a(error: Throwable?) }

/** Closes [stage], then tells [listener] (case 9). */
suspend fun closeStage(stage: f2?, listener: r3_2?) = runCase(stage, listener, 9)

/** Reads camera metadata. */
class d1_2(private val manager: CameraManager) {
    // CameraManager throws IllegalArgumentException for an id that matches no camera.
    fun d(cameraId: String) = y.r_2(manager.getCameraCharacteristics(cameraId))
    /** The metadata of [cameraId] (case 10). */
    suspend fun read(cameraId: String) = runCase(this, cameraId, 10) as y.r_2
}
