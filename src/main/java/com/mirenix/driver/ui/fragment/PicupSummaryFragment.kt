/*
 * Shows the current Picup trip as a list of waypoint summaries, and turns row taps into either the
 * waypoint progress screen or a change-waypoint dialog. Driver and picup change streams write into
 * view model state and then call updateWaypoints. That method builds the progress list off the
 * main thread and stores the result in picupSummaryData, which the layout reads through data
 * binding. A loading indicator is shown when the view is created and on each picup change, and it
 * is hidden once a build is applied. Map resources in the visible rows are released on low memory
 * and when the view is destroyed.
 */
package com.mirenix.driver.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirenix.driver.R
import com.mirenix.driver.data.model.Picup
import com.mirenix.driver.databinding.FragmentPicupSummaryBinding
import com.mirenix.driver.ui.activity.DashboardMVVMActivity
import com.mirenix.driver.ui.activity.WaypointProgressMVVMActivity
import com.mirenix.driver.ui.adapter.PicupSummaryAdapter
import com.mirenix.driver.ui.model.WaypointProgress
import com.mirenix.driver.ui.viewModel.PicupSummaryViewModel
import com.mirenix.driver.ui.viewholder.WaypointSummaryViewHolder
import com.mirenix.driver.utils.PicupUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.kodein.di.generic.instance

/**
 * A Fragment with a list of the [Picup] trip summary or pick list.
 */
