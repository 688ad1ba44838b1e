/*
 * Shows the contacts of one waypoint of a picup and reacts to changes in picup, driver and local
 * picup state. onCreateView reads the waypoint index from the arguments and initialises the view
 * model. setupListeners then wires service streams and view-model subjects into this fragment's
 * actions: calling a contact, opening scan or signature screens, the failure dialog and the parcel
 * reference dialog. Each picup update leads to one of three outcomes: the odometer or completion
 * dialogs, finishing the activity, or rebuilding contact progress off the main thread. Failure
 * submissions come back through submitFailure, and the shared waypointIndexWaitingForFailure value
 * ties the failure flow to the finish decision.
 */
package com.mirenix.driver.ui.fragment

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirenix.driver.R
import com.mirenix.driver.data.command.body.PicupODOReadingBody
import com.mirenix.driver.data.model.Parcel
import com.mirenix.driver.data.model.PicupFailureRequest
import com.mirenix.driver.databinding.FragmentWaypointContactsBinding
import com.mirenix.driver.ui.activity.WaypointProgressMVVMActivity
import com.mirenix.driver.ui.adapter.ParcelRefsAdapter
import com.mirenix.driver.ui.viewModel.WaypointContactsViewModel
import com.mirenix.driver.utils.FailureReasonUtils
import com.mirenix.driver.utils.PermissionUtils
import com.mirenix.driver.utils.PicupUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.kodein.di.generic.instance

class WaypointContactsFragment : BaseMVVMFragment<WaypointContactsViewModel, WaypointProgressMVVMActivity>(), FailureReasonUtils.FailureReasonDialogListener {

    /**
     * Holds the picup id captured when the odometer dialog opens, so sendODOReading uses that id
     * even if viewModel.picup changes meanwhile. While it is non-null, the "service inactive"
     * finish case in setupListeners cannot fire.
     */
    var odoReadingSavedPicupId: String? = null

