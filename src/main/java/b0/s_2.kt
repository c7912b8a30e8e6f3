/*
 * Nulls the shared reference when invoked, whatever the value, and returns Unit.
 */
package b0
/** Clears the running job once it has finished. */
class s_2(private val running: kotlin.jvm.internal.Ref.ObjectRef<Any?>, completion: Any?, flags: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? { running.element = null; return Unit }
}
