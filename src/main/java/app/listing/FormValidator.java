package app.listing;

import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.jvm.functions.Function0;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

/**
 * Decides whether the form may be submitted: image ready, four text fields non-empty after s0, and
 * every category field filled.
 */
public final class FormValidator implements Function0 {
    public final CategoryConfig $sources;
    public final MutableState $imageUriState$delegate;
    public final MutableState $isCompressionEnabled$delegate;
    public final MutableState $bitmapState$delegate;
    public final MutableState $nameState$delegate;
    public final MutableState $priceState$delegate;
    public final MutableState $locationState$delegate;
    public final MutableState $contactState$delegate;
    public final SnapshotStateMap $fieldValues;

    public FormValidator(CategoryConfig categoryConfig, MutableState imageUriState, MutableState isCompressionEnabled, MutableState bitmapState, MutableState nameState, MutableState priceState, MutableState locationState, MutableState contactState, SnapshotStateMap fieldValues) {
        this.$sources = categoryConfig;
        this.$imageUriState$delegate = imageUriState;
        this.$isCompressionEnabled$delegate = isCompressionEnabled;
        this.$bitmapState$delegate = bitmapState;
        this.$nameState$delegate = nameState;
        this.$priceState$delegate = priceState;
        this.$locationState$delegate = locationState;
        this.$contactState$delegate = contactState;
        this.$fieldValues = fieldValues;
    }

    @Override
    public final Object invoke() {
        Uri imageUri = (Uri) this.$imageUriState$delegate.getValue();
        // A URI alone is not enough. The compression flag must be true and a bitmap must already
        // exist.
        boolean hasImage = imageUri != null
                && ((Boolean) this.$isCompressionEnabled$delegate.getValue()).booleanValue()
                && (Bitmap) this.$bitmapState$delegate.getValue() != null;
        // Name, price, location and contact are checked in that order, and checking stops at the
        // first empty one.
        boolean hasDetails = StringsKt.trim((String) this.$nameState$delegate.getValue()).toString().length() > 0
                && StringsKt.trim((String) this.$priceState$delegate.getValue()).toString().length() > 0
                && StringsKt.trim((String) this.$locationState$delegate.getValue()).toString().length() > 0
                && StringsKt.trim((String) this.$contactState$delegate.getValue()).toString().length() > 0;
        // Every category field needs a non-blank value
        boolean hasFieldValues = true;
        List fields = this.$sources.fields;
        // An empty field list leaves hasFieldValues true.
        if (!fields.isEmpty()) {
            Iterator iterator = fields.iterator();
            while (iterator.hasNext()) {
                String key = ((CategoryField) iterator.next()).key;
                String fieldValue = (String) this.$fieldValues.get(key);
                // A key missing from the map fails the same way as a value rejected by d0.
                if (fieldValue == null || StringsKt.isBlank(fieldValue)) {
                    hasFieldValues = false;
                    break;
                }
            }
        }
        return hasImage && hasDetails && hasFieldValues;
    }
}
