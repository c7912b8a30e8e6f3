package z

import android.hardware.camera2.CameraManager
import app.camera.pipeline2.runCase

/** A listener. */
fun interface j1_2 { fun z(value: Any?) }

/** One listener that keeps what it is told. */
class f_2 : j1_2 {
    var value: Any? = null
    override fun z(value: Any?) { this.value = value }
    /** Tells this listener [update] (case 7). */
    suspend fun tell(update: y.c_2) = runCase(this, update, 7)
}

/** A group of listeners [e]. */
class x_2(@JvmField val e: List<j1_2>) {
    /** Tells every listener [update] (case 8). */
    suspend fun tell(update: y.c_2) = runCase(this, update, 8)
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
    fun d(cameraId: String) = y.r_2(manager.getCameraCharacteristics(cameraId))
    /** The metadata of [cameraId] (case 10). */
    suspend fun read(cameraId: String) = runCase(this, cameraId, 10) as y.r_2
}
