/*
 * Shows the sign-up success screen and sends the user either to a web page or out of sign-up.
 * newInstance passes only the driver's name in the arguments, and onCreateView copies it into the
 * view model before binding. If the name is missing, a toast is shown and no view is created.
 * setupListeners turns open-browser events into an ACTION_VIEW intent for the emitted URL. It
 * turns close events into finishing the host activity.
 */
package com.mirenix.driver.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.mirenix.driver.R
import com.mirenix.driver.data.command.body.DriverSignUpModel
import com.mirenix.driver.databinding.FragmentSignUpSuccessBinding
import com.mirenix.driver.ui.activity.SignUpActivity
import com.mirenix.driver.ui.viewModel.SignUpSuccessViewModel

import org.kodein.di.generic.instance

class SignUpSuccessFragment : BaseMVVMFragment<SignUpSuccessViewModel, SignUpActivity>() {

    companion object {
        val TAG: String by lazy {
            SignUpSuccessFragment::class.java.simpleName
        }

        /**
         * Only the name is stored under DRIVER_SIGNUP_NAME, so the other fields of the sign-up
         * model do not reach this screen.
         */
        fun newInstance(driverSignUpModel: DriverSignUpModel) = SignUpSuccessFragment().apply {
            arguments = Bundle().apply {
                putString(DRIVER_SIGNUP_NAME, driverSignUpModel.name)
            }
        }

        const val DRIVER_SIGNUP_NAME = "DRIVER_SIGNUP_NAME"
    }

    override val viewModel: SignUpSuccessViewModel by instance()

    override val screenNameRes: Int = R.string.screen_signup_success

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentSignUpSuccessBinding>(
            inflater,
            R.layout.fragment_sign_up_success,
            container,
            false
        )

        // A null arguments bundle or a missing key both lead to the run branch. The let branch
        // yields Unit, which is non-null, so it never falls through to the error path.
        arguments?.getString(DRIVER_SIGNUP_NAME)?.let {
            viewModel.name = it
        } ?: run {
            Toast.makeText(
                context,
                context?.getString(R.string.signup_model_error),
                Toast.LENGTH_LONG
            ).show()

            // Returning null leaves the fragment without a view, so the binding and the
            // back-button change below are skipped.
            return null
        }

        binding.viewModel = viewModel
        baseActivity?.showHideBack(false) // No going back once sign-up has succeeded

        return binding.root
    }

    override fun setupListeners() {

        rxSubs.add(
            viewModel.openBrowserPublishSubject.subscribe {
                // Each emitted value is the URL string that is opened.
                openBrowser(it)
            }
        )

        rxSubs.add(
            viewModel.closePublishSubject.subscribe {
                closeClick()
            }
        )
    }

    private fun openBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun closeClick() {
        // This finishes the whole host activity, not just this fragment. The assertion requires
        // the fragment to be attached when a close event arrives.
        activity!!.finish()
    }
}
