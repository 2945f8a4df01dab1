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
    public final boolean alreadyPro;
    public final PaymentMethod method;
    public final Function0 onBack;
    public final Function0 onContinue;
    public final Function1 onSelectTier;
    public final ListingState state;
    public final ColorScheme style;
    public final String text;
    public final AppTheme theme;

    /**
     * onContinue and onBack are both Function0 and differ only by position, so keep this order in
     * step with the call below.
     */
    public ProSheetContent(ListingState listingState, PaymentMethod paymentMethod, String str, boolean z, Function1 function1, Function0 function0, Function0 function02, AppTheme appTheme, ColorScheme style, int i) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1);
        PaywallScreenKt.paymentDetailsStep(this.method, this.state, this.text, this.alreadyPro, this.onSelectTier, this.onContinue, this.onBack, this.theme, this.style, composer, i);
        return Unit.INSTANCE;
    }
}
