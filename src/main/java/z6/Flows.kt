/*
 * Bridges kotlinx flows to the untyped calls of the coroutine bodies, which pass Any? values plus
 * a continuation through suspendWith. z_2 wraps a MutableSharedFlow and counts emissions so it can
 * expose the buffer positions the sharing case reads and rewrites. f0_2 maps subscriber counts to
 * SharingCommand values by a g0_2 strategy. l_2 and n_2 are drop-while and map steps.
 */
package z6
import app.camera.pipeline.CameraCoroutine
import app.camera.pipeline.WhileLoopSuspend
import d6.start
import c6.suspendWith
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import pipe.StatePredicate
/** A flow the coroutine bodies collect through [d]. */
interface f_2 : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    fun d(collector: Any?, cont: Any?): Any? = suspendWith(cont) { collect(collector as FlowCollector<Any?>) }
}
/** A kotlinx flow as an [f_2]. */
class AdaptedFlow(flow: Flow<Any?>) : f_2, Flow<Any?> by flow
/** Takes values sent through [d]. */
interface b_2 { fun d(value: Any?, cont: Any?): Any? }
/** Flow operations of the coroutine bodies. */
@Suppress("UNCHECKED_CAST")
object a0_2 {
    /**
     * emitAll over the channel ends when the producer's block ends, since u_2 closes the channel
     * then, and it rethrows the block's failure.
     */
    fun e(collector: Any?, producer: Any?, consume: Boolean, cont: Any?) = suspendWith(cont) { (collector as FlowCollector<Any?>).emitAll((producer as y6.u_2).buffer.channel) }
    /**
     * Suspends until the first value that satisfies the predicate and returns it; a flow that
     * completes without one throws NoSuchElementException.
     */
    fun f(flow: Any?, predicate: Any?, cont: Any?) = suspendWith(cont) { (flow as Flow<Any?>).first { (predicate as suspend (Any?) -> Boolean)(it) } }
    /**
     * Consecutive equal values are dropped, so 1, 1, 2, 1 becomes 1, 2, 1.
     */
    fun d(flow: Any?): f_2 = AdaptedFlow((flow as Flow<Any?>).distinctUntilChanged())
    /** Shares [upstream] into [shared] as [started] says (case 12). */
    fun share(scope: CoroutineScope, upstream: f_2, shared: z_2, started: g0_2) = scope.launch { CameraCoroutine(12, shared, started, upstream, null).start(this) }
}
/** A shared flow over a kotlinx [flow], with the buffer positions case 11 rewrites. */
class z_2(replay: Int) : FlowCollector<Any?>, Flow<Any?> {
    val flow = MutableSharedFlow<Any?>(replay)
    private var emitted = 0L
    override suspend fun emit(value: Any?) { flow.emit(value); emitted++ }
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
    fun g() = flow.subscriptionCount
    /**
     * Gives the index of the oldest value still buffered: after five emissions with replay 2, this
     * is 5 - 2 = 3.
     */
    fun p() = emitted - flow.replayCache.size
    val b0 get() = p()
    val c0 get() = flow.replayCache.size
    val d0 get() = 0
    @OptIn(ExperimentalCoroutinesApi::class)
    fun v(replayIndex: Long, minCollectorIndex: Long, bufferEnd: Long, queueEnd: Long) { if (replayIndex >= bufferEnd) flow.resetReplayCache() }
}
/** A sharing strategy: wait [stopTimeoutMillis] after the last subscriber, keep the replay [replayExpirationMillis]. */
open class g0_2(@JvmField val stopTimeoutMillis: Long = 0, @JvmField val replayExpirationMillis: Long = Long.MAX_VALUE)
/** The eager [a] and lazy [b] strategies. */
object d0_2 { @JvmField val a = g0_2(); @JvmField val b = g0_2() }
/** Turns subscription counts into sharing commands. */
class f0_2(private val started: Any?, completion: Any?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(c: FlowCollector<Any?>, count: Any?) {
        val s = started as g0_2
        // Any subscriber count above zero starts sharing at once, with no delay.
        if (count as Int > 0) return c.emit(SharingCommand.START)
        delay(s.stopTimeoutMillis)
        // With no subscribers it waits stopTimeoutMillis before acting. An expiration of 0 skips
        // the plain STOP and resets at once, so g0_2(0, 0) emits only STOP_AND_RESET_REPLAY_CACHE.
        // The default Long.MAX_VALUE stops sharing and in effect never resets.
        if (s.replayExpirationMillis > 0) { c.emit(SharingCommand.STOP); delay(s.replayExpirationMillis) }
        c.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
/** Drops values while [predicate] holds, then forwards all. */
class l_2(private val flow: Any?, private val predicate: Any?, flags: Int) : f_2 {
    /**
     * A new Ref.BooleanRef is made on every collect, so no state carries over from one collection
     * to the next.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) = (flow as Flow<Any?>).collect(WhileLoopSuspend(Ref.BooleanRef(), collector, predicate as StatePredicate))
}
/** Emits what [block] gives for each value. */
class n_2(private val block: Any?, completion: Any?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(c: FlowCollector<Any?>, value: Any?) = c.emit((block as suspend (Any?) -> Any?)(value))
}
