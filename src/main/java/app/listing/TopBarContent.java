package app.listing;

import W.a7_2;
import W.c1_2;

import app.theme.AppColors;

/**
 * The listing screen's top app bar shows the category as its title, a close button in the
 * navigation slot, and the media actions in the actions slot.
 */
public final class TopBarContent implements O6.e_2 {
    public final c1_2 colorScheme;
    public final CategoryConfig category;
    public final O6.a_2 onClose;
    public final e.j_2 launcher;
    public final AppColors colors;

    public TopBarContent(c1_2 colorScheme, CategoryConfig category, O6.a_2 onClose, e.j_2 launcher, AppColors colors) {
        this.colorScheme = colorScheme;
        this.category = category;
        this.onClose = onClose;
        this.launcher = launcher;
        this.colors = colors;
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
        c1_2 colorScheme = this.colorScheme;
        CategoryConfig category = this.category;
        // Title, navigation icon and actions are each remembered under their own fixed key, so no
        // slot's content is rebuilt on every recomposition.
        h0.a_2 title = h0.c_2.rememberComposableLambda(538844678, true, new ListingContent(category, colorScheme), composer, 54);
        h0.a_2 navigationIcon = h0.c_2.rememberComposableLambda(-161221692, true, new CloseButton(this.onClose, colorScheme), composer, 54);
        e.j_2 launcher = this.launcher;
        AppColors colors = this.colors;
        // Only the first bar colour comes from the scheme, and the other colour arguments keep
        // their defaults.
        W.Z_2.TopAppBar_GHTll3U(title, null, navigationIcon, h0.c_2.rememberComposableLambda(208823803, true, new TopBarActions(launcher, colors), composer, 54), 0.0F, null, a7_2.a.topAppBarColors_zjMxDiM(colorScheme.n, 0L, 0L, 0L, 0L, composer, 0, 30), null, composer, 3462, 178);
    }
}
