package app.ui.profile;

import W.Y6_2;

public final class CityLabelComposable implements O6.e_2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final CityLabelComposable INSTANCE = new CityLabelComposable();

    public final void invoke(Z.o_2 saver, int restorableStateHolder) {
        // Early return is possible only when the low two flag bits equal 2.
        if ((restorableStateHolder & 3) == 2) {
            Z.t_2 inspectableValue = (Z.t_2) saver;
            if (inspectableValue.E()) {
                inspectableValue.S();
                return;
            }
        }
        Y6_2.Text__4IGK_g("City *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, saver, 6, 0, 131070);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.invoke((Z.o_2) p1, ((Number) p2).intValue());
        return B6.p_2.a;
    }
}
