package app.camera.pipeline2

/** Runs case [index] of BackgroundTaskCoroutine through kotlinx. */
suspend fun runCase(first: Any?, second: Any?, index: Int): Any? =
    (BackgroundTaskCoroutine(first, second, null, index) as suspend (Any?) -> Any?).invoke(null)
