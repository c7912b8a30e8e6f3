/*
 * Base for coroutine bodies driven by hand rather than as compiled suspend lambdas. invoke adapts
 * the caller's scope and continuation and lets e create and start the body; kotlinx later calls
 * resumeWith, which feeds each result to h and passes h's final value or failure to the
 * completion.
 */
package d6

import b6.d_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import w6.v_2

/**
 * Base of the suspend lambdas: kotlinx invokes it as `suspend (Any?) -> Any?`; [e] makes a fresh instance
 * through [g] and runs [h], which kotlinx resumes through [resumeWith] until it finishes.
 */
abstract class SuspendBody(val arity: Int, private val completion: d_2?) : d_2, (Any?, Any?) -> Any? {
    override val T: CoroutineContext? get() = completion?.T

    abstract fun e(value: Any?, completion: Any?): Any?

    abstract fun g(completion: d_2, value: Any?): d_2

    abstract fun h(result: Any): Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, completion: Any?): Any? = e(
        if (value is CoroutineScope && value !is v_2) object : v_2, CoroutineScope by value {} else value,
        completion as? d_2 ?: (completion as Continuation<Any?>).let { c ->
            object : d_2 {
                // A plain kotlinx continuation is wrapped so bodies see its context as T.
                override val T = c.context
                override fun resumeWith(result: Result<Any?>) = c.resumeWith(result)
            }
        }
    )

    override fun resumeWith(result: Result<Any?>) {
        // A failure comes in as x5.g_2; a null result as the unit value, since h takes no null.
        val outcome = try {
            h(result.exceptionOrNull()?.let { x5.g_2(it) } ?: result.getOrNull() ?: Unit)
        } catch (e: Throwable) {
            // An exception from h ends the body: the completion fails with it.
            completion!!.resumeWith(Result.failure(e))
            return
        }
        // COROUTINE_SUSPENDED means h will resume later through this method, so nothing is passed
        // on yet.
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}

/** Runs this body as kotlinx runs a suspend lambda, given [value]. */
@Suppress("UNCHECKED_CAST")
suspend fun SuspendBody.start(value: Any? = null): Any? = (this as suspend (Any?) -> Any?)(value)
