// Stand-in for Firebase Firestore, an in-memory database: Firestore is not served by any registry here.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes of one runTransaction(): reads come first and see the stored documents; the
 * writes are applied together when the function returns, or not at all when it throws.
 */
public class Transaction {

    public interface Function<TResult> {
        @Nullable
        TResult apply(@NonNull Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    final List<Store.Write> writes = new ArrayList<>();
    boolean committed;

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    @NonNull
    public DocumentSnapshot get(@NonNull DocumentReference documentRef) throws FirebaseFirestoreException {
        verifyNotCommitted();
        if (!writes.isEmpty()) {
            throw new FirebaseFirestoreException("Firestore transactions require all reads to be executed before all writes.", FirebaseFirestoreException.Code.INVALID_ARGUMENT);
        }
        // No version of the read is kept here, and Store.commit compares none, so a change by
        // another writer between this read and the commit goes unnoticed; Firestore fails such a
        // transaction and reruns its function.
        return firestore.readDocument(documentRef, Source.SERVER);
    }

    @NonNull
    public Transaction set(@NonNull DocumentReference documentRef, @NonNull Object data) {
        return write(Store.Write.set(documentRef, data, null));
    }

    @NonNull
    public Transaction set(@NonNull DocumentReference documentRef, @NonNull Object data, @NonNull SetOptions options) {
        return write(Store.Write.set(documentRef, data, options));
    }

    @NonNull
    public Transaction update(@NonNull DocumentReference documentRef, @NonNull Map<String, Object> data) {
        return write(Store.Write.update(documentRef, data));
    }

    @NonNull
    public Transaction update(@NonNull DocumentReference documentRef, @NonNull String field, @Nullable Object value, Object... moreFieldsAndValues) {
        return write(Store.Write.update(documentRef, field, value, moreFieldsAndValues));
    }

    @NonNull
    public Transaction delete(@NonNull DocumentReference documentRef) {
        return write(Store.Write.delete(documentRef));
    }

    private Transaction write(Store.Write write) {
        verifyNotCommitted();
        writes.add(write);
        return this;
    }

    private void verifyNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A transaction object cannot be used after its update callback has been invoked.");
        }
    }
}
