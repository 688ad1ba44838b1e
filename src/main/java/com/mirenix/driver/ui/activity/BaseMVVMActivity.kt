/*
 * Base activity that connects each screen to shared services through Kodein, applies branding
 * colours, and reacts to auth, driver, picup, branding and REST error streams while the activity
 * is resumed. onCreate adds the view-model module to the container once. onResume builds every
 * subscription into rxSubs, and onPause clears it, so the observers live only from resume to pause
 * and are rebuilt on each resume. Sign-out sends the user to SplashActivity, and an unverified
 * device gets a blocking dialog. Splash, Landing and SignUp screens skip these navigation and
 * dialog actions.
 */
package com.mirenix.driver.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.mirenix.driver.business.di.ViewModelInjectionChecker
import com.mirenix.driver.business.di.viewModelModule
import com.mirenix.driver.business.service.AuthService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.FirebaseDBSyncService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.business.service.RestService
import com.mirenix.driver.data.command.response.BrandingResponse
import com.mirenix.driver.data.model.Driver
import com.mirenix.driver.ui.fragment.ProgressDialogFragment
import com.mirenix.driver.utils.IdentityUtils
import com.mirenix.driver.utils.PreferenceUtils

import io.intercom.android.sdk.R
import io.reactivex.functions.Action
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.conf.ConfigurableKodein
import org.kodein.di.generic.instance

abstract class BaseMVVMActivity : AppCompatActivity(), KodeinAware {
    /**
     * Holds every subscription made in onResume; onPause clears it rather than disposing the
     * container, so the same instance can take new subscriptions on the next resume.
     */
    protected val rxSubs = CompositeDisposable()

    override val kodein by kodein()
    val authService by instance<AuthService>()
    val firebaseDBSyncService by instance<FirebaseDBSyncService>()
    val driverService by instance<DriverService>()
    val restService by instance<RestService>()
    val viewModelInjectionChecker by instance<ViewModelInjectionChecker>()
    val brandingService by instance<BrandingService>()
    val picupService by instance<PicupService>()

    private var dialog: ProgressDialogFragment? = null

    /**
     * Recreated on each resume; an AsyncSubject emits only its final value once the source
     * completes, so branding is applied after the getBranding stream finishes.
     */
    private lateinit var brandingAsyncSubject: AsyncSubject<BrandingResponse>
    /**
     * Latest driver from driverChangeObserver; stays null until the first emission.
     */
    var driver: Driver? = null
    /**
     * Non-null exactly while the device-auth dialog is shown; isShowingAppAuthDialog reads it as
     * the showing flag.
     */
    private var appAuthDialog: AlertDialog? = null

    // the shared view model module is imported into the kodein container only once for all activities
    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate, so the import is already in place when the base class does
        // its own creation work.
        if (!viewModelInjectionChecker.checkViewModelsInjected()) {
            (kodein as ConfigurableKodein).addImport(viewModelModule())
            viewModelInjectionChecker.setViewModelsInjected()
        }

        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // branding
        supportActionBar?.setBackgroundDrawable(ColorDrawable(brandingService.getPrimaryColor()))
        // findViewById returns null on layouts without this toolbar id, and the safe call then
        // skips the styling.
        this.findViewById<Toolbar>(R.id.toolbar)?.setTitleTextColor(brandingService.getTextColor())
        this.findViewById<Toolbar>(R.id.toolbar)?.navigationIcon?.setColorFilter(brandingService.getTextColor(), android.graphics.PorterDuff.Mode.SRC_ATOP)
        // The status bar is the primary colour blended 20% toward black; for example, white
        // 0xFFFFFFFF becomes 0xFFCCCCCC.
        window.statusBarColor = ColorUtils.blendARGB(brandingService.getPrimaryColor(), Color.BLACK, 0.2f)

