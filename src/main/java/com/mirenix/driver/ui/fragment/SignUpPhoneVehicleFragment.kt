/*
 * Shows the sign-up step for phone and vehicle details. The DriverSignUpModel arrives in the
 * fragment arguments and is given to the view model bound to the layout. When the view model's
 * goToIDDriversPublishSubject emits, the same model is passed to SignUpIDDriversFragment. If the
 * arguments hold no model, an error toast appears and no view is created.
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
import com.mirenix.driver.databinding.FragmentSignUpPhoneVehicleBinding
import com.mirenix.driver.ui.activity.SignUpActivity
import com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel
import org.kodein.di.generic.instance

class SignUpPhoneVehicleFragment : BaseSignUpFragment<SignUpPhoneVehicleViewModel, SignUpActivity>() {
    override val viewModel: SignUpPhoneVehicleViewModel by instance()
    override val screenNameRes = R.string.screen_signup

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<FragmentSignUpPhoneVehicleBinding>(
                inflater,
                R.layout.fragment_sign_up_phone_vehicle,
                container,
                false
            )

        // Reads the key written by newInstance; returning null below leaves the fragment without a
        // view.
        arguments?.getParcelable<DriverSignUpModel>("DRIVER_SIGNUP_MODEL")?.let {
            viewModel.driverSignUpModel = it
        } ?: run {
            Toast.makeText(context, context?.getString(R.string.signup_model_error), Toast.LENGTH_LONG).show()
            return null
        }

        binding.viewModel = viewModel
        binding.signupPips.setViewModel(viewModel)
        // Checks the cold-storage radio button whose id the view model reports, keeping the group
        // in step with the model.
        binding.signupColdStorageGroup.check(viewModel.selectedStorageId())

        baseActivity?.setHeader(R.string.sign_up_start)

        return binding.root
    }

    override fun setupListeners() {
        // Each emission runs one fragment transaction.
        rxSubs.add(viewModel.goToIDDriversPublishSubject.subscribe {
            goToIDDrivers()
        })
    }

    private fun goToIDDrivers() {
        // The `!!` throws if the fragment is detached; the back stack entry lets back return to
        // this step.
        fragmentManager!!.beginTransaction()
            .replace(R.id.content, SignUpIDDriversFragment.newInstance(viewModel.driverSignUpModel), SignUpIDDriversFragment.TAG)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        val TAG: String by lazy {
            SignUpPhoneVehicleFragment::class.java.simpleName
        }

        /**
         * Packs the model as a parcelable under the key onCreateView expects.
         */
        fun newInstance(driverSignUpModel: DriverSignUpModel): SignUpPhoneVehicleFragment {
            val args = Bundle()

            args.putParcelable("DRIVER_SIGNUP_MODEL", driverSignUpModel)

            val fragment = SignUpPhoneVehicleFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
