/*
 * Supplies three landing pages, each a new LandingPagerFragment built for its position 0 to 2,
 * with only the visible page resumed.
 */
package com.mirenix.driver.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mirenix.driver.ui.fragment.LandingPagerFragment

class LandingPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment = LandingPagerFragment.newInstance(position)
    override fun getCount() = 3
}
