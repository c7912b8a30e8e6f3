package f0

/** A use case; [o] its session config. */
class g2_2(@JvmField val o: l0.z1_2)

/** An exception with a message. */
class OperationCanceledException(message: String) : Exception(message)
