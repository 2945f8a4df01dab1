package app.chat.ui;

import W.L2_2;

public final class CallIconContent implements O6.e_2 {
    public final InboxColors colors;

    public CallIconContent(InboxColors colors) {
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Z.o_2) composer, ((Number) changed).intValue());
        return B6.p_2.a;
    }

    public final void invoke(Z.o_2 composer, int i) {
        if ((i & 3) != 2 || !((Z.t_2) composer).E()) {
            // The vector comes from D5.A_2.B() on every draw. It is tinted with textPrimary and
            // labelled "Call" for accessibility.
            L2_2.Icon_ww6aTOc(D5.A_2.B(), "Call", null, this.colors.textPrimary, composer, 48, 4);
        } else {
            ((Z.t_2) composer).S();
        }
    }
}
