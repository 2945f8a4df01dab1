@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.RowScope

import app.theme.AppTheme

/**
 * Top app bar actions: a text button that starts the media picker.
 */
class TopBarActions(@JvmField val launcher: ActivityResultLauncher<String>, @JvmField val colors: AppTheme) : ScopedComposableBody {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd()
                return
            }
        }
        // This group is closed by end(false) below; its key must stay the same across
        // recompositions.
        composer.startReplaceGroup(-1050472526)
        val launcher = this.launcher
        val launcherChanged = composer.changedInstance(launcher)
        // Remembered click handler, recreated when the launcher changes.
        var onClick = composer.rememberedValue()
        // A new MediaPickerAction is built only when the slot holds Composer.Empty or launcher changed;
        // otherwise TextButton gets the stored instance.
        if (launcherChanged || onClick === Composer.Empty) {
            onClick = MediaPickerAction(launcher, 0)
            composer.updateRememberedValue(onClick)
        }
        composer.end(false)
        ComposeCalls.TextButton(
            onClick as Action, null, false, null,
            ComposeCalls.textButtonColors_ro_MJ88(0L, colors.primaryColor, 0L, 0L, composer, 0, 13),
            null, null, null, null, ButtonStyles.changeVideoLabel, composer, 805306368, 494
        )
    }
}
