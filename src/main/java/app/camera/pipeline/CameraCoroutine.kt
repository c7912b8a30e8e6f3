/*
 * Runs one of thirteen suspend bodies picked by caseIndex. Each body is resumable through one
 * shared object. e makes a fresh copy through g and starts it by calling h with Unit. g carries
 * context plus whichever of firstValue and secondValue that case reads, and h enters the body at
 * the point stored in resumeLabel. Before each call that can suspend, a body writes resumeLabel
 * and parks the locals it will need in firstValue and secondValue. A later h call with that call's
 * result then continues from there. Case 12 starts case 11 copies for each sharing command, so
 * those two cases work as a pair.
 */
package app.camera.pipeline

import android.app.Activity
import android.util.Log

import d5.ChannelSendCallback

import f4.id
import f4.k0_2
import f4.kd
import f4.tc
import f4.vc

import java.util.Objects
import java.util.concurrent.CancellationException

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

import ids.CameraIds

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

import q.g0_2

import v.a0_2
import v.i1_2
import v.y0_2

import w6.v_2

import z.e0_2
import z.f3_2
import z.CameraErrorKind
import pipe.StatePredicate

import z6.d0_2
import z6.f0_2
import z6.z_2

import b6.d_2

/**
 * Suspend lambda shared by several call sites; [caseIndex] selects the body that runs.
 */
