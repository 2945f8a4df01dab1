package app.feed2

import kotlinx.coroutines.delay

// Enables actions after a short delay.
internal class DelayedEnableEffect(
    private val screenState: ScreenState,
) {
    suspend fun run() {
        // If this coroutine is cancelled within 60 ms, actions stay disabled.
        delay(60)
        screenState.actionsEnabled.value = true
    }
}
