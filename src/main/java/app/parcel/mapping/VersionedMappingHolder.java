/*
 * Parcelable wrapper that carries a version code and one StringIntMapParcelable, written as
 * SafeParcel fields 1 and 2. The nested map is written with the same flags that writeToParcel
 * received.
 */
package app.parcel.mapping;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedMappingHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionedMappingHolder> CREATOR = new MappingCreator(3);

    public final int versionCode;

    public final StringIntMapParcelable converter;

    public VersionedMappingHolder(int versionCode, StringIntMapParcelable converter) {
        this.versionCode = versionCode;
        this.converter = converter;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // false means a null converter is left out rather than written as an explicit null field.
        SafeParcelWriter.writeParcelable(parcel, 2, this.converter, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Fixes versionCode at 1, as the two-argument MappingEntry constructor does.
     */
    public VersionedMappingHolder(StringIntMapParcelable converter) {
        this.versionCode = 1;
        this.converter = converter;
    }
}
