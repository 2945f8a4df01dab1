package app.auth;

import app.feed2.MainScreenKt;
import app.theme.AppTheme;

import W.c1_2;

/**
 * Two composables share this class. The constructor used fixes kind, and rawAmount and decoration
 * change type with it.
 */
public final class OverlayContent implements O6.e_2 {
    public final int kind;
    public final O6.a_2 onAction;
    public final int changed;
    public final Object rawAmount;
    public final AppTheme theme;
    public final Object decoration;
    public final String title;

    /**
     * PendingOverlay form: rawAmount is a String, decoration is the y0.g_2 image vector, and kind
     * is 1.
     */
    public OverlayContent(String str, String str2, y0.g_2 imageVector, O6.a_2 function0, AppTheme appTheme, int i) {
        this.kind = 1;
        this.title = str;
        this.rawAmount = str2;
        this.decoration = imageVector;
        this.onAction = function0;
        this.theme = appTheme;
        this.changed = i;
    }

    /**
     * Plan-section form: rawAmount holds the ListingState, decoration holds the c1_2 colours, and
     * kind is 0.
     */
    public OverlayContent(String str, ListingState listingState, O6.a_2 function0, AppTheme appTheme, c1_2 colors, int i) {
        this.kind = 0;
        this.title = str;
        this.rawAmount = listingState;
        this.onAction = function0;
        this.theme = appTheme;
        this.decoration = colors;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which composable this shared lambda renders
        switch (this.kind) {
            case 0:
                Z.o_2 composer = (Z.o_2) obj;
                ((Integer) obj2).intValue();
                // changed is passed as it is here; only the other branch sets bit 0.
                PaywallScreenKt.updateTitledSection(this.title, (ListingState) this.rawAmount, this.onAction, this.theme, (c1_2) this.decoration, composer, this.changed);
                return B6.p_2.a;
            default:
                Z.o_2 composer2 = (Z.o_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = Z.d_2.F(this.changed | 1);
                MainScreenKt.PendingOverlay(this.title, (String) this.rawAmount, (y0.g_2) this.decoration, this.onAction, this.theme, composer2, iUpdateChangedFlags);
                return B6.p_2.a;
        }
    }
}
