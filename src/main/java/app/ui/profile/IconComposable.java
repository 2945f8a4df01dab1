package app.ui.profile;

import W.L2_2;

public final class IconComposable implements O6.e_2 {
    /**
     * Holds no state, so one INSTANCE is shared.
     */
    public static final IconComposable INSTANCE = new IconComposable();

    public final void invoke(Z.o_2 saver, int restorableStateHolder) {
        // Skipping is possible only when the low two flag bits are 2.
        if ((restorableStateHolder & 3) == 2) {
            Z.t_2 inspectableValue = (Z.t_2) saver;
            if (inspectableValue.E()) {
                inspectableValue.S();
                return;
            }
        }
        L2_2.Icon_ww6aTOc(f3.s_2.S(), null, null, 0L, saver, 48, 12);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.invoke((Z.o_2) p1, ((Number) p2).intValue());
        return B6.p_2.a;
    }
}
