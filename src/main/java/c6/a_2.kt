package c6

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The suspension marker of kotlin.coroutines.intrinsics. */
object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** Runs a suspending block for a coroutine body that passes its continuation by hand. */
fun suspendWith(continuation: Any?, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(
        (continuation as b6.d_2).let { d -> Continuation(d.T!!) { d.resumeWith(it) } }
    )
