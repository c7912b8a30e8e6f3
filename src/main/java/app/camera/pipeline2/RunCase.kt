package app.camera.pipeline2

import d6.start

/** Runs case [index] of BackgroundTaskCoroutine through kotlinx. */
suspend fun runCase(first: Any?, second: Any?, index: Int): Any? =
    BackgroundTaskCoroutine(first, second, null, index).start()
