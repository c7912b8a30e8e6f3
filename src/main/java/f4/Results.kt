/*
 * Rethrows failures that SuspendBody.resumeWith wrapped; any other result returns normally.
 */
package f4

/** Rethrows the exception of a failure result. */
object tc {
    @JvmStatic fun b(result: Any?) {
        if (result is x5.g_2) throw result.exception
    }
}

