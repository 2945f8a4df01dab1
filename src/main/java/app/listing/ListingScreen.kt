package app.listing

import W.C4
import W.Y6_2
import W.c1_2
import W.u0_2
import Z.g1_2
import android.content.Context
import app.feed.FeedViewModel
import app.theme.AppTheme

/**
 * Body of the create-listing screen: upload progress while publishing, the publish button otherwise.
 */
class ListingScreen(
    @JvmField val onPublish: O6.a_2,
    @JvmField val theme: c1_2,
    @JvmField val api: FeedViewModel,
    @JvmField val listing: AppTheme,
    @JvmField val progressState: Z.c0_2,
    @JvmField val isUploading: Z.f0_2,
    @JvmField val selectedId: Z.f0_2,
    @JvmField val titleState: Z.f0_2,
    @JvmField val descriptionState: Z.f0_2,
    @JvmField val tagsState: Z.f0_2,
    @JvmField val categoryState: Z.f0_2,
    @JvmField val languageState: Z.f0_2,
    @JvmField val visibilityState: Z.f0_2,
    @JvmField val thumbnailState: Z.f0_2,
    @JvmField val priceState: Z.f0_2,
    @JvmField val flag: g1_2,
    @JvmField val context: Context,
    @JvmField val uploadUseCase: b7.c_2,
    @JvmField val preferences: j0.t_2,
    @JvmField val uploader: q0.g_2
) : O6.e_2 {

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
        val outerModifier = D.e_2.g(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f))
        // The same 16 is reused as the card's corner size below.
        val padding = 16f
        val paddedModifier = androidx.compose.foundation.layout.a_2.i(outerModifier, padding)
        val topStart = l0.b_2.a
        val boxPolicy = D.s_2.d(topStart, false)
        val compositeKeyHash = Z.k.getCurrentCompositeKeyHash(composer, 0)
        val composerImpl = composer as Z.t_2
        val localMap = composerImpl.n()
        val materialized = l0.a_2.d(composer, paddedModifier)
        val nodeFactory = K0.j_2.b
        // Emit the outer box node.
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        val setMeasurePolicy = K0.j_2.f
        Z.d_2.C(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = K0.j_2.e
        Z.d_2.C(composer, localMap, setLocalMap)
        val setCompositeKeyHash = K0.j_2.g
        if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
            m5.s_2.l(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = K0.j_2.d
        Z.d_2.C(composer, materialized, setModifier)
        val options = ListingData.items
        // The two branches open groups with different keys, -35679206 and -35049286, so switching
        // between them replaces content instead of reusing slots; each branch ends with r(true)
        // for its node and r(false) for its group.
        if (isUploading.value as Boolean) {
            composerImpl.Y(-35679206)
            val centerHorizontally = l0.b_2.B
            val spacing = 8f
            // Children are spaced 8 apart and centred; the same 8 is passed to c_2.g for the
            // progress bar.
            val columnPolicy = D.C_2.columnMeasurePolicy(D.l.h(spacing), centerHorizontally, composer, 54)
            val columnKeyHash = Z.k.getCurrentCompositeKeyHash(composer, 0)
            val columnLocalMap = composerImpl.n()
            val columnModifier = l0.a_2.d(composer, modifier)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.l0()
            }
            Z.d_2.C(composer, columnPolicy, setMeasurePolicy)
            Z.d_2.C(composer, columnLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                m5.s_2.l(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            Z.d_2.C(composer, columnModifier, setModifier)
            // f() is read once for the bar and once for the label; both show the same progress
            // within one composition.
            val progress = progressState as Z.i0_2
            C4.LinearProgressIndicator__5eSR_E_2(
                progress.f(),
                C0.d_2.o(
                    androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), spacing
                    ),
                    K.f_2.a(4f)
                ),
                listing.primaryColor, theme.r, 0, composer, 0, 16
            )
            // The percentage is truncated, not rounded: a progress of 0.457 shows as 45%.
            Y6_2.Text__4IGK_g(
                "Uploading & Publishing... ${(progress.f() * 100).toInt()}%", null, theme.q, a.a_2.I(13), null,
                Y0.l.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
            )
            composerImpl.r(true)
            composerImpl.r(false)
        } else {
            composerImpl.Y(-35049286)
            val cardModifier = C0.d_2.o(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), K.f_2.a(padding))
            // Gradient background when enabled, flat disabled colour otherwise.
            val background: s0.H_2
            // flag is read here and again for enabled, so the gradient is shown exactly when the
            // button is enabled.
            if (flag.value as Boolean) {
                background = listing.primaryGradient
            } else {
                val disabledColor = theme.G
                // The disabled fill is a two-stop brush with both stops theme.G, giving a flat
                // colour through the same brush type; theme.G is also the button's disabled
                // colour.
                background = u5.d_2.n(C6.n_2.i0(arrayOf(s0.t_2(disabledColor), s0.t_2(disabledColor))))
            }
            // The 2f padding inside the background leaves a 2-unit band of it around the button,
            // drawn as a border.
            val borderModifier = androidx.compose.foundation.layout.a_2.i(
                androidx.compose.foundation.a_2.a(cardModifier, background, null, 6), 2f
            )
            val innerPolicy = D.s_2.d(topStart, false)
            val innerKeyHash = Z.k.getCurrentCompositeKeyHash(composer, 0)
            val innerLocalMap = composerImpl.n()
            val innerModifier = l0.a_2.d(composer, borderModifier)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.l0()
            }
            Z.d_2.C(composer, innerPolicy, setMeasurePolicy)
            Z.d_2.C(composer, innerLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.N() != innerKeyHash) {
                m5.s_2.l(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
            }
            Z.d_2.C(composer, innerModifier, setModifier)
            val enabled = flag.value as Boolean
            val buttonModifier = androidx.compose.foundation.layout.c_2.g(
                androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 52f
            )
            val colors = W.m0_2.a.buttonColors_ro_MJ88(
                listing.primaryColor, listing.onPrimaryColor, theme.G, 0L, composer, 0, 8
            )
            // The button corner size is 14, smaller than the card's 16, so it sits inside the
            // card's rounded edge.
            val shape = K.f_2.a(14f)
            composerImpl.Y(-1761656354)
            // Remembered click handler, recreated when any captured input changes.
            val invalid = composerImpl.i(uploader) or composerImpl.i(uploadUseCase) or composerImpl.i(api) or
                composerImpl.i(context) or composerImpl.g(onPublish)
            var onClick = composerImpl.N()
            if (invalid || onClick === Z.n_2.a) {
                onClick = PublishAction(
                    uploader, uploadUseCase, flag, isUploading, api, preferences, context, onPublish,
                    progressState, selectedId, titleState, descriptionState, tagsState, categoryState,
                    languageState, visibilityState, thumbnailState, priceState
                )
                composerImpl.i0(onClick)
            }
            composerImpl.r(false)
            u0_2.Button(
                onClick as O6.a_2, buttonModifier, enabled, shape, colors, null, null, null, null,
                ButtonStyles.variant2, composer, 805306416, 480
            )
            // Closes the inner box; the next r(false) closes group -35049286.
            composerImpl.r(true)
            composerImpl.r(false)
        }
        // Closes the outer box opened by the first c0.
        composerImpl.r(true)
    }
}
