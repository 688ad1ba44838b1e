/*
 * Shows the sign-up step where the driver picks an area, working on a DriverSignUpModel passed in
 * through the fragment arguments. newInstance stores the model under a fixed key, and onCreateView
 * reads it back into the view model and checks the radio button for the stored area. When the view
 * model signals to continue, the same model object is handed to the phone-and-vehicle step.
 */
package com.mirenix.driver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.mirenix.driver.R
import com.mirenix.driver.data.command.body.DriverSignUpModel
import com.mirenix.driver.databinding.FragmentSignUpAreaBinding
import com.mirenix.driver.ui.activity.SignUpActivity
import com.mirenix.driver.ui.viewModel.SignUpAreaViewModel
import org.kodein.di.generic.instance

class SignUpAreaFragment : BaseSignUpFragment<SignUpAreaViewModel, SignUpActivity>() {
    override val viewModel: SignUpAreaViewModel by instance()
    override val screenNameRes = R.string.screen_signup

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<FragmentSignUpAreaBinding>(
            inflater,
            R.layout.fragment_sign_up_area,
            container, false
        )
        // The key must match the one newInstance writes; a fragment created any other way gets no
        // model.
        val driverSignUpModel: DriverSignUpModel? = arguments?.getParcelable("DRIVER_SIGNUP_MODEL")

        if (driverSignUpModel == null) {
            Toast.makeText(
                context,
                context?.getString(R.string.signup_model_error),
                Toast.LENGTH_LONG
            ).show()
            // Without a model a toast is shown and null is returned, so the fragment has no
            // layout.
            return null

        }
        viewModel.driverSignUpModel = driverSignUpModel
        binding.viewModel = viewModel
        binding.signupPips.setViewModel(viewModel)
        // Checks the radio button whose id the view model reports for the current area.
        binding.signupAreaGroup.check(viewModel.selectedAreaId())

        baseActivity?.setHeader(R.string.sign_up_start)
        return binding.root
    }

    override fun setupListeners() {
        rxSubs.add(viewModel.goToPhoneVehiclePublishSubject.subscribe { goToPhoneVehicle() })
    }

    private fun goToPhoneVehicle() {
        // The next step goes on the back stack, so back returns to this area step; the view
        // model's model object is passed on to it.
        fragmentManager!!.beginTransaction()
            .replace(R.id.content, SignUpPhoneVehicleFragment.newInstance(viewModel.driverSignUpModel)
                , SignUpPhoneVehicleFragment.TAG)
            .addToBackStack(null)
            .commit()
    }


    companion object {
        val TAG: String by lazy {
            SignUpAreaFragment::class.java.simpleName
        }

        /**
         * Use this to create the fragment, since onCreateView needs the model in the arguments.
         */
        fun newInstance(driverSignUpModel: DriverSignUpModel): SignUpAreaFragment {
            val args = Bundle()
            args.putParcelable("DRIVER_SIGNUP_MODEL", driverSignUpModel)
            val fragment = SignUpAreaFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
