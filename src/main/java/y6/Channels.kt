package y6

/** PLACEHOLDER for section 3's channel types, only so BackgroundTaskCoroutine compiles on this branch: drop on merge. */
interface h { fun C(): Any? }
open class n_2
object o_2 { @JvmStatic fun a(x: Any?) = x }
