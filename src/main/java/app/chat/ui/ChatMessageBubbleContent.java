/*
 * Restartable composable content that calls ChatMessageBubble again with the message and the mine
 * and read values captured at construction. It unboxes the changed value the composer passes in
 * and ignores it, and rebuilds the flags from the stored ones.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.talvatro.app.data.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatMessageBubbleContent implements Function2 {
    public final boolean mine;
    public final Message message;
    public final boolean read;
    public final int flags;
    public final int extraFlags;

    public ChatMessageBubbleContent(Message message, boolean mine, boolean read, int flags, int extraFlags) {
        this.message = message;
        this.mine = mine;
        this.read = read;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).intValue();
        // Bit 1 is set on the stored flags before updateChangedFlags. extraFlags goes through
        // unchanged as the last argument.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ChatUiKt.ChatMessageBubble(this.message, this.mine, this.read, comp, n, this.extraFlags);
        return Unit.INSTANCE;
    }
}
