// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): not the real SDK; an in-memory,
// per-process email/password sign-in service. It holds no accounts of its own: whoever runs the app
// (a test or a try) adds them with FirebaseAuth.addAccount(email, password[, displayName]), which
// returns the uid.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    /** One registered email/password account. */
    static final class Account {
        final String uid;
        final String email;
        String password;
        String displayName;

        Account(String uid, String email, String password) {
            this.uid = uid;
            this.email = email;
            this.password = password;
        }
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, Account> accountsByEmail = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Adds an account (or gives an existing one a new password) and returns its uid. This is the
     * stand-in's own entry point, for tests and tries; the real SDK has no such method.
     */
    public static String addAccount(String email, String password) {
        return addAccount(email, password, null);
    }

    /** The same, with the name the account's profile carries. */
    public static String addAccount(String email, String password, String displayName) {
        synchronized (INSTANCE) {
            Account account = INSTANCE.accountsByEmail.get(normalise(email));
            if (account == null) {
                account = new Account(UUID.randomUUID().toString().replace("-", "").substring(0, 28),
                        email, password);
                INSTANCE.accountsByEmail.put(normalise(email), account);
            } else {
                account.password = password;
            }
            account.displayName = displayName;
            return account.uid;
        }
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user;
        synchronized (this) {
            Account account = accountsByEmail.get(normalise(email));
            if (account == null) {
                return Tasks.forException(noSuchUser());
            }
            if (!account.password.equals(password)) {
                return Tasks.forException(wrongPassword());
            }
            user = new FirebaseUser(this, account);
            currentUser = user;
        }
        notifyListeners();
        return Tasks.forResult(new AuthResult(user));
    }

    /**
     * The stand-in's own entry point for tests, not the SDK's: nobody signed in and no listeners, as
     * a new process starts with; the accounts stay.
     */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.currentUser = null;
            INSTANCE.listeners.clear();
        }
    }

    public void signOut() {
        boolean changed;
        synchronized (this) {
            changed = currentUser != null;
            currentUser = null;
        }
        if (changed) {
            notifyListeners();
        }
    }

    /** No mail goes out: the call succeeds for a known account and fails for an unknown one. */
    public Task<Void> sendPasswordResetEmail(String email) {
        synchronized (this) {
            if (accountsByEmail.get(normalise(email)) == null) {
                return Tasks.forException(noSuchUser());
            }
        }
        return Tasks.forResult(null);
    }

    /** The listener is called on the main thread once after it is added and on every sign-in/out. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    synchronized Account findAccount(String email) {
        return accountsByEmail.get(normalise(email));
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            post(listener);
        }
    }

    private void post(final AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) {
                listener.onAuthStateChanged(this);
            }
        });
    }

    static FirebaseAuthInvalidUserException noSuchUser() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "No account has this email address.");
    }

    static FirebaseAuthInvalidCredentialsException wrongPassword() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                "The password is wrong for this account.");
    }

    private static String normalise(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }
}
