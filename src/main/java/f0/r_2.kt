package f0

/** A camera identifier. */
data class r_2(val value: String)
