/*
 * Tests the session and query helpers of kinds 0 to 6 under Robolectric. It covers SessionLock's
 * exclusion and release, QueryHandler's rows and error lines, how CameraController and
 * FrameSubmitter merge parameters into a CaptureSession, and what CameraOpener gives for present
 * and missing cameras. JUnit builds a new instance for each test, so lock and out are fresh every
 * time.
 */
package app.camera.pipeline2
import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import compat.*
import config.RequestTarget
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import pipe.*
import query.*
import session.*
@RunWith(RobolectricTestRunner::class)
class ConnectionSuspendTaskTest {
    val lock = SessionLock()
    val out = RequestTarget("preview")
    @Test fun kind0BlocksNeverOverlap() = runBlocking {
        var inside = 0; var most = 0
        // Three coroutines hold the lock across a delay. most records the peak number inside at
        // once, which must be 1.
        List(3) { launch { lock.withLock { most = maxOf(most, ++inside); delay(10); inside-- } } }.joinAll()
        assertEquals(1, most)
    }
    @Test fun kind0ThrowingBlockReleasesLock() = runBlocking {
        assertTrue(runCatching { lock.withLock { error("boom") } }.isFailure)
        // The lock must be free again after the block threw.
        assertFalse(lock.mutex.isLocked)
    }
    @Test fun kind0CancelledCallerFailsBeforeWaiting() = runBlocking {
        var ran = false
        // The coroutine is cancelled before withLock. The call must fail without running the block
        // and without leaving the mutex locked.
        launch { cancel(); lock.withLock { ran = true } }.join()
        assertFalse(ran); assertFalse(lock.mutex.isLocked)
    }
    @Test fun kind1DeliversRows() = runBlocking {
        val sink = ResultSink()
        QueryHandler().query(QueryRequest(listOf("a1", "b", "a2", "a3")), QueryOptions("a", 2), sink)
        assertEquals(listOf("a1", "a2"), sink.lines)
    }
    @Test fun kind1ThrowingQueryDeliversThreeLines() = runBlocking {
        val sink = ResultSink()
        // These options make the query throw IllegalArgumentException. The failure must arrive as
        // three sink lines instead of propagating: the class name, an unchecked middle line, then
        // the cause and stack trace.
        QueryHandler().query(QueryRequest(listOf("a")), QueryOptions("a", -1), sink)
        assertEquals(3, sink.lines.size)
        assertEquals("IllegalArgumentException", sink.lines[0])
        assertTrue(sink.lines[2].startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"))
    }
    @Test fun kinds2To4SendThroughProcessor() = runBlocking {
        val session = CaptureSession()
        val controller = CameraController(session, this)
        assertEquals(mapOf("template" to 1, "ae" to 1, "af" to 0), controller.submit(mapOf("ae" to 1, "af" to 0), RequestOptions(), out))
        // update must merge into the preview output's earlier settings: ae stays 1, while af
        // becomes 2 and the template 3.
        assertEquals(mapOf("template" to 3, "ae" to 1, "af" to 2), controller.update(mapOf("af" to 2), RequestOptions(3), out))
        val burst = controller.configure(listOf(mapOf("zoom" to 2), mapOf("ae" to 0)), listOf(RequestOptions(2), RequestOptions(2)), listOf(out, RequestTarget("still")))
        assertEquals(listOf(mapOf("template" to 2, "zoom" to 2), mapOf("template" to 2, "ae" to 0)), burst)
        // The burst adds zoom to preview and sends its second request to still, so preview ends
        // with template 2 and keeps its ae and af.
        assertEquals(mapOf("template" to 2, "ae" to 1, "af" to 2, "zoom" to 2), session.settings["preview"])
    }
    @Test fun kind5SubmitsFrame() = runBlocking {
        val session = CaptureSession()
        FrameSubmitter(session).send(RequestOptions(2), mapOf("jpeg" to 90), RequestTarget("still"))
        assertEquals(mapOf("template" to 2, "jpeg" to 90), session.settings["still"])
    }
    fun opener() = CameraOpener(RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager)
    val request = OpenRequest(Handler(Looper.getMainLooper()))
    @Test fun kind6OpensCamera() = runBlocking {
        val opener = opener()
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        // UNDISPATCHED starts the open before the main looper is idled, so idling can complete it.
        val outcome = async(start = CoroutineStart.UNDISPATCHED) { opener.openCamera("0", request) }
        shadowOf(Looper.getMainLooper()).idle()
        val (device, camera) = outcome.await()
        assertEquals("0", device!!.id)
        assertTrue((camera!!.state.value as CameraStateOpened).device === device)
    }
    // An id with no camera must give an outcome with both parts null, not an exception.
    @Test fun kind6CameraMissing() = runBlocking { assertEquals(OpenOutcome(null, null), opener().openCamera("9", request)) }
}
