/*
 * Builds the flows and bodies the camera coroutines use: a channel flow whose producer runs on
 * each collection, a body adapter, and ready-made buffered, context-shifted or latest-value flows.
 * g_2 hands collection to CameraCoroutine case 0 inside a coroutineScope, so the producer's
 * children finish before collect returns; f_2 runs either g_2's block or one item of a0.a_2.
 */
package a7
import app.camera.pipeline.CameraCoroutine
import app.camera.pipeline.WhileLoopSuspend
import d6.start
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.withContext
import z6.AdaptedFlow
/** A channel flow: collecting it runs [block] as a producer in context [S] into a buffer of [T] / [U] (case 0). */
class g_2(@JvmField val S: CoroutineContext, @JvmField val T: Int, @JvmField val U: BufferOverflow, @JvmField val block: Any) : z6.f_2 {
    override suspend fun collect(collector: FlowCollector<Any?>) { coroutineScope { CameraCoroutine(0, this@g_2, null, collector, null).start(this) } }
}
/** Runs a channel flow's block on its producer, or one item of a pruning queue. */
@Suppress("UNCHECKED_CAST")
class f_2 private constructor(private val run: suspend (Any?) -> Any?) : suspend (Any?) -> Any? {
    constructor(source: g_2, completion: Any?, flags: Int) : this(source.block as suspend (Any?) -> Any?)
    /**
     * The incoming value is ignored; the item captured at construction is processed.
     */
    constructor(owner: a0.a_2, item: Any?, completion: Any?) : this({ owner.process(item) })
    override suspend fun invoke(value: Any?) = run(value)
}
/** [flow] transformed by [transform], restarted on each value, with that buffer and context. */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class n_2(transform: Any?, flow: Any?, context: CoroutineContext, capacity: Int, overflow: BufferOverflow) : z6.f_2,
    Flow<Any?> by (flow as Flow<Any?>).transformLatest(transform as suspend FlowCollector<Any?>.(Any?) -> Unit).buffer(capacity, overflow).flowOn(context)
/** Gives flows a buffer and a context. */
object p_2 {
    /** [flow] with that buffer; unless bit 1 of [mask] is set, collected in [context] and emitted downstream in the collector's. */
    @Suppress("UNCHECKED_CAST")
    fun h(flow: Any?, context: CoroutineContext?, capacity: Int, overflow: BufferOverflow, mask: Int): z6.f_2 {
        // Buffering happens before either branch, so both get the same capacity and overflow
        // policy.
        val buffered = (flow as Flow<Any?>).buffer(capacity, overflow)
        // With bit 1 set the context is never applied, so a null context is accepted there.
        return if (mask and 1 != 0) AdaptedFlow(buffered) else object : z6.f_2 {
            // The collector's own context is captured before switching so emitted values can be
            // handed back to it; context must be non-null in this branch.
            override suspend fun collect(collector: FlowCollector<Any?>) { val down = currentCoroutineContext(); withContext(context!!) { buffered.collect(WhileLoopSuspend(collector, down)) } }
        }
    }
}
/** Holds the collector [S] that drops every value. */
object q_2 { @JvmField val S = FlowCollector<Any?> { } }
