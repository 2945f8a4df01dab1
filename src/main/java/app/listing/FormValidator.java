package app.listing;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

/**
 * Decides whether the form may be submitted: image ready, four text fields non-empty after s0, and
 * every category field filled.
 */
public final class FormValidator implements O6.a_2 {
    public final CategoryConfig $sources;
    public final Z.f0_2 $imageUriState$delegate;
    public final Z.f0_2 $isCompressionEnabled$delegate;
    public final Z.f0_2 $bitmapState$delegate;
    public final Z.f0_2 $nameState$delegate;
    public final Z.f0_2 $priceState$delegate;
    public final Z.f0_2 $locationState$delegate;
    public final Z.f0_2 $contactState$delegate;
    public final j0.t_2 $fieldValues;

    public FormValidator(CategoryConfig categoryConfig, Z.f0_2 imageUriState, Z.f0_2 isCompressionEnabled, Z.f0_2 bitmapState, Z.f0_2 nameState, Z.f0_2 priceState, Z.f0_2 locationState, Z.f0_2 contactState, j0.t_2 fieldValues) {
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
        boolean hasDetails = W6.d_2.s0((String) this.$nameState$delegate.getValue()).toString().length() > 0
                && W6.d_2.s0((String) this.$priceState$delegate.getValue()).toString().length() > 0
                && W6.d_2.s0((String) this.$locationState$delegate.getValue()).toString().length() > 0
                && W6.d_2.s0((String) this.$contactState$delegate.getValue()).toString().length() > 0;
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
                if (fieldValue == null || W6.d_2.d0(fieldValue)) {
                    hasFieldValues = false;
                    break;
                }
            }
        }
        return hasImage && hasDetails && hasFieldValues;
    }
}
