/*
 * Reads the exception out of a g_2 failure; any other value gives null.
 */
package x5

/** A failure, holding its exception. */
class g_2(@JvmField val exception: Throwable)

/** Reads a failure. */
object h {
    @JvmStatic fun a(x: Any?): Throwable? = (x as? g_2)?.exception
}
