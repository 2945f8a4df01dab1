/*
 * Draws the filled Call icon from the Material icon set as a composable slot. It captures no
 * state, so the single INSTANCE is shared.
 */
package app.listing;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CallKt;

import app.JavaCompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class CallIcon implements Function2 {
    public static final CallIcon INSTANCE = new CallIcon();

    /**
     * Bridges the untyped Function2 call into the typed overload. It unboxes the change flags with
     * Number.intValue() and returns Unit.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        JavaCompose.Icon_ww6aTOc(CallKt.getCall(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
    }
}
