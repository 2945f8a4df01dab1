/*
 * A shared, stateless Compose lambda that draws the fixed label "Document Type *" through
 * JavaCompose.Text__4IGK_g, with the remaining text arguments left null or zero.
 */
package app.ui.profile;

import app.JavaCompose;

public final class DocumentTypeLabelComposable implements kotlin.jvm.functions.Function2 {
    public static final DocumentTypeLabelComposable INSTANCE = new DocumentTypeLabelComposable();

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Drawing is skipped only when the low two bits of changed equal 2 and the composer also
        // reports it is skipping.
        if ((changed & 3) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        JavaCompose.Text__4IGK_g("Document Type *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        this.invoke((androidx.compose.runtime.Composer) composerObj, ((Number) changedObj).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
