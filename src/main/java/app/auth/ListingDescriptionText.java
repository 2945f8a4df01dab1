/*
 * Shows the captured listing's description as normal-weight 13.5 sp text, padded by 14 and
 * coloured from the theme on each draw.
 */
package app.auth;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import com.talvatro.app.data.Listing;

public final class ListingDescriptionText implements Function2 {
    /**
     * Read only when drawing, through getDescription, so it must be non-null by then.
     */
    public final Listing listing;

    public ListingDescriptionText(Listing listing) {
        this.listing = listing;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed must be a Number; it is unboxed and handed to the typed invoke.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 3) == 2) {
            // For example, changed = 2 can skip, but changed = 1 or 3 always draws.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // getSp receives 13.5 as a double, and a separate 21 sp size is passed further along the
        // argument list.
        JavaCompose.Text__4IGK_g(this.listing.getDescription(), JavaCompose.padding_3ABfNKs(Modifier.Companion, 14), JavaCompose.onSurfaceVariantOf(MaterialTheme.INSTANCE.getColorScheme(composer, 0)), TextUnitKt.getSp(13.5d), null, FontWeight.Companion.getNormal(), null, 0L, null, null, TextUnitKt.getSp(21), 0, false, 0, 0, null, null, composer, 199728, 6, 130000);
    }
}
