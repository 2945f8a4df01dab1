/*
 * Acts as a one-argument callback that writes into a single mutable state, with caseIndex choosing
 * how. Most cases store the given string, one keeps only digits, one toggles a boolean, and two
 * build or rebind a player view from the state's ExoPlayer. Every case returns Unit except the
 * view factory case.
 */
package app.auth

import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

internal class StateSetter(
    private val state: MutableState<*>,
    private val caseIndex: Int
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        val typedState = state as MutableState<Any>
        when (caseIndex) {
            0 -> { val s = arg as String; typedState.value = s }
            1 -> { val s = arg as String; typedState.value = s }
            2 -> { val s = arg as String; typedState.value = s }
            3 -> { val s = arg as String; typedState.value = s }
            4 -> {
                // Builds the view with the state's player, no playback controls, and video scaled
                // to fit inside its bounds.
                return (arg as Context).let {
                    PlayerView(it).apply {
                        player = typedState.value as ExoPlayer?
                        useController = false
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }
                }
            }
            5 -> {
                val view = arg as PlayerView
                // Rebinding on update lets a player swapped into the state reach the existing
                // view.
                view.player = typedState.value as ExoPlayer?
            }
            6 -> { val s = arg as String; typedState.value = s }
            7 -> { val s = arg as String; typedState.value = s }
            8 -> {
                val newDisplay = arg as String
                // Keeps digits only, so "(555) 12-34" is stored as "5551234".
                val rawNumber = newDisplay.filter { it.isDigit() }
                typedState.value = rawNumber
            }
            9 -> { val s = arg as String; typedState.value = s }
            10 -> { val s = arg as String; typedState.value = s }
            11 -> { val s = arg as String; typedState.value = s }
            12 -> { val s = arg as String; typedState.value = s }
            13 -> { val s = arg as String; typedState.value = s }
            // Ignores the argument and flips the stored boolean.
            14 -> { typedState.value = !(typedState.value as Boolean) }
            15 -> { val s = arg as String; typedState.value = s }
            else -> { val s = arg as String; typedState.value = s }
        }
        return Unit
    }
}
