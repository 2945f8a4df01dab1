/*
 * Shows a category's emoji and display name as one semibold line of text inside a composable slot.
 */
package app.listing;

import androidx.compose.ui.text.font.FontWeight;

import app.JavaCompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryLabel implements Function2 {
    public final CategoryConfig category;

    public CategoryLabel(CategoryConfig category) {
        this.category = category;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * When (changed & 3) == 2 and the composer is skipping, the group is skipped and the text is
     * not emitted again.
     */
    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        CategoryConfig category = this.category;
        // Joins emoji and display name with one space. For example, emoji "*" and name "Cars" give
        // "* Cars". A null from either getter would appear as "null" through string concatenation.
        String label = category.getEmoji() + " " + category.getDisplayName();
        JavaCompose.Text__4IGK_g(label, null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
    }
}
