// Stand-in for Firebase Firestore, an in-memory database: Firestore is not served by any registry here.
package com.google.firebase.firestore;

/** Where a get() reads: CACHE gives only what this client has already read or written. */
public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}
