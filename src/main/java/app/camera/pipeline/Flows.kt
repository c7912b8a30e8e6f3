/*
 * Bridges flows and hand-driven coroutine bodies: a function forwarding values to a collector, and
 * an undispatched start of a block in another context.
 */
package app.camera.pipeline
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.FlowCollector
/** Emits each value it is invoked with to [downstream]. */
class CollectorLambda(private val downstream: FlowCollector<Any?>, completion: Any?, arity: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = downstream.emit(value)
}
/** Runs a block in another context without dispatch, its thread context elements set. */
object ContextSwitch {
    @Suppress("UNCHECKED_CAST")
    suspend fun runUndispatched(context: CoroutineContext, value: Any?, state: Any?, block: suspend (Any?) -> Any?): Any? = suspendCoroutineUninterceptedOrReturn { cont ->
        val elements = state as List<ThreadContextElement<Any?>>
        // updateThreadContext returns each element's previous state, which the restore step needs.
        val saved = elements.map { it.updateThreadContext(context) }
        // The block runs here until it first suspends or finishes; a direct result returns at
        // once, otherwise the wrapper resumes the caller later, after the elements were already
        // restored.
        try { block.startCoroutineUninterceptedOrReturn(value, Continuation(context) { cont.resumeWith(it) }) }
        finally { elements.zip(saved) { e, s -> e.restoreThreadContext(context, s) } }
    }
}
