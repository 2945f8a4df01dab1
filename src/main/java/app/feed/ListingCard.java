/*
 * Draws one fixed-size shimmer placeholder box as a composable Function2. The generic invoke
 * unboxes the changed mask and delegates to the typed invoke. That method may skip the group;
 * otherwise it builds padding, width and height modifiers. It passes them, along with the shared
 * progress State, the color list and a rounded shape, to FeedScreenKt.shimmer and hands the result
 * to Box.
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

public final class ListingCard implements Function2 {
    public ListingCard(State progress, List colors) {
        this.progress = progress;
        this.colors = colors;
    }

    public final State progress;
    public final List colors;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer)composerArg, ((Number)changedArg).intValue());
        return Unit.INSTANCE;
    }
    /**
     * Only bits 0–1 of changed are tested. For example, changed 2 or 6 passes the test, but
     * changed 3 does not, so a set bit 0 always forces the body to run.
     */
    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when nothing has changed
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        Modifier.Companion modifier = Modifier.Companion;
        float radius = 3;
        // Each call wraps the previous modifier: padding with 7 and radius (3), then width 55,
        // then height 13.
        Modifier clipmod = JavaCompose.height_3ABfNKs(JavaCompose.width_3ABfNKs(JavaCompose.padding_VpY3zN4(modifier, 7, radius), 55), 13);
        RoundedCornerShape shape = JavaCompose.RoundedCornerShape_0680j_4(radius);
        BoxKt.Box(FeedScreenKt.shimmer(clipmod, progress, colors, shape), composer, 0);
    }
}
