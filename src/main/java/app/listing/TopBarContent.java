package app.listing;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import app.theme.AppColors;

/**
 * The listing screen's top app bar shows the category as its title, a close button in the
 * navigation slot, and the media actions in the actions slot.
 */
public final class TopBarContent implements Function2 {
    public final ColorScheme colorScheme;
    public final CategoryConfig category;
    public final Function0 onClose;
    public final e.j_2 launcher;
    public final AppColors colors;

    public TopBarContent(ColorScheme colorScheme, CategoryConfig category, Function0 onClose, e.j_2 launcher, AppColors colors) {
        this.colorScheme = colorScheme;
        this.category = category;
        this.onClose = onClose;
        this.launcher = launcher;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ColorScheme colorScheme = this.colorScheme;
        CategoryConfig category = this.category;
        // Title, navigation icon and actions are each remembered under their own fixed key, so no
        // slot's content is rebuilt on every recomposition.
        h0.a_2 title = ComposableLambdaKt.rememberComposableLambda(538844678, true, new ListingContent(category, colorScheme), composer, 54);
        h0.a_2 navigationIcon = ComposableLambdaKt.rememberComposableLambda(-161221692, true, new CloseButton(this.onClose, colorScheme), composer, 54);
        e.j_2 launcher = this.launcher;
        AppColors colors = this.colors;
        // Only the first bar colour comes from the scheme, and the other colour arguments keep
        // their defaults.
        W.Z_2.TopAppBar_GHTll3U(title, null, navigationIcon, ComposableLambdaKt.rememberComposableLambda(208823803, true, new TopBarActions(launcher, colors), composer, 54), 0.0F, null, a7_2.a.topAppBarColors_zjMxDiM(colorScheme.n, 0L, 0L, 0L, 0L, composer, 0, 30), null, composer, 3462, 178);
    }
}
