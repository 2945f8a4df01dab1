/*
 * Each invoke writes one fixed value into formState and returns Unit. Nothing is read first, so
 * repeated calls leave the same value.
 */
package app.auth;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One action class for several single state writes. kind picks the value, so formState must accept
 * that value's type: PurchaseStep, String or Boolean.
 */
public final class FilterSetAction implements Function0 {
    public final int kind;
    public final MutableState formState;

    /**
     * Argument order is (formState, kind), the reverse of the field order.
     */
    public FilterSetAction(MutableState formState, int kind) {
        this.kind = kind;
        this.formState = formState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState formState = this.formState;
        // Kinds 0 and 1 set a PurchaseStep, and 2 and 3 set the strings "sale" and "rent". Kind 6
        // sets true, while 4, 5 and every other value, negatives included, set false.
        switch (this.kind) {
            case 0:
                formState.setValue(PurchaseStep.PAYMENT_DETAILS);
                return unit;
            case 1:
                formState.setValue(PurchaseStep.SELECT_PLAN);
                return unit;
            case 2: {
                formState.setValue("sale");
                return unit;
            }
            case 3: {
                formState.setValue("rent");
                return unit;
            }
            case 4:
                formState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                formState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                formState.setValue(Boolean.TRUE);
                return unit;
            default:
                formState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
