package app.auth;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.AppTheme;


/**
 * Holds the arguments of updatePlanCard. onDismiss is passed as its third argument, and dirty is
 * passed on with bit 0 set.
 */
public final class SheetDismissContent implements Function2 {
    public final boolean alreadyPro;
    public final int dirty;
    public final ColorScheme style;
    public final ListingState state;
    public final Function0 onDismiss;
    public final AppTheme theme;

    public SheetDismissContent(ListingState listingState, boolean z, Function0 function0, AppTheme appTheme, ColorScheme style, int i) {
        this.state = listingState;
        this.alreadyPro = z;
        this.onDismiss = function0;
        this.theme = appTheme;
        this.style = style;
        this.dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1);
        PaywallScreenKt.updatePlanCard(this.state, this.alreadyPro, this.onDismiss, this.theme, this.style, composer, i);
        return Unit.INSTANCE;
    }
}
