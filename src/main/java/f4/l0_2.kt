package f4

import f0.r_2

/** Makes camera identifiers. */
object l0_2 {
    /** The identifier of a system camera id; a blank id is rejected. */
    @JvmStatic fun a(cameraId: String, lensFacing: Int?, displayName: String?): r_2 {
        require(cameraId.isNotBlank()) { "Not a camera id: '$cameraId'" }
        return r_2(cameraId)
    }
}
