package app.chat.ui;

import W.L2_2;

import s0.Y_2;

import y0.N_2;

// Shows the "back" arrow, building and caching its vector on first use.
public final class BackIconContent implements O6.e_2 {
    public final InboxColors colors;

    public BackIconContent(InboxColors colors) {
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Z.o_2) composer, ((Number) changed).intValue());
        return B6.p_2.a;
    }

    public final void invoke(Z.o_2 composer, int i) {
        if ((i & 3) != 2 || !((Z.t_2) composer).E()) {
            // Built once into the static H3.a_2.b and reused afterwards. The tint is applied at
            // the Icon call, so the cached vector holds no colors.
            y0.g_2 icon = H3.a_2.b;
            if (icon == null) {
                // Unlike the send icon, this passes true for the flag before 96, matching the
                // AutoMirrored name.
                y0.e_2 builder = new y0.e_2("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int fillType = N_2.a;
                Y_2 brush = new Y_2(s0.t_2.b);
                a6.b_2 pathBuilder = new a6.b_2(3);
                // The path coordinates are in the 24 by 24 viewport.
                pathBuilder.i(20.0f, 11.0f);
                pathBuilder.e(7.83f);
                pathBuilder.h(5.59f, -5.59f);
                pathBuilder.g(12.0f, 4.0f);
                pathBuilder.h(-8.0f, 8.0f);
                pathBuilder.h(8.0f, 8.0f);
                pathBuilder.h(1.41f, -1.41f);
                pathBuilder.g(7.83f, 13.0f);
                pathBuilder.e(20.0f);
                pathBuilder.m(-2.0f);
                pathBuilder.b();
                y0.e_2.a(builder, pathBuilder.b, brush, 1.0f, 2, 1.0f);
                icon = builder.b();
                H3.a_2.b = icon;
            }
            // Tinted with textPrimary, so it follows the colors passed in.
            L2_2.Icon_ww6aTOc(icon, "Back", null, this.colors.textPrimary, composer, 48, 4);
        } else {
            ((Z.t_2) composer).S();
        }
    }
}
