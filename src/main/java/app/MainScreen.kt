package app

import androidx.compose.runtime.Composable

/** The content MainActivity sets: the main screen. */
object MainScreen {
    val content: @Composable () -> Unit = { app.feed2.MainScreen() }
}
