package y5

import x5.f_2

/** A double-ended queue. */
class g_2 : java.util.ArrayDeque<Any?>()

/** Builds ordered maps. */
object u_2 {
    @JvmStatic fun c(pairs: Array<f_2>): Map<Any?, Any?> = pairs.associate { it.a to it.b }
}

/** Copies collections. */
object j_2 {
    @JvmStatic fun z(collection: Collection<*>): List<Any?> = ArrayList(collection)
}
