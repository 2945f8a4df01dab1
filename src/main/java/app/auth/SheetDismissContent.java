/*
 * Captures a plan card's inputs and replays PaywallScreenKt.updatePlanCard with the supplied
 * composer. The card can then be drawn again with the same plan, selection state, callback and
 * styling.
 */
package app.auth;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.AppTheme;


/**
 * Holds the arguments of updatePlanCard. onSelect is passed as its third argument, and dirty is
 * passed on with bit 0 set.
 */
public final class SheetDismissContent implements Function2 {
    /**
     * Fields appear in a different order from the constructor, whose order matches the call.
     */
    public final boolean selected;
    public final int dirty;
    public final ColorScheme style;
    public final CreditPlan plan;
    public final Function0 onSelect;
    public final AppTheme theme;

    public SheetDismissContent(CreditPlan plan, boolean selected, Function0 onSelect, AppTheme theme, ColorScheme style, int dirty) {
        this.plan = plan;
        this.selected = selected;
        this.onSelect = onSelect;
        this.theme = theme;
        this.style = style;
        this.dirty = dirty;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be an Integer, but the forwarded flags come from dirty; a dirty of 4,
        // for example, goes in as 5.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1);
        PaywallScreenKt.updatePlanCard(this.plan, this.selected, this.onSelect, this.theme, this.style, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
