package app.chat.ui;

import com.talvatro.app.data.Message;

/**
 * Calls ChatMessageBubble with the captured message, mine and read values. Bit 1 is set on the
 * flags first.
 */
public final class ChatMessageBubbleContent implements O6.e_2 {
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
        Z.o_2 comp = (Z.o_2) composer;
        ((Integer) changed).intValue();
        int n = Z.d_2.F(this.flags | 1);
        ChatUiKt.ChatMessageBubble(this.message, this.mine, this.read, comp, n, this.extraFlags);
        return B6.p_2.a;
    }
}
