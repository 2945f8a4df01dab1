/*
 * Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase:firebase-auth): a plain sign-in stand-in,
 * because the real SDK is not served here. Accounts are kept in memory, one store per running Application
 * (so each Robolectric test starts with none): anonymous sign-in, sign-in with a Google ID token (see
 * GoogleAuthProvider), sign-out, and auth-state listeners that are called when added and whenever the
 * signed-in user changes (linking keeps the same user, so it does not call them, as in the real SDK).
 * Tasks are real play-services Tasks, already complete.
 */
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;
    private static Object instanceOwner;

    final Map<String, FirebaseUser> users = new HashMap<>();
    /** Google account id (the ID token's "sub") -> uid of the user it signs in. */
    final Map<String, String> googleUids = new HashMap<>();
    private FirebaseUser currentUser;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();

    FirebaseAuth() {}

    public static synchronized FirebaseAuth getInstance() {
        Object app = ActivityThread.currentApplication();
        if (instance == null || instanceOwner != app) {
            instance = new FirebaseAuth();
            instanceOwner = app;
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = new FirebaseUser(this, newUid(), true);
        users.put(user.getUid(), user);
        setCurrentUser(user);
        return Tasks.forResult(new Result(user));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleAuthProvider.Identity identity = GoogleAuthProvider.identityOf(credential);
        if (identity == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        String uid = googleUids.get(identity.id);
        FirebaseUser user = uid == null ? null : users.get(uid);
        if (user == null) {
            user = new FirebaseUser(this, newUid(), false);
            user.takeProfile(identity);
            users.put(user.getUid(), user);
            googleUids.put(identity.id, user.getUid());
        }
        setCurrentUser(user);
        return Tasks.forResult(new Result(user));
    }

    public void signOut() {
        setCurrentUser(null);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        onMainThread(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    void setCurrentUser(FirebaseUser user) {
        String before = currentUser == null ? null : currentUser.getUid();
        String after = user == null ? null : user.getUid();
        currentUser = user;
        if (before == null ? after != null : !before.equals(after)) {
            for (AuthStateListener listener : listeners) {
                onMainThread(() -> listener.onAuthStateChanged(this));
            }
        }
    }

    /** Listeners run on the main thread: at once when already on it, else posted to it. */
    private static void onMainThread(Runnable call) {
        if (Looper.myLooper() == Looper.getMainLooper()) call.run();
        else new Handler(Looper.getMainLooper()).post(call);
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    private static final class Result implements AuthResult {
        private final FirebaseUser user;

        Result(FirebaseUser user) {
            this.user = user;
        }

        @Override
        public FirebaseUser getUser() {
            return user;
        }
    }
}
