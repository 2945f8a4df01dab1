/*
 * Composable lambda that draws a filled Button whose background is the captured theme's primary
 * color and whose content is a SubmitButtonContent for the captured view model. The click handler,
 * a StepValidator over the view model and onClick, is kept in a replace group and rebuilt only
 * when either of those two inputs changes, so recompositions normally hand Button the same handler
 * object.
 */
package app.ui.profile;

import app.JavaCompose;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import app.theme.AppTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SubmitButton implements Function2 {
    /**
     * Only its primary color is read, when the button colors are built.
     */
    public final AppTheme colors;
    /**
     * Not called here directly; it is handed to the StepValidator that becomes the click handler.
     */
    public final Function0 onClick;
    public final ProfileViewModel viewModel;

    public SubmitButton(ProfileViewModel profileViewModel, Function0 onClick, AppTheme colors) {
        this.viewModel = profileViewModel;
        this.onClick = onClick;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip only when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(206103202);
            // Uses | rather than ||, so changed runs for both inputs on every pass; each call
            // keeps its own slot, and short-circuiting would shift the slots that the next
            // composition compares against.
            boolean invalid = composerImpl.changed(this.viewModel) | composerImpl.changed(this.onClick);
            Object remembered = composerImpl.rememberedValue();
            // Recreate the click handler only when its inputs changed
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // Captures the current viewModel and onClick; the first argument 0 is passed to
                // StepValidator as given.
                remembered = new StepValidator(0, this.viewModel, this.onClick);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 clickHandler = (Function0) remembered;
            // Closes the group opened above; it must come before Button so the remembered handler
            // stays in its own group.
            composerImpl.endReplaceGroup();
            // Colors come from the theme captured at construction; the label comes from a new
            // SubmitButtonContent.
            ButtonKt.Button(clickHandler, null, false, null, JavaCompose.buttonColors_ro_MJ88(this.colors.getPrimary(), 0L, 0L, 0L, composerImpl, 0, 14), null, null, null, null, new SubmitButtonContent(this.viewModel), composer, 805306368, 494);
            // Returning here keeps skipToGroupEnd for the skipped path only.
            return;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
    }
}
