package app.feed2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Whether feed videos may play on their own. MainScreen provides it (the Java form reads it as
 * MainScreenKt.DefaultCompositionLocal): true while the screen state's generation is 0.
 */
val LocalAutoplayEnabled: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }
