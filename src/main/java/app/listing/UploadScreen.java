package app.listing;

import W.K5;
import W.c1_2;

import Z.g1_2;

import android.content.Context;

import app.feed2.FeedViewModel;
import app.theme.AppColors;

/**
 * Outer frame of the upload screen: a bordered surface holding ListingScreen. All twenty
 * references are passed straight through, so the form state stays shared with the caller.
 */
public final class UploadScreen implements O6.e_2 {
    public final c1_2 colorScheme;
    public final AppColors colors;
    public final Z.f0_2 submitting;
    public final Z.c0_2 selection;
    public final g1_2 profile;
    public final q0.g_2 focusManager;
    public final b7.c_2 scope;
    public final FeedViewModel viewModel;
    public final Context context;
    public final O6.a_2 onClose;
    public final j0.t_2 stateList;
    public final Z.f0_2 titleState;
    public final Z.f0_2 descriptionState;
    public final Z.f0_2 priceState;
    public final Z.f0_2 locationState;
    public final Z.f0_2 phoneState;
    public final Z.f0_2 videoUriState;
    public final Z.f0_2 imageUriState;
    public final Z.f0_2 thumbnailState;
    public final Z.f0_2 fieldValuesState;

    public UploadScreen(O6.a_2 onClose, c1_2 colorScheme, FeedViewModel viewModel, AppColors colors, Z.c0_2 selection, Z.f0_2 submitting, Z.f0_2 titleState, Z.f0_2 descriptionState, Z.f0_2 priceState, Z.f0_2 locationState, Z.f0_2 phoneState, Z.f0_2 videoUriState, Z.f0_2 imageUriState, Z.f0_2 thumbnailState, Z.f0_2 fieldValuesState, g1_2 profile, Context context, b7.c_2 scope, j0.t_2 stateList, q0.g_2 focusManager) {
        this.colorScheme = colorScheme;
        this.colors = colors;
        this.submitting = submitting;
        this.selection = selection;
        this.profile = profile;
        this.focusManager = focusManager;
        this.scope = scope;
        this.viewModel = viewModel;
        this.context = context;
        this.onClose = onClose;
        this.stateList = stateList;
        this.titleState = titleState;
        this.descriptionState = descriptionState;
        this.priceState = priceState;
        this.locationState = locationState;
        this.phoneState = phoneState;
        this.videoUriState = videoUriState;
        this.imageUriState = imageUriState;
        this.thumbnailState = thumbnailState;
        this.fieldValuesState = fieldValuesState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Z.o_2) obj, ((Number) obj2).intValue());
        return B6.p_2.a;
    }

    public final void invoke(Z.o_2 composer, int i) {
        // Same skip rule as the other slot lambdas: with (i & 3) == 2 and E() true, S() is called
        // and nothing is emitted.
        if ((i & 3) == 2) {
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.E()) {
                composerImpl.S();
                return;
            }
        }
        l0.r_2 fillMaxSize = androidx.compose.foundation.layout.c_2.e(l0.o_2.a, 1.0F);
        K.e_2 e = K.f_2.c(20, 20, 0.0F, 0.0F, 12);
        // The border is drawn on the full-size modifier, so it follows the surface's outer edge
        // with the given shape.
        l0.r_2 bordered = n3.f_2.f(fillMaxSize, 1, this.colorScheme.B, e);
        // ListingScreen takes the same twenty references this class holds, and it is remembered
        // under a fixed key. Any edit it makes to the states is seen by every other holder.
        h0.a_2 content = h0.c_2.rememberComposableLambda(1707937446, true, new ListingScreen(this.onClose, this.colorScheme, this.viewModel, this.colors, this.selection, this.submitting, this.titleState, this.descriptionState, this.priceState, this.locationState, this.phoneState, this.videoUriState, this.imageUriState, this.thumbnailState, this.fieldValuesState, this.profile, this.context, this.scope, this.stateList, this.focusManager), composer, 54);
        // The surface colour comes from the colour scheme, separately from the border colour.
        K5.Surface_T9BRK9s(bordered, null, this.colorScheme.F, 0L, 0.0F, 0.0F, null, content, composer, 12582912, 122);
    }
}
