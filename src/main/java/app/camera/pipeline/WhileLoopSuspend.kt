package app.camera.pipeline

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import pipe.StatePredicate
import threads.ThreadContexts

/**
 * Flow collector with two behaviours, selected by [kind]:
 * - 0: hands every value to a downstream collector, running it in another coroutine context
 *   ([loopFlag] holds that context, [collector] its thread context state and [check] the emitting block);
 * - 1: drops values while [check] holds for them and forwards every value from the first one that fails it
 *   ([loopFlag] remembers whether that has happened, [collector] is the downstream collector).
 */
class WhileLoopSuspend : FlowCollector<Any?> {
    val kind: Int
    val loopFlag: Any
    val collector: Any?
    val check: Any

    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        kind = 0
        loopFlag = context
        // Thread context state is taken from the target context once, at construction, and reused
        // for every emitted value.
        collector = ThreadContexts.elementsOf(context)
        check = CollectorLambda(downstream, null, 2)
    }

    constructor(loopFlag: Ref.BooleanRef, collector: FlowCollector<Any?>, check: StatePredicate) {
        kind = 1
        this.loopFlag = loopFlag
        this.collector = collector
        this.check = check
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> ContextSwitch.runUndispatched(loopFlag as CoroutineContext, value, collector, check as CollectorLambda)
            else -> {
                val downstream = collector as FlowCollector<Any?>
                val flag = loopFlag as Ref.BooleanRef
                // After the first value that fails the check, the flag stays set and every later
                // value is forwarded without running the predicate again.
                if (flag.element) {
                    downstream.emit(value)
                    return
                }
                // Values the check accepts are dropped; the first rejected one sets the flag
                // before it is emitted, so it is forwarded too.
                if (!((check as StatePredicate)(value) as Boolean)) {
                    flag.element = true
                    downstream.emit(value)
                }
            }
        }
    }
}
