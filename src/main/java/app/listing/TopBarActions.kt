package app.listing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.activity.result.ActivityResultLauncher
import app.theme.AppTheme

/**
 * Top app bar actions: a text button that starts the media picker.
 */
class TopBarActions(@JvmField val navigator: ActivityResultLauncher<String>, @JvmField val uiState: AppTheme) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16) {
            val skipping = composer
            if (skipping.skipping) {
                skipping.skipToGroupEnd()
                return
            }
        }
        val composerImpl = composer
        // This group is closed by r(false) below; its key must stay the same across
        // recompositions.
        composerImpl.startReplaceGroup(-1050472526)
        val navigator = this.navigator
        val navigatorChanged = composerImpl.changedInstance(navigator)
        // Remembered click handler, recreated when the navigator changes.
        var onClick = composerImpl.rememberedValue()
        // A new MediaPickerAction is built only when the slot holds Z.n_2.a or navigator changed;
        // otherwise TextButton gets the stored instance.
        if (navigatorChanged || onClick === Composer.Empty) {
            onClick = MediaPickerAction(navigator, 0)
            composerImpl.updateRememberedValue(onClick)
        }
        composerImpl.endReplaceGroup()
        composerImpl.emit(0) { TextButton(
            onClick as () -> Unit, colors =
            ButtonDefaults.textButtonColors(contentColor = uiState.primaryColor),
            content = ButtonStyles.variant1 as @Composable RowScope.() -> Unit
        ) }
    }
}
