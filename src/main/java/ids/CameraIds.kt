package ids
/** Camera ids as text for logs. */
object CameraIds { fun describe(cameraId: String) = "Camera $cameraId" }
