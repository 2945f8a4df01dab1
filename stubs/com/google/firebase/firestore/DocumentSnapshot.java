// Stand-in for Firebase Firestore, an in-memory database: Firestore is not served by any registry here.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.firebase.Timestamp;
import java.util.Map;

/** One document as read: its id, reference and data (null data when it does not exist). */
public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, @Nullable Map<String, Object> data) {
        this.reference = reference;
        this.data = Store.copyMap(data);
    }

    public boolean exists() {
        return data != null;
    }

    @NonNull
    public String getId() {
        return reference.getId();
    }

    @NonNull
    public DocumentReference getReference() {
        return reference;
    }

    /** A copy of the fields: whole numbers as Long, fractions as Double, server times as Timestamp. */
    @Nullable
    public Map<String, Object> getData() {
        return Store.copyMap(data);
    }

    /** The value of a field (a dotted path reaches into maps), or null. */
    @Nullable
    public Object get(@NonNull String field) {
        if (data == null) return null;
        Object value = Store.lookup(data, field);
        return value == Store.ABSENT ? null : Store.copyValue(value);
    }

    @Nullable
    public String getString(@NonNull String field) {
        return getTypedValue(field, String.class);
    }

    @Nullable
    public Boolean getBoolean(@NonNull String field) {
        return getTypedValue(field, Boolean.class);
    }

    @Nullable
    public Long getLong(@NonNull String field) {
        Number value = getTypedValue(field, Number.class);
        return value != null ? value.longValue() : null;
    }

    @Nullable
    public Double getDouble(@NonNull String field) {
        Number value = getTypedValue(field, Number.class);
        return value != null ? value.doubleValue() : null;
    }

    @Nullable
    public Timestamp getTimestamp(@NonNull String field) {
        return getTypedValue(field, Timestamp.class);
    }

    /** The document mapped onto a class (see CustomClassMapper), or null when it does not exist. */
    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        return data == null ? null : CustomClassMapper.convertToCustomClass(data, valueType);
    }

    private <T> T getTypedValue(String field, Class<T> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }
}
