package f4

import java.io.Closeable

/** Rethrows the exception of a failure result. */
object tc {
    @JvmStatic fun b(result: Any?) {
        if (result is x5.g_2) throw result.exception
    }
}

/** Closes a stream after a failure, keeping the close failure with the cause. */
object g1_2 {
    @JvmStatic fun a(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) return closeable.close()
        try {
            closeable.close()
        } catch (e: Throwable) {
            cause.addSuppressed(e)
        }
    }
}