        brandingAsyncSubject = AsyncSubject.create()
        // Success and error both end by hiding the loading dialog, so a failed branding fetch
        // still dismisses the spinner.
        rxSubs.add(brandingAsyncSubject.subscribe({
            brandingService.setBranding(it)
            hideLoading()
        }, {
            brandingService.setBranding(BrandingResponse("", "", "", "", "", "", ""))
            hideLoading()
        }))

        // True starts database sync and records that a sign-in happened; false stops sync and,
        // outside the excluded screens, replaces this activity with the splash screen.
        rxSubs.add(authService.getSignedInChangeObserver().subscribe {
            // real time db listensers
            if (it) {
                firebaseDBSyncService.start()
            } else {
                firebaseDBSyncService.stop()
            }

            if (it) {
                PreferenceUtils.setBoolean("USER_SIGNED_IN_ONCE", true, this)
            } else {
                if (isThisActivityValidForActions()) {
                    // user not signed in - go to splash
                    startActivity(Intent(this, SplashActivity::class.java))
                    finish()
                }
            }
        })

        // Only attempted when no token is held; success refreshes the FCM token locally, and
        // failure shows a message and signs the user out.
        if (authService.getToken() == null) {
            // auto authenticate
            rxSubs.add(authService.updateTokenId().subscribeOn(AndroidSchedulers.mainThread()).subscribe(Action {
                IdentityUtils.refreshFCMTokenLocally(application, driverService)
            }, {
                if (isThisActivityValidForActions()) {
                    Toast.makeText(this,
                    when {
                        // Errors are matched by a substring of their message; a message containing
                        // FirebaseNetworkException shows the network_error string, and unmatched
                        // errors show their raw message.
                        it.message?.contains("FirebaseNetworkException") == true -> {
                            getString(com.mirenix.driver.R.string.network_error)
                        }
                        it.message?.contains("FirebaseAuthInvalidCredentialsException") == true -> {
                            getString(com.mirenix.driver.R.string.sign_in_error)
                        }
                        else -> {
                            it.message ?: it.toString()
                        }
                    },
                    Toast.LENGTH_SHORT).show()
                    authService.signOut()
                }
            }))
        }

        rxSubs.add(driverService.driverChangeObserver.subscribe {

            driver = it.wrapped

            if (authService.isLoggedIn() && isThisActivityValidForActions()) {
                // A null wrapped driver passes null, and a driver without a device identifier
                // passes an empty string.
                if (IdentityUtils.isAppAuthedForDriver(it.wrapped?.let { wrapped -> wrapped.unique_device_identifier ?: "" })) {
                    hideAuthAppDialog()
                    hideLoading()
                } else {
                    // unverified device
                    showAuthAppDialog()
                }

                // The allowed-driver check needs an id, so it is skipped until the driver record
                // carries one.
                if (driver?.id != null) {
                    authService.checkDriverAllowed(driver!!.id, restService)
                }
            }
        })

        // Moved to the main thread before showing the toast, because error emissions may arrive on
        // other threads.
        rxSubs.add(restService.errorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { errorTitle ->
            Toast.makeText(this, "Error: $errorTitle", Toast.LENGTH_LONG).show()
            hideLoading()
        })

        if (isThisActivityValidForActions()) {
            rxSubs.add(picupService.picupChangeObserver.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Branding is fetched only for a "business-" owner, a known driver acting_as
                    // 1, and no branding loaded yet; the result completes brandingAsyncSubject.
                    if (it.wrapped?.owner?.startsWith("business-") == true && driver != null) {
                        if (driver!!.acting_as == 1 && !brandingService.hasBranding) {
                            brandingService.getBranding(it.wrapped!!.owner)!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(brandingAsyncSubject)
                        }
                    }
                })

