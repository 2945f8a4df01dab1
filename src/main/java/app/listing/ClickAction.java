/*
 * Zero-argument click callback that forwards an empty string to onSelect.
 */
package app.listing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Whatever the kind value, onSelect receives an empty string.
 */
public final class ClickAction implements Function0 {
    /**
     * Only chooses a switch branch, and both branches behave the same.
     */
    public final int kind;
    public final Function1 $onSelect;

    public ClickAction(Function1 onSelect, int kind) {
        this.kind = kind;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The value onSelect returns is discarded, and invoke always returns Unit.
                this.$onSelect.invoke("");
                return Unit.INSTANCE;
            default:
                this.$onSelect.invoke("");
                return Unit.INSTANCE;
        }
    }
}
