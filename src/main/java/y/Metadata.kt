package y

import android.hardware.camera2.CameraCharacteristics

/** Camera metadata. */
class r_2(@JvmField val characteristics: CameraCharacteristics)

/** An update; [a] its value. */
class c_2(@JvmField val a: Any?)
