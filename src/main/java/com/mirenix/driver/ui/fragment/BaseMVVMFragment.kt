/*
 * Base for fragments that take an injected view model and pass its loading, message and
 * hide-keyboard events on to the host activity or the screen. Each subscription is made in
 * onResume and kept in rxSubs, which onPause clears, so the subscriptions are live only while the
 * fragment is resumed. Subclasses add their own subscriptions in setupListeners, which runs after
 * the three built-in ones. viewModel.init runs only on a fresh creation. requestPermission runs
 * the callback if every permission is already granted; otherwise it asks the system, first showing
 * a rationale dialog when one is due.
 */
package com.mirenix.driver.ui.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.mirenix.driver.R
import com.mirenix.driver.business.service.AnalyticsService
import com.mirenix.driver.ui.activity.BaseMVVMActivity
import com.mirenix.driver.ui.viewModel.BaseViewModel
import com.mirenix.driver.utils.DebugUtils

import io.reactivex.disposables.CompositeDisposable

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

abstract class BaseMVVMFragment<
        VM : BaseViewModel,
        A : BaseMVVMActivity
        >
    : androidx.fragment.app.Fragment(), KodeinAware {

    // Kodein container taken from the surrounding context; analyticsService and the subclasses'
    // `by instance()` properties resolve through it on first access.
    override val kodein: Kodein by kodein()

    abstract val viewModel: VM
    abstract fun setupListeners()
    // A value of 0 means no screen name, so screenName is null and that null is passed to
    // analytics.
    protected abstract val screenNameRes: Int

    // Host activity cast to A; null before attach and after detach, which is why the loading
    // helpers use safe calls.
    val baseActivity get() = activity as A?
    private val screenName get() = if (screenNameRes != 0) resources.getString(screenNameRes) else null

    // Uses clear rather than dispose in onPause, so the same container accepts new subscriptions
    // on the next resume.
    protected val rxSubs = CompositeDisposable()
    protected val analyticsService: AnalyticsService by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when the fragment is restored from saved state, so a recreated fragment does not
        // initialise its view model again.
        if (savedInstanceState == null) {
            viewModel.init()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume because onPause dropped the previous subscriptions.
        setupLoadingListener()
        setupMessageListener()
        setupHideKeyboardListener()
        setupListeners()
        // Assumes the fragment is attached; activity!! throws otherwise.
        analyticsService.screen(activity!!, screenName)
    }

    override fun onPause() {
        hideLoading()
        super.onPause()
        // Drops every subscription added since resume, including subclass ones and requests still
        // in flight.
        rxSubs.clear()
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
        DebugUtils.watchForLeaks(this)
    }

    fun hideKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun showLoading() {
        baseActivity?.showLoading()
    }

    fun hideLoading() {
        baseActivity?.hideLoading()
    }

    // The message is silently dropped when the fragment is detached.
    fun showMessage(message: String) {
        if (context != null) {
            val toast = Toast.makeText(context!!, message, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    private fun setupLoadingListener() {
        rxSubs.add(viewModel.loadingPublishSubject.subscribe { show ->
            if (show) {
                showLoading()
            } else {
                hideLoading()
            }
        })
    }

    private fun setupMessageListener() {
        rxSubs.add(viewModel.messagePublishSubject.subscribe {
            // When the flag is true, rawValue holds a string resource id as decimal text, which is
            // parsed and looked up; a non-numeric value makes toInt throw.
            val (isResource, rawValue) = it
            if (!isResource) {
                showMessage(rawValue)
            } else {
                val resourceId = rawValue.toInt()
                val message = getString(resourceId)
                showMessage(message)
            }
        })
    }

    private fun setupHideKeyboardListener() {
        rxSubs.add(viewModel.hideKeyboardPublishSubject.subscribe {
            hideKeyboard()
        })
    }

    fun requestPermission(
        permissions: Array<String>,
        messages: Array<String>,
        requestCode: Int,
        callback: () -> Unit
    ) {
        // First permission not yet granted; if there is none, the callback runs at once. On the
        // request paths the callback is not called here, because the result arrives through
        // onRequestPermissionsResult.
        val deny = permissions.firstOrNull { ContextCompat.checkSelfPermission(context!!, it) != PackageManager.PERMISSION_GRANTED }
        if (deny != null) {
            // Checks whether the system wants a rationale shown for any of the permissions; a null
            // baseActivity counts as no.
            val rational = permissions.firstOrNull { baseActivity?.let { activity -> ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ?: false }
            if (rational != null) {
                AlertDialog.Builder(
                    context!!,
                    R.style.Theme_AppCompat_Light_Dialog_Alert
                ).apply {
                    // All messages go into one dialog, one per line, and only pressing OK sends
                    // the system request.
                    setMessage(messages.joinToString(separator = "\n"))
                    setPositiveButton("OK") { _, _ -> requestPermissions(permissions, requestCode) }
                }.show()
            } else {
                requestPermissions(permissions, requestCode)
            }
        } else {
            callback()
        }
    }
}
