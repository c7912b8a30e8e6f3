/*
 * Continuation contract of the hand-driven bodies; suspendWith requires its context T to be
 * non-null.
 */
package b6

import kotlin.coroutines.CoroutineContext

/** A continuation, as the coroutine bodies take it: its context [T] and resumption (no `context`, which CameraCoroutine names). */
interface d_2 {
    val T: CoroutineContext?
    fun resumeWith(result: Result<Any?>)
}

