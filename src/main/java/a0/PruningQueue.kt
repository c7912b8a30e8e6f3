/*
 * Queues items on an unlimited channel; start runs CameraCoroutine case 1 over this queue in the
 * given scope, and the companion's a closes the channel with an optional cause.
 */
package a0
import app.camera.pipeline.CameraCoroutine
import d6.start
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
/** Processes items sent to [W] one at a time in order with [process], pruning the pending ones [X] with [S] (case 1). */
class a_2(private val scope: CoroutineScope, @JvmField val S: (Any?) -> Any?, @JvmField val process: suspend (Any?) -> Unit) {
    @JvmField val W = y6.h(Channel(Channel.UNLIMITED))
    @JvmField val X = ArrayDeque<Any?>()
    fun send(item: Any?) = W.m(item)
    /**
     * Every call launches one more coroutine.
     */
    fun start() = scope.launch { CameraCoroutine(1, this@a_2, null, null, null).start(this) }
    companion object { @JvmStatic fun a(owner: a_2, failure: Throwable?) = owner.W.channel.close(failure) }
}
