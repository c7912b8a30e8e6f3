/*
 * Tests cases 1 to 10 of the pipeline2 background tasks under Robolectric. meta builds camera
 * characteristics with chosen AF modes and fixed AWB and AE modes. useCase wraps a single-value
 * frame-rate range and a template. controller builds a v.u0_2 over that metadata, an optional
 * session and the test's scope.
 */
package app.camera.pipeline2

import android.hardware.camera2.CameraCharacteristics as CC
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest as CR
import android.net.Uri
import android.os.Looper
import android.util.Range
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class BackgroundTaskCoroutineTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(CameraManager::class.java)!!
    private fun meta(af: IntArray) = ShadowCameraCharacteristics.newCameraCharacteristics().also {
        shadowOf(it).set(CC.CONTROL_AF_AVAILABLE_MODES, af)
        shadowOf(it).set(CC.CONTROL_AWB_AVAILABLE_MODES, intArrayOf(0, 1))
        shadowOf(it).set(CC.CONTROL_AE_AVAILABLE_MODES, intArrayOf(1, 2))
    }
    /**
     * The range is fps..fps, so useCase(60, -1) asks for exactly 60 fps.
     */
    private fun useCase(fps: Int, template: Int) = f0.g2_2(l0.z1_2(l0.q0_2(Range(fps, fps), template)))
    private fun controller(session: v.j1_2?, scope: kotlinx.coroutines.CoroutineScope, af: IntArray = intArrayOf(0, 1)) =
        v.u0_2(v.CameraProperties(y.r_2(meta(af))), session, scope)

    @Test fun case1RefreshDropsBlankId() = runBlocking {
        shadowOf(manager).addCamera("0", meta(intArrayOf(0)))
        // The blank id must be left out of both the returned list and cameras.
        shadowOf(manager).addCamera(" ", meta(intArrayOf(0)))
        val source = q.g0_2(manager, this)
        assertEquals(listOf(f0.CameraIdentifier("0")), source.a().result.await())
        assertEquals(listOf(f0.CameraIdentifier("0")), source.cameras.value)
    }

    @Test fun case2HighFrameRate() = runBlocking {
        // A 30 fps use case with a 0 fps one must not count as high frame rate; a lone 60 fps use
        // case must.
        assertFalse(v.o0_2().isHighFrameRate(listOf(useCase(30, -1), useCase(0, 1))))
        assertTrue(v.o0_2().isHighFrameRate(listOf(useCase(60, -1))))
    }

    @Test fun case3CaptureModeOnlyOnChange() = runBlocking {
        val c = controller(null, this)
        c.useCases(setOf(useCase(30, 3)))
        assertEquals(3, c.i); assertEquals(1L, c.g)
        c.useCases(setOf(useCase(30, 3)))
        c.useCases(emptySet<Any>())
        // A repeated template and an empty set must leave i at 3 and g at 1.
        assertEquals(3, c.i); assertEquals(1L, c.g)
    }

    @Test fun case4AppliesModesWithAfFallback() = runBlocking {
        val session = v.j1_2()
        val c = controller(session, this)
        val told = mutableListOf<Any?>()
        c.f.add { told.add(it) }
        c.f().join()
        assertEquals(mapOf(CR.CONTROL_AE_MODE to 2, CR.CONTROL_AF_MODE to 1, CR.CONTROL_AWB_MODE to 1, "template" to 1), session.session.settings["b"])
        // The listener added to f must be told exactly once, with the controller itself.
        assertEquals(listOf(c), told)
    }

    @Test fun case4StaleRequestDoesNothing() = runBlocking {
        val c = controller(v.j1_2(), this)
        val told = mutableListOf<Any?>()
        c.f.add { told.add(it) }
        val first = c.f()
        // The first request is superseded by the second, so listeners must be told only once.
        c.f().join(); first.join()
        assertEquals(1, told.size)
    }

    @Test fun case4Failures() = runBlocking {
        val idle = controller(null, this)
        idle.f().join()
        // With no session, the request must record an OperationCanceledException instead of
        // throwing.
        assertEquals("Camera is not active.", (idle.failure as f0.OperationCanceledException).message)
        val boom = IllegalStateException("closed")
        val c = controller(object : v.j1_2() { override fun j(request: Map<*, *>, template: v.i1_2, target: v.h1_2) = throw boom }, this)
        c.f().join()
        // When the session's j throws, that very exception must be recorded, unwrapped.
        assertSame(boom, c.failure)
    }

    @Test fun case5HandsStateOn() = runBlocking {
        val target = q.i0_2(emptySet<Any>(), true)
        l0.u0_2(l0.v0_2.OPEN).publish(target)
        assertEquals(l0.v0_2.OPEN, target.state)
    }

    @Test fun case6SavesAndReportsFailure() = runBlocking {
        val results = mutableListOf<Any?>()
        // The listener keeps the Uri on success and the exception on failure.
        val delegate = x4.d_2(app, "hi".toByteArray(), "saved.txt", "text/plain") { uri, e -> results.add(uri ?: e) }
        val out = java.io.ByteArrayOutputStream()
        val ok = Uri.parse("content://files/ok"); val full = Uri.parse("content://files/full")
        shadowOf(app.contentResolver).registerOutputStream(ok, out)
        // Any write to full throws IOException, which must reach the listener instead of escaping
        // save.
        shadowOf(app.contentResolver).registerOutputStream(full, object : java.io.OutputStream() { override fun write(b: Int) = throw java.io.IOException("full") })
        delegate.save(ok)
        delegate.save(full)
        // Idles the main looper so that work posted there has run before the results are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("hi", out.toString())
        assertEquals(ok, results[0])
        assertTrue(results[1] is java.io.IOException)
    }

    @Test fun case7And8TellListeners() = runBlocking {
        val one = z.KeepingListener()
        one.tell(y.Update(7))
        assertEquals(7, one.value)
        val a = z.KeepingListener(); val b = z.KeepingListener()
        z.ListenerGroup(listOf(a, b)).tell(y.Update(8))
        assertEquals(listOf(8, 8), listOf(a.value, b.value))
    }

    @Test fun case9ClosesThenTells() = runBlocking<Unit> {
        val stage = z.f2()
        val seen = mutableListOf<Any?>()
        // The listener checks that the stage is already closed when it is told, and it must
        // receive a null error.
        z.closeStage(stage) { seen.add(stage.closed); seen.add(it) }
        assertEquals(listOf(true, null), seen)
        // A null stage and a null listener must be accepted without throwing.
        z.closeStage(null, null)
    }

    @Test fun case10ReadsMetadata() = runBlocking {
        shadowOf(manager).addCamera("1", meta(intArrayOf(4)))
        // AF mode 4, set on camera "1", must come back through read.
        assertEquals(listOf(4), f4.dc.b(z.d1_2(manager).read("1")))
    }
}
