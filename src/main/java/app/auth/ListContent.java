/*
 * Captures the inputs of the plan-selection step and replays them through
 * PaywallScreenKt.selectPlanStep when Compose invokes it with a composer. Both flag words are
 * forwarded exactly as captured, with no bit set and no updateChangedFlags call.
 */
package app.auth;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.theme.AppTheme;


import java.util.List;

/**
 * Holds all fourteen arguments of selectPlanStep. Only position tells apart the three Function1
 * callbacks and the three Strings, so constructor order must match the call.
 */
public final class ListContent implements Function2 {
    /**
     * Fields are declared in a different order from the constructor. Only the constructor and the
     * call fix what each slot means.
     */
    public final String quantity;
    public final Function1 onSelectMethod;
    public final Function1 onSelectPlan;
    public final ColorScheme colors;
    public final AppTheme palette;
    /**
     * Passed to selectPlanStep as an int in sixth position, between quantity and onSelectPlan.
     */
    public final int pricePerCredit;
    public final int changed1;
    /**
     * changed goes before changed1 in the call, matching the constructor's last two arguments.
     */
    public final int changed;
    public final List plans;
    public final List methods;
    public final String selectedPlanId;
    public final String selectedMethodId;
    public final Function1 onQuantityChanged;
    public final Function0 onContinue;

    /**
     * pricePerCredit comes before the callbacks; changed and changed1 are the last two ints.
     */
    public ListContent(List plans, List methods, String selectedPlanId, String selectedMethodId, String quantity, int pricePerCredit, Function1 onSelectPlan, Function1 onSelectMethod, Function1 onQuantityChanged, Function0 onContinue, AppTheme palette, ColorScheme colors, int changed, int changed1) {
        this.plans = plans;
        this.methods = methods;
        this.selectedPlanId = selectedPlanId;
        this.selectedMethodId = selectedMethodId;
        this.quantity = quantity;
        this.pricePerCredit = pricePerCredit;
        this.onSelectPlan = onSelectPlan;
        this.onSelectMethod = onSelectMethod;
        this.onQuantityChanged = onQuantityChanged;
        this.onContinue = onContinue;
        this.palette = palette;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be an Integer; the flags passed on are the stored ones.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Arguments follow the constructor order exactly, with the composer inserted before the
        // two flag words.
        PaywallScreenKt.selectPlanStep(this.plans, this.methods, this.selectedPlanId, this.selectedMethodId, this.quantity, this.pricePerCredit, this.onSelectPlan, this.onSelectMethod, this.onQuantityChanged, this.onContinue, this.palette, this.colors, composer, this.changed, this.changed1);
        return Unit.INSTANCE;
    }
}
