package app.camera.pipeline2
import android.util.Log
/** Callback a camera opener reports to; logs what it is told. */
class OpenCallback(val case: Int) { fun report(message: String) { Log.i("CXCP", "open callback $case: $message") } }
