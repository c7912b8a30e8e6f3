/*
 * Holds the 3A controller's pieces: a high frame rate check, a capture session wrapper that sends
 * one request, and the controller itself. The controller picks the AE mode from flash, torch and
 * an override, numbers each 3A update under lock d and runs it as BackgroundTaskCoroutine case 4,
 * and records failures through c.
 */
package v

import android.hardware.camera2.CaptureRequest
import app.camera.pipeline2.runCase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Tells whether use cases need a high frame rate. */
class o0_2 {
    /** Whether the combined expected frame rate of [useCases] goes above 30 (case 2). */
    suspend fun isHighFrameRate(useCases: List<f0.g2_2>) = runCase(this, useCases, 2) as Boolean
}

/** Request targets. */
enum class h1_2 { b }

/** Capture session of the 3A controller: [j] sends a request to the camera's capture session [session]. */
open class j1_2(val session: compat.CaptureSession = compat.CaptureSession()) {
    /**
     * Every request goes out with the default options and a target named after the enum constant.
     */
    open fun j(request: Map<*, *>, template: i1_2, target: h1_2): Job =
        session.capture(request, compat.RequestOptions(), config.RequestTarget(target.name))
}

/** Camera properties; [b] the metadata. */
class CameraProperties(@JvmField val b: y.r_2)

/** 3A controller. */
class u0_2(@JvmField val a: CameraProperties, @JvmField var e: j1_2?, private val scope: CoroutineScope) {
    /**
     * Lock guarding the id counter g.
     */
    @JvmField val d = Any()
    @JvmField val f = mutableListOf<(Any?) -> Unit>()
    @JvmField var g = 0L
    @JvmField var h = 0
    @JvmField var i = 1
    @JvmField var j = false
    @JvmField var k: Int? = null
    @JvmField var l: Int? = null
    var failure: Throwable? = null

    fun c(e: Throwable) { failure = e }

    /** The AE mode: the override, else ON with the torch, else by flash mode (0 auto, 1 always). */
    fun d(flash: Int, torch: Boolean, aeOverride: Int?) = aeOverride ?: when {
        // Torch wins over flash: flash 1 with the torch on still gives ON.
        torch -> CaptureRequest.CONTROL_AE_MODE_ON
        flash == 0 -> CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
        flash == 1 -> CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH
        else -> CaptureRequest.CONTROL_AE_MODE_ON
    }

    /** Applies the 3A modes for a new request id (case 4). */
    fun f() = Ref.LongRef().let { id ->
        id.element = synchronized(d) { ++g }
        // Ids come from a locked increment, so two concurrent calls get 1 and 2; the launch
        // returns at once.
        scope.launch { runCase(this@u0_2, id, 4) }
    }

    /** Sets the capture mode from [useCases] (case 3). */
    suspend fun useCases(useCases: Set<*>) = runCase(useCases, this, 3)
}
