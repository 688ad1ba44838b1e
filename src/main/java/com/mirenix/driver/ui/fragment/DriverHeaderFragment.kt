/*
 * Fragment that binds the driver header layout to an injected view model and keeps it in step with
 * driver, picup and checklist events. setupListeners subscribes to three streams and adds each
 * subscription to rxSubs. A checklist request opens the dialog with this fragment as its listener.
 * The dialog then reports itself, toggles the online state and is dismissed, which refreshes the
 * view model's bindings.
 */
package com.mirenix.driver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.mirenix.driver.R
import com.mirenix.driver.databinding.FragmentDriverHeaderBinding
import com.mirenix.driver.ui.activity.DashboardMVVMActivity
import com.mirenix.driver.ui.viewModel.DriverHeaderViewModel
import com.mirenix.driver.utils.DriverUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import org.kodein.di.generic.instance

class DriverHeaderFragment : BaseMVVMFragment<DriverHeaderViewModel, DashboardMVVMActivity>(), DriverUtils.DriverCheckListListener {
    companion object {
        val TAG by lazy { DriverHeaderFragment::class.java.simpleName }
    }

    override val viewModel: DriverHeaderViewModel get() {
        return _viewModel
    }

    private val _viewModel: DriverHeaderViewModel by instance()
    private var driverCheckListDialog: AlertDialog? = null
    private var _screenNameRes: Int = 0
    override val screenNameRes: Int get() = _screenNameRes

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentDriverHeaderBinding>(inflater, R.layout.fragment_driver_header, container, false)

        with(binding) {
            viewModel = this@DriverHeaderFragment.viewModel
        }

        return binding.root
    }

    override fun setupListeners() {

        // Driver updates are moved to the main thread before reaching the view model; the picup
        // stream below is not.
        rxSubs.add(viewModel.driverService.driverChangeObserver.observeOn(AndroidSchedulers.mainThread()).subscribe { driverWrapper ->
            viewModel.setDriver(driverWrapper.wrapped)
        })

        rxSubs.add(viewModel.picupService.picupChangeObserver.subscribe {
            viewModel.setPicupActive()
        })

        rxSubs.add(viewModel.showCheckListPublishSubject.subscribe {
            // Skipped while the fragment is detached and has no context.
            if (context != null) DriverUtils.showDriverCheckListDialog(context!!, this)
        })
    }

    override fun setDriverOnlineState(online: Boolean) {
        // The loading indicator is shown before the online toggle is requested.
        showLoading()
        viewModel.driverService.toggleDriverOnline(online)
    }

    override fun setDriverCheckListDialog(dialog: AlertDialog) {
        driverCheckListDialog = dialog
    }

    override fun hideDriverCheckListDialog() {
        // Runs even when no dialog is held, so bindings refresh on every call.
        viewModel.notifyChange()
        if (driverCheckListDialog == null) return
        driverCheckListDialog?.dismiss()
        // Cleared so that a repeated call only notifies.
        driverCheckListDialog = null
    }
}
