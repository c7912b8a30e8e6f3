/*
 * Collects select clauses with their blocks, then runs one kotlinx select over them; when several
 * are ready, the earliest recorded clause wins.
 */
package e7
import c6.suspendWith
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.selects.select
/** A select over the clauses recorded by [f]. */
class c_2(context: Any?) {
    @Volatile @JvmField var state: Any? = null
    private val clauses = ArrayList<Pair<Any, Any>>()
    fun f(clause: Any, block: Any) { clauses += clause to block }
    @Suppress("UNCHECKED_CAST")
    fun c(cont: Any?) = suspendWith(cont) {
        // A zero-argument clause's block gets Unit; any other clause is treated as one-argument
        // and its block gets the selected value.
        select<Any?> { for ((cl, b) in clauses) { val run = b as suspend (Any?) -> Any?; if (cl is SelectClause0) cl { run(Unit) } else (cl as SelectClause1<Any?>) { run(it) } } }
    }
    /**
     * The recorded clauses stay, so a second c or d selects over the same set again.
     */
    fun d(cont: Any?) = c(cont)
    companion object { @JvmField val X = AtomicReferenceFieldUpdater.newUpdater(c_2::class.java, Any::class.java, "state") }
}
/** The state of a select whose clause is already chosen. */
class a_2
