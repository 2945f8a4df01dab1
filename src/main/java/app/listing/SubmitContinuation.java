/*
 * Continuation handed back into UploadScreenKt.submitListing when its suspended work resumes. Its
 * public fields hold form states, an upload URI and other values that submitListing can read and
 * write.
 */
package app.listing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

import android.net.Uri;

public final class SubmitContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object savedItem;
    public MutableState submitting;
    public MutableFloatState selection;
    public MutableLongState savedState;
    public MutableState titleState;
    public MutableState descriptionState;
    public MutableState priceState;
    public MutableState locationState;
    public MutableState phoneState;
    public MutableState videoUriState;
    public MutableState imageUriState;
    public MutableState thumbnailState;
    public Uri uploadUri;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower bits: label 2 becomes 0x80000002. Setting it
        // on an already flagged label changes nothing.
        this.label |= Integer.MIN_VALUE;
        // Every value argument is null; only this continuation, now holding the result, is handed
        // to submitListing.
        return UploadScreenKt.submitListing(null, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }

    public SubmitContinuation(Continuation continuation) {
        super(continuation);
    }
}
