package app.listing;

import android.net.Uri;

/**
 * Holds submitListing's locals across suspension points, so the call can resume where it stopped.
 */
public final class SubmitContinuation extends H6.c_2 {
    public Object savedValue;
    public Object savedItem;
    public Z.f0_2 submitting;
    public Z.c0_2 selection;
    public Z.k0_2 savedState;
    public Z.f0_2 titleState;
    public Z.f0_2 descriptionState;
    public Z.f0_2 priceState;
    public Z.f0_2 locationState;
    public Z.f0_2 phoneState;
    public Z.f0_2 videoUriState;
    public Z.f0_2 imageUriState;
    public Z.f0_2 thumbnailState;
    public Uri uploadUri;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, so submitListing continues from the saved
        // fields. That is why null is passed for every other argument.
        this.label |= Integer.MIN_VALUE;
        return UploadScreenKt.submitListing(null, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }

    public SubmitContinuation(F6.d_2 continuation) {
        super(continuation);
    }
}
