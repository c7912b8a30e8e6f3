package x4

import android.content.Context
import android.net.Uri

/** File save delegate: context [S], bytes [Z], [fileName], [mimeType]; tells [listener] the saved Uri or the failure. */
class d_2(@JvmField val S: Context?, @JvmField val Z: ByteArray?, @JvmField val fileName: String?, @JvmField val mimeType: String?, val listener: (Uri?, Exception?) -> Unit) {
    /** Writes the bytes to [uri] (case 6). */
    suspend fun save(uri: Uri) = app.camera.pipeline2.runCase(this, uri, 6)
}

/** Reports saved files. */
object SavedFiles {
    /** The saved file's Uri: the one its bytes were written to. */
    @JvmStatic fun uriOf(context: Context, uri: Uri, name: String?, type: String?) = uri
}
