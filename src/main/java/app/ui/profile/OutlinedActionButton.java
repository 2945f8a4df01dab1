package app.ui.profile;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Outlined button tied to one ProfileViewModel. Its click handler is rebuilt only when a different
 * view model instance is passed.
 */
public final class OutlinedActionButton implements Function2 {
    public final ProfileViewModel viewModel;

    public OutlinedActionButton(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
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
            composerImpl.startReplaceGroup(206117875);
            // The view model is the handler's only input, so it is the only value compared.
            boolean invalid = composerImpl.changed(this.viewModel);
            Object remembered = composerImpl.rememberedValue();
            // Recreate the click handler only when the view model changed
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ProfileViewModelAction(this.viewModel, 11);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 clickHandler = (Function0) remembered;
            composerImpl.endReplaceGroup();
            // The label comes from the shared ComposableSingletons.cancelButtonContent, not from this
            // class.
            ButtonKt.OutlinedButton(clickHandler, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons.cancelButtonContent, composer, 805306368, 510);
            return;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
    }
}
