/*
 * Reads a camera's listed AF, AWB and AE modes from its characteristics.
 */
package f4

import android.hardware.camera2.CameraCharacteristics as CC
import y.r_2

/** The 3A modes camera metadata lists. */
object dc {
    /**
     * A missing key gives an empty list, so d then always answers CONTROL_AE_MODE_ON.
     */
    private fun modes(m: r_2, key: CC.Key<IntArray>) = m.characteristics.get(key)?.toList() ?: emptyList()
    @JvmStatic fun b(m: r_2) = modes(m, CC.CONTROL_AF_AVAILABLE_MODES)
    @JvmStatic fun c(m: r_2) = modes(m, CC.CONTROL_AWB_AVAILABLE_MODES)
    /** [aeMode] when listed, else CONTROL_AE_MODE_ON. */
    @JvmStatic fun d(m: r_2, aeMode: Int) = if (aeMode in modes(m, CC.CONTROL_AE_AVAILABLE_MODES)) aeMode else CC.CONTROL_AE_MODE_ON
}
