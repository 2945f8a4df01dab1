package app.feed2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Whether feed videos may play on their own. LocalizedContent provides it: true while the screen
 * state's selectedTab is 0.
 */
val LocalAutoplayEnabled: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }
