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
    public final String amount;
    public final Function1 onContinue;
    public final Function1 onSelect;
    public final ColorScheme style;
    public final AppTheme theme;
    public final int count;
    public final int defaults;
    public final int changed;
    public final List options;
    public final List selected;
    public final String listId;
    public final String components;
    public final Function1 onConfirmPurchase;
    public final Function0 onCancel;

    /**
     * count comes before the callbacks; changed and defaults are the last two ints.
     */
    public ListContent(List list, List list2, String str, String str2, String str3, int i, Function1 function1, Function1 function12, Function1 function13, Function0 function0, AppTheme appTheme, ColorScheme style, int i2, int i3) {
        this.options = list;
        this.selected = list2;
        this.listId = str;
        this.components = str2;
        this.amount = str3;
        this.count = i;
        this.onSelect = function1;
        this.onContinue = function12;
        this.onConfirmPurchase = function13;
        this.onCancel = function0;
        this.theme = appTheme;
        this.style = style;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both flag words are passed on unchanged.
        PaywallScreenKt.selectPlanStep(this.options, this.selected, this.listId, this.components, this.amount, this.count, this.onSelect, this.onContinue, this.onConfirmPurchase, this.onCancel, this.theme, this.style, composer, this.changed, this.defaults);
        return Unit.INSTANCE;
    }
}
