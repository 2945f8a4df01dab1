/*
 * Uses the same skip-then-shimmer pattern as ListingCard but draws a wider box: padding 8 and 5,
 * width 85, height 13, and a rounded shape of 3. progress and colors go to FeedScreenKt.shimmer
 * unchanged, so only the size and shape differ between the cards.
 */
package app.feed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import app.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListingCardSmall implements Function2 {
    public ListingCardSmall(State progress, List colors) {
        this.progress = progress;
        this.colors = colors;
    }
    public final State progress;
    public final List colors;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when nothing has changed
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }

        }
        // Unlike the other two cards, the padding value (5) and the shape value (3) are separate
        // literals rather than one shared radius.
        Modifier mod=JavaCompose.height_3ABfNKs(JavaCompose.width_3ABfNKs(JavaCompose.padding_VpY3zN4(Modifier.Companion, 8, 5), 85),13);
        RoundedCornerShape shape= JavaCompose.RoundedCornerShape_0680j_4(3);
        // Box receives 0 as its changed mask, so this call passes it no stability information
        // about the modifier.
        BoxKt.Box(FeedScreenKt.shimmer(mod, progress,colors, shape),composer,0);
    }
}
