/*
 * Filters query rows and hands a query's work to ConnectionSuspendTask case 1.
 */
package query
import app.camera.pipeline2.ConnectionSuspendTask
import kotlinx.coroutines.coroutineScope
import session.ResultSink
/** Rows a query reads. */
class QueryRequest(val rows: List<String>)
/** Keeps rows starting with [prefix], at most [limit] of them. */
class QueryOptions(val prefix: String, val limit: Int)
/** Runs queries; [query] delivers a query's lines to a sink. */
class QueryHandler {
    /**
     * Example: rows ab, ac, b with prefix a and limit 1 give ab; a negative limit makes take
     * throw.
     */
    fun run(request: QueryRequest, options: QueryOptions) = request.rows.filter { it.startsWith(options.prefix) }.take(options.limit)
    suspend fun query(request: QueryRequest, options: QueryOptions, sink: ResultSink) { coroutineScope { ConnectionSuspendTask(this@QueryHandler, request, options, sink, 1)(this) } }
}
