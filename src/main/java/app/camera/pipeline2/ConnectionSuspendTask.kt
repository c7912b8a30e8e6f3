/*
 * Packs several suspending camera and query jobs into one callable object. Each constructor fixes
 * kind and stores its inputs in receiver and three argument slots, and invoke casts those slots
 * back according to kind. What each slot holds depends on the kind: kind 3 keeps options in
 * firstArgument and parameters in secondArgument, while kind 2 reads them the other way round.
 * invoke returns Unit, the awaited value of a controller request, or an OpenOutcome.
 */
package app.camera.pipeline2

import android.util.Log
import compat.CameraController
import compat.FrameSubmitter
import compat.RequestOptions
import config.RequestTarget
import ids.CameraIds
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import pipe.CameraOpener
import pipe.CameraStateOpened
import pipe.OpenOutcome
import pipe.OpenRequest
import pipe.StatePredicate
import query.QueryHandler
import query.QueryOptions
import query.QueryRequest
import session.ResultSink
import session.SessionLock
import util.Lists

/**
 * Suspending task whose work is selected by [kind]:
 * 0 runs a block under a session lock, 1 runs a query and reports its lines (or the error),
 * 2 to 4 await requests of a camera controller, 5 awaits a submitted frame request,
 * 6 opens a camera and waits for its first matching state.
 */
class ConnectionSuspendTask private constructor(
    val kind: Int,
    val receiver: Any?,
    val firstArgument: Any?,
    val secondArgument: Any?,
    val thirdArgument: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Options go into firstArgument and parameters into secondArgument, the order in which kind 3
     * reads them back.
     */
    constructor(controller: CameraController, parameters: Map<*, *>, options: RequestOptions, target: RequestTarget) :
        this(3, controller, options, parameters, target)

    /**
     * The caller must supply the slots in the order the chosen kind casts them, or invoke throws
     * ClassCastException.
     */
    constructor(receiver: Any?, firstArgument: Any?, secondArgument: Any?, thirdArgument: Any?, kind: Int) :
        this(kind, receiver, firstArgument, secondArgument, thirdArgument)

    constructor(controller: CameraController, firstArgument: Any?, secondArgument: Any?, thirdArgument: Any?, kind: Int) :
        this(kind, controller, firstArgument, secondArgument, thirdArgument)

    /**
     * For kind 0 the block sits in firstArgument and the lock in thirdArgument, while receiver and
     * secondArgument stay null.
     */
    constructor(lock: SessionLock, block: suspend CoroutineScope.() -> Any?) :
        this(0, null, block, null, lock)

    constructor(opener: CameraOpener, cameraId: String, request: OpenRequest) :
        this(6, null, opener, cameraId, request)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                // A cancelled scope throws here, before the lock is requested, so cancellation
                // never leaves the mutex held.
                scope.coroutineContext.ensureActive()
                val mutex = (thirdArgument as SessionLock).mutex
                // Acquire the lock, then always continue through the dispatcher
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    if (MutexLocking.LOCK.startCoroutineUninterceptedOrReturn(mutex, continuation) !== COROUTINE_SUSPENDED) {
                        continuation.intercepted().resume(Unit)
                    }
                    // Both branches return COROUTINE_SUSPENDED, so even when the lock is taken at
                    // once, execution resumes through the resume call above and never inline.
                    COROUTINE_SUSPENDED
                }
                try {
                    // coroutineScope returns only after every child the block launched has
                    // finished. The finally clause then releases the mutex on success, failure or
                    // cancellation.
                    coroutineScope(firstArgument as suspend CoroutineScope.() -> Any?)
                } finally {
                    mutex.unlock()
                }
                return Unit
            }
            1 -> {
                val lines: List<String> = try {
                    Lists.from(
                        (receiver as QueryHandler).run(firstArgument as QueryRequest, secondArgument as QueryOptions)
                    )
                } catch (e: Throwable) {
                    // Any Throwable, cancellation included, becomes three lines: the simple class
                    // name, toString, and the cause with the stack trace. The sink therefore
                    // receives a list either way.
                    listOf(
                        e.javaClass.simpleName,
                        e.toString(),
                        "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                    )
                }
                (thirdArgument as ResultSink).deliver(lines)
                return Unit
            }
            // The awaited result of the processor call becomes the result of invoke. Here
            // parameters come from firstArgument.
            2 -> return CameraController.processorOf(receiver as CameraController)
                .submitAsync(firstArgument as Map<*, *>, secondArgument as RequestOptions, thirdArgument as RequestTarget)
                .await()
            3 -> return CameraController.processorOf(receiver as CameraController)
                .updateAsync(secondArgument as Map<*, *>, firstArgument as RequestOptions, thirdArgument as RequestTarget)
                .await()
            4 -> return CameraController.processorOf(receiver as CameraController)
                .configureAsync(firstArgument as List<*>, secondArgument as List<*>, thirdArgument as List<*>)
                .await()
            5 -> {
                // The value from await is discarded, so kind 5 always returns Unit.
                FrameSubmitter.submit(
                    receiver as FrameSubmitter,
                    firstArgument as RequestOptions,
                    secondArgument as Map<*, *>,
                    thirdArgument as RequestTarget
                ).await()
                return Unit
            }
            else -> {
                val cameraId = secondArgument as String
                val camera = (firstArgument as CameraOpener)
                    .open(cameraId, thirdArgument as OpenRequest, OpenCallback(6))
                    .camera
                // A null camera means opening failed at once, so the empty outcome is returned
                // without waiting on any state.
                if (camera == null) {
                    Log.e("CXCP", "Failed to open " + CameraIds.describe(cameraId) + "!")
                    return OpenOutcome(null, null)
                }
                // Suspends until the state flow emits a value that passes the predicate. first
                // throws NoSuchElementException if the flow completes before any value matches.
                val state = camera.state.first(StatePredicate(2, null, 3))
                // Only an opened state yields the device and camera. Any other matching state
                // gives the same empty OpenOutcome as a failed open.
                return if (state is CameraStateOpened) {
                    Log.i("CXCP", CameraIds.describe(cameraId) + " opened successfully.")
                    OpenOutcome(state.device, camera)
                } else {
                    Log.e("CXCP", "Failed to open " + CameraIds.describe(cameraId) + "!")
                    OpenOutcome(null, null)
                }
            }
        }
    }
}
