/*
 * Restartable composable content that calls one of two inbox composables again with arguments
 * captured at construction. The constructor fixes kind. The Conversation constructor sets 1 and
 * routes to ConversationItem, and the ImageVector constructor sets 0 and routes to
 * EmptyInboxState. The content and subject fields are untyped and serve both shapes, so each
 * branch casts them back. The stored flags and extraFlags are replayed on each call, in place of
 * the value the composer passes.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.talvatro.app.data.Conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// kind 0 shows the empty inbox state, kind 1 a conversation row.
public final class InboxContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds the Conversation for kind 1 and the ImageVector icon for kind 0.
     */
    public final Object content;
    public final String label;
    public final InboxColors colors;
    /**
     * Holds the click callback for kind 1 and the message string for kind 0.
     */
    public final Object subject;
    public final Modifier modifier;
    /**
     * Changed flags from the original call. They are replayed with bit 1 set each time invoke
     * runs.
     */
    public final int flags;
    /**
     * Defaults mask from the original call. It is passed through unchanged.
     */
    public final int extraFlags;

    public InboxContentLambda(Conversation data, String label, InboxColors colors, Function0 onClick, Modifier modifier, int changed, int defaults) {
        this.kind = 1;
        this.content = data;
        this.label = label;
        this.colors = colors;
        this.subject = onClick;
        this.modifier = modifier;
        this.flags = changed;
        this.extraFlags = defaults;
    }

    public InboxContentLambda(ImageVector icon, String title, String message, InboxColors colors, Modifier modifier, int changed, int defaults) {
        this.kind = 0;
        this.content = icon;
        this.label = title;
        this.subject = message;
        this.colors = colors;
        this.modifier = modifier;
        this.flags = changed;
        this.extraFlags = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer comp = (Composer) composer;
                ((Integer) changed).intValue();
                // Bit 1 is set on the stored flags before they go through updateChangedFlags. The incoming
                // changed value is only unboxed.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                InboxUiKt.EmptyInboxState(
                        (ImageVector) this.content,
                        this.label,
                        (String) this.subject,
                        this.colors,
                        this.modifier,
                        comp,
                        n,
                        this.extraFlags
                );
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, so content must be a Conversation and subject a
            // Function0, or the casts throw.
            default: {
                Composer comp = (Composer) composer;
                ((Integer) changed).intValue();
                // Same flag handling as the empty-state branch. Bit 1 is forced on before
                // updateChangedFlags.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                InboxUiKt.ConversationItem(
                        (Conversation) this.content,
                        this.label,
                        this.colors,
                        (Function0) this.subject,
                        this.modifier,
                        comp,
                        n,
                        this.extraFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
