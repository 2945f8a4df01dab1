// Stand-in for Firebase Firestore, an in-memory database: Firestore is not served by any registry here.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A client of the in-memory database (Store.SERVER, one per process).
 *
 * Every operation is done when its call returns: the Tasks handed back are already complete, so
 * Task.await() returns at once. Snapshot listeners are called on the writing thread, right after
 * each write that changes what they watch, and once with the current state when added.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** What this client has read or written: path -> data, or null for a document known to be missing. */
    final Map<String, Map<String, Object>> cache = new HashMap<>();

    private boolean started;
    private boolean terminated;

    FirebaseFirestore() {}

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        store();
        return new CollectionReference(collectionPath, this);
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        store();
        return new DocumentReference(documentPath, this);
    }

    @NonNull
    public WriteBatch batch() {
        store();
        return new WriteBatch(this);
    }

    /** Runs the function once under the database's lock, so no other write comes between its reads and its writes. */
    @NonNull
    public <TResult> Task<TResult> runTransaction(@NonNull Transaction.Function<TResult> updateFunction) {
        Store store = store();
        TResult result;
        try {
            synchronized (store) {
                Transaction transaction = new Transaction(this);
                result = updateFunction.apply(transaction);
                transaction.committed = true;
                store.commit(this, transaction.writes);
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        store.dispatch();
        return Tasks.forResult(result);
    }

    /** Stops this client and its listeners; getInstance() then gives a new client. */
    @NonNull
    public Task<Void> terminate() {
        synchronized (FirebaseFirestore.class) {
            if (instance == this) instance = null;
        }
        synchronized (Store.SERVER) {
            terminated = true;
            Store.SERVER.removeListeners(this);
        }
        return Tasks.forResult(null);
    }

    /**
     * Allowed, as in Firestore, only before the client is used or after terminate(). The stand-in
     * keeps its whole database in this process, so this empties it.
     */
    @NonNull
    public Task<Void> clearPersistence() {
        synchronized (Store.SERVER) {
            if (started && !terminated) {
                return Tasks.forException(new FirebaseFirestoreException("Persistence cannot be cleared while the firestore instance is running.", FirebaseFirestoreException.Code.FAILED_PRECONDITION));
            }
            cache.clear();
            Store.SERVER.clear();
        }
        return Tasks.forResult(null);
    }

    private Store store() {
        synchronized (Store.SERVER) {
            if (terminated) throw new IllegalStateException("The client has already been terminated");
            started = true;
        }
        return Store.SERVER;
    }

    Task<Void> commit(List<Store.Write> writes) {
        Store store = store();
        try {
            store.commit(this, writes);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        store.dispatch();
        return Tasks.forResult(null);
    }

    /** The document from the database, or with Source.CACHE from this client's cache (a miss fails with UNAVAILABLE). */
    DocumentSnapshot readDocument(DocumentReference ref, Source source) throws FirebaseFirestoreException {
        Store store = store();
        synchronized (store) {
            String path = ref.getPath();
            if (source == Source.CACHE) {
                if (!cache.containsKey(path)) {
                    throw new FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", FirebaseFirestoreException.Code.UNAVAILABLE);
                }
                return new DocumentSnapshot(ref, cache.get(path));
            }
            Map<String, Object> data = store.documents.get(path);
            cache.put(path, data);
            return new DocumentSnapshot(ref, data);
        }
    }

    /** The query over the database, or with Source.CACHE over the documents this client has cached. */
    QuerySnapshot readQuery(Query query, Source source) {
        Store store = store();
        synchronized (store) {
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : query.run(Store.collection(source == Source.CACHE ? cache : store.documents, query.collectionPath))) {
                if (source != Source.CACHE) cache.put(e.getKey(), e.getValue());
                documents.add(new QueryDocumentSnapshot(new DocumentReference(e.getKey(), this), e.getValue()));
            }
            return new QuerySnapshot(documents);
        }
    }

    ListenerRegistration listen(DocumentReference document, Query query, EventListener<?> listener) {
        return store().listen(this, document, query, listener);
    }
}
