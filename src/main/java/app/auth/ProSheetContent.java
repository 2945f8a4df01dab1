package app.auth;

import app.theme.AppTheme;

import W.c1_2;

/**
 * Holds every argument of updatePaymentDetailsStep so the step can be run again with the same
 * inputs.
 */
public final class ProSheetContent implements O6.e_2 {
    public final int dirty;
    public final boolean alreadyPro;
    public final PaymentMethod method;
    public final O6.a_2 onBack;
    public final O6.a_2 onContinue;
    public final O6.c_2 onSelectTier;
    public final ListingState state;
    public final c1_2 style;
    public final String text;
    public final AppTheme theme;

    /**
     * onContinue and onBack are both O6.a_2 and differ only by position, so keep this order in
     * step with the call below.
     */
    public ProSheetContent(ListingState listingState, PaymentMethod paymentMethod, String str, boolean z, O6.c_2 function1, O6.a_2 function0, O6.a_2 function02, AppTheme appTheme, c1_2 style, int i) {
        this.state = listingState;
        this.method = paymentMethod;
        this.text = str;
        this.alreadyPro = z;
        this.onSelectTier = function1;
        this.onContinue = function0;
        this.onBack = function02;
        this.theme = appTheme;
        this.style = style;
        this.dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Z.o_2 composer = (Z.o_2) obj;
        ((Integer) obj2).intValue();
        // dirty is passed on as it is; bit 0 is not set here.
        int i = this.dirty;
        PaywallScreenKt.updatePaymentDetailsStep(this.state, this.method, this.text, this.alreadyPro, this.onSelectTier, this.onContinue, this.onBack, this.theme, this.style, composer, i);
        return B6.p_2.a;
    }
}
