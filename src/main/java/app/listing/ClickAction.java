package app.listing;

/**
 * Whatever the class id, onSelect receives an empty string.
 */
public final class ClickAction implements O6.a_2 {
    public final int $r8$classId;
    public final O6.c_2 $onSelect;

    public ClickAction(O6.c_2 onSelect, int classId) {
        this.$r8$classId = classId;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$onSelect.invoke("");
                return B6.p_2.a;
            default:
                this.$onSelect.invoke("");
                return B6.p_2.a;
        }
    }
}
