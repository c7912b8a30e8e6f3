package c6

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs a suspending block for a coroutine body that passes its continuation by hand. */
fun suspendWith(continuation: Any?, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(
        (continuation as b6.d_2).let { d -> Continuation(d.T!!) { d.resumeWith(it) } }
    )
