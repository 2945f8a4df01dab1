// Stand-in for Firebase Firestore, an in-memory database: Firestore is not served by any registry here.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.util.Map;

/** A document of a query result; it always exists. */
public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }

    @NonNull
    @Override
    public Map<String, Object> getData() {
        return super.getData();
    }

    @NonNull
    @Override
    public <T> T toObject(@NonNull Class<T> valueType) {
        return super.toObject(valueType);
    }
}