class CameraCoroutine(
    caseIndex: Int,
    context: Any?,
    firstValue: Any? = null,
    secondValue: Any? = null,
    completion: d_2?,
) : d6.SuspendBody(2, completion), l6.TwoArgFunction {

    /**
     * Fixed for the life of the object and passed unchanged into every copy that g makes, so
     * anything mutable in it is shared across invocations.
     */
    val context: Any? = context
    /**
     * In cases 0, 1, 2, 3, 7 and 11, g overwrites it with the invocation argument. Cases 1, 6 and
     * 8 also use it to park locals across a suspension, and cases 0, 7, 8 and 11 set it to null
     * before suspending.
     */
    var firstValue: Any? = firstValue
    /**
     * Carried into copies by every case except 1, 6 and 8. Cases 1, 6 and 8 reuse it to park a
     * local across a suspension.
     */
    var secondValue: Any? = secondValue
    /**
     * Zero means the body starts from the top. Any value a case does not handle reaches r6.a_2.c
     * with the "resume before invoke" message, and h then returns null.
     */
    var resumeLabel: Int = 0
    /**
     * Read-only selector. g maps any value outside 0 to 11 to 12, so later copies of such an
     * object run the final branch.
     */
    val caseIndex: Int = caseIndex

    /**
     * Every branch does the same thing: g builds a new instance from value and completion, and
     * that instance runs from label 0. The receiver itself is never run, so it can be reused as a
     * template.
     */
    override fun e(value: Any?, completion: Any?): Any? = when (caseIndex) {
        0, 1, 4, 5, 6, 7, 8, 9, 10 -> (g(completion as d_2, value) as CameraCoroutine).h(Unit)
        2 -> (g(completion as d_2, value) as CameraCoroutine).h(Unit)
        3 -> (g(completion as d_2, value) as CameraCoroutine).h(Unit)
        11 -> (g(completion as d_2, value) as CameraCoroutine).h(Unit)
        else -> (g(completion as d_2, value) as CameraCoroutine).h(Unit)
    }

    /**
     * Cases 4, 5, 9, 10 and 12 ignore value and copy both stored values. Cases 6 and 8 carry
     * neither value. The remaining cases store value as firstValue, and all of them except case 1
     * keep secondValue.
     */
    override fun g(completion: d_2, value: Any?): d_2 = when (caseIndex) {
        0 -> CameraCoroutine(0, context, null, secondValue, completion).also { it.firstValue = value }
        1 -> CameraCoroutine(1, context, null, null, completion).also { it.firstValue = value }
        2 -> CameraCoroutine(2, context, null, secondValue, completion).also { it.firstValue = value }
        3 -> CameraCoroutine(3, context, null, secondValue, completion).also { it.firstValue = value }
        4 -> CameraCoroutine(4, context, firstValue, secondValue, completion)
        5 -> CameraCoroutine(5, context, firstValue, secondValue, completion)
        6 -> CameraCoroutine(6, context, null, null, completion)
        7 -> CameraCoroutine(7, context, null, secondValue, completion).also { it.firstValue = value }
        8 -> CameraCoroutine(8, context, null, null, completion)
        9 -> CameraCoroutine(9, context, firstValue, secondValue, completion)
        10 -> CameraCoroutine(10, context, firstValue, secondValue, completion)
        11 -> CameraCoroutine(11, context, null, secondValue, completion).also { it.firstValue = value }
        else -> CameraCoroutine(12, context, firstValue, secondValue, completion)
    }

    /**
     * Returns COROUTINE_SUSPENDED whenever a nested call suspended. Otherwise it returns the
     * body's own result, which is mostly Unit or null, the awaited value in cases 4 and 5, and a
     * y6.o_2 wrapper in case 7.
     */
    override fun h(result: Any): Any? {
        when (caseIndex) {
            0 -> {
                val scope = firstValue as v_2?
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        tc.b(result)
                        val collector = secondValue as FlowCollector<Any?>
                        val source = context as a7.g_2
                        val sourceContext = source.S
                        val capacity = source.T
                        // A capacity of -3 is replaced by Channel.BUFFERED. Any other value, for
                        // example 0 or 64, is passed unchanged to id.a.
                        val produceCapacity = if (capacity == -3) Channel.BUFFERED else capacity
                        val overflow = source.U
                        val start = CoroutineStart.ATOMIC
                        val block = a7.f_2(source, null, 0)
                        val buffer = id.a(produceCapacity, overflow, null, 4)
                        // The producer runs in a context built from scope and the source's own
                        // context. It starts with CoroutineStart.ATOMIC and runs block, which
                        // wraps source.
                        val producerContext = w6.z_2.q(scope, sourceContext)
                        val producer = y6.u_2(producerContext, buffer)
                        producer.g0(start, producer, block)
                        // Cleared before the possible suspension, so this object does not hold the
                        // scope while it waits.
                        firstValue = null
                        resumeLabel = 1
                        // Hands the producer to the collector. If this call suspends, h is
                        // re-entered at label 1, which finishes with Unit.
                        val emitted = z6.a0_2.e(collector, producer, true, this)
                        return if (emitted === suspended) suspended else Unit
                    }

                    1 -> {
                        tc.b(result)
                        return Unit
                    }
                    else -> {
                        // Reached only for a label this case never sets.
                        r6.a_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // The pending deque lives on owner and is shared with whatever fills it. Each pass of
            // the loop below waits on the clauses registered on select and then starts the next
            // item if no job is running.
            1 -> {
                val owner = context as a0.a_2
                val pending = owner.X as ArrayDeque<*>
                val suspended = COROUTINE_SUSPENDED
                var failure: Throwable? = null
                run processing@{
                    val scope: v_2
                    val running: Ref.ObjectRef<Any?>
                    // Labels other than 0 and 1 are rejected before anything else runs.
                    if (resumeLabel != 0) {
                        if (resumeLabel != 1) {
                            r6.a_2.c("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        running = secondValue as Ref.ObjectRef<Any?>
                        scope = firstValue as v_2
                        try {
                            // Errors arriving through the resumed result are handled exactly like
                            // errors from the wait inside the loop.
                            tc.b(result)
                        } catch (e: CancellationException) {
                            Log.d("CXCP", "PruningProcessingQueue: Scope cancelled")
                            return@processing
                        } catch (e: Throwable) {
                            Log.e("CXCP", "Encountered exception during processing", e)
                            failure = e
                            return@processing
                        }
                        // A new job starts only when items are pending and no job is held in
                        // running.element, so at most one queued item runs at a time.
                        if (!pending.isEmpty() && running.element == null) {
                            // The item is only peeked here. It is removed once its job is known
                            // not to be cancelled. A cancelled job therefore leaves the item at
                            // the head of the deque and ends processing.
                            val next = pending.first()
                            val job = w6.z_2.c(scope, null, null, a7.f_2(owner, next, null), 3)
                            if (job.isCancelled) {
                                Log.i("CXCP", "Unable to process $next due to Job cancellation")
                                return@processing
                            }
                            pending.removeFirst()
                            running.element = job
                        }
                    } else {
                        // On the first entry running starts with a null element, so no item starts
                        // until the first wait on select returns.
                        tc.b(result)
                        scope = firstValue as v_2
                        running = Ref.ObjectRef<Any?>()
                    }
                    // Re-checked after every wait, so processing ends once w6.z_2.n(scope) returns
                    // false.
                    while (w6.z_2.n(scope)) {
                        val outcome: Any?
                        try {
                            // T is passed through Objects.requireNonNull, so a null T throws here
                            // and is handled by the Throwable catch below.
                            val select = e7.c_2(Objects.requireNonNull(T))
                            select.f((owner.W as y6.h).o(), app.camera.pipeline2.BackgroundTaskCoroutine(owner, null))
                            val current = running.element as Job?
                            if (current != null) {
                                // The running job's onJoin is registered only while a job is held,
                                // so its completion can end the wait.
                                select.f(current.onJoin, b0.s_2(running, null, 0))
                            }
                            firstValue = scope
                            secondValue = running
                            resumeLabel = 1
                            // Uses select.c or select.d depending on whether e7.c_2.X holds an
                            // e7.a_2 for this select.
                            outcome = if (e7.c_2.X.get(select) is e7.a_2) select.c(this) else select.d(this)
                        } catch (e: CancellationException) {
                            Log.d("CXCP", "PruningProcessingQueue: Scope cancelled")
                            return@processing
                        } catch (e: Throwable) {
                            Log.e("CXCP", "Encountered exception during processing", e)
                            failure = e
                            return@processing
                        }
                        // After a suspension, the next item is started at label 1 by the same
                        // steps as below.
                        if (outcome === suspended) return suspended
                        if (!pending.isEmpty() && running.element == null) {
                            val next = pending.first()
                            val job = w6.z_2.c(scope, null, null, a7.f_2(owner, next, null), 3)
                            if (job.isCancelled) {
                                Log.i("CXCP", "Unable to process $next due to Job cancellation")
                                return@processing
                            }
                            pending.removeFirst()
                            running.element = job
                        }
                    }
                }
                // Runs when the block ends through return@processing or because the loop stopped.
                // A suspension or a bad label returns before reaching this line.
                a0.a_2.a(owner, failure)
                if (failure != null) throw failure
                return null
            }
            // firstSet comes from context, so every copy shares it. While it is true, the next
            // list triggers a fresh query and the flag is then cleared. Later lists go to source.c
            // instead.
            2 -> {
                val firstSet = context as Ref.BooleanRef
                val source = secondValue as g0_2
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        tc.b(result)
                        val list = firstValue as List<*>
                        Log.d("PipePresenceSrc", "Flow emitted new camera set: ${list.joinToString()}")
                        // The list is dropped without touching the flag, so a pending first-set
                        // query still happens after monitoring resumes.
                        if (!source.h.get()) {
                            Log.d("PipePresenceSrc", "Ignoring camera update because monitoring is stopped.")
                            return Unit
                        }
                        if (!firstSet.element) {
                            source.c(list, null)
                        } else {
                            Log.i("PipePresenceSrc", "Handling first camera set, triggering fresh query.")
                            val query = source.a()
                            resumeLabel = 1
                            // The flag is cleared only once k0_2.a returns. If it suspends, label
                            // 1 clears the flag on resume.
                            if (k0_2.a(query, this) === suspended) return suspended
                            firstSet.element = false
                        }
                    }
                    1 -> {
                        tc.b(result)
                        firstSet.element = false
                    }
                    else -> {
                        r6.a_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // The callback sends into the channel taken from firstValue. The channel and an
            // UnregisterCallback built from the tracker and the same callback are handed to kd.a,
            // and the body ends with Unit after that call.
            3 -> {
                val tracker = secondValue as t2.WindowInfoTracker
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        tc.b(result)
                        val channel = firstValue as y6.u_2
                        val callback = ChannelSendCallback(1, channel)
                        val activity = context as Activity
                        // Runs on DirectExecutor, so layout changes reach the callback on the
                        // thread that reports them.
                        tracker.backend.registerLayoutChangeCallback(activity, j2.DirectExecutor(), callback)
                        val listener = t2.UnregisterCallback(tracker, callback)
                        resumeLabel = 1
                        if (kd.a(channel, listener, this) === suspended) return suspended
                    }
                    1 -> tc.b(result)
                    else -> {
                        r6.a_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // The deferred from c(list, context) is awaited through v. Both paths return the
            // awaited value: directly when v does not suspend, or as the result passed to h at
            // label 1.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        tc.b(result)
                        val deferred = a0_2.m(firstValue as a0_2).c(secondValue as List<*>, context as i1_2)
                        resumeLabel = 1
                        val awaited = (deferred as w6.n_2).v(this)
                        return if (awaited === suspended) suspended else awaited
                    }
                    1 -> tc.b(result)
                    else -> {
                        r6.a_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return result
            }
            // Same flow as case 4, but calls b with the v.a_2 in secondValue and the Map in
            // context.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        tc.b(result)
                        val deferred = a0_2.m(firstValue as a0_2).b(secondValue as v.a_2, context as Map<*, *>)
                        resumeLabel = 1
                        val awaited = (deferred as w6.n_2).v(this)
                        return if (awaited === suspended) suspended else awaited
                    }
                    1 -> tc.b(result)
                    else -> {
                        r6.a_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return result
            }
            // Acquires owner.c through lock.c, polls owner.e until it is empty (discarding each
            // element), then releases the lock with lock.d(null).
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val owner: y0_2
                val lock: f7.c_2
                when (resumeLabel) {
                    0 -> {
                        tc.b(result)
                        owner = context as y0_2
                        lock = owner.c
                        // owner and lock are parked so the resume path at label 1 can restore
                        // them.
                        firstValue = lock
                        secondValue = owner
                        resumeLabel = 1
                        if (lock.c(this) === suspended) return suspended
                    }
                    1 -> {
                        owner = secondValue as y0_2
                        lock = firstValue as f7.c_2
                        tc.b(result)
                    }
                    else -> {
                        r6.a_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // Drain the queue while holding the lock.
                    while (owner.e.isNotEmpty()) {
                        owner.e.poll()
                    }
                    return Unit
                } finally {
                    // Runs on both the return and any exception from poll, so the lock is released
                    // either way.
                    lock.d(null)
                }
            }
            // Sends context into the channel through channel.j. A Throwable thrown by the send or
            // carried in the resumed result becomes part of the returned y6.o_2 instead of being
            // thrown.
            7 -> {
                var outcome: Any = Unit
                val suspended = COROUTINE_SUSPENDED
                var failure: Throwable? = null
                when (resumeLabel) {
                    0 -> {
                        tc.b(result)
                        val element = context
                        val channel = secondValue as y6.v_2
                        try {
                            // Cleared before the send, so the invocation argument is not kept
                            // while suspended.
                            firstValue = null
                            resumeLabel = 1
                            if (channel.j(this, element) === suspended) return suspended
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            tc.b(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> {
                        r6.a_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // On success outcome stays Unit. On failure it becomes y6.m_2 of the error taken
                // from the x5.g_2 wrapper by x5.h.a.
                val state: Any = if (failure == null) outcome else x5.g_2(failure)
                if (state is x5.g_2) {
                    val error = x5.h.a(state)
                    outcome = y6.m_2(error)
                }
                return y6.o_2(outcome)
            }
            // Waits through c on each entry of backend.g in turn, logging a warning whenever the
            // result is false. It then asks for all cameras to be closed and waits on the
            // request's done value.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                val iterator: Iterator<*>
                when (resumeLabel) {
                    0 -> {
                        tc.b(result)
                        val backend = context as z.a0_2
                        val graphs: Set<*>
                        // Only the read of backend.g happens while backend.f is held. The
                        // iteration below runs after the lock is released.
                        synchronized(backend.f) {
                            graphs = backend.g
                        }
                        iterator = graphs.iterator()
                    }
                    1 -> {
                        val closing = secondValue as z.k0_2
                        iterator = firstValue as Iterator<*>
                        tc.b(result)
                        if (!(result as Boolean)) {
                            Log.w("CXCP", "Failed to await closure from $closing!")
                        }
                    }
                    2 -> {
                        tc.b(result)
                        return Unit
                    }
                    else -> {
                        r6.a_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (iterator.hasNext()) {
                    val closing = iterator.next() as z.k0_2
                    Log.d("CXCP", "Camera2Backend#shutdownAsync: Awaiting closure from $closing")
                    // The iterator and the current entry are parked, so iteration continues after
                    // a suspension.
                    firstValue = iterator
                    secondValue = closing
                    resumeLabel = 1
                    val closed = closing.c(this)
                    if (closed === suspended) return suspended
                    if (!(closed as Boolean)) {
                        Log.w("CXCP", "Failed to await closure from $closing!")
                    }
                }
                Log.d("CXCP", "Camera2Backend#shutdownAsync: Closing all cameras (if any)")
                val shutdown = (context as z.a0_2).d
                (shutdown.a.a.Z as w6.n_2).R(Unit)
                val request = f3_2()
                val done = request.a
                // When m returns a y6.n_2, the failure is logged and done.R(Unit) is called
                // directly before done.v below.
                if ((shutdown.e.W as y6.h).m(request) is y6.n_2) {
                    Log.e("CXCP", "Camera close all request failed!")
                    done.R(Unit)
                }
                // Cleared before the final wait. Label 2 then only returns Unit.
                firstValue = null
                secondValue = null
                resumeLabel = 2
                if (done.v(this) === suspended) return suspended
                return Unit
            }
            // Builds a z.c0_2 from the String in secondValue, 0 and the e0_2 in context, and
            // passes it to d on the W field of firstValue. It returns Unit once d returns, either
            // directly or after resume.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        tc.b(result)
                        val requests = (firstValue as a3.c_2).W as z6.b_2
                        val request = z.c0_2(secondValue as String, 0, context as e0_2)
                        resumeLabel = 1
                        if (requests.d(request, this) === suspended) return suspended
                    }
                    1 -> tc.b(result)
                    else -> {
                        r6.a_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Only Exception is caught, so other Throwables leave h. The reporting below runs only
            // after an Exception from the open or from the resumed result.
            10 -> {
                val callback = context as z.CameraStateCallback
                val cameraId = secondValue as String
                var failure: Exception? = null
                when (resumeLabel) {
                    0 -> {
                        tc.b(result)
                        try {
                            val opener = (firstValue as w4.DeviceOpener).opener
                            // The label is set before the open is called. This branch always returns
                            // null, whether or not the open completes.
                            resumeLabel = 1
                            opener.open(cameraId, callback)
                            return null
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            tc.b(result)
                            return null
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    else -> {
                        r6.a_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Log.w("CXCP", "Failed to open ${CameraIds.describe(cameraId)}", failure)
                // Errors whose vc.a code is 0 are only logged. Any non-zero code reaches
                // callback.onState with a CAMERA2_EXCEPTION error built from that code.
                val errorCode = vc.a(failure)
                if (errorCode != 0) {
                    callback.onState(null, z.CameraError(CameraErrorKind.CAMERA2_EXCEPTION, y.CameraErrorCode(errorCode), failure, 2))
                }
                vc.a(failure)
                return null
            }
            // Handles one command in each copy started from case 12. START collects upstream into
            // shared, STOP does nothing, and a null command reaches r6.a_2.g and returns null.
            11 -> {
                val shared = context as z_2
                val command = firstValue as SharingCommand?
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        tc.b(result)
                        when (command) {
                            SharingCommand.START -> {
                                val upstream = secondValue as z6.f_2
                                firstValue = null
                                resumeLabel = 1
                                if (upstream.d(shared, this) === suspended) return suspended
                            }
                            SharingCommand.STOP -> {}
                            // All four positions are computed while shared is locked. For example,
                            // p() = 10, c0 = 2 and d0 = 3 give v(12, b0, 12, 15).
                            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> synchronized(shared) {
                                shared.v(
                                    shared.p() + shared.c0, shared.b0, shared.p() + shared.c0,
                                    shared.p() + shared.c0 + shared.d0
                                )
                            }
                            else -> {
                                r6.a_2.g()
                                return null
                            }
                        }
                    }
                    1 -> tc.b(result)
                    else -> {
                        r6.a_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                // The start value picks the path. d0_2.a collects upstream at once. d0_2.b first
                // waits on the subscriptions with StatePredicate(2, null, 1) and then collects.
                // Any other value turns the subscriptions into commands handled by case 11 copies.
                val upstream = secondValue as z6.f_2
                val shared = context as z_2
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        tc.b(result)
                        val started = firstValue as z6.g0_2
                        when (started) {
                            d0_2.a -> {
                                resumeLabel = 1
                                if (upstream.d(shared, this) === suspended) return suspended
                                return Unit
                            }
                            d0_2.b -> {
                                val subscriptions = shared.g()
                                val condition = StatePredicate(2, null, 1)
                                resumeLabel = 2
                                if (z6.a0_2.f(subscriptions, condition, this) === suspended) return suspended
                            }
                            else -> {
                                val subscriptions = shared.g()
                                val commands = f0_2(started, null)
                                val emptyContext = EmptyCoroutineContext
                                val overflow = BufferOverflow.SUSPEND
                                val commandFlow = a7.n_2(commands, subscriptions, emptyContext, Channel.BUFFERED, overflow)
                                val equality = StatePredicate(2, null, 4)
                                val distinct = z6.a0_2.d(z6.a0_2.d(z6.l_2(commandFlow, equality, 0)))
                                // A template with null completion and null firstValue. Each
                                // command goes through e/g, which produces a case 11 copy holding
                                // that command as firstValue and upstream as secondValue.
                                val onCommand = CameraCoroutine(11, shared, null, upstream, null)
                                resumeLabel = 4
                                val handler = z6.n_2(onCommand, null)
                                // The command flow is wrapped with z6.n_2 and a7.p_2.h and then
                                // collected with a7.q_2.S. This body returns Unit once collection
                                // finishes.
                                val pipeline = a7.p_2.h(a7.n_2(handler, distinct, emptyContext, Channel.BUFFERED, overflow), null, 0, overflow, 1)
                                val collected = pipeline.d(a7.q_2.S, this)
                                return if (collected === suspended) suspended else Unit
                            }
                        }
                    }
                    1 -> {
                        tc.b(result)
                        return Unit
                    }
                    // Label 2 does not return here. It falls through to the upstream collection
                    // below, which is shared with the d0_2.b path.
                    2 -> tc.b(result)
                    3 -> {
                        tc.b(result)
                        return Unit
                    }
                    4 -> {
                        tc.b(result)
                        return Unit
                    }
                    else -> {
                        r6.a_2.c("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Label 3 marks the resume point of this final collection, which only returns
                // Unit.
                resumeLabel = 3
                if (upstream.d(shared, this) === suspended) return suspended
                return Unit
            }
        }
    }
}
