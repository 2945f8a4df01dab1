package app.listing;

import W.Y6_2;

/**
 * Header text for a category: its icon and its name.
 */
public final class CategoryLabel implements O6.e_2 {
    public final CategoryConfig category;

    public CategoryLabel(CategoryConfig category) {
        this.category = category;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Z.o_2) obj, ((Number) obj2).intValue());
        return B6.p_2.a;
    }

    public final void invoke(Z.o_2 composer, int i) {
        if ((i & 3) == 2) {
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.E()) {
                composerImpl.S();
                return;
            }
        }
        CategoryConfig category = this.category;
        // Built from the category's icon and name with a single space passed between them. An
        // empty icon still contributes that space.
        String label = Z.p_2.y(category.icon, " ", category.name);
        Y0.l weight = Y0.l.b;
        Y6_2.Text__4IGK_g(label, null, 0L, 0L, null, Y0.l.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
    }
}
