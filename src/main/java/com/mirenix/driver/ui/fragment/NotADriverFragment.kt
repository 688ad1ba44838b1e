/*
 * Shows the screen for a user who is not a driver, hosted in the dashboard activity: it inflates
 * its layout through data binding and hands that layout the injected view model, using the app
 * name as its screen name resource.
 */
package com.mirenix.driver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mirenix.driver.R
import com.mirenix.driver.databinding.FragmentNotADriverBinding
import com.mirenix.driver.ui.activity.DashboardMVVMActivity
import com.mirenix.driver.ui.viewModel.NotADriverViewModel
import org.kodein.di.generic.instance

class NotADriverFragment : BaseMVVMFragment<NotADriverViewModel, DashboardMVVMActivity>() {
    companion object {
        val TAG by lazy { NotADriverFragment::class.java.simpleName }
    }

    override val viewModel: NotADriverViewModel by instance()
    override val screenNameRes: Int = R.string.app_name

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val notADriverBinding: FragmentNotADriverBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_not_a_driver, container, false)
        notADriverBinding.viewModel = viewModel
        return notADriverBinding.root
    }

    /**
     * No subscriptions are registered here, so any behaviour on this screen comes through the
     * layout's binding to the view model.
     */
    override fun setupListeners() {
    }
}
