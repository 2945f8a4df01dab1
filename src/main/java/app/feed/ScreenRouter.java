/*
 * Defers a screen-level composable call as a Function2, calling FeedScreen when kind is 0 and
 * ProfileScreen otherwise. The loosely typed fields are cast to each screen's parameter types only
 * at call time, so the caller must fill them to match kind. Both branches ignore the incoming
 * changed value. They rebuild the mask from changedBits with bit 1 set through updateChangedFlags
 * and pass defaultBits unchanged.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.auth.AuthViewModel;
import app.feed2.FeedViewModel;
import app.playback.PlayerPool;
import app.ui.profile.ProfileComponents;
import app.ui.profile.ProfileViewModel;

public final class ScreenRouter implements Function2 {
    /**
     * Arguments are stored as given with no checks, so a wrong type only surfaces when invoke
     * casts it.
     */
    public ScreenRouter(FeedViewModel viewModel, ViewModel navigator, Object title, Function0 onBack, Function1 onSelect, Function onRefresh, Object scaffoldModifier, int changedBits, int defaultBits, int kind) {
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.kind=kind;
        this.navigator=navigator;
        this.viewModel=viewModel;
        this.onRefresh=onRefresh;
        this.scaffoldModifier=scaffoldModifier;
        this.title=title;
        this.onBack=onBack;
        this.onSelect=onSelect;
    }
    public final Function onRefresh;
    public final ViewModel navigator;
    public final Object scaffoldModifier;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Object title;

    public final FeedViewModel viewModel;
    /**
     * These are the caller's original mask values, reused on every invoke so each recomposition
     * starts from the same flags.
     */
    public final int changedBits;
    public final int defaultBits;
    public final int kind;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind){
            case 0:{
                Composer composer=(Composer)composerArg;
                ((Integer)changedArg).intValue();
                // In this branch navigator must be an AuthViewModel, title a PlayerPool, onRefresh
                // an Function1 and scaffoldModifier an Modifier. A mismatch throws ClassCastException.
                FeedScreenKt.FeedScreen(viewModel,(AuthViewModel) navigator,(PlayerPool) title,onBack,onSelect,(Function1) onRefresh,(Modifier) scaffoldModifier,composer,RecomposeScopeImplKt.updateChangedFlags(changedBits| 1),defaultBits);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 reaches the profile branch.
            default:{
                Composer composer=(Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Here navigator must be a ProfileViewModel and title a String. Both onRefresh and
                // scaffoldModifier must be Function0.
                ProfileComponents.ProfileScreen(viewModel,(ProfileViewModel) navigator,(String)title,onBack,onSelect,(Function0) onRefresh,(Function0)scaffoldModifier,composer,RecomposeScopeImplKt.updateChangedFlags(changedBits|1),defaultBits);
                return Unit.INSTANCE;
            }
        }

    }
}
