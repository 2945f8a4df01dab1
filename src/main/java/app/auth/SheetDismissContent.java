package app.auth;

import app.theme.AppTheme;

import W.c1_2;

/**
 * Holds the arguments of updatePlanCard. onDismiss is passed as its third argument, and dirty is
 * passed on without bit 0 set.
 */
public final class SheetDismissContent implements O6.e_2 {
    public final boolean alreadyPro;
    public final int dirty;
    public final c1_2 style;
    public final ListingState state;
    public final O6.a_2 onDismiss;
    public final AppTheme theme;

    public SheetDismissContent(ListingState listingState, boolean z, O6.a_2 function0, AppTheme appTheme, c1_2 style, int i) {
        this.state = listingState;
        this.alreadyPro = z;
        this.onDismiss = function0;
        this.theme = appTheme;
        this.style = style;
        this.dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Z.o_2 composer = (Z.o_2) obj;
        ((Integer) obj2).intValue();
        int i = this.dirty;
        PaywallScreenKt.updatePlanCard(this.state, this.alreadyPro, this.onDismiss, this.theme, this.style, composer, i);
        return B6.p_2.a;
    }
}
