package b6

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** A continuation, as the coroutine bodies take it. */
interface d_2 : Continuation<Any?>

/** The empty coroutine context. */
object i_2 {
    @JvmField val S = EmptyCoroutineContext
}
