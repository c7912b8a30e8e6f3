package x4

import android.content.Context
import android.net.Uri

/** File save delegate: context [S], bytes [Z], file name [a0], mime type [b0]; tells [listener] the saved Uri or the failure. */
class d_2(@JvmField val S: Context?, @JvmField val Z: ByteArray?, @JvmField val a0: String?, @JvmField val b0: String?, val listener: (Uri?, Exception?) -> Unit) {
    /** Writes the bytes to [uri] (case 6). */
    suspend fun save(uri: Uri) = app.camera.pipeline2.runCase(this, uri, 6)
}

/** Reports saved files. */
object i_2 {
    /** The saved file's Uri: the one its bytes were written to. */
    @JvmStatic fun j(context: Context, uri: Uri, name: String?, type: String?) = uri
}
