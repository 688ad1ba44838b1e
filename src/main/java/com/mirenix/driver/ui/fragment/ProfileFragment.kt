/*
 * Shows the driver's profile screen, bound to a ProfileViewModel through data binding, with a menu
 * entry that swaps in ChangePasswordFragment. Two service streams fill the view model's driver and
 * earnings, and loading stays shown until both are present. A third stream from the view model
 * asks to confirm a vehicle change. The confirm button calls the driver service's updateVehicle
 * and shows loading again, and a later driver emission with earnings present hides it.
 */
package com.mirenix.driver.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.mirenix.driver.R
import com.mirenix.driver.data.model.Driver
import com.mirenix.driver.data.model.DriverEarnings
import com.mirenix.driver.data.model.NullSafeWrapper
import com.mirenix.driver.databinding.FragmentProfileBinding
import com.mirenix.driver.ui.activity.ProfileActivity
import com.mirenix.driver.ui.viewModel.ProfileViewModel
import com.mirenix.driver.utils.VehicleNameMapping
import org.kodein.di.generic.instance

class ProfileFragment : BaseMVVMFragment<ProfileViewModel, ProfileActivity>() {

    override val viewModel: ProfileViewModel by instance()

    companion object {
        val TAG: String by lazy { ProfileFragment::class.java.simpleName }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu and onOptionsItemSelected below are not called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentProfileBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_profile, container, false)
        binding.viewModel = viewModel

        baseActivity?.setHeader(R.string.screen_profile)

        baseActivity?.showHideBack(true)

        // Loading stays on from the first layout until the subscriptions in setupListeners have
        // seen both a driver and earnings.
        showLoading()

        return binding.root
    }

    override fun setupListeners() {
        // Each emission unwraps to a possibly null driver, and a null in either field keeps
        // loading shown.
        rxSubs.add(viewModel.driverService.driverChangeObserver
            .subscribe { driverWrapper: NullSafeWrapper<Driver?> ->
                viewModel.driver = driverWrapper.wrapped

                if (viewModel.driver != null && viewModel.driverEarnings != null) {
                    hideLoading()
                } else {
                    showLoading()
                }
            })

        // Mirrors the driver subscription, so whichever value arrives last decides when loading
        // hides. For example, if the driver arrives first, that call shows loading and the
        // earnings call then hides it.
        rxSubs.add(viewModel.driverEarningsService.earningsChangeObserver
                .subscribe { earningsWrapper: NullSafeWrapper<DriverEarnings?> ->
                    viewModel.driverEarnings = earningsWrapper.wrapped

                    if (viewModel.driver != null && viewModel.driverEarnings != null) {
                        hideLoading()
                    } else {
                        showLoading()
                    }
                })

        // Each request carries a vehicle id, and showUpdateVehicleDialog decides whether to ask at
        // all.
        rxSubs.add(viewModel.showUpdateVehicleDialogPublishSubject
                .subscribe { vehicle: String ->

                    showUpdateVehicleDialog(vehicle)
                })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only change_password is handled here, and any other item goes to the superclass.
        if (item.itemId == R.id.change_password) {
            goToChangePassword()

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The !! on fragmentManager throws if the fragment is not attached. The back stack entry lets
     * back return to the profile.
     */
    private fun goToChangePassword() =
        fragmentManager!!.beginTransaction()
            .replace(R.id.content, ChangePasswordFragment(), ChangePasswordFragment.TAG)
            .addToBackStack(null)
            .commit()

    /**
     * Holds the open confirmation dialog, or null. Both the dismiss listener and
     * hideUpdateVehicleDialog reset it.
     */
    var updateVehicleDialog: AlertDialog? = null

    /**
     * Does nothing while the driver is not loaded or already has this vehicle, so only a new
     * vehicle prompts.
     */
    private fun showUpdateVehicleDialog(vehicle: String) {
        if (viewModel.driver != null) {
            if (viewModel.driver?.vehicles?.contains(vehicle) == true) {
                return
            }

            context?.let {
                val builder: AlertDialog.Builder = AlertDialog.Builder(it)

                // The message shows the display name looked up from the vehicle id.
                builder.setMessage(resources.getString(R.string.driver_update_vehicle_question,
                        VehicleNameMapping.vehicleIdNameMap[vehicle]))
                    .setCancelable(true)
                    // The real handler is attached to the button after show()
                    .setPositiveButton(R.string.yes) { _, _ -> }
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        hideUpdateVehicleDialog()
                    }
                    .setOnDismissListener {
                        updateVehicleDialog = null
                    }

                val dialog = builder.create()
                dialog.show()
                updateVehicleDialog = dialog

                // getButton returns null until the dialog is shown, which is why this listener is
                // set after show(). Replacing it also stops the default click from dismissing on
                // its own, so dismissal goes through hideUpdateVehicleDialog.
                val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

                positiveButton.setOnClickListener {
                    hideUpdateVehicleDialog()
                    showLoading()

                    // Loading stays on until the driver stream emits again while earnings are
                    // present.
                    viewModel.driverService.updateVehicle(vehicle)
                }
            }
        }
    }

    private fun hideUpdateVehicleDialog() {
        // With a null field this does nothing. Dismissing also fires the dismiss listener, which
        // clears the field as well.
        updateVehicleDialog?.dismiss()

        updateVehicleDialog = null
    }

    /**
     * Same string as the header set in onCreateView.
     */
    @get:StringRes
    override val screenNameRes: Int get() =
        R.string.screen_profile
}
