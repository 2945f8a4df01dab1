package app.auth;

import com.talvatro.app.data.Conversation;

/**
 * The real arity of onUserClick depends on kind. Kind 0 casts it to O6.c_2 and passes one id;
 * every other kind casts it to O6.e_2 and passes an id and a title.
 */
public final class ConversationClickAction implements O6.a_2 {
    public final int kind;
    public final B6.c_2 onUserClick;
    public final Object conversation;

    public ConversationClickAction(B6.c_2 callback, Object obj, int i) {
        this.kind = i;
        this.onUserClick = callback;
        this.conversation = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kind 0 expects a ListingState in conversation and sends only its id.
                String str = ((ListingState) this.conversation).id;
                ((O6.c_2) this.onUserClick).invoke(str);
                return B6.p_2.a;
            }
            default: {
                Conversation clicked = (Conversation) this.conversation;
                String id = clicked.getId();
                String listingTitle = clicked.getListingTitle();
                ((O6.e_2) this.onUserClick).invoke(id, listingTitle);
                return B6.p_2.a;
            }
        }
    }
}
