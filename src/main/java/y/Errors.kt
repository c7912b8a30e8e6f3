package y
/** A camera error code. */
class i_2(val code: Int)
/** Camera id text. */
object o_2 { fun b(id: String) = ids.CameraIds.describe(id) }
