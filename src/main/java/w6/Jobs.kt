package w6

import c6.suspendWith
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext

/** A coroutine scope. */
interface v_2 : CoroutineScope

/** A completable deferred. */
class n_2(@JvmField val deferred: CompletableDeferred<Any?> = CompletableDeferred()) {
    /** Awaits the value. */
    fun v(continuation: Any?): Any? = suspendWith(continuation) { deferred.await() }

    /** Completes with the value. */
    fun R(value: Any?) = deferred.complete(value)
}

/** Launches coroutines. */
object z_2 {
    /** A child's context. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun q(scope: v_2?, context: CoroutineContext): CoroutineContext = scope?.newCoroutineContext(context) ?: context

    /** Launches the block; bit 1 of [mask] leaves [context] at its default, bit 2 [start]. */
    @Suppress("UNCHECKED_CAST")
    fun c(scope: v_2, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block as suspend CoroutineScope.() -> Unit
        )

    /** Whether the scope is active. */
    fun n(scope: v_2) = scope.isActive
}
