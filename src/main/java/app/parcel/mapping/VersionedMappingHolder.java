package app.parcel.mapping;

import Q3.l;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Versioned wrapper that parcels a single StringIntMapParcelable.
 */
public final class VersionedMappingHolder extends S3.a_2 {
    public static final Parcelable.Creator<VersionedMappingHolder> CREATOR = new l(3);

    public final int versionCode;

    public final StringIntMapParcelable converter;

    public VersionedMappingHolder(int i, StringIntMapParcelable stringIntMapParcelable) {
        this.versionCode = i;
        this.converter = stringIntMapParcelable;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field 1 is versionCode. Field 2 is the nested converter, written with the same flags
        // this call received.
        int headerStart = a4.b_2.m0(20293, parcel);
        a4.b_2.l0(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        a4.b_2.f0(parcel, 2, this.converter, i, false);
        a4.b_2.n0(headerStart, parcel);
    }

    /**
     * Holders created here always start at versionCode 1.
     */
    public VersionedMappingHolder(StringIntMapParcelable stringIntMapParcelable) {
        this.versionCode = 1;
        this.converter = stringIntMapParcelable;
    }
}
