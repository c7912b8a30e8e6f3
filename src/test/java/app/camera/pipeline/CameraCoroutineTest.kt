/*
 * Tests the pipeline's coroutine code under Robolectric: queues, camera monitoring, window layout,
 * request control, shutdown, device opening and flow sharing. test runs each body in runBlocking
 * under a ten-second timeout and passes it a child scope s, which is cancelled in finally so that
 * loops launched there end with the test. The logged helper checks the CXCP log tag for a message
 * prefix.
 */
package app.camera.pipeline
import android.app.Activity
import android.hardware.camera2.CameraManager
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.BufferOverflow.SUSPEND
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*
import pipe.StatePredicate

@RunWith(RobolectricTestRunner::class)
class CameraCoroutineTest {
    private val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)!!
    private fun add(id: String) = Shadows.shadowOf(manager).addCamera(id, ShadowCameraCharacteristics.newCameraCharacteristics())
    private fun logged(msg: String) = ShadowLog.getLogsForTag("CXCP").any { it.msg.startsWith(msg) }
    private fun test(block: suspend CoroutineScope.(CoroutineScope) -> Unit) = runBlocking<Unit> {
        withTimeout(10_000) { val s = CoroutineScope(coroutineContext + Job(coroutineContext.job)); try { block(s) } finally { s.cancel() } }
    }
    private val up get() = z6.a0_2.d(flowOf(1, 2))

    @Test fun channelFlowEmitsProducedElements() = test {
        val block: suspend (Any?) -> Any? = { (it as SendChannel<Any?>).run { send(1); send(2) } }
        assertEquals(listOf(1, 2), a7.g_2(Dispatchers.Default, -3, SUSPEND, block).toList())
    }
    @Test fun pruningQueueProcessesInOrder() = test { s ->
        val done = mutableListOf<Any?>()
        // The first lambda prunes pending items by removing "x". The second records each processed
        // item and cancels s after "c", which ends the job that start() returns.
        val q = a0.a_2(s, { (it as MutableCollection<*>).remove("x") }, { done += it; if (it == "c") s.cancel() })
        listOf("a", "x", "b", "c").forEach { q.send(it) }
        q.start().join()
        assertEquals(listOf("a", "b", "c"), done); assertTrue(q.send("d") is y6.n_2)
    }
    @Test fun cancelledStartKeepsItemAtHead() = test { s ->
        val q = a0.a_2(s, { s.cancel() }, { fail() })
        q.send("a"); q.start().join()
        assertEquals("a", q.X.first()); assertTrue(q.send("b") is y6.n_2)
    }
    @Test fun monitoringQueriesFirstSetThenPassesLaterSets() = test { s ->
        val src = q.g0_2(manager, s); src.monitor(); delay(50)
        add("0"); src.cameras.first { it == listOf(f0.CameraIdentifier("0")) }
        add("1"); src.cameras.first { it == listOf("0", "1") }
        src.h.set(false); add("2"); delay(100)
        assertEquals(listOf("0", "1"), src.cameras.value)
    }
    @Test fun windowLayoutFlowUnregistersAndFailedSendIsClosed() = test {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get(); val backend = u2.WindowBackend(); var cb: ((Any?) -> Any?)? = null
        // onEach records the single registered callback before first() ends collection, and ending
        // collection must unregister it.
        val info = t2.WindowInfoTracker(backend).windowLayoutInfo(act).onEach { cb = backend.callbacks.single() }.first()
        assertEquals(act.windowManager.currentWindowMetrics.bounds, info); assertTrue(backend.callbacks.isEmpty())
        // Calling that callback afterwards sends into a closed channel, so its result must hold an
        // m_2.
        assertTrue((cb!!(info) as y6.o_2).holder is y6.m_2)
    }
    @Test fun requestControlSubmitsRequests() = test {
        val c = v.a0_2(); assertEquals(listOf("r"), c.submit(listOf("r"), v.i1_2.DEFAULT)); assertEquals(listOf("r"), v.a0_2.m(c).requests)
    }
    @Test fun requestControlUpdatesParameters() = test {
        val c = v.a0_2(); val k = v.a_2(); assertEquals(mapOf("p" to 1), c.update(k, mapOf("p" to 1))); assertEquals(mapOf("p" to 1), v.a0_2.m(c).parameters[k])
    }
    @Test fun drainEmptiesQueueAndUnlocksEvenWhenPollThrows() = test {
        val ok = v.y0_2(java.util.ArrayDeque(listOf(1, 2))); ok.drain(); assertTrue(ok.e.isEmpty()); assertFalse(ok.c.mutex.isLocked)
        val bad = v.y0_2(object : java.util.ArrayDeque<Any?>(listOf(1)) { override fun poll(): Any? = error("poll") })
        assertTrue(runCatching { bad.drain() }.isFailure); assertFalse(bad.c.mutex.isLocked)
    }
    @Test fun shutdownLogsFalseClosureAndClosesAll() = test { s ->
        val b = z.a0_2(s); b.g += listOf(z.k0_2(CompletableDeferred(false)), z.k0_2(CompletableDeferred(true)))
        // The closure that completed with false must be logged, and shutdown must still complete
        // the shutdown signal.
        b.shutdown(); assertTrue(logged("Failed to await closure")); assertTrue(b.d.a.a.Z.deferred.isCompleted)
    }
    @Test fun shutdownGoesOnWhenCloseAllCannotBeSent() = test { s ->
        val b = z.a0_2(s); s.coroutineContext.job.cancelAndJoin(); b.shutdown(); assertTrue(logged("Camera close all request failed!"))
    }
    @Test fun openRequestIsServed() = test { s -> val b = z.a0_2(s); b.d.e.open("0", z.e0_2()); yield(); assertEquals(listOf("0"), b.d.opened) }
    @Test fun openFailureWithCodeTellsCallback() = test {
        var error: z.CameraError? = null; w4.DeviceOpener(o5.CameraDeviceOpener(manager, j2.DirectExecutor())).open("9") { _, e -> error = e }
        // Camera "9" was never added, so the open fails, and the callback must get an error with
        // code 11.
        assertEquals(11, error!!.code.code)
    }
    @Test fun openFailureWithoutCodeIsOnlyLogged() = test {
        // The callback must not be called at all: a call with an error sets told, and a call
        // without one throws.
        add("0"); var told = false; w4.DeviceOpener(o5.CameraDeviceOpener(manager, j2.DirectExecutor())).open("0") { _, e -> if (e != null) told = true else error("callback") }
        assertFalse(told); assertTrue(logged("Failed to open"))
    }
    /**
     * Strategy a collects with no subscriber present. join waits for the upstream to finish, which
     * leaves 1 and 2 in the replay cache.
     */
    @Test fun eagerSharingCollectsAtOnce() = test { s -> val sh = z6.z_2(2); z6.a0_2.share(s, up, sh, z6.d0_2.a).join(); assertEquals(listOf(1, 2), sh.flow.replayCache) }
    @Test fun lazySharingWaitsForSubscriber() = test { s ->
        val sh = z6.z_2(2); z6.a0_2.share(s, up, sh, z6.d0_2.b); yield(); assertTrue(sh.flow.replayCache.isEmpty()); assertEquals(listOf(1, 2), sh.take(2).toList())
    }
    @Test fun whileSubscribedSharingFollowsCommands() = test { s ->
        val src = z6.a0_2.d(flow { emit(1); awaitCancellation() }); val keep = z6.z_2(1); val reset = z6.z_2(1)
        // keep uses the default strategy, whose replay never expires. reset uses g0_2(0, 0), which
        // resets replay as soon as the subscribers leave.
        z6.a0_2.share(s, src, keep, z6.g0_2()); z6.a0_2.share(s, src, reset, z6.g0_2(0, 0))
        assertEquals(1, keep.first()); assertEquals(1, reset.first())
        // Polls until first()'s subscriber is gone and reset's cache has emptied; keep must still
        // replay 1.
        while (reset.flow.replayCache.isNotEmpty()) delay(10)
        assertEquals(listOf(1), keep.flow.replayCache)
    }
    @Test fun contextFlowEmitsDownstreamInCollectorContext() = test {
        val tl = ThreadLocal<String>(); val f = a7.p_2.h(flow { emit(tl.get()) }, tl.asContextElement("up"), -2, SUSPEND, 0)
        assertEquals(listOf("up" to "down"), withContext(tl.asContextElement("down")) { f.map { it to tl.get() }.toList() })
    }
    @Test fun dropWhileFlowForwardsFromFirstFailure() = test {
        // The expected 0, 2 means the predicate held for 1 and 3 and failed at 0; from that point,
        // values pass unchecked.
        assertEquals(listOf(0, 2), z6.l_2(flowOf(1, 3, 0, 2), StatePredicate(2, null, 1), 0).toList())
    }
}
