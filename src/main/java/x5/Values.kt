package x5

/** A failure, holding its exception. */
class g_2(@JvmField val exception: Throwable)

/** Reads a failure. */
object h {
    @JvmStatic fun a(x: Any?): Throwable? = (x as? g_2)?.exception
}

/** The unit value, of its own type. */
class m_2 private constructor() {
    companion object {
        @JvmField val a = m_2()
    }
}

/** A (key, value) pair. */
class f_2(@JvmField val a: Any?, @JvmField val b: Any?)
