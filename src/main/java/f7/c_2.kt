/*
 * Mutex for hand-driven bodies; c locks without an owner, which d unlocks when given null.
 */
package f7
import c6.suspendWith
import kotlinx.coroutines.sync.Mutex
/** A mutex: [c] locks, [d] unlocks. */
class c_2(@JvmField val mutex: Mutex = Mutex()) {
    fun c(cont: Any?) = suspendWith(cont) { mutex.lock() }
    fun d(owner: Any?) = mutex.unlock(owner)
}
