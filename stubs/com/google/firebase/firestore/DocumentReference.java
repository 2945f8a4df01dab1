// Stand-in for Firebase Firestore, an in-memory database: Firestore is not served by any registry here.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.Map;

/** The path of one document ("users/uid"); reads, writes and listens to it. */
public class DocumentReference {
    private final String path;
    private final FirebaseFirestore firestore;

    DocumentReference(String path, FirebaseFirestore firestore) {
        if (path.isEmpty() || path.startsWith("/") || path.endsWith("/") || path.contains("//") || path.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + " has " + path.split("/").length);
        }
        this.path = path;
        this.firestore = firestore;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public String getPath() {
        return path;
    }

    /** A sub-collection of this document. */
    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath, firestore);
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        return get(Source.DEFAULT);
    }

    /** With Source.CACHE it fails (UNAVAILABLE) for a document this client has never read or written. */
    @NonNull
    public Task<DocumentSnapshot> get(@NonNull Source source) {
        try {
            return Tasks.forResult(firestore.readDocument(this, source));
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    @NonNull
    public Task<Void> set(@NonNull Object data) {
        return firestore.commit(Collections.singletonList(Store.Write.set(this, data, null)));
    }

    @NonNull
    public Task<Void> set(@NonNull Object data, @NonNull SetOptions options) {
        return firestore.commit(Collections.singletonList(Store.Write.set(this, data, options)));
    }

    /** Changes the named fields (dotted paths reach into maps); fails with NOT_FOUND when the document is missing. */
    @NonNull
    public Task<Void> update(@NonNull Map<String, Object> data) {
        return firestore.commit(Collections.singletonList(Store.Write.update(this, data)));
    }

    @NonNull
    public Task<Void> update(@NonNull String field, @Nullable Object value, Object... moreFieldsAndValues) {
        return firestore.commit(Collections.singletonList(Store.Write.update(this, field, value, moreFieldsAndValues)));
    }

    @NonNull
    public Task<Void> delete() {
        return firestore.commit(Collections.singletonList(Store.Write.delete(this)));
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<DocumentSnapshot> listener) {
        return firestore.listen(this, null, listener);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path) && ((DocumentReference) o).firestore == firestore;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
