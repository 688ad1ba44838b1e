/*
 * Bridges Firebase email/password authentication into RxJava Completables and subjects for the
 * driver app. Sign-in, reauthentication, password change and ID-token refresh each turn a Firebase
 * task callback into a Completable result. updateTokenId caches the ID token, which
 * checkDriverAllowed later sends in its request headers. startListening feeds the signed-in state
 * into a BehaviorSubject, and stopListening removes that feed. signOut stops driver and location
 * state, logs out of Intercom and Firebase, then wipes the default preferences and the cache
 * directory.
 */
package com.mirenix.driver.business.service

import android.content.Context
import android.os.Handler
import androidx.preference.PreferenceManager
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.mirenix.driver.R
import com.mirenix.driver.data.client.RestClient
import com.mirenix.driver.utils.FlavorUtils
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import java.io.File

class AuthService(private val applicationContext: Context,
                  private val restClient: RestClient): KodeinAware {

    /**
     * Lets signOut resolve DriverService and LocationService from the application's Kodein
     * container at call time.
     */
    override val kodein by kodein(applicationContext)

    internal val auth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }

    /**
     * Null until updateTokenId succeeds, and reset to null when it finds no current user.
     */
    private var token: String? = null
    /**
     * Stays null until a checkDriverAllowed result arrives; read it after
     * driverAllowedCheckPublishSubject emits.
     */
    private var driverAllowed: Boolean? = null

    private var authListener: ((FirebaseAuth) -> Unit)? = null

    // The exact listener instance registered with FirebaseAuth, so it can be removed again
    private var authStateListener: FirebaseAuth.AuthStateListener? = null

    /**
     * A BehaviorSubject replays the latest signed-in value to new subscribers, but it holds
     * nothing until startListening's listener first fires.
     */
    private val signedInChangePublisher = BehaviorSubject.create<Boolean>()

    /**
     * The emitted 0 is only a signal that driverAllowed was updated. Being a PublishSubject, it
     * gives nothing to subscribers who subscribe after an emission.
     */
    val driverAllowedCheckPublishSubject = PublishSubject.create<Int>()

    fun getToken() = token
    fun setToken(token: String?) { this.token = token }

    fun getDriverAllowed() = driverAllowed
    fun setDriverAllowed(driverAllowed: Boolean?) { this.driverAllowed = driverAllowed }

    fun getUuid() = auth.currentUser?.uid

    fun getName() = auth.currentUser?.displayName

    fun getEmail() = auth.currentUser?.email

    fun isLoggedIn() = auth.currentUser != null

    fun getSignedInChangeObserver(): Observable<Boolean> {
        // hide() stops callers from casting back to the subject and pushing values.
        return signedInChangePublisher.hide()
    }

    fun reauthoriseUser(currentPassword: String): Completable {
        // Requires a signed-in user with an email; otherwise this throws before any Completable is
        // built.
        val email = getEmail()!!

        val credential = EmailAuthProvider
                .getCredential(email, currentPassword)

        return Completable.create { emitter ->
            auth.currentUser?.reauthenticate(credential)
                    ?.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            emitter.onComplete()
                        } else {
                            emitter.onError(Exception("Your current password is incorrect"))
                        }
                    }
        }
    }

    fun changePassword(newPassword: String) = Completable.create { emitter ->
        auth.currentUser?.updatePassword(newPassword)
                ?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        emitter.onComplete()
                    } else {
                        emitter.onError(Exception("Error: Password change not successful"))
                    }
                }
    }

    fun updateTokenId() = Completable.create { emitter ->
        val user = auth.currentUser
        if (user != null) {
            // Passing false returns the cached ID token unless it has expired, in which case
            // Firebase refreshes it.
            user.getIdToken(false).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val userId = user.uid
                    // The Intercom identity is registered with the Firebase uid before the token
                    // is stored and completion is signalled.
                    signIntoIntercom(userId)
                    token = task.result!!.token
                    emitter.onComplete()
                } else {
                    emitter.onError(Throwable("Failed to get device token. Cannot Sign In."))
                }
            }
        } else {
            // Clears any token left from an earlier user so stale headers are not reused.
            token = null
            emitter.onError(Throwable("User not found. Cannot Sign In."))
        }
    }

    internal fun signIntoIntercom(firebaseUID: String) {
        val registration = Registration.create().withUserId(firebaseUID)
        Intercom.client().registerIdentifiedUser(registration)
    }

    fun signIn(userName: String, password: String) = Completable.create { emitter ->
        auth.signInWithEmailAndPassword(userName, password)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        emitter.onComplete()
                    } else {
                        emitter.onError(Throwable(task.exception))
                    }
                }
    }

    fun signOut() {
        // Resolved lazily from Kodein inside the method, so AuthService needs no constructor
        // dependency on these services.
        val driverService by instance<DriverService>()

        driverService.toggleDriverOnline(false)
        driverService.clearDriverBehaviorSubject()

        val locationService by instance<LocationService>()

        locationService.disableTracking()

        Intercom.client().logout()

        auth.signOut()

        clearData()
    }

    private fun clearData() {
        clearPreferences()
        clearCache()
    }

    private fun clearCache() {
        // Cache removal is best effort, and any exception is swallowed so sign-out still finishes.
        try {
            deleteDir(applicationContext.cacheDir)
        } catch (e: Exception) {
        }

    }

    /**
     * Deletes depth first and stops at the first failure. For cache/{a/x.txt, b.txt}, x.txt and a
     * are removed, then b.txt, then cache itself; a failure on x.txt returns false and leaves
     * b.txt. A null or missing path returns false.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            for (s in dir.list()) {
                val success = deleteDir(File(dir, s))
                if (!success) {
                    return false
                }
            }

            return dir.delete()
        } else {
            return dir != null && dir.isFile && dir.delete()
        }
    }

    private fun clearPreferences() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // apply() commits in memory at once and writes to disk asynchronously.
        preferences.edit().clear().apply()
    }

    fun sendPasswordResetEmail(userName: String): Task<Void> {
        return auth.sendPasswordResetEmail(userName)
    }

    fun startListening() {
        // Removes the previous registration first, so repeated calls never leave two listeners
        // publishing.
        if (authListener != null) {
            stopListening()
        }

        authListener = { fireAuth ->
            if (fireAuth.currentUser != null) {
                signedInChangePublisher.onNext(true)
            } else {
                signedInChangePublisher.onNext(false)
            }
        }

        // The wrapped instance is kept because removeAuthStateListener needs the same object that
        // was added.
        authStateListener = FirebaseAuth.AuthStateListener(authListener!!)
        auth.addAuthStateListener(authStateListener!!)
    }

    fun stopListening() {
        if (authListener != null) {
            authStateListener?.let { auth.removeAuthStateListener(it) }
            authStateListener = null
            authListener = null
        }
    }

    fun checkDriverAllowed(id: String, restService: RestService) {
        // Only relevant flavors restrict drivers to the business list fetched with the cached
        // token and the flavor's business ID.
        if (FlavorUtils.isFlavorRelevant()) {

            restService.enterpriseApi
                    .getBusinessDrivers(restClient.headers(token), applicationContext.getString(R.string.flavorBusinessID))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        val businessDrivers = response.drivers

                        // Allowed when any returned driver_id equals id; for example, id "d2"
                        // against drivers d1 and d2 matches.
                        val self = businessDrivers.firstOrNull { it.driver_id == id }

                        if (self != null) {
                            driverAllowed = true
                            driverAllowedCheckPublishSubject.onNext(0)
                        } else {
                            driverAllowed = false
                            driverAllowedCheckPublishSubject.onNext(0)
                        }
                    }, {
                        // A failed request is treated the same as not being listed.
                        driverAllowed = false
                        driverAllowedCheckPublishSubject.onNext(0)
                    })
        } else {
            // Flavors without a business restriction allow every driver
            Handler().postDelayed({
                driverAllowed = true
                driverAllowedCheckPublishSubject.onNext(0)
            }, 500)
        }
    }

}
