package b0
/** Clears the running job once it has finished. */
class s_2(private val running: m6.n_2, completion: Any?, flags: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? { running.S = null; return Unit }
}
