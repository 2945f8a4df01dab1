package app.chat.ui;

import app.ui.profile.ProfileComponents;

// kind 0 shows a chat date header, otherwise a profile section header.
public final class DateHeaderContent implements O6.e_2 {
    public final int kind;
    public final String label;
    public final int flags;

    public DateHeaderContent(String label, int flags, int kind) {
        this.kind = kind;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Z.o_2 comp = (Z.o_2) composer;
        Integer changedFlags = (Integer) changed;
        switch (this.kind) {
            // The chat header gets the stored flags with bit 1 set, passed through F. The profile
            // header gets them unchanged.
            case 0: {
                changedFlags.intValue();
                int n = Z.d_2.F(this.flags | 1);
                ChatUiKt.DateHeader(this.label, comp, n);
                return B6.p_2.a;
            }
            default: {
                // getClass throws if changed is null.
                changedFlags.getClass();
                ProfileComponents.SectionHeader(this.label, comp, this.flags);
                return B6.p_2.a;
            }
        }
    }
}
