/*
 * Packs two unrelated no-argument actions behind one Function0, chosen by kind, and the generic
 * Object fields mean different things for each kind. Kind 0 shares a listing: if the auth State
 * says the user is signed in, it launches a ShareCountCoroutine on the given scope and opens a
 * system share chooser with text built from the listing's title, price and id. If the user is not
 * signed in, it calls onLoginRequired instead. Any other kind reads five MutableState strings and
 * passes them to a Function5 stored in scope.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import app.auth.AuthState;
import com.talvatro.app.data.Listing;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.feed2.FeedViewModel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ShareListingAction implements Function0<Unit> {
    /**
     * Parameter names fit kind 0 only. For other kinds the same slots carry MutableStates and a
     * Function5, so callers must order their arguments by kind.
     */
    public ShareListingAction(Object scope, Object context, Object onLoginRequired, State state, Object viewModel, Object listing, int kind) {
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
    public final State state;
    public final Object listing;
    public final Object viewModel;

    public final int kind;

    @Override
    public final Unit invoke() {
        switch (kind){
            case 0:{
                AuthState authState = (AuthState)state.getValue();
                if (authState.isAuthenticated) {
                    Listing listing = (Listing) this.listing;
                    // The launch is not awaited, so the chooser opens without waiting for the
                    // coroutine to finish.
                    BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareCountCoroutine((FeedViewModel) viewModel, listing));
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // Newlines split the shared text into a title line, a price line and a link
                    // line that ends with the listing id.
                    intent.putExtra("android.intent.extra.TEXT", "Check out this listing: " + listing.getTitle() + "\nPrice: " + listing.getPrice() + "\nhttps://marketplace.example/listing/" + listing.getId());
                    Intent createChooser = Intent.createChooser(intent, "Share via");
                    ((Context) context).startActivity(createChooser);
                } else {
                    ((Function0) onLoginRequired).invoke();
                }
                return Unit.INSTANCE;
            }
            default:{
                // Here the five fields hold MutableState values read as Strings. They are passed to the
                // Function5 in scope in exactly this order.
                String firstValue = (String) ((MutableState) context).getValue();
                String secondValue = (String) ((MutableState) onLoginRequired).getValue();
                String thirdValue = (String) ((MutableState) state).getValue();
                String fourthValue = (String) ((MutableState) viewModel).getValue();
                String fifthValue = (String) ((MutableState) listing).getValue();
                ((Function5) scope).invoke(firstValue,secondValue,thirdValue,fourthValue,fifthValue);
                return Unit.INSTANCE;
            }
        }


    }
}
