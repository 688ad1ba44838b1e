/*
 * Drives the sign-in screen by reacting to the view model's sign-in and forgot-password subjects.
 * A sign-in request runs the auth service's sign-in and then a token update. On success it opens
 * the dashboard and finishes the host activity; on failure it hides the loader and shows a
 * message. Forgot password opens a dialog prefilled with the typed email and sends a reset email
 * through the same auth service.
 */
package com.mirenix.driver.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.google.firebase.FirebaseNetworkException
import com.mirenix.driver.R
import com.mirenix.driver.databinding.FragmentSigninBinding
import com.mirenix.driver.ui.activity.DashboardMVVMActivity
import com.mirenix.driver.ui.activity.LandingActivity
import com.mirenix.driver.ui.model.SigninData
import com.mirenix.driver.ui.viewModel.SignInViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import org.kodein.di.generic.instance

class SignInFragment : BaseMVVMFragment<SignInViewModel, LandingActivity>() {
    override val viewModel: SignInViewModel by instance()
    override val screenNameRes = R.string.screen_login

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentSigninBinding>(
            inflater,
            R.layout.fragment_signin, container, false
        )
        // Each newly created view gets an empty SigninData, so earlier input held by the view
        // model is not reused.
        viewModel.signinData = SigninData()
        binding.viewModel = viewModel
        baseActivity?.apply {
            setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        }

        baseActivity?.setHeader(R.string.sign_in)

        // Back is shown only when something sits under this fragment on the back stack, so with a
        // count of 0 it is hidden; fragmentManager!! throws if the fragment is not attached.
        baseActivity?.showHideBack(fragmentManager!!.backStackEntryCount > 0)

        return binding.root
    }

    override fun setupListeners() {
        rxSubs.add(viewModel.signInPublishSubject.subscribe { doSignIn(it) })
        rxSubs.add(viewModel.showForgotPasswordPublishSubject.subscribe { showForgotPassword(it) })
    }

    private fun doSignIn(signinData: SigninData) {
        showLoading()
        // andThen starts updateTokenId only after signIn completes, and an error from either step
        // reaches the same error handler; email and password are force-unwrapped, so a null in
        // either throws before any call is made.
        rxSubs.add(
            viewModel.authService.signIn(signinData.email!!, signinData.password!!)
            .andThen(viewModel.authService.updateTokenId())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                // With no context the success result is ignored; otherwise the host activity
                // finishes after starting the dashboard, so back does not return to sign-in.
                context?.let {
                    startActivity(Intent(context!!, DashboardMVVMActivity::class.java))
                    activity!!.finish()
                }
            }, {
                hideLoading()
                showMessage(
                    when {
                        // Errors are matched by message text, not by type. Anything unmatched
                        // shows the raw message, or the generic sign-in error when there is none.
                        it.message?.contains("FirebaseNetworkException") ?: false -> getString(R.string.network_error)
                        // The checks run top to bottom, so a message naming both exceptions shows
                        // the network error.
                        it.message?.contains("FirebaseAuthInvalidCredentialsException") ?: false -> getString(R.string.sign_in_error)
                        else -> it.message ?: getString(R.string.sign_in_error)
                    }
                )
            })
        )
    }

    private fun showForgotPassword(signinData: SigninData) {
        context?.let {
            val input = EditText(context!!)
            input.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            input.setText(signinData.email)
            AlertDialog.Builder(context!!)
                .setTitle(getString(R.string.hint_email))
                .setView(input)
                .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
                .setPositiveButton(getString(R.string.request)) {_,_ ->
                    if (!input.text.isNullOrEmpty())
                        // Only non-empty text is submitted; an empty field shows the no-email
                        // message instead, and the dialog closes either way.
                        forgotPasswordSubmit(input.text.toString())
                    else
                        showMessage(getString(R.string.no_email))
                }
                .show()
        }
    }

    private fun forgotPasswordSubmit(email: String) {
        analyticsService.evtSendPasswordReset()
        // The completion result is dropped once the fragment is no longer added, since getString
        // needs an attached fragment.
        viewModel.authService.sendPasswordResetEmail(email).addOnCompleteListener { task ->
            if (!isAdded) return@addOnCompleteListener
            if (task.isSuccessful)
                showMessage(getString(R.string.sign_in_forgot_password_success))
            // Unlike sign-in, this failure is sorted by the exception's type, not its message.
            if (!task.isSuccessful)
                showMessage(
                    if (task.exception is FirebaseNetworkException)
                        getString(R.string.network_error)
                    else
                        getString(R.string.sign_in_forgot_password_failed)
                )
        }
    }

    companion object {
        val TAG: String by lazy {
            SignInFragment::class.java.simpleName
        }
    }
}
