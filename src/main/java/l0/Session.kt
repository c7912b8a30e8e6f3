/*
 * Merges the repeating capture configs of several session configs into one, tracking whether any
 * disagree, and holds the camera's open state.
 */
package l0

import android.util.Range

/** Capture config: expected frame rate [a] (0..0 when unset) and template [c] (-1 when unset). */
class q0_2(private val frameRate: Range<Int>, @JvmField val c: Int) {
    fun a() = frameRate
}

/** Session config; [g] its repeating capture config. */
class z1_2(@JvmField val g: q0_2?)

/** Validating builder: keeps the frame rate and template the configs agree on; invalid when they conflict. */
class y1_2 {
    private var frameRate = Range(0, 0)
    private var template = -1
    private var valid = true
    /**
     * Configs without a repeating capture config are skipped.
     */
    fun a(config: z1_2) = config.g?.let { frameRate = merge(frameRate, it.a(), Range(0, 0)); template = merge(template, it.c, -1) }
    fun b() = z1_2(q0_2(frameRate, template))
    fun c() = valid
    /**
     * Example: from 0..0, a config of 15..30 is taken, another 15..30 keeps it, then 24..24 leaves
     * 15..30 and marks the result invalid.
     */
    private fun <T> merge(old: T, new: T, unset: T) = if (new == unset || new == old) old else if (old == unset) new else old.also { valid = false }
}

/** Camera states. */
enum class v0_2 { OPEN, CLOSED }

/** Holds the current camera state [S]. */
class u0_2(@JvmField var S: v0_2) {
    /** Hands the current state to [target] (case 5). */
    suspend fun publish(target: q.i0_2) = app.camera.pipeline2.runCase(target, this, 5)
}

