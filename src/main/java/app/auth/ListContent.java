package app.auth;

import app.theme.AppTheme;

import W.c1_2;

import java.util.List;

/**
 * Holds all fourteen arguments of updateSelectPlanStep. Only position tells apart the three O6.c_2
 * callbacks and the three Strings, so constructor order must match the call.
 */
public final class ListContent implements O6.e_2 {
    public final String amount;
    public final O6.c_2 onContinue;
    public final O6.c_2 onSelect;
    public final c1_2 style;
    public final AppTheme theme;
    public final int count;
    public final int defaults;
    public final int changed;
    public final List options;
    public final List selected;
    public final String listId;
    public final String components;
    public final O6.c_2 onConfirmPurchase;
    public final O6.a_2 onCancel;

    /**
     * count comes before the callbacks; changed and defaults are the last two ints.
     */
    public ListContent(List list, List list2, String str, String str2, String str3, int i, O6.c_2 function1, O6.c_2 function12, O6.c_2 function13, O6.a_2 function0, AppTheme appTheme, c1_2 style, int i2, int i3) {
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
        Z.o_2 composer = (Z.o_2) obj;
        ((Integer) obj2).intValue();
        // Both flag words are passed on unchanged.
        PaywallScreenKt.updateSelectPlanStep(this.options, this.selected, this.listId, this.components, this.amount, this.count, this.onSelect, this.onContinue, this.onConfirmPurchase, this.onCancel, this.theme, this.style, composer, this.changed, this.defaults);
        return B6.p_2.a;
    }
}
