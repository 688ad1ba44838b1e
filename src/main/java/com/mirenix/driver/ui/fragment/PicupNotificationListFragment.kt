/*
 * Shows a driver's notifications as a live list read from Firebase Realtime Database through an
 * indexed query: each key under the driver's node in the mapping reference is loaded from the
 * notifications reference. If the driver service has no driver id, onCreateView shows an error
 * toast and finishes the host activity instead of building the list. The adapter reports back
 * through the listener methods to open a detail fragment, set the view model's empty flag or show
 * the error toast. Driver changes push the showEarnings flag into the adapter, and the adapter's
 * listening is stopped when the view is destroyed.
 */
package com.mirenix.driver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DatabaseReference
import com.mirenix.driver.R
import com.mirenix.driver.data.model.NotificationEnterpriseLottery
import com.mirenix.driver.databinding.FragmentNotificationListBinding
import com.mirenix.driver.ui.activity.PicupNotificationListActivity
import com.mirenix.driver.ui.adapter.PicupNotificationListAdapter
import com.mirenix.driver.ui.viewholder.NotificationListViewHolder
import com.mirenix.driver.ui.viewModel.PicupNotificationListViewModel
import org.kodein.di.generic.instance

class PicupNotificationListFragment: BaseMVVMFragment<PicupNotificationListViewModel, PicupNotificationListActivity>(),
        PicupNotificationListAdapter.NotificationListener{

    /**
     * Stays null when no driver id was available, so the safe call in setupListeners then has
     * nothing to update.
     */
    var adapter: PicupNotificationListAdapter? = null

    /**
     * Supplied by the Kodein container through property delegation.
     */
    override val viewModel: PicupNotificationListViewModel by instance<PicupNotificationListViewModel>()

    companion object {
        val TAG: String by lazy {
            PicupNotificationListFragment::class.java.simpleName
        }
    }

    /**
     * Assigned in onCreateView; onDestroyView reads it, so it must not run before the view was
     * created.
     */
    lateinit var binding: FragmentNotificationListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_list,container,false)
        // Lets the layout read view-model state such as the empty flag set by updateListForEmpty.
        binding.viewModel = viewModel

        val driverId = viewModel.driverService.driverId
        // The driver id forms the index path, so without it no query can be built.
        if (driverId != null) {
            setupRecycler(driverId, binding.notificationCardsRecyclerView)
        } else {
            showToast()
            // Does nothing if the fragment is already detached and activity is null.
            activity?.finish()
        }

        baseActivity?.setHeader(R.string.notifications)
        baseActivity?.showHideBack(true)

        return binding.root
    }

    override fun setupListeners() {
        rxSubs.add(
                viewModel.driverService.driverChangeObserver
                .subscribe { driverWrapper ->
                    viewModel.driver = driverWrapper.wrapped
                    // A null driver or a null flag both fall back to false, which hides earnings.
                    adapter?.setShowEarnings(driverWrapper.wrapped?.showEarnings ?: false)
                }
        )
    }

    private fun setupRecycler(driverId: String, notificationListRecycler: RecyclerView) {

        // Setup FirebaseRecyclerAdapter with the Query
        val indexRef: DatabaseReference = viewModel.notificationPicupService.driverToNotificationsMappingRef.child(driverId)
        val dataRef: DatabaseReference = viewModel.notificationPicupService.notificationsForPicupRef
        // With an indexed query, a key such as "n1" under the driver's mapping node loads
        // notificationsForPicupRef/n1 as a NotificationEnterpriseLottery. Binding to
        // viewLifecycleOwner lets FirebaseUI start and stop listening with the view's lifecycle.
        val options: FirebaseRecyclerOptions<NotificationEnterpriseLottery> = FirebaseRecyclerOptions.Builder<NotificationEnterpriseLottery>()
                .setIndexedQuery(indexRef, dataRef, NotificationEnterpriseLottery::class.java)
                .setLifecycleOwner(viewLifecycleOwner)
                .build()

        // The initial showEarnings value comes from the current driver, and later changes arrive
        // through setupListeners.
        adapter = PicupNotificationListAdapter(driverId, viewModel.driver?.showEarnings ?: false, this, options)
        adapter!!.notifyDataSetChanged()
        notificationListRecycler.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        notificationListRecycler.setAdapter(adapter)
    }

    override fun onDestroyView() {
        // The adapter is null when the driver id was missing and no recycler was set up.
        if (binding.notificationCardsRecyclerView.adapter != null) {
            val adapter = binding.notificationCardsRecyclerView.adapter as FirebaseRecyclerAdapter<NotificationEnterpriseLottery, NotificationListViewHolder>
            // Removes the adapter's database listeners before the adapter is detached from the
            // view.
            adapter.stopListening()
            binding.notificationCardsRecyclerView.adapter = null
        }
        super.onDestroyView()
    }

    /* listeners */
    override fun openNotificationDetail(notificationId: String, driverId: String, title: String) {
        // If baseActivity is null, no navigation happens.
        baseActivity?.supportFragmentManager?.run {
            // The detail replaces this list in R.id.content, and the back stack entry lets Back
            // return to the list.
            beginTransaction()
                    .replace(R.id.content, PicupNotificationDetailFragment.newInstance(notificationId, driverId),
                            PicupNotificationDetailFragment.TAG)
                    .addToBackStack(null)
                    .commit()
            // Because this sits inside run, the header switches to the notification title only
            // when a fragment manager was found.
            baseActivity?.setHeader(title)
        }
    }

    override fun updateListForEmpty(isEmpty: Boolean) {
        // The adapter reports whether the loaded list is empty, and this stores that in the view
        // model's observable flag.
        viewModel.isEmpty().set(isEmpty)
    }
    override fun showToast() {
        Toast.makeText(context, "Error Please try again", Toast.LENGTH_LONG).show()
    }

    override val screenNameRes: Int get() {
        return R.string.screen_notifications
    }
}
