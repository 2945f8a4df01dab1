package app.listing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Whatever the class id, onSelect receives an empty string.
 */
public final class ClickAction implements Function0 {
    public final int $r8$classId;
    public final Function1 $onSelect;

    public ClickAction(Function1 onSelect, int classId) {
        this.$r8$classId = classId;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$onSelect.invoke("");
                return Unit.INSTANCE;
            default:
                this.$onSelect.invoke("");
                return Unit.INSTANCE;
        }
    }
}
