package f0

/** A camera identifier. */
data class CameraIdentifier(val value: String)
