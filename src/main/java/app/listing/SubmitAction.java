package app.listing;

import Z.g1_2;

import android.content.Context;

import app.feed2.FeedViewModel;

import java.util.List;

/**
 * Click handler for publishing a listing. It launches the publish job only when submission is
 * allowed and no submission is already running.
 */
public final class SubmitAction implements O6.a_2 {
    public final q0.g_2 focusManager;
    public final b7.c_2 scope;
    public final g1_2 canSubmit;
    public final Z.f0_2 submitting;
    public final FeedViewModel viewModel;
    public final j0.t_2 stateList;
    public final Context context;
    public final O6.a_2 onClose;
    public final Z.c0_2 selection;
    public final Z.f0_2 titleState;
    public final Z.f0_2 descriptionState;
    public final Z.f0_2 priceState;
    public final Z.f0_2 locationState;
    public final Z.f0_2 phoneState;
    public final Z.f0_2 videoUriState;
    public final Z.f0_2 imageUriState;
    public final Z.f0_2 thumbnailState;
    public final Z.f0_2 fieldValuesState;

    public SubmitAction(q0.g_2 focusManager, b7.c_2 scope, g1_2 canSubmit, Z.f0_2 submitting, FeedViewModel viewModel, j0.t_2 stateList, Context context, O6.a_2 onClose, Z.c0_2 selection, Z.f0_2 titleState, Z.f0_2 descriptionState, Z.f0_2 priceState, Z.f0_2 locationState, Z.f0_2 phoneState, Z.f0_2 videoUriState, Z.f0_2 imageUriState, Z.f0_2 thumbnailState, Z.f0_2 fieldValuesState) {
        this.focusManager = focusManager;
        this.scope = scope;
        this.canSubmit = canSubmit;
        this.submitting = submitting;
        this.viewModel = viewModel;
        this.stateList = stateList;
        this.context = context;
        this.onClose = onClose;
        this.selection = selection;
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
    public final Object invoke() {
        List list = UploadScreenKt.categories;
        // The submitting check stops a double tap from starting two jobs. The flag is set before
        // the launch, so a second tap already sees it.
        if (((Boolean) this.canSubmit.getValue()).booleanValue() && !((Boolean) this.submitting.getValue()).booleanValue()) {
            q0.g_2.a(this.focusManager);
            this.submitting.setValue(true);
            // The job also receives the submitting state. Until something sets it back to false,
            // every later tap does nothing.
            kotlinx.coroutines.D_2.v(this.scope, null, new PublishListingCoroutine(this.viewModel, this.stateList, this.context, this.onClose, this.selection, this.titleState, this.descriptionState, this.priceState, this.locationState, this.phoneState, this.videoUriState, this.imageUriState, this.thumbnailState, this.fieldValuesState, this.submitting, null), 3);
        }
        return B6.p_2.a;
    }
}
