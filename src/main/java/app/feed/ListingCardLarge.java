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

/**
 * Same shimmer box as ListingCard with the numbers 6, 3, 65 and 11. progress and colors go to shimmer
 * unchanged.
 */
public final class ListingCardLarge implements Function2 {
    public ListingCardLarge(State progress, List colors) {
        this.progress = progress;
        this.colors = colors;
    }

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
        Modifier.Companion modifier = Modifier.Companion;
        float radius = 3;

        Modifier mod = JavaCompose.height_3ABfNKs(JavaCompose.width_3ABfNKs(JavaCompose.padding_VpY3zN4(modifier, 6, radius), 65), 11);
        // radius feeds both padding and shape, so editing it changes both.
        RoundedCornerShape shape = JavaCompose.RoundedCornerShape_0680j_4(radius);
        BoxKt.Box(FeedScreenKt.shimmer(mod, progress, colors, shape), composer, 0);
    }

    public final State progress;

    public final List colors;
}
