/*
 * Wraps a kotlinx Channel for callers that expect result objects instead of exceptions. The
 * non-suspending receive and send give the value or Unit on success, an m_2 holding the close
 * cause once the channel is closed, and a bare n_2 when it is only empty or full. h's d and u_2's
 * j suspend on the real send instead. u_2 launches a producer block and closes the shared channel
 * when that block ends.
 */
package y6
import c6.suspendWith
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
/** A failed channel result. */
open class n_2
/** A closed channel result, with its cause. */
class m_2(@JvmField val cause: Throwable?) : n_2()
/** A channel operation's result holding [holder]; [a] reads a value. */
class o_2(@JvmField val holder: Any?) { companion object { @JvmStatic fun a(x: Any?) = if (x is o_2) x.holder else x } }
/** A send channel. */
interface v_2 { fun j(cont: Any?, element: Any?): Any? }
/** A channel over a kotlinx [channel]. */
class h(@JvmField val channel: Channel<Any?>) : z6.b_2 {
    fun o() = channel.onReceive
    fun C(): Any? = channel.tryReceive().let { if (it.isSuccess) it.getOrThrow() else if (it.isClosed) m_2(it.exceptionOrNull()) else n_2() }
    fun m(x: Any?): Any? = channel.trySend(x).let { if (it.isSuccess) Unit else if (it.isClosed) m_2(it.exceptionOrNull()) else n_2() }
    override fun d(value: Any?, cont: Any?) = suspendWith(cont) { channel.send(value) }
}
/** A producer: runs a block in [coroutineContext] that sends into [buffer], closed when the block ends. */
class u_2(override val coroutineContext: CoroutineContext, @JvmField val buffer: h) : v_2, w6.v_2, SendChannel<Any?> by buffer.channel {
    override fun j(cont: Any?, element: Any?) = suspendWith(cont) { send(element) }
    @Suppress("UNCHECKED_CAST")
    fun g0(start: CoroutineStart, receiver: Any?, block: Any) {
        // Closing with the completion cause, which is null on a normal end, lets a consumer's loop
        // finish or rethrow the block's failure.
        CoroutineScope(coroutineContext).launch(start = start) { (block as suspend (Any?) -> Any?)(receiver) }.invokeOnCompletion { buffer.channel.close(it) }
    }
}
