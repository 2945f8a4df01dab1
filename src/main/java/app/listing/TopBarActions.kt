package app.listing

import W.u0_2
import app.theme.AppTheme

/**
 * Top app bar actions: a text button that starts the media picker.
 */
class TopBarActions(@JvmField val navigator: e.j_2, @JvmField val uiState: AppTheme) : O6.f_2 {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as D.I0_2, composer as Z.o_2, (changed as Number).toInt())
        return B6.p_2.a
    }

    fun invoke(rowScope: D.I0_2, composer: Z.o_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16) {
            val skipping = composer as Z.t_2
            if (skipping.E()) {
                skipping.S()
                return
            }
        }
        val composerImpl = composer as Z.t_2
        // This group is closed by r(false) below; its key must stay the same across
        // recompositions.
        composerImpl.Y(-1050472526)
        val navigator = this.navigator
        val navigatorChanged = composerImpl.i(navigator)
        // Remembered click handler, recreated when the navigator changes.
        var onClick = composerImpl.N()
        // A new MediaPickerAction is built only when the slot holds Z.n_2.a or navigator changed;
        // otherwise TextButton gets the stored instance.
        if (navigatorChanged || onClick === Z.n_2.a) {
            onClick = MediaPickerAction(navigator, 0)
            composerImpl.i0(onClick)
        }
        composerImpl.r(false)
        u0_2.TextButton(
            onClick as O6.a_2, null, false, null,
            W.m0_2.a.textButtonColors_ro_MJ88(0L, uiState.primaryColor, 0L, 0L, composerImpl, 0, 13),
            null, null, null, null, ButtonStyles.variant1, composerImpl, 805306368, 494
        )
    }
}
