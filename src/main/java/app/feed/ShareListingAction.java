package app.feed;

import android.content.Context;
import android.content.Intent;
import app.auth.AuthState;
import com.talvatro.app.data.Listing;
import home.FeedViewModel;
import kotlinx.coroutines.D_2;

/**
 * Two unrelated click handlers are selected by kind. The untyped fields are cast differently in
 * each branch.
 */
public final class ShareListingAction implements O6.a_2 {
    public ShareListingAction(Object scope, Object context, Object onLoginRequired, Z.g1_2 state, Object viewModel, Object listing, int kind) {
        this.state = state;
        this.kind=kind;
        this.scope=scope;
        this.context=context;
        this.onLoginRequired=onLoginRequired;
        this.viewModel=viewModel;
        this.listing=listing;
    }

    public final Object onLoginRequired;

    public final Object scope;
    public final Object context;
    public final Z.g1_2 state;
    public final Object listing;
    public final Object viewModel;

    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind){
            case 0:{
                // Only authenticated users share. Everyone else triggers onLoginRequired and no
                // intent is built.
                AuthState authState = (AuthState)state.getValue();
                if (authState.isAuthenticated) {
                    Listing listing = (Listing) this.listing;
                    // The share-count coroutine starts before the intent is built, so it is
                    // requested even if startActivity later throws.
                    D_2.v((b7.c_2) scope, null, new ShareCountCoroutine((FeedViewModel) viewModel, listing, null), 3);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // Example: title "Lamp" and price 20 give "Check out this listing: Lamp", then
                    // "Price: 20", then the listing link ending in its id.
                    intent.putExtra("android.intent.extra.TEXT", "Check out this listing: " + listing.getTitle() + "\nPrice: " + listing.getPrice() + "\nhttps://marketplace.example/listing/" + listing.getId());
                    Intent createChooser = Intent.createChooser(intent, "Share via");
                    ((Context) context).startActivity(createChooser);
                } else {
                    ((O6.a_2) onLoginRequired).invoke();
                }
                return B6.p_2.a;
            }
            default:{
                // Here the five fields hold Z.f0_2 values read as Strings. They are passed to the
                // O6.h_2 in scope in exactly this order.
                String firstValue = (String) ((Z.f0_2) context).getValue();
                String secondValue = (String) ((Z.f0_2) onLoginRequired).getValue();
                String thirdValue = (String) ((Z.f0_2) state).getValue();
                String fourthValue = (String) ((Z.f0_2) viewModel).getValue();
                String fifthValue = (String) ((Z.f0_2) listing).getValue();
                ((O6.h_2) scope).a(firstValue,secondValue,thirdValue,fourthValue,fifthValue);
                return B6.p_2.a;
            }
        }


    }
}
