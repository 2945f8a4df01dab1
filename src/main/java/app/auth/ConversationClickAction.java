package app.auth;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.talvatro.app.data.Conversation;

/**
 * The real arity of onUserClick depends on kind. Kind 0 casts it to Function1 and passes one id;
 * every other kind casts it to Function2 and passes an id and a title.
 */
public final class ConversationClickAction implements Function0 {
    public final int kind;
    public final Function onUserClick;
    public final Object conversation;

    public ConversationClickAction(Function onUserClick, Object conversation, int kind) {
        this.kind = kind;
        this.onUserClick = onUserClick;
        this.conversation = conversation;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kind 0 expects a CreditPlan in conversation and sends only its id.
                String id = ((CreditPlan) this.conversation).id;
                ((Function1) this.onUserClick).invoke(id);
                return Unit.INSTANCE;
            }
            default: {
                Conversation clicked = (Conversation) this.conversation;
                String id = clicked.getId();
                String listingTitle = clicked.getListingTitle();
                ((Function2) this.onUserClick).invoke(id, listingTitle);
                return Unit.INSTANCE;
            }
        }
    }
}
