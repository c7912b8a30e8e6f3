package app.camera.pipeline2
import kotlinx.coroutines.sync.Mutex
/** Holds [LOCK], which locks the mutex it is called on. */
object MutexLocking { val LOCK: suspend Mutex.() -> Unit = { lock() } }
