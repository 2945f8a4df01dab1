package app.chat.ui;

import W.L2_2;

import java.util.ArrayList;

import s0.Y_2;

import y0.N_2;

// Shows the "send" icon, building and caching its vector on first use.
public final class SendIconContent implements O6.e_2 {
    public static final SendIconContent instance = new SendIconContent();

    @Override
    public final Object invoke(Object composer, Object obj) {
        invoke((Z.o_2) composer, ((Number) obj).intValue());
        return B6.p_2.a;
    }

    public final void invoke(Z.o_2 composer, int i) {
        // Draws unless the low two bits of i equal 2 and E() is true. In that case it calls S()
        // and emits nothing.
        if ((i & 3) != 2 || !((Z.t_2) composer).E()) {
            y0.g_2 icon = android.support.v4.media.session.a_2.h;
            // The vector is built once into a static field and reused on every later call.
            if (icon == null) {
                // The viewport is 24 by 24, and every point below lies within 0 to 24.
                y0.e_2 builder = new y0.e_2("Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = N_2.a;
                Y_2 brush = new Y_2(s0.t_2.b);
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new y0.o_2(2.01f, 21.0f));
                arrayList.add(new y0.n_2(23.0f, 12.0f));
                arrayList.add(new y0.n_2(2.01f, 3.0f));
                arrayList.add(new y0.n_2(2.0f, 10.0f));
                arrayList.add(new y0.v_2(15.0f, 2.0f));
                arrayList.add(new y0.v_2(-15.0f, 2.0f));
                arrayList.add(y0.k.c);
                y0.e_2.a(builder, arrayList, brush, 1.0f, 2, 1.0f);
                icon = builder.b();
                android.support.v4.media.session.a_2.h = icon;
            }
            // "Send" is the content description that accessibility services read for this icon.
            L2_2.Icon_ww6aTOc(icon, "Send", null, 0L, composer, 48, 12);
        } else {
            ((Z.t_2) composer).S();
        }
    }
}
