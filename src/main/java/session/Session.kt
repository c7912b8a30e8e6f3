/*
 * Serializes session work and stores query output; withLock hands the block to
 * ConnectionSuspendTask inside a new coroutineScope.
 */
package session
import app.camera.pipeline2.ConnectionSuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
/** Lock of a session: runs blocks one at a time under [mutex]. */
class SessionLock(val mutex: Mutex = Mutex()) {
    suspend fun withLock(block: suspend CoroutineScope.() -> Any?) { coroutineScope { ConnectionSuspendTask(this@SessionLock, block)(this) } }
}
/** Keeps the lines of the last query delivered to it. */
class ResultSink {
    var lines: List<String> = emptyList()
    /**
     * Each delivery replaces the previous lines.
     */
    fun deliver(lines: List<String>) { this.lines = lines }
}
