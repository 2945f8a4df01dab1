/*
 * Wraps the listing form in a bordered Surface. A full-width modifier gets a 1-unit outline in the
 * scheme's outline-variant color, and ListingScreen is hosted as the Surface content on the
 * surface-container color. All twenty captured values, from the success callback and view model to
 * each form state, the focus manager and the coroutine scope, go to ListingScreen unchanged. This
 * class reads only colorScheme itself.
 */
package app.listing;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.internal.ComposableLambda;
import app.JavaCompose;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;



import android.content.Context;

import app.feed2.FeedViewModel;
import app.theme.AppTheme;

public final class UploadScreen implements Function2 {
    public final ColorScheme colorScheme;
    public final AppTheme colors;
    public final MutableState submitting;
    public final MutableFloatState progressState;
    public final State canSubmit;
    public final FocusManager focusManager;
    public final CoroutineScope scope;
    public final FeedViewModel viewModel;
    public final Context context;
    public final Function0 onUploadSuccess;
    public final SnapshotStateMap fieldValues;
    public final MutableState titleState;
    public final MutableState descriptionState;
    public final MutableState priceState;
    public final MutableState locationState;
    public final MutableState phoneState;
    public final MutableState videoUriState;
    public final MutableState imageUriState;
    public final MutableState thumbnailState;
    public final MutableState categoryState;

    /**
     * The constructor's parameter order differs from the field order. Many arguments are
     * MutableState, so a swap between two of them would compile and wire the wrong state.
     */
    public UploadScreen(Function0 onUploadSuccess, ColorScheme colorScheme, FeedViewModel viewModel, AppTheme colors, MutableFloatState progressState, MutableState submitting, MutableState titleState, MutableState descriptionState, MutableState priceState, MutableState locationState, MutableState phoneState, MutableState videoUriState, MutableState imageUriState, MutableState thumbnailState, MutableState categoryState, State canSubmit, Context context, CoroutineScope scope, SnapshotStateMap fieldValues, FocusManager focusManager) {
        this.colorScheme = colorScheme;
        this.colors = colors;
        this.submitting = submitting;
        this.progressState = progressState;
        this.canSubmit = canSubmit;
        this.focusManager = focusManager;
        this.scope = scope;
        this.viewModel = viewModel;
        this.context = context;
        this.onUploadSuccess = onUploadSuccess;
        this.fieldValues = fieldValues;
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
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Same skip rule as the other slot lambdas: with (changed & 3) == 2 and getSkipping() true, skipToGroupEnd() is called
        // and nothing is emitted.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // Despite the name fillMaxSize, this modifier fills only the width, at fraction 1.0.
        Modifier fillMaxSize = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        // The shape is given 20, 20, 0 and 0 and is used only for the border.
        RoundedCornerShape e = JavaCompose.RoundedCornerShape_a9UjIt4(20, 20, 0.0F, 0.0F, 12);
        // Border width is 1; the color is looked up from colorScheme on every run of this slot.
        Modifier bordered = JavaCompose.border_xT4_qwU(fillMaxSize, 1, JavaCompose.outlineVariantOf(this.colorScheme), e);
        // ListingScreen is remembered under a fixed key and gets the twenty values in this class's
        // constructor order. A new form state must be added to both classes at the same position.
        ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1707937446, true, new ListingScreen(this.onUploadSuccess, this.colorScheme, this.viewModel, this.colors, this.progressState, this.submitting, this.titleState, this.descriptionState, this.priceState, this.locationState, this.phoneState, this.videoUriState, this.imageUriState, this.thumbnailState, this.categoryState, this.canSubmit, this.context, this.scope, this.fieldValues, this.focusManager), composer, 54);
        // The form is the Surface content, drawn on the scheme's surface-container color.
        JavaCompose.Surface_T9BRK9s(bordered, null, JavaCompose.surfaceContainerOf(this.colorScheme), 0L, 0.0F, 0.0F, null, (kotlin.jvm.functions.Function2) content, composer, 12582912, 122);
    }
}