            rxSubs.add(brandingService.brandingChangeObserver.observeOn(AndroidSchedulers.mainThread()).subscribe {
                hideLoading()
                // Recreating the activity runs onResume again, which re-applies the new colours to
                // the bars.
                recreate()
            })
        }
    }

    override fun onPause() {
        super.onPause()

        // Clearing disposes every subscription made in onResume, so no observer acts while the
        // activity is paused.
        rxSubs.clear()
    }

    /**
     * Any existing dialog is dismissed and replaced, so at most one instance is held; errors from
     * the fragment transaction are swallowed.
     */
    fun showLoading() {
        try {
            if (dialog == null) {
                dialog = ProgressDialogFragment()
            } else {
                dialog!!.dismiss()
                dialog = ProgressDialogFragment()
            }

            dialog!!.show(supportFragmentManager, null)
        } catch (e: Throwable) {
            // failures while showing the dialog are ignored
        }
    }

    /**
     * Safe to call when nothing is shown, since the dialog is null-checked and then reset.
     */
    fun hideLoading() {
        try {
            dialog?.dismiss()

            dialog = null
        } catch (e: Throwable) {
            // failures while dismissing the dialog are ignored
        }
    }

    /**
     * Both overloads only set the activity title; this one resolves a string resource first.
     */
    fun setHeader(resId: Int) {
        title = getString(resId)
    }

    fun setHeader(title: String) {
        setTitle(title)
    }

    fun showHideBack(show: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    /**
     * The callback runs only when every permission is already granted; otherwise all permissions
     * are requested, and the result arrives through the activity's permission callback with
     * requestCode.
     */
    fun requestPermission(permissions: Array<String>, messages: Array<String>, requestCode: Int, callback: Function0<Unit>) {
        val unverifiedPermission = permissions.firstOrNull {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        if (unverifiedPermission != null) {
            // permission not granted
            val deniedPermissionRequestType = permissions.firstOrNull { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }
            if (deniedPermissionRequestType != null) {
                // permission previously denied - show reason why needed
                AlertDialog.Builder(this, com.mirenix.driver.R.style.Theme_AppCompat_Light_Dialog_Alert).setMessage(messages.joinToString("\n"))
                    .setPositiveButton("OK") { dialog, _ ->
                        ActivityCompat.requestPermissions(this, permissions, requestCode)
                    }.show()
            } else {
                // no permission rationale - so never asked before
                ActivityCompat.requestPermissions(this, permissions, requestCode)
            }
        } else {
            // all permissions granted
            callback.invoke()
        }
    }

    /**
     * Read by showAuthAppDialog and hideAuthAppDialog to keep a single dialog instance.
     */
    val isShowingAppAuthDialog get() = appAuthDialog != null

    private fun showAuthAppDialog() {

        // show only if not already showing
        if (isShowingAppAuthDialog) return

        // button handlers are replaced after show() so the buttons don't dismiss the dialog by themselves
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(com.mirenix.driver.R.string.auth_app_msg))
            .setCancelable(false)
            .setNegativeButton(com.mirenix.driver.R.string.no) { _, _ ->

            }
            .setPositiveButton(com.mirenix.driver.R.string.yes) { _, _ ->

            }
            .setOnDismissListener {
                appAuthDialog = null
            }
        val alert = builder.create()
        alert.show()
        // Stored right after show(), so repeated driver emissions see the dialog as showing and
        // return early.
        appAuthDialog = alert

        // Yes closes the dialog and shows loading while authApp runs; the spinner is hidden later
        // when a driver update passes the device check.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            hideAuthAppDialog()
            showLoading()
            driverService.authApp()
        }

        // No closes the dialog and signs out, which leads the signed-in observer back to the
        // splash screen.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            hideAuthAppDialog()
            authService.signOut()
        }
    }

    private fun hideAuthAppDialog() {
        // hide only if showing
        if (!isShowingAppAuthDialog) return

        // Dismissing also fires the dismiss listener, which nulls the field; nulling it here
        // clears the flag right away as well.
        appAuthDialog?.dismiss()
        appAuthDialog = null
    }

    /**
     * Returns false on the splash, landing and sign-up screens, which are excluded from redirects,
     * auth dialogs and branding updates.
     */
    private fun isThisActivityValidForActions():Boolean {
        return !(this is SplashActivity ||
                this is LandingActivity ||
                this is SignUpActivity)
    }
}
