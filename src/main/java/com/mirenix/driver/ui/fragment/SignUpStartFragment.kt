/*
 * Shows the first sign-up screen and moves on to the area step. onCreateView makes sure the view
 * model holds a sign-up model before binding it to both the layout and the pips include.
 * setupListeners reacts to each goToArea event from the view model by swapping in
 * SignUpAreaFragment with that same model. The model must be set before any such event, because
 * goToArea reads it with a non-null assertion.
 */
package com.mirenix.driver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.mirenix.driver.R
import com.mirenix.driver.data.command.body.DriverSignUpModel
import com.mirenix.driver.databinding.FragmentSignUpStartBinding
import com.mirenix.driver.ui.activity.SignUpActivity
import com.mirenix.driver.ui.viewModel.SignUpStartViewModel

import org.kodein.di.generic.instance

class SignUpStartFragment : BaseSignUpFragment<SignUpStartViewModel, SignUpActivity>() {

    companion object {
        val TAG: String by lazy {
            SignUpStartFragment::class.java.simpleName
        }
    }

    override val screenNameRes: Int = R.string.screen_signup

    override val viewModel: SignUpStartViewModel by instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentSignUpStartBinding>(
            inflater,
            R.layout.fragment_sign_up_start,
            container,
            false
        )

        // Start a fresh sign-up model if none has been carried over
        viewModel.driverSignUpModel = viewModel.driverSignUpModel ?: DriverSignUpModel()

        binding.viewModel = viewModel
        // The pips include shares this view model, so progress is read from the same state as the
        // main layout.
        binding.signupPips.viewModel = viewModel
        baseActivity?.setHeader(R.string.sign_up_start)
        baseActivity?.showHideBack(true)

        return binding.root
    }

    override fun setupListeners() {

        // The subscription is kept in rxSubs so its lifetime is managed together with the
        // fragment's other subscriptions.
        rxSubs.add(
            viewModel.goToAreaPublishSubject.subscribe {
                goToArea()
            }
        )

    }

    private fun goToArea() {

        // If the fragment has no fragmentManager, the safe calls skip the whole transaction and
        // the event does nothing.
        fragmentManager?.beginTransaction()?.run {
            // The non-null assertion relies on onCreateView having assigned the model. Adding to
            // the back stack lets Back return to this screen.
            replace(
                R.id.content,
                SignUpAreaFragment.newInstance(viewModel.driverSignUpModel!!),
                SignUpAreaFragment.TAG
            )?.addToBackStack(null)?.commit()
        }
    }
}
