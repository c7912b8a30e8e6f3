package y
/** A camera error code. */
class i_2(val code: Int)
