/*
 * Shows the landing screen: a swipeable pager of intro pages with sign-up and sign-in actions
 * driven by the injected view model. onCreateView binds that view model to the layout and its page
 * indicator, while setupListeners turns its click subjects into navigation.
 */
package com.mirenix.driver.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.mirenix.driver.R
import com.mirenix.driver.databinding.FragmentLandingBinding
import com.mirenix.driver.ui.activity.LandingActivity
import com.mirenix.driver.ui.activity.SignUpActivity
import com.mirenix.driver.ui.adapter.LandingPagerAdapter
import com.mirenix.driver.ui.viewModel.LandingViewModel
import org.kodein.di.generic.instance

class LandingFragment : BaseMVVMFragment<LandingViewModel, LandingActivity>() {
    companion object {
        val TAG by lazy { LandingFragment::class.java.simpleName }
    }

    override val viewModel: LandingViewModel by instance()
    override val screenNameRes: Int = R.string.screen_landing
    override fun setupListeners() {
        rxSubs.add(viewModel.signUpClickPublishSubject.subscribe { startActivity(Intent(context, SignUpActivity::class.java)) })
        rxSubs.add(viewModel.signInClickPublishSubject.subscribe {
            // Sign-in replaces this fragment in the content container and goes on the back stack,
            // so Back returns here; the !! throws if no fragment manager is attached.
            fragmentManager!!.beginTransaction()
                .replace(R.id.content, SignInFragment(), SignInFragment.TAG)
                .addToBackStack(null)
                .commit()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val landingFragmentBinding: FragmentLandingBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_landing, container, false)
        landingFragmentBinding.viewModel = viewModel
        landingFragmentBinding.pagerPips.viewModel = viewModel

        val viewPager = landingFragmentBinding.root.findViewById<ViewPager>(R.id.landing_view_pager)
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        viewPager.adapter = LandingPagerAdapter(childFragmentManager)
        // Restores the page kept in the view model, jumping there without the scroll animation.
        landingFragmentBinding.root.findViewById<ViewPager>(R.id.landing_view_pager).setCurrentItem(viewModel.currentPage, false)

        return landingFragmentBinding.root
    }
}
