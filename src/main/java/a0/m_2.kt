/*
 * Passes a file save outcome to the listener when run.
 */
package a0

import android.net.Uri

/** Tells a file save delegate's listener: kind 26 the saved Uri, 27 the failure. */
class m_2(private val delegate: x4.d_2, private val kind: Int, private val value: Any?) : Runnable {
    /**
     * Any kind but 26 casts the value to Exception.
     */
    override fun run() = if (kind == 26) delegate.listener(value as Uri?, null) else delegate.listener(null, value as Exception)
}
