// Stand-in for Firebase Firestore, an in-memory database: Firestore is not served by any registry here.
package com.google.firebase.firestore;

/** Handle of a snapshot listener; remove() stops its events. */
public interface ListenerRegistration {
    void remove();
}
