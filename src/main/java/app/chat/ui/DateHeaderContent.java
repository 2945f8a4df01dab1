package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.profile.ProfileComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// kind 0 shows a chat date header, otherwise a profile section header.
public final class DateHeaderContent implements Function2 {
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
        Composer comp = (Composer) composer;
        Integer changedFlags = (Integer) changed;
        switch (this.kind) {
            // The chat header gets the stored flags with bit 1 set, passed through updateChangedFlags. The profile
            // header gets them unchanged.
            case 0: {
                changedFlags.intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatUiKt.DateHeader(this.label, comp, n);
                return Unit.INSTANCE;
            }
            default: {
                // getClass throws if changed is null.
                changedFlags.getClass();
                ProfileComponents.SectionHeader(this.label, comp, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
