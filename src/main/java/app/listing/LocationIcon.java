/*
 * Draws the filled location pin as a composable lambda object that Compose code can call through
 * its generic two-argument form.
 */
package app.listing;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocationOnKt;

import app.JavaCompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * Single shared instance. It draws a fixed icon without a content description, so it has no spoken
 * label.
 */
public final class LocationIcon implements Function2 {
    public static final LocationIcon INSTANCE = new LocationIcon();

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bridges the boxed call: it unboxes the changed flags and always yields Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The icon is skipped only when the changed bits mark no input change and the composer is
        // currently skipping; otherwise it is drawn.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        JavaCompose.Icon_ww6aTOc(LocationOnKt.getLocationOn(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
    }
}
