package l6

/** A two-argument suspend body: value and completion. */
interface p_2 {
    fun e(value: Any?, completion: Any?): Any?
}

