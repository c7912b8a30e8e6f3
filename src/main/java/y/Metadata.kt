package y

import android.hardware.camera2.CameraCharacteristics

/** Camera metadata. */
class r_2(@JvmField val characteristics: CameraCharacteristics)

/** An update carrying [value]. */
class Update(@JvmField val value: Any?)
