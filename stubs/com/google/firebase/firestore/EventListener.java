// Stand-in for Firebase Firestore, an in-memory database: Firestore is not served by any registry here.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

/** Receives each snapshot of a document or query, or the error that ended the listener. */
public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
