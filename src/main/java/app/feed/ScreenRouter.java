package app.feed;

import app.auth.AuthViewModel;
import home.FeedViewModel;
import app.playback.PlayerPool;
import app.ui.profile.ProfileComponents;
import app.ui.profile.ProfileViewModel;

/**
 * kind 0 renders the feed screen and any other kind the profile screen. The untyped fields are
 * cast per branch, so each construction must pass types matching its kind.
 */
public final class ScreenRouter implements O6.e_2 {
    public ScreenRouter(FeedViewModel viewModel, U1.Y_2 navigator, Object title, O6.a_2 onBack, O6.c_2 onSelect, B6.c_2 onRefresh, Object scaffoldModifier, int changedBits, int defaultBits, int kind) {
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
    public final B6.c_2 onRefresh;
    public final U1.Y_2 navigator;
    public final Object scaffoldModifier;
    public final O6.a_2 onBack;
    public final O6.c_2 onSelect;
    public final Object title;

    public final FeedViewModel viewModel;
    public final int changedBits;
    public final int defaultBits;
    public final int kind;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind){
            case 0:{
                Z.o_2 composer=(Z.o_2)composerArg;
                ((Integer)changedArg).intValue();
                // In this branch navigator must be an AuthViewModel, title a PlayerPool, onRefresh
                // an O6.c_2 and scaffoldModifier an l0.r_2. A mismatch throws ClassCastException.
                FeedScreenKt.FeedScreen(viewModel,(AuthViewModel) navigator,(PlayerPool) title,onBack,onSelect,(O6.c_2) onRefresh,(l0.r_2) scaffoldModifier,composer,Z.d_2.F(changedBits| 1),defaultBits);
                return B6.p_2.a;
            }
            default:{
                Z.o_2 composer=(Z.o_2)composerArg;
                ((Integer)changedArg).intValue();
                // Here navigator must be a ProfileViewModel and title a String. Both onRefresh and
                // scaffoldModifier must be O6.a_2.
                ProfileComponents.ProfileScreen(viewModel,(ProfileViewModel) navigator,(String)title,onBack,onSelect,(O6.a_2) onRefresh,(O6.a_2)scaffoldModifier,composer,Z.d_2.F(changedBits|1),defaultBits);
                return B6.p_2.a;
            }
        }

    }
}
