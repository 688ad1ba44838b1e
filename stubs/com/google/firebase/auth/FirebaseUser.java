// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): not the real SDK; the signed-in
// account of the in-memory sign-in service (FirebaseAuth.java): uid, email and an ID token.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final FirebaseAuth.Account account;
    private String idToken;

    FirebaseUser(FirebaseAuth auth, FirebaseAuth.Account account) {
        this.auth = auth;
        this.account = account;
    }

    public String getUid() {
        return account.uid;
    }

    public String getEmail() {
        return account.email;
    }

    /** The name given to FirebaseAuth.addAccount, if any. */
    public String getDisplayName() {
        return account.displayName;
    }

    /** A new opaque token is made on first use and whenever forceRefresh is true. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        synchronized (this) {
            if (idToken == null || forceRefresh) {
                idToken = account.uid + "." + UUID.randomUUID();
            }
            return Tasks.forResult(new GetTokenResult(idToken));
        }
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        synchronized (auth) {
            FirebaseAuth.Account other = auth.findAccount(credential.email);
            if (other == null || other != account) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH",
                        "The credential is not for the signed-in account."));
            }
            if (!account.password.equals(credential.password)) {
                return Tasks.forException(FirebaseAuth.wrongPassword());
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> updatePassword(String password) {
        synchronized (auth) {
            account.password = password;
        }
        return Tasks.forResult(null);
    }
}