    override val viewModel by instance<WaypointContactsViewModel>()
    override val screenNameRes: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentWaypointContactsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_waypoint_contacts, container, false)
        // A missing key yields -1, but null arguments make the !! throw; createInstance always
        // sets this key.
        val waypointIndex = arguments?.getInt("key_waypoint_index", -1)!!


        // The index reaches the view model before the view model is handed to the binding.
        viewModel.init(waypointIndex)

        binding.viewModel = viewModel
        val mContactRecyclerView = binding.contactsRecyclerView
        // Only the layout manager is set here; this file never assigns an adapter to the list.
        mContactRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        return binding.root
    }

    /**
     * Every subscription goes into rxSubs. The first three stream subscriptions move to the main
     * thread; the subject subscriptions have no observeOn, so they run on whatever thread emits.
     */
    override fun setupListeners() {
        rxSubs.add(
                viewModel.picupService.picupChangeObserver
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.picup = it.wrapped


                            // The chain decides in order. First: all waypoints complete on an
                            // active picup leads to the odometer or completion dialog. Next comes
                            // the finish case; because && binds tighter than ||, it is three
                            // alternatives. Example: finalized_at_waypoint_index 2,
                            // next_waypoint_index 3 and this waypoint 2 finishes the activity.
                            // With this waypoint at 3 instead, it falls through to the progress
                            // refresh.
                            if (viewModel.picupService.isActive && PicupUtils.isAllWaypointsComplete(viewModel.picup)) {
                                // The id is saved before the dialog opens because sendODOReading
                                // force-unwraps it when the reading is entered.
                                if (viewModel.picup!!.isOdoReadingRequired()) {
                                    odoReadingSavedPicupId = viewModel.picup!!.picupId
                                    PicupUtils.openOdoReadingDialog(
                                        context!!,
                                        viewModel.brandingService.getPrimaryColor(),
                                        ::showMessage,
                                        ::sendODOReading
                                    )
                                } else {
                                    // No reading is needed, so completion is shown at once.
                                    showCompleteDialog()
                                }
                            } else if (!viewModel.picupService.isActive
                                && picupFinishedAlert == null && odoReadingSavedPicupId == null
                                        || viewModel.picupService.isActive && viewModel.picup!!.finalized_at_waypoint_index != null
                                        && viewModel.waypointIndex == viewModel.picup!!.finalized_at_waypoint_index
                                        && viewModel.waypointIndex != viewModel.picup!!.next_waypoint_index
                                        || viewModel.picupService.waypointIndexWaitingForFailure == viewModel.waypointIndex
                                        && (PicupUtils.isWaypointSkipped(
                                        viewModel.picup,
                                        viewModel.waypointIndex
                                    ) || PicupUtils.isWaypointFailed(
                                        viewModel.picup,
                                        viewModel.waypointIndex
                                    ))
                            ) {
                                // The picup ended, this waypoint was finalized, or the pending failure was recorded
                                viewModel.picupService.waypointIndexWaitingForFailure = -1

                                // The activity closes only after the pending-failure marker is
                                // reset, so no stale index survives.
                                baseActivity?.finish()

                            } else if (viewModel.picupService.isActive) {
                                // Any value other than -1 suppresses the refresh, even one that
                                // belongs to a different waypoint.
                                if (viewModel.picupService.waypointIndexWaitingForFailure == -1) {
                                    updateContactsProgress()
                                }
                            }
                        }
        )

        rxSubs.add(
                viewModel.driverService.driverChangeObserver
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.driver = it.wrapped
                            // A driver change also rebuilds progress, because the progress build
                            // reads from the view model that now holds the new driver.
                            updateContactsProgress()
                        }
        )

        rxSubs.add(
                viewModel.localPicupService.getLocalPicupChangedObserver()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            updateContactsProgress()
                        }
        )

        rxSubs.add(
                viewModel.requestPermissionPublishSubject.subscribe {
                    // Stores the number, then starts the CALL_PHONE permission flow.
                    requestPermission(it)
                }
        )

        rxSubs.add(
                viewModel.openScanSignPublishSubject.subscribe {
                    // first selects the screen (true for scan, false for signature); second is the
                    // contact index.
                    if (it.first)
                        openScanFragment(it.second, viewModel.waypointIndex)
                    else
                        openSignFragment(it.second, viewModel.waypointIndex)
                }
        )

        rxSubs.add(
            viewModel.openFailDialogPublishSubject.subscribe {
                openFailDialog(it)
            }
        )

        rxSubs.add(
                viewModel.openParcelRefDialogPublishSubject.subscribe {
                    // Copied into a mutable list because ParcelRefsAdapter is given a MutableList.
                    openParcelRefDialog(it.toMutableList())
                }
        )
    }

    /**
     * Replacing the content container destroys this fragment's view, which runs onDestroyView. The
     * back stack entry lets back navigation return here.
     */
    private fun openScanFragment(contactIndex: Int, waypointIndex: Int) {
        baseActivity!!.supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, BarcodeFragment.createInstance(contactIndex, waypointIndex), BarcodeFragment.TAG)
                .addToBackStack(null)
                .commit()
    }

    private fun openSignFragment(contactIndex: Int, waypointIndex: Int) {
        baseActivity!!.supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, OnScreenSignatureFragment.createInstance(contactIndex, waypointIndex), OnScreenSignatureFragment.TAG)
                .addToBackStack(null)
                .commit()
    }

    /**
     * The progress is built on the computation scheduler and applied on the main thread. This
     * result is the only place in this file that calls hideLoading, so a loader shown by
     * submitFailure stays visible until a rebuild completes.
     */
    private fun updateContactsProgress() {
        rxSubs.add(
                Single.fromCallable {
                    viewModel.buildWaypointContactProgress()
                }   .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { contactsProgress ->
                            viewModel.setWaypointContacts(contactsProgress)
                            hideLoading()
                        }
        )
    }

    override fun onDestroyView() {
        viewModel.clearAdapter()
        // Clears the pending failure so a later picup update cannot match a waypoint whose screen
        // is gone.
        viewModel.picupService.waypointIndexWaitingForFailure = -1
        super.onDestroyView()
    }

    /**
     * Passed to the odometer dialog as its callback. It relies on odoReadingSavedPicupId set just
     * before that dialog opened.
     */
    internal fun sendODOReading(odoReading: String) {
        viewModel.picupService.setOdoReading(odoReadingSavedPicupId!!, PicupODOReadingBody.ReadingType.PICUPCOMPLETED, odoReading)
        showCompleteDialog()
    }

    /**
     * Once this is set, the "service inactive" finish case is skipped, leaving the dialog's button
     * as the way out.
     */
    var picupFinishedAlert: AlertDialog? = null

    /**
     * The dialog cannot be cancelled, so only its button finishes the activity, after clearing
     * WaypointProgressMVVMActivity.isOpen. The button is styled after show() because AlertDialog
     * creates its buttons when shown.
     */
    private fun showCompleteDialog() {
        val builder = AlertDialog.Builder(context!!)
                .setView(R.layout.dialog_complete_picup)
                .setPositiveButton(
                        getString(R.string.dashboard_return)
                ) { _, _ ->
                    WaypointProgressMVVMActivity.isOpen = false
                    baseActivity?.finish()
                }
                .setCancelable(false)
        picupFinishedAlert = builder.create()
        picupFinishedAlert!!.show()
        (picupFinishedAlert!!
                .getButton(DialogInterface.BUTTON_POSITIVE))
                .apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    setTextColor(ContextCompat.getColor(this@WaypointContactsFragment.context!!, R.color.working_blue))
                }
    }

    /**
     * Read by telContact, so it must be assigned before any call attempt, or access throws.
     */
    private lateinit var callingPhone: String
    private fun requestPermission(telephone: String) {
        callingPhone = telephone
        // Passes telContact as the grant callback. onRequestPermissionsResult below also dials
        // when the request returns granted.
        requestPermission(
                kotlin.arrayOf(Manifest.permission.CALL_PHONE),
                kotlin.arrayOf(PermissionUtils.callPermissionRationalMessage(context!!)),
                PermissionUtils.CALL_PERMISSION_REQUEST
        ) { telContact() }
    }

    private fun telContact() {
        // ACTION_CALL places the call directly, which is why CALL_PHONE is requested first.
        val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callingPhone))
        startActivity(callIntent)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        when (requestCode) {
            PermissionUtils.CALL_PERMISSION_REQUEST -> {
                //  If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults.firstOrNull { it != PackageManager.PERMISSION_GRANTED } == null) {
                    telContact()
                } else {
                    Toast.makeText(context,
                            PermissionUtils.callPermissionRationalMessage(context!!),
                            Toast.LENGTH_SHORT).show()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
        val TAG: String by lazy { WaypointContactsFragment::class.java.simpleName }
        /**
         * This is the builder here that stores the key onCreateView reads.
         */
        fun createInstance(waypointIndex: Int): WaypointContactsFragment {
            return WaypointContactsFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_waypoint_index", waypointIndex)
                }

            }
        }
    }

    /**
     * Passes this fragment as the listener, so a confirmed failure returns through submitFailure
     * with the contact and action reason lists.
     */
    fun openFailDialog(contactsMarkedForFail: List<Int>) {
        FailureReasonUtils.openPicupFailureDialog(
                baseActivity!!,
            "failure-reason-contact",
            viewModel.actingAsContractor,
            this,
                viewModel.failureReasonsService.failureReasons
                    .contactReasons,
                viewModel.failureReasonsService.failureReasons
                    .actionsList,
            viewModel.waypointIndex,
            contactsMarkedForFail
        )
    }

    override fun submitFailure(failureRequest: PicupFailureRequest) {
        // The loader stays up until a later picup update reaches updateContactsProgress, or until
        // the activity finishes.
        showLoading()
        viewModel.picupService.submitPicupFailure(failureRequest)
    }

    private fun openParcelRefDialog(parcels: MutableList<Parcel>) {
        // Skips the dialog when the fragment has no context, such as after detaching.
        if (context != null) {
            val builder = AlertDialog.Builder(context!!)
            val view = LayoutInflater.from(context).inflate(
                R.layout.dialog_view_parcel_references,
                null
            )
            builder.setView(view)
            val refsList = view.findViewById<RecyclerView>(R.id.parcel_ref_list)
            refsList.apply {
                layoutManager = LinearLayoutManager(this@WaypointContactsFragment.context)
                adapter = ParcelRefsAdapter(parcels)
            }
            builder.create().also { referencesDialog ->
                try {
                    // An exception from show() is caught and reported as a message instead of
                    // crashing.
                    referencesDialog.show()
                } catch (e: Exception) {
                    showMessage("Error showing Parcel Reference Dialog")
                }
            }
        }
    }

}
