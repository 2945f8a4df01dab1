package app.auth;

import app.listing.UploadScreenKt;

import java.util.List;

/**
 * One action class for several single state writes. kind picks the value, so formState must accept
 * that value's type: PaywallStep, String or Boolean.
 */
public final class FilterSetAction implements O6.a_2 {
    public final int kind;
    public final Z.f0_2 formState;

    public FilterSetAction(Z.f0_2 mutableState, int i) {
        this.kind = i;
        this.formState = mutableState;
    }

    @Override
    public final Object invoke() {
        B6.p_2 unit = B6.p_2.a;
        Z.f0_2 formState = this.formState;
        switch (this.kind) {
            // Kinds 0 and 1 switch the step between PAYMENT_DETAILS and SELECT_PLAN.
            case 0:
                formState.setValue(PaywallStep.PAYMENT_DETAILS);
                return unit;
            case 1:
                formState.setValue(PaywallStep.SELECT_PLAN);
                return unit;
            case 2: {
                List options = UploadScreenKt.listingTypes;
                formState.setValue("sale");
                return unit;
            }
            case 3: {
                List options = UploadScreenKt.listingTypes;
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
            // Kinds 4, 5 and any kind from 7 up write false; only kind 6 writes true.
            default:
                formState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
