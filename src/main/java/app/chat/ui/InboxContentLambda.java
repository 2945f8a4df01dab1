package app.chat.ui;

import com.talvatro.app.data.Conversation;

// kind 0 shows the empty inbox state, kind 1 a conversation row.
public final class InboxContentLambda implements O6.e_2 {
    /**
     * Fields are shared between the kinds. content holds the icon for kind 0 and the conversation
     * for kind 1. subject holds the message text or the click action.
     */
    public final int kind;
    public final Object content;
    public final String label;
    public final InboxColors colors;
    public final Object subject;
    public final l0.r_2 state;
    public final int flags;
    public final int extraFlags;

    public InboxContentLambda(Conversation data, String label, InboxColors colors, O6.a_2 onClick, l0.r_2 modifier, int changed, int defaults) {
        this.kind = 1;
        this.content = data;
        this.label = label;
        this.colors = colors;
        this.subject = onClick;
        this.state = modifier;
        this.flags = changed;
        this.extraFlags = defaults;
    }

    public InboxContentLambda(y0.g_2 icon, String title, String message, InboxColors colors, l0.r_2 modifier, int changed, int defaults) {
        this.kind = 0;
        this.content = icon;
        this.label = title;
        this.subject = message;
        this.colors = colors;
        this.state = modifier;
        this.flags = changed;
        this.extraFlags = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Z.o_2 comp = (Z.o_2) composer;
                ((Integer) changed).intValue();
                // Bit 1 is set on the stored flags before they go through Z.d_2.F. The incoming
                // changed value is only unboxed.
                int n = Z.d_2.F(this.flags | 1);
                InboxUiKt.EmptyInboxState(
                        (y0.g_2) this.content,
                        this.label,
                        (String) this.subject,
                        this.colors,
                        this.state,
                        comp,
                        n,
                        this.extraFlags
                );
                return B6.p_2.a;
            }
            // Every kind other than 0 lands here, so content must be a Conversation and subject an
            // O6.a_2, or the casts throw.
            default: {
                Z.o_2 comp = (Z.o_2) composer;
                ((Integer) changed).intValue();
                int n = Z.d_2.F(this.flags | 1);
                InboxUiKt.ConversationItem(
                        (Conversation) this.content,
                        this.label,
                        this.colors,
                        (O6.a_2) this.subject,
                        this.state,
                        comp,
                        n,
                        this.extraFlags
                );
                return B6.p_2.a;
            }
        }
    }
}
