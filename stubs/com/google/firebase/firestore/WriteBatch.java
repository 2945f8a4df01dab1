// Stand-in for Firebase Firestore, an in-memory database: Firestore is not served by any registry here.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Writes gathered and applied together by commit(), all or none. */
public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Store.Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    @NonNull
    public WriteBatch set(@NonNull DocumentReference documentRef, @NonNull Object data) {
        return write(Store.Write.set(documentRef, data, null));
    }

    @NonNull
    public WriteBatch set(@NonNull DocumentReference documentRef, @NonNull Object data, @NonNull SetOptions options) {
        return write(Store.Write.set(documentRef, data, options));
    }

    @NonNull
    public WriteBatch update(@NonNull DocumentReference documentRef, @NonNull Map<String, Object> data) {
        return write(Store.Write.update(documentRef, data));
    }

    @NonNull
    public WriteBatch update(@NonNull DocumentReference documentRef, @NonNull String field, @Nullable Object value, Object... moreFieldsAndValues) {
        return write(Store.Write.update(documentRef, field, value, moreFieldsAndValues));
    }

    @NonNull
    public WriteBatch delete(@NonNull DocumentReference documentRef) {
        return write(Store.Write.delete(documentRef));
    }

    @NonNull
    public Task<Void> commit() {
        verifyNotCommitted();
        committed = true;
        return firestore.commit(writes);
    }

    /**
     * Unlike Firestore, whose WriteBatch throws IllegalArgumentException for a reference from
     * another FirebaseFirestore instance, this stub queues a reference from any client.
     */
    private WriteBatch write(Store.Write write) {
        verifyNotCommitted();
        writes.add(write);
        return this;
    }

    private void verifyNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }
}
