/*
 * Shows the content from animatedCloseButtonContent, built from onClose and colorScheme, only
 * while text is non-empty, and fades it in and out as text changes. It runs as a Compose body: the
 * Function2 bridge unboxes the change flags and forwards them to the typed invoke.
 */
package app.listing;

import androidx.compose.animation.AnimatedVisibilityKt;
import app.JavaCompose;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class AnimatedSection implements Function2 {
    /**
     * Read only for its length, so it controls visibility and is never drawn here.
     */
    public final String $text;
    public final Function1 $onClose;
    public final ColorScheme $colorScheme;

    public AnimatedSection(String text, Function1 onClose, ColorScheme colorScheme) {
        this.$text = text;
        this.$onClose = onClose;
        this.$colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When nothing changed and the composer is skipping, the previous output is kept and no
        // animation state is touched.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        EnterTransition enterTransition = JavaCompose.fadeIn();
        ExitTransition exitTransition = JavaCompose.fadeOut();
        // No trim is applied, so "" hides the content while a single space keeps it shown. The
        // content lambda is remembered across recompositions instead of being rebuilt on each
        // pass.
        AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, this.$text.length() > 0, null, enterTransition, exitTransition, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(280438908, true, AnimatedCloseButtonKt.animatedCloseButtonContent(this.$onClose, this.$colorScheme), composer, 54), composer, 1600512, 18);
    }
}
