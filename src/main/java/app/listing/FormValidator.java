package app.listing;

import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.jvm.functions.Function0;

import android.net.Uri;

import java.util.Iterator;
import java.util.List;

/**
 * Decides whether the form may be submitted: video ready, four text fields non-empty after trim, and
 * every category field filled.
 */
public final class FormValidator implements Function0 {
    public final CategoryConfig $category;
    public final MutableState $videoUriState$delegate;
    public final MutableState $isVideoValid$delegate;
    public final MutableState $thumbnailState$delegate;
    public final MutableState $titleState$delegate;
    public final MutableState $priceState$delegate;
    public final MutableState $locationState$delegate;
    public final MutableState $contactState$delegate;
    public final SnapshotStateMap $fieldValues;

    public FormValidator(CategoryConfig category, MutableState videoUriState, MutableState isVideoValid, MutableState thumbnailState, MutableState titleState, MutableState priceState, MutableState locationState, MutableState contactState, SnapshotStateMap fieldValues) {
        this.$category = category;
        this.$videoUriState$delegate = videoUriState;
        this.$isVideoValid$delegate = isVideoValid;
        this.$thumbnailState$delegate = thumbnailState;
        this.$titleState$delegate = titleState;
        this.$priceState$delegate = priceState;
        this.$locationState$delegate = locationState;
        this.$contactState$delegate = contactState;
        this.$fieldValues = fieldValues;
    }

    @Override
    public final Object invoke() {
        Uri videoUri = (Uri) this.$videoUriState$delegate.getValue();
        // A URI alone is not enough. The validity flag must be true and a bitmap must already
        // exist.
        boolean hasVideo = videoUri != null
                && ((Boolean) this.$isVideoValid$delegate.getValue()).booleanValue()
                && this.$thumbnailState$delegate.getValue() != null;
        // Title, price, location and contact are checked in that order, and checking stops at the
        // first empty one.
        boolean hasDetails = StringsKt.trim((String) this.$titleState$delegate.getValue()).toString().length() > 0
                && StringsKt.trim((String) this.$priceState$delegate.getValue()).toString().length() > 0
                && StringsKt.trim((String) this.$locationState$delegate.getValue()).toString().length() > 0
                && StringsKt.trim((String) this.$contactState$delegate.getValue()).toString().length() > 0;
        // Every category field needs a non-blank value
        boolean hasFieldValues = true;
        List fields = this.$category.fields;
        // An empty field list leaves hasFieldValues true.
        if (!fields.isEmpty()) {
            Iterator iterator = fields.iterator();
            while (iterator.hasNext()) {
                String key = ((CategoryField) iterator.next()).key;
                String fieldValue = (String) this.$fieldValues.get(key);
                // A key missing from the map fails the same way as a value rejected by isBlank.
                if (fieldValue == null || StringsKt.isBlank(fieldValue)) {
                    hasFieldValues = false;
                    break;
                }
            }
        }
        return hasVideo && hasDetails && hasFieldValues;
    }
}
