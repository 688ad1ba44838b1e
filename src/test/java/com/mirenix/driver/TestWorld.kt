package com.mirenix.driver

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.mirenix.backend.BackendStandIn
import com.mirenix.driver.ui.activity.WaypointProgressMVVMActivity
import com.mirenix.driver.utils.IdentityUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the tests share: the backend stand-in on rest_base_url's port, and the Firebase stand-ins'
 * state, which outlives a Robolectric test; reset() empties it for the next test.
 */
object TestWorld {
    val backend: BackendStandIn by lazy { BackendStandIn().start() }

    /**
     * The host's part that Robolectric leaves out: a phone creates the manifest's content providers
     * (Picasso's, WorkManager's, ...) when the process starts. One whose library a previous test of
     * this JVM already set up refuses a second start; that one is already there.
     */
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            ?.sortedByDescending { it.initOrder }
            ?.forEach { runCatching { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority) } }
    }

    /**
     * A new process's state: nobody signed in, an empty database, no listeners of earlier tests' apps,
     * the app's static state as it starts.
     */
    fun reset() {
        FirebaseAuth.reset()
        FirebaseDatabase.reset()
        IdentityUtils.token = null
        WaypointProgressMVVMActivity.isOpen = false
        startProviders()
        backend.clearRequests()
        idle()
    }

    /** Lets the main looper run what is due within [millis]. */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun db(path: String, value: Any?) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value)
        idle()
    }

    /**
     * An account in the auth stand-in mapped to driver [driverId], whose record is [driver] (JSON
     * field names as the backend writes them).
     */
    fun driverAccount(email: String, password: String, driverId: String, driver: Map<String, Any?>): String {
        val uid = FirebaseAuth.addAccount(email, password, driver["name"] as String?)
        db("uuid-driver-mappings/$uid/$driverId", true)
        db("drivers/$driverId", mapOf("id" to driverId, "email" to email) + driver)
        return uid
    }

    /** Signs in through the auth stand-in, as a phone with a remembered session would start. */
    fun signIn(email: String, password: String) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
        idle()
    }
}
