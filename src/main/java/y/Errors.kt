package y
/** A camera error code. */
class CameraErrorCode(val code: Int)
