package app.parcel.mapping;

import Q3.l;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One key and value pair. Field 1 is versionCode, field 2 the key and field 3 the value.
 */
public final class MappingEntry extends S3.a_2 {
    public static final Parcelable.Creator<MappingEntry> CREATOR = new l(5);

    public final int versionCode;

    public final int value;
    public final String key;

    public MappingEntry(int i, String str, int i2) {
        this.versionCode = i;
        this.key = str;
        this.value = i2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = a4.b_2.m0(20293, parcel);
        // Each int field is preceded by a header giving its number and a size of 4.
        a4.b_2.l0(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        a4.b_2.g0(parcel, 2, this.key, false);
        a4.b_2.l0(parcel, 3, 4);
        parcel.writeInt(this.value);
        a4.b_2.n0(headerStart, parcel);
    }

    /**
     * Entries created here always get versionCode 1.
     */
    public MappingEntry(String str, int i) {
        this.versionCode = 1;
        this.key = str;
        this.value = i;
    }
}
