package app.chat.ui;

import W.I2_2;

public final class IconButtonContent implements O6.e_2 {
    public final O6.a_2 onClick;
    public final InboxColors colors;

    public IconButtonContent(O6.a_2 onClick, InboxColors colors) {
        this.onClick = onClick;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Z.o_2) composer, ((Number) changed).intValue());
        return B6.p_2.a;
    }

    public final void invoke(Z.o_2 composer, int i) {
        if ((i & 3) != 2 || !((Z.t_2) composer).E()) {
            // A BackIconContent is built with the current colors, wrapped in a remembered lambda,
            // and used as the button content.
            h0.a_2 icon = h0.c_2.rememberComposableLambda(-2018087732, true, new BackIconContent(this.colors), composer, 54);
            I2_2.IconButton(this.onClick, null, false, null, null, icon, composer, 196608, 30);
        } else {
            ((Z.t_2) composer).S();
        }
    }
}
