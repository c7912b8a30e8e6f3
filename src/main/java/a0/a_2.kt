package a0

/** PLACEHOLDER for section 3's pruning queue, only so BackgroundTaskCoroutine compiles on this branch: drop on merge. */
class a_2(@JvmField val S: Any?, @JvmField val W: Any?, @JvmField val X: Any?)
