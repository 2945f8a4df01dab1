/*
 * Fills a top app bar. The title slot shows ListingContent for the category, the navigation slot a
 * CloseButton wired to onClose, and the actions slot TopBarActions with the launcher and theme
 * colors. The bar's container color comes from the scheme's background, and the same ColorScheme
 * goes to both the title and the close button.
 */
package app.listing;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.internal.ComposableLambda;
import app.JavaCompose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import app.theme.AppTheme;

public final class TopBarContent implements Function2 {
    public final ColorScheme colorScheme;
    public final CategoryConfig category;
    public final Function0 onClose;
    public final ActivityResultLauncher launcher;
    public final AppTheme colors;

    public TopBarContent(ColorScheme colorScheme, CategoryConfig category, Function0 onClose, ActivityResultLauncher launcher, AppTheme colors) {
        this.colorScheme = colorScheme;
        this.category = category;
        this.onClose = onClose;
        this.launcher = launcher;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Skips the whole bar when (changed & 3) == 2 and the composer is skipping.
     */
    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ColorScheme colorScheme = this.colorScheme;
        CategoryConfig category = this.category;
        // The title and navigation lambdas are passed as Function2. The actions lambda is cast to
        // Function3 because that slot also receives a scope parameter.
        ComposableLambda title = ComposableLambdaKt.rememberComposableLambda(538844678, true, new ListingContent(category, colorScheme), composer, 54);
        ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(-161221692, true, new CloseButton(this.onClose, colorScheme), composer, 54);
        ActivityResultLauncher launcher = this.launcher;
        AppTheme colors = this.colors;
        // topAppBarColors_zjMxDiM gets only the background color; its four other color arguments
        // are 0L.
        JavaCompose.TopAppBar_GHTll3U((kotlin.jvm.functions.Function2) title, null, (kotlin.jvm.functions.Function2) navigationIcon, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(208823803, true, new TopBarActions(launcher, colors), composer, 54), 0.0F, null, JavaCompose.topAppBarColors_zjMxDiM(JavaCompose.backgroundOf(colorScheme), 0L, 0L, 0L, 0L, composer, 0, 30), null, composer, 3462, 178);
    }
}
