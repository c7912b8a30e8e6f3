/*
 * Contract of bodies called with a value and a completion.
 */
package l6

/** A two-argument suspend body: value and completion. */
interface TwoArgFunction {
    fun e(value: Any?, completion: Any?): Any?
}

