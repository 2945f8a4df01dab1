/*
 * Rebuilds one of three mapping types from a safe-parcel stream. The kind fixed at construction
 * decides which fields are read, which class is created and which array type newArray returns.
 * createFromParcel walks the tagged fields up to the object's end, keeps the values its kind
 * understands and skips the rest.
 */
package app.parcel.mapping;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Parcelable.Creator of the three mapping classes, chosen by kind: 3 VersionedMappingHolder,
 * 4 StringIntMapParcelable, 5 MappingEntry. Reads the fields their writeToParcel writes.
 */
public final class MappingCreator implements Parcelable.Creator {
    public final int kind;

    public MappingCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's fields
        // end.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String key = null;
        int value = 0;
        ArrayList entries = null;
        StringIntMapParcelable converter = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            // Field 1 is the version code for every kind.
            if (field == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (field == 2 && kind == 5) {
                key = SafeParcelReader.createString(parcel, header);
            } else if (field == 3 && kind == 5) {
                value = SafeParcelReader.readInt(parcel, header);
            } else if (field == 2 && kind == 4) {
                entries = SafeParcelReader.createTypedList(parcel, header, MappingEntry.CREATOR);
            } else if (field == 2 && kind == 3) {
                converter = SafeParcelReader.createParcelable(parcel, header, StringIntMapParcelable.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 3:
                return new VersionedMappingHolder(versionCode, converter);
            case 4:
                return new StringIntMapParcelable(versionCode, entries);
            // Any kind other than 3 or 4 yields a MappingEntry; only kind 5 fills its key and
            // value, so for other kinds they stay null and 0.
            default:
                return new MappingEntry(versionCode, key, value);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new VersionedMappingHolder[size];
            case 4:
                return new StringIntMapParcelable[size];
            default:
                return new MappingEntry[size];
        }
    }
}
