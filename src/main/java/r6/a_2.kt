/*
 * Returning Nothing lets bodies call these where a value is expected.
 */
package r6

/** Throws the errors of the coroutine bodies. */
object a_2 {
    @JvmStatic fun c(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic fun g(): Nothing = throw NoWhenBranchMatchedException()
}