class PicupSummaryFragment : BaseMVVMFragment<PicupSummaryViewModel, DashboardMVVMActivity>(),
    PicupSummaryAdapter.PicupSummaryClickListener {
    /**
     * The view model is resolved from the Kodein container.
     */
    override val viewModel: PicupSummaryViewModel by instance()

    lateinit var binding: FragmentPicupSummaryBinding

    /**
     * Raised by each updateWaypoints call so that results from superseded builds can be recognised
     * and dropped.
     */
    private var waypointsBuildId = 0

    override val screenNameRes = R.string.screen_picup_dashboard

    companion object {
        val TAG by lazy { PicupSummaryFragment::class.java.simpleName }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_picup_summary, container, false)
        binding.tripRecyclerView.layoutManager = LinearLayoutManager(activity)
        // The failure reasons and branding colours are read only once, when the adapter is created
        // here.
        binding.tripRecyclerView.adapter = PicupSummaryAdapter(
            this,
            viewModel.failureReasonsService.failureReasons.waypointReasons,
            viewModel.brandingService.getPrimaryColor(), viewModel.brandingService.getSecondaryColor(), viewModel.brandingService.getTextColor())
        binding.viewModel = viewModel

        // The loading indicator stays up until the first updateWaypoints result is applied.
        showLoading()
        return binding.root
    }

    override fun setupListeners() {
        rxSubs.add(viewModel.driverService.driverChangeObserver
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { driverWrapper ->

                viewModel.actingAsContractor = driverWrapper.wrapped?.acting_as == 1

                updateWaypoints()
            })

        rxSubs.add(viewModel.picupService.picupChangeObserver
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { picupWrapper ->
                showLoading()

                // The picup may be null; updateWaypoints then leaves picupSummaryData unchanged
                // but still hides the loading indicator.
                viewModel.picup = picupWrapper.wrapped

                updateWaypoints()

                // If the picup reports arrival at a waypoint, the progress screen for that index
                // is opened straight away, subject to the checks in itemSelected.
                if (viewModel.picup?.arrived_at_waypoint_index != null) {
                    itemSelected(viewModel.picup!!.arrived_at_waypoint_index!!)
                }
            })
    }

    fun scrollToWaypoint(index: Int?) {
        if (index != null) {
            binding.tripRecyclerView.smoothScrollToPosition(index)
        }
    }

    override fun onLowMemory() {
        lowMemMap(binding.tripRecyclerView)
        super.onLowMemory()
    }

    override fun onDestroyView() {
        clearMap(binding.tripRecyclerView)
        super.onDestroyView()
    }

    private fun updateWaypoints() {
        // The progress list is built on the computation scheduler and applied on the main thread.
        // The subscription goes into rxSubs, so it is held with the fragment's other
        // subscriptions. Only the most recently started build is applied.
        val buildId = ++waypointsBuildId
        rxSubs.add(
            Single.fromCallable { viewModel.buildWaypointProgress() }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { waypointProgressList: List<WaypointProgress> ->
                    if (buildId != waypointsBuildId) return@subscribe

                    // The picup is read when the result is applied, not when the build started, so
                    // it may be newer than the data the build used.
                    val waypoints = viewModel.picup?.waypoints
                    val polylines = mutableListOf<List<String>>()
                    // Picup polylines [p0, p1] become [[], p0, p1], so each entry sits one
                    // position later than in picup.polylines.
                    polylines.add(emptyList()) // ensure at least one element for [waypoints]
                    polylines.addAll(viewModel.picup?.polylines ?: listOf()) // add remaining

                    if (waypoints != null) {
                        // isAtCollectionWaypoint is false whenever next_waypoint_index is null.
                        viewModel.picupSummaryData = viewModel.picupSummaryData.copy(
                            waypointProgressList = waypointProgressList, polylines = polylines,
                            waypoints = waypoints, isAtCollectionWaypoint = viewModel.picup?.next_waypoint_index?.let { PicupUtils.isCollectionWaypoint(
                                it
                            ) } == true,
                            actingAsContractor = viewModel.actingAsContractor, currentLocation = viewModel.locationService.getLastKnownLatLng()
                            )
                    }

                    scrollToWaypoint(viewModel.picup?.getCurrentWaypointIndex())
                    hideLoading()
                }
        )
    }

    override fun itemSelected(waypointIndex: Int) {
        // WaypointProgressMVVMActivity.isOpen keeps a second progress screen from stacking, and
        // the null context check keeps requireContext from throwing when the fragment is detached.
        if (!WaypointProgressMVVMActivity.isOpen && context != null) {
            val waypointIntent = Intent(requireContext(), WaypointProgressMVVMActivity::class.java)
            waypointIntent.putExtra("key_waypoint_index", waypointIndex)
            startActivity(waypointIntent)
        }
    }

    override fun changeWaypoint(waypointIndex: Int) {
        showDoInsteadDialog(waypointIndex)
    }

    override fun viewContacts(contacts: String) {
        if (context != null) {
            val alertDialog = AlertDialog.Builder(requireContext())

            alertDialog
                .setTitle(getString(R.string.waypoint_contacts_dialog_title))
                .setMessage(contacts)
                .setCancelable(true)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(null, null)

            val alert = alertDialog.create()
            alert.show()
        }
    }

    private fun showDoInsteadDialog(nextWaypointIndex: Int) {
        if (context != null) {
            val alertDialog = AlertDialog.Builder(requireContext())

            alertDialog.setMessage(getString(R.string.change_waypoint_dialog_msg))
                .setCancelable(true)
                .setPositiveButton(R.string.yes) { innerDialog, _ ->
                    showLoading()
                    // This throws if picup is null when Yes is tapped. The loading indicator shown
                    // here is cleared only when a later updateWaypoints result is applied.
                    viewModel.picupService.changeNextWaypoint(viewModel.picup!!.picupId, nextWaypointIndex)
                    innerDialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { innerDialog, _ -> innerDialog.dismiss() }

            val alert = alertDialog.create()
            alert.show()
        }
    }

    private fun clearMap(tripSummaryRecyclerView: RecyclerView) {
        // With no adapter set, the nullable cast yields null and nothing is cleared.
        val adapter = tripSummaryRecyclerView.adapter as PicupSummaryAdapter?
        if (adapter != null) {
            for (position in 0 until adapter.itemCount) {
                // Only rows that are currently laid out return a holder; off-screen positions give
                // null and are skipped.
                val viewHolder = tripSummaryRecyclerView.findViewHolderForAdapterPosition(position)
                if (viewHolder is WaypointSummaryViewHolder) {
                    viewHolder.clearMap(true)
                }
            }
        }
    }

    /**
     * Applies the same walk over laid-out waypoint rows as clearMap, but calls lowMemMap on each
     * row instead of clearing it.
     */
    private fun lowMemMap(tripSummaryRecyclerView: RecyclerView) {
        val adapter = tripSummaryRecyclerView.adapter as PicupSummaryAdapter?
        if (adapter != null) {
            for (position in 0 until adapter.itemCount) {
                val viewHolder = tripSummaryRecyclerView.findViewHolderForAdapterPosition(position)
                if (viewHolder is WaypointSummaryViewHolder) {
                    viewHolder.lowMemMap()
                }
            }
        }
    }
}
