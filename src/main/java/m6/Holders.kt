package m6

/** Holds a boolean. */
class k_2 {
    @JvmField var S = false
}

/** Holds a long. */
class m_2 {
    @JvmField var S = 0L
}

/** Holds an object. */
class n_2 {
    @JvmField var S: Any? = null
}
