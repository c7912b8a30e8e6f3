/*
 * Wraps a validated camera id; lens facing and name do not affect it.
 */
package f4

import f0.CameraIdentifier

/** Makes camera identifiers. */
object CameraIdentifiers {
    /** The identifier of a system camera id; a blank id is rejected. */
    @JvmStatic fun create(cameraId: String, lensFacing: Int?, displayName: String?): CameraIdentifier {
        // An empty or all-whitespace id throws IllegalArgumentException.
        require(cameraId.isNotBlank()) { "Not a camera id: '$cameraId'" }
        return CameraIdentifier(cameraId)
    }
}
