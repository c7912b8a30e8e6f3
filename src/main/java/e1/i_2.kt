/*
 * Only the first of a or c takes effect; later calls return false.
 */
package e1

import kotlinx.coroutines.CompletableDeferred

/** Completes a camera list refresh. */
class i_2 {
    val result = CompletableDeferred<List<*>>()

    fun a(list: List<*>) = result.complete(list)

    fun c(e: Throwable) = result.completeExceptionally(e)
}
