/*
 * Lists a context's thread context elements in fold order, the form ContextSwitch.runUndispatched
 * takes as its state.
 */
package threads
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
/** Reads the thread context elements of a context. */
object ThreadContexts {
    fun elementsOf(context: CoroutineContext): List<ThreadContextElement<*>> = context.fold(listOf()) { l, e -> if (e is ThreadContextElement<*>) l + e else l }
}
