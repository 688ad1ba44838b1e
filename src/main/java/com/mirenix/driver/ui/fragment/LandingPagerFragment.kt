/*
 * Builds one intro page of the landing pager, picking its icon and caption from the page number
 * stored in its arguments. newInstance writes that number into the arguments bundle and
 * onCreateView reads it back, so the page keeps its content when the system recreates the fragment
 * from its arguments.
 */
package com.mirenix.driver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mirenix.driver.R

class LandingPagerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_landing_pager, container, false)
        // Pages 0, 1 and 2 each get their own icon and text, and any other number falls back to
        // the page 0 content. With no arguments the ?. call yields null, which matches none of the
        // numbered cases, so that also lands in the fallback.
        when {
            arguments?.getInt(PAGE_NUMBER) == 0 -> {
                view.findViewById<ImageView>(R.id.landing_pager_icon).setImageResource(R.drawable.ic_phone_notifications)
                view.findViewById<TextView>(R.id.landing_pager_text).text = getString(R.string.landing_pager_work)
            }
            arguments?.getInt(PAGE_NUMBER) == 1 -> {
                view.findViewById<ImageView>(R.id.landing_pager_icon).setImageResource(R.drawable.ic_business_credit_wallet)
                view.findViewById<TextView>(R.id.landing_pager_text).text = getString(R.string.landing_pager_online)
            }
            arguments?.getInt(PAGE_NUMBER) == 2 -> {
                view.findViewById<ImageView>(R.id.landing_pager_icon).setImageResource(R.drawable.ic_vehicle_car_blue)
                view.findViewById<TextView>(R.id.landing_pager_text).text = getString(R.string.landing_pager_choose)
            }
            else -> {
                view.findViewById<ImageView>(R.id.landing_pager_icon).setImageResource(R.drawable.ic_phone_notifications)
                view.findViewById<TextView>(R.id.landing_pager_text).text = getString(R.string.landing_pager_work)
            }
        }
        return view
    }

    companion object {
        /**
         * Bundle key that newInstance writes and onCreateView reads back.
         */
        private var PAGE_NUMBER = "PAGE_NUMBER"

        fun newInstance(pageNumber: Int): LandingPagerFragment {
            val bundle = Bundle()
            bundle.putInt(PAGE_NUMBER, pageNumber)
            val fragment = LandingPagerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
