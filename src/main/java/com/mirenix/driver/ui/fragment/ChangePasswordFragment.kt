/*
 * Changes the user's password. It inflates a data-bound layout tied to the injected
 * ChangePasswordViewModel. When the view model's doChangePassword subject fires, it
 * re-authenticates with the current password and then sets the new one. Success shows a toast and
 * goes back through the host ProfileActivity; failure shows the error's message. The request sits
 * in rxSubs, so pausing the fragment disposes it.
 */
package com.mirenix.driver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.mirenix.driver.R
import com.mirenix.driver.databinding.FragmentChangePasswordBinding
import com.mirenix.driver.ui.activity.ProfileActivity
import com.mirenix.driver.ui.viewModel.ChangePasswordViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import org.kodein.di.generic.instance

class ChangePasswordFragment : BaseMVVMFragment<ChangePasswordViewModel, ProfileActivity>() {
    companion object {
        /**
         * Simple class name, computed on first access.
         */
        val TAG by lazy { ChangePasswordFragment::class.java.simpleName }
    }

    override val viewModel: ChangePasswordViewModel by instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = DataBindingUtil.inflate<FragmentChangePasswordBinding>(inflater, R.layout.fragment_change_password, container, false)
        view.viewModel = viewModel
        // Sets the host's header each time the view is created.
        baseActivity?.setHeader(R.string.change_password)
        return view.root
    }

    override fun setupListeners() {
        // Added from onResume, so it is registered again after each pause clears rxSubs.
        rxSubs.add(viewModel.doChangePasswordPublishSubject.subscribe {
            doChangePassword()
        })
    }

    private fun doChangePassword() {
        showLoading()
        // Both fields use !!, so a null value throws before the request starts. andThen runs
        // changePassword only after re-authentication completes; if re-authentication fails, the
        // change is skipped and the error consumer runs.
        rxSubs.add(viewModel.authService.reauthoriseUser(viewModel.password.get()!!)
            .andThen(viewModel.authService.changePassword(viewModel.newPassword.get()!!))
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                // Both the success and error handlers call hideLoading first, so the spinner is
                // removed either way.
                hideLoading()
                if (context != null) {
                    Toast.makeText(context!!, "Your password has been changed successfully", Toast.LENGTH_LONG).show()
                }
                baseActivity?.onBackPressed()
            }, Consumer<Throwable> {
                hideLoading()
                if (context != null) {
                    Toast.makeText(context!!, it.message, Toast.LENGTH_LONG).show()
                }
            })
        )
    }

    /**
     * Used as the analytics screen name in onResume.
     */
    override val screenNameRes: Int get() = R.string.change_password_label
}
