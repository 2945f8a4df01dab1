package app.auth;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.theme.AppTheme;


/**
 * Holds every argument of paymentDetailsStep so the step can be run again with the same
 * inputs.
 */
public final class ProSheetContent implements Function2 {
    public final int dirty;
    public final boolean submitting;
    public final PaymentMethod method;
    public final Function0 onPay;
    public final Function0 onBack;
    public final Function1 onReferenceChange;
    public final CreditPlan plan;
    public final ColorScheme style;
    public final String reference;
    public final AppTheme theme;

    /**
     * onBack and onPay are both Function0 and differ only by position, so keep this order in
     * step with the call below.
     */
    public ProSheetContent(CreditPlan plan, PaymentMethod method, String reference, boolean submitting, Function1 onReferenceChange, Function0 onBack, Function0 onPay, AppTheme theme, ColorScheme style, int dirty) {
        this.plan = plan;
        this.method = method;
        this.reference = reference;
        this.submitting = submitting;
        this.onReferenceChange = onReferenceChange;
        this.onBack = onBack;
        this.onPay = onPay;
        this.theme = theme;
        this.style = style;
        this.dirty = dirty;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1);
        PaywallScreenKt.paymentDetailsStep(this.method, this.plan, this.reference, this.submitting, this.onReferenceChange, this.onBack, this.onPay, this.theme, this.style, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
