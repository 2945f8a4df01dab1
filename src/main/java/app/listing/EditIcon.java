/*
 * Draws the filled Edit icon as a stateless composable slot, reused through the shared INSTANCE.
 */
package app.listing;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;

import app.JavaCompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class EditIcon implements Function2 {
    public static final EditIcon INSTANCE = new EditIcon();

    /**
     * A public constructor exists alongside INSTANCE, so more instances can be made. They behave
     * the same because the class has no instance fields.
     */
    public EditIcon() {
    }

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
        // No description is passed and the color argument is 0L, the same as in CallIcon.
        JavaCompose.Icon_ww6aTOc(EditKt.getEdit(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
    }
}
