/*
 * Builds both lookup directions from a list of MappingEntry objects at construction. When
 * parceled, it writes out a fresh list of entries rebuilt from the string-keyed map. The two maps
 * are filled together in the constructor and are not changed anywhere else in this class.
 */
package app.parcel.mapping;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

// Two-way mapping between strings and ints, parceled as a list of entries.
public final class StringIntMapParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringIntMapParcelable> CREATOR = new MappingCreator(4);

    public final int versionCode;
    public final HashMap stringToInt;
    public final SparseArray intToString;

    public StringIntMapParcelable(int versionCode, ArrayList entries) {
        this.versionCode = versionCode;
        this.stringToInt = new HashMap();
        this.intToString = new SparseArray();
        int size = entries.size();
        // On duplicates, the later entry wins in whichever map collides. With entries (a,1) then
        // (b,1), stringToInt keeps both a and b, but intToString maps 1 only to b.
        for (int i = 0; i < size; i++) {
            MappingEntry entry = (MappingEntry) entries.get(i);
            String stringValue = entry.key;
            int intValue = entry.value;
            this.stringToInt.put(stringValue, Integer.valueOf(intValue));
            this.intToString.put(intValue, stringValue);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 1 is versionCode and field 2 is the entry list. Both are written between the
        // object header's begin and finish.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        ArrayList entries = new ArrayList();
        HashMap stringToInt = this.stringToInt;
        // Only stringToInt is walked, so the list has one entry per distinct string. The entries
        // come in HashMap iteration order, not in the order given to the constructor.
        for (String key : (Set<String>) stringToInt.keySet()) {
            entries.add(new MappingEntry(key, ((Integer) stringToInt.get(key)).intValue()));
        }
        SafeParcelWriter.writeTypedList(parcel, 2, entries, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
