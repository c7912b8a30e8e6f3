/*
 * Builds a session config from use cases on first use, and runs completion listeners.
 */
package q

import f0.g2_2
import l0.y1_2

/** Session config resolver of a set of use cases: [e] lazy builder, [f] lazy config; [a] takes a camera state. */
class i0_2(useCases: Set<*>, threadSafe: Boolean) {
    /**
     * Thread-safe resolvers synchronize the lazy builds; others skip locking.
     */
    private val mode = if (threadSafe) LazyThreadSafetyMode.SYNCHRONIZED else LazyThreadSafetyMode.NONE
    /**
     * Every element must be a g2_2; the builder folds in each use case's config in iteration
     * order.
     */
    @JvmField val e = lazy(mode) { y1_2().apply { useCases.forEach { a((it as g2_2).o) } } }
    @JvmField val f = lazy(mode) { e.value.b() }
    var state: l0.v0_2? = null
    fun a(state: l0.v0_2) { this.state = state }
}

/** Completion handler; case 5 tells [listeners] that [controller]'s request ended. */
class RequestEndedHandler(private val listeners: List<*>, private val kind: Int, private val controller: Any?) : (Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable?) { if (kind == 5) listeners.forEach { (it as (Any?) -> Unit)(controller) } }
}
