/*
 * Parcelable pair of a string and an int, written in SafeParcel format. The version code is field
 * 1, the key field 2 and the value field 3. Its CREATOR is a MappingCreator built with the
 * argument 5.
 */
package app.parcel.mapping;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class MappingEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MappingEntry> CREATOR = new MappingCreator(5);

    public final int versionCode;

    public final int value;
    public final String key;

    public MappingEntry(int versionCode, String key, int value) {
        this.versionCode = versionCode;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // false means a null key is left out of the parcel rather than written as an explicit null
        // field.
        SafeParcelWriter.writeString(parcel, 2, this.key, false);
        SafeParcelWriter.writeInt(parcel, 3, this.value);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Convenience constructor that fixes versionCode at 1. StringIntMapParcelable uses it when it
     * writes out its entries.
     */
    public MappingEntry(String key, int value) {
        this.versionCode = 1;
        this.key = key;
        this.value = value;
    }
}
