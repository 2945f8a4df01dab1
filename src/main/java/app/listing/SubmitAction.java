/*
 * Submit handler for the listing form. When submission is allowed and none is running, it clears
 * focus, marks the form as submitting and launches PublishListingCoroutine in the given scope.
 * That coroutine receives the view model, field map, context, success callback, progress and every
 * form state. The submitting state is handed to the coroutine too, and it is what blocks a second
 * launch here.
 */
package app.listing;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import app.feed2.FeedViewModel;

public final class SubmitAction implements Function0 {
    public final FocusManager focusManager;
    public final CoroutineScope scope;
    public final androidx.compose.runtime.State canSubmit;
    public final MutableState submitting;
    public final FeedViewModel viewModel;
    public final SnapshotStateMap fieldValues;
    public final Context context;
    public final Function0 onUploadSuccess;
    public final MutableFloatState progressState;
    public final MutableState titleState;
    public final MutableState descriptionState;
    public final MutableState priceState;
    public final MutableState locationState;
    public final MutableState phoneState;
    public final MutableState videoUriState;
    public final MutableState imageUriState;
    public final MutableState thumbnailState;
    public final MutableState categoryState;

    public SubmitAction(FocusManager focusManager, CoroutineScope scope, androidx.compose.runtime.State canSubmit, MutableState submitting, FeedViewModel viewModel, SnapshotStateMap fieldValues, Context context, Function0 onUploadSuccess, MutableFloatState progressState, MutableState titleState, MutableState descriptionState, MutableState priceState, MutableState locationState, MutableState phoneState, MutableState videoUriState, MutableState imageUriState, MutableState thumbnailState, MutableState categoryState) {
        this.focusManager = focusManager;
        this.scope = scope;
        this.canSubmit = canSubmit;
        this.submitting = submitting;
        this.viewModel = viewModel;
        this.fieldValues = fieldValues;
        this.context = context;
        this.onUploadSuccess = onUploadSuccess;
        this.progressState = progressState;
        this.titleState = titleState;
        this.descriptionState = descriptionState;
        this.priceState = priceState;
        this.locationState = locationState;
        this.phoneState = phoneState;
        this.videoUriState = videoUriState;
        this.imageUriState = imageUriState;
        this.thumbnailState = thumbnailState;
        this.categoryState = categoryState;
    }

    @Override
    public final Object invoke() {
        // Both states are cast to Boolean, so each must hold a non-null Boolean. A tap while
        // canSubmit is false or submitting is already true returns Unit and does nothing.
        if (((Boolean) this.canSubmit.getValue()).booleanValue() && !((Boolean) this.submitting.getValue()).booleanValue()) {
            // Passing false does not force focus away from a component that has captured it.
            this.focusManager.clearFocus(false);
            // Set before the launch, so a second tap that comes before the coroutine starts
            // already sees submitting as true and is ignored.
            this.submitting.setValue(true);
            // Arguments follow PublishListingCoroutine's own parameter order, not this class's
            // field order: submitting comes last, before the null continuation. A swap between two
            // MutableState arguments would still compile.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PublishListingCoroutine(this.viewModel, this.fieldValues, this.context, this.onUploadSuccess, this.progressState, this.titleState, this.descriptionState, this.priceState, this.locationState, this.phoneState, this.videoUriState, this.imageUriState, this.thumbnailState, this.categoryState, this.submitting, null));
        }
        return Unit.INSTANCE;
    }
}
