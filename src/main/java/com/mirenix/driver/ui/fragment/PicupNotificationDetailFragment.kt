/*
 * Shows one pickup notification's details in a non-swipeable tabbed pager and keeps two realtime
 * database listeners on it while the view exists. onCreateView reads the ids that newInstance put
 * in the arguments, binds the view model, shows loading, sets up the pager and then starts
 * listening. One listener loads the notification into the view model and leaves the screen if it
 * is missing or the read is cancelled. The other leaves once the driver's mapping no longer holds
 * the notification id. onDestroyView detaches both listeners and clears the adapter, notification
 * and timer held by the view model.
 */
package com.mirenix.driver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.mirenix.driver.R
import com.mirenix.driver.data.model.NotificationEnterpriseLottery
import com.mirenix.driver.databinding.FragmentPicupNotificationDetailBinding
import com.mirenix.driver.ui.activity.PicupNotificationListActivity
import com.mirenix.driver.ui.adapter.PicupNotificationDetailAdapter
import com.mirenix.driver.ui.view.NonSwipeableViewPager
import com.mirenix.driver.ui.viewModel.PicupNotificationDetailViewModel

import org.kodein.di.generic.instance

class PicupNotificationDetailFragment :
    BaseMVVMFragment<PicupNotificationDetailViewModel, PicupNotificationListActivity>() {

    companion object {
        /**
         * The ids are stored under "NOTIF_ID" and "DRIVER_ID", the keys onCreateView reads back; a
         * fragment built without either of them closes itself.
         */
        fun newInstance(notificationId: String, driverId: String): PicupNotificationDetailFragment {
            val fragment = PicupNotificationDetailFragment().apply {
                val bundle = Bundle()
                bundle.putString("NOTIF_ID", notificationId)
                bundle.putString("DRIVER_ID", driverId)
                arguments = bundle
            }

            return fragment
        }

        val TAG: String by lazy {
            PicupNotificationDetailFragment::class.java.simpleName
        }
    }

    override val viewModel: PicupNotificationDetailViewModel by instance()

    override val screenNameRes: Int get() = 0

    lateinit var binding: FragmentPicupNotificationDetailBinding

    /**
     * Both references are kept so that stopListening can detach the listeners from the same paths
     * they were added to.
     */
    private var notificationRef: DatabaseReference? = null
    private var mappingRef: DatabaseReference? = null
    /**
     * Set in startListening before the mapping listener is attached, because that listener reads
     * it with a non-null assertion.
     */
    private var notificationId: String? = null

    /**
     * Lazy, so one instance is passed to both addValueEventListener and removeEventListener.
     */
    private val enterpriseLotteryValueListener: ValueEventListener by lazy {
        object: ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // getValue yields null when nothing exists at the path, which leads to the
                // not-found branch below.
                viewModel.notification = dataSnapshot.getValue(NotificationEnterpriseLottery::class.java)
                if (viewModel.notification != null) {
                    hideLoading()
                } else {
                    hideLoading()

                    if (context != null) {
                        Toast.makeText(context!!, "Notification not found. Please try again", Toast.LENGTH_LONG).show()
                    }
                    // Only leave while the activity is still running, so the screen is not popped
                    // again during finishing.
                    if (activity?.isFinishing == false) {
                        activity?.onBackPressed()
                    }
                }
            }

            override fun onCancelled(dbError: DatabaseError) {
                hideLoading()

                if (context != null) {
                    Toast.makeText(context!!, "Notification not found. Please try again", Toast.LENGTH_LONG).show()
                }
                if (activity?.isFinishing == false) {
                    activity?.onBackPressed()
                }
            }
        }
    }

    // Leaves the screen once the notification is no longer mapped to the driver
    private val mappingsValueListener: ValueEventListener by lazy {
        object: ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // The mapping snapshot has one child per notification id: with children A and B
                // and notificationId C, the screen shows the expiry message and leaves.
                if (!dataSnapshot.child(notificationId!!).exists()) {
                    if (context != null) {
                        Toast.makeText(context!!, "Notification expired.", Toast.LENGTH_LONG).show()
                    }
                    if (activity?.isFinishing == false) {
                        activity?.onBackPressed()
                    }
                }
            }

            /**
             * A cancelled mapping read is ignored, and the screen stays open.
             */
            override fun onCancelled(dbError: DatabaseError) {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding = DataBindingUtil.inflate<FragmentPicupNotificationDetailBinding>(inflater, R.layout.fragment_picup_notification_detail, container, false)
        binding = dataBinding

        val notifId = arguments?.getString("NOTIF_ID")
        val driverId = arguments?.getString("DRIVER_ID")
        // If either id is missing, no view is returned and no listener is attached.
        if (notifId == null || driverId == null) {
            Toast.makeText(context, "Error finding notification. Please try again", Toast.LENGTH_LONG).show()
            activity?.onBackPressed()
            return null
        }

        binding.viewModel = viewModel

        // The loading state is cleared only by the notification listener's first callback, whether
        // it succeeds, finds nothing or is cancelled.
        showLoading()
        initPagerAdapter(binding.notificationViewpager, binding.notificationsTabLayout)

        startListening(notifId, driverId)

        return binding.root
    }

    override fun setupListeners() {
        // Driver updates are pushed into the view model, and any coordinate change triggers
        // notifyChange so bound values refresh.
        rxSubs.add(viewModel.driverService.driverChangeObserver.subscribe {
            viewModel.setDriver(it.wrapped)
        })

        rxSubs.add(viewModel.locationService.getCoordsChangeObserver().subscribe {
            viewModel.notifyChange()
        })
    }

    private fun initPagerAdapter(notificationsViewPager: NonSwipeableViewPager, tabLayout: TabLayout) {
        // Requires the fragment to be attached, since the context is asserted non-null.
        viewModel.detailAdapter = PicupNotificationDetailAdapter(context!!, childFragmentManager)
        notificationsViewPager.adapter = viewModel.detailAdapter
        tabLayout.setupWithViewPager(notificationsViewPager)
    }

    override fun onDestroyView() {
        // Listeners are removed first, so no callback can write to the view model after its state
        // is cleared.
        stopListening()
        viewModel.detailAdapter = null
        viewModel.notification = null
        viewModel.apply {
            timer?.cancel()
            timer = null
        }
        super.onDestroyView()
    }

    private fun startListening(notificationId: String, driverId: String) {
        this.notificationId = notificationId

        // Clears any earlier references so repeated calls never leave a second pair of listeners
        // attached.
        stopListening()

        notificationRef = viewModel.notificationPicupService
            .notificationsForPicupRef.child(this.notificationId!!)
        mappingRef = viewModel.notificationPicupService
            .driverToNotificationsMappingRef.child(driverId)

        notificationRef!!.addValueEventListener(enterpriseLotteryValueListener)
        mappingRef!!.addValueEventListener(mappingsValueListener)
    }

    private fun stopListening() {
        notificationRef?.removeEventListener(enterpriseLotteryValueListener)
        mappingRef?.removeEventListener(mappingsValueListener)

        // Nulling the references makes a second stopListening call do nothing.
        notificationRef = null
        mappingRef = null
    }
}
