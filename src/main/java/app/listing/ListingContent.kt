package app.listing

import W.Y6_2
import W.c1_2

/**
 * Header of the create-listing form: title and subtitle stacked in a column.
 */
class ListingContent(@JvmField val listingState: CategoryConfig, @JvmField val theme: c1_2) : O6.e_2 {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Z.o_2, (changed as Number).toInt())
        return B6.p_2.a
    }

    fun invoke(composer: Z.o_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 3) == 2) {
            val skipping = composer as Z.t_2
            if (skipping.E()) {
                skipping.S()
                return
            }
        }
        val modifier = l0.o_2.a
        val measurePolicy = D.C_2.columnMeasurePolicy(D.l.c, l0.b_2.A, composer, 0)
        val compositeKeyHash = Z.k.getCurrentCompositeKeyHash(composer, 0)
        val composerImpl = composer as Z.t_2
        val localMap = composerImpl.n()
        val materialized = l0.a_2.d(composer, modifier)
        val nodeFactory = K0.j_2.b
        // Emit the column node.
        composerImpl.c0()
        // The property setters below apply to the node started here, so they must come after this
        // branch.
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        Z.d_2.C(composer, measurePolicy, K0.j_2.f)
        Z.d_2.C(composer, localMap, K0.j_2.e)
        val setCompositeKeyHash = K0.j_2.g
        // The key hash is written on first insertion or when the stored value differs, not on
        // every recomposition.
        if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
            m5.s_2.l(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Z.d_2.C(composer, materialized, K0.j_2.d)
        // The title is built from displayName; "Car" gives "Create Car Listing".
        Y6_2.Text__4IGK_g(
            "Create ${listingState.displayName} Listing", null, theme.o, a.a_2.I(18), null, Y0.l.f, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
        )
        Y6_2.Text__4IGK_g(
            "Auto-play preview", null, theme.s, a.a_2.I(11), null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 3078, 0, 131058
        )
        // Closes the node opened by c0; every c0 needs one matching r(true) or the slot table
        // falls out of step.
        composerImpl.r(true)
    }
}
