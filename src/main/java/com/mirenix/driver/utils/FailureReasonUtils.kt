/*
 * Runs a two-step failure report inside one AlertDialog. The driver first picks a reason from
 * radio buttons built from the reason list, filtered by role and by whether the waypoint is a
 * collection. If that reason has two or more actions for the role, a second radio group of actions
 * replaces the first in the same dialog. Submit builds a PicupFailureRequest and opens a
 * confirmation dialog, and only that dialog's submit passes the request to
 * FailureReasonDialogListener. Cancel steps back from the action list to the reason list before it
 * dismisses. The two radio groups and the local subOptionsSetup flag are the state shared between
 * the button handlers.
 */
package com.mirenix.driver.utils

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat

import com.mirenix.driver.R
import com.mirenix.driver.data.model.FailureActions
import com.mirenix.driver.data.model.PicupFailureRequest
import com.mirenix.driver.data.model.Reason
import com.mirenix.driver.ui.activity.BaseMVVMActivity

object FailureReasonUtils {

    const val WAYPOINT_ID = "failure-reason-waypoint"
    const val PARCEL_ID = "failure-reason-parcel"
    const val CONTACT_ID = "failure-reason-contact"

    /**
     * Builds and shows the reason dialog. failureReasonId and contactIndexes go unchanged into the
     * request, and waypointIndex both picks the collection or delivery filter and goes into the
     * request.
     */
    fun openPicupFailureDialog(
        baseActivity: BaseMVVMActivity,
        failureReasonId: String,
        actingAsContractor: Boolean,
        listener: FailureReasonDialogListener,
        failureReasons: List<Reason>,
        actions: List<FailureActions>,
        waypointIndex: Int,
        contactIndexes: List<Int> = emptyList()
    ) {
        // Decides which applies_to values may be shown: BOTH or COLLECTION for a collection, BOTH
        // or DELIVERY otherwise.
        val isCollection = PicupUtils.isCollectionWaypoint(waypointIndex)
        /* Build custom dialog layout to include radio group and message */
        val builder = AlertDialog.Builder(baseActivity)
        val inflater = LayoutInflater.from(baseActivity)
        // Inflated with no parent because the dialog supplies its own container once setView is
        // called.
        val dialogView =
            inflater.inflate(R.layout.dialog_picup_failure, null)
        val radioGroup = dialogView.findViewById<View>(R.id.radio_group) as RadioGroup
        val subRadioGroup = dialogView.findViewById<View>(R.id.sub_radio_group) as RadioGroup
        val msgBox = dialogView.findViewById<View>(R.id.failure_header_text) as TextView

        msgBox.text = baseActivity.getString(R.string.what_went_wrong)

        // Skipped reasons leave gaps in the button ids, but each shown button keeps its index in
        // the full list. For reasons [A with no actions for the role, B], only B is shown, with id
        // 1, and the submit handler reads failureReasons[1] to get B.
        failureReasons.forEachIndexed { index, reason ->
            if (
                (actingAsContractor && reason.contractor_actions.isEmpty()) ||
                (!actingAsContractor && reason.picup_actions.isEmpty())
            )
                return@forEachIndexed

            if (
                isCollection && reason.applies_to != Reason.AppliesTo.BOTH.appliesTo &&
                reason.applies_to != Reason.AppliesTo.COLLECTION.appliesTo
            )
                return@forEachIndexed
            if (
                !isCollection && reason.applies_to != Reason.AppliesTo.BOTH.appliesTo &&
                reason.applies_to != Reason.AppliesTo.DELIVERY.appliesTo
            )
                return@forEachIndexed

            val newReasonRadioButton = AppCompatRadioButton(baseActivity)
            // An id of 0 is allowed. RadioGroup reports -1 when nothing is checked, which is why
            // the submit handler tests for >= 0.
            newReasonRadioButton.id = index
            newReasonRadioButton.text = reason.title + "\n"
            // Reuses the group's own width value, which can be a MATCH_PARENT or WRAP_CONTENT
            // constant as well as a pixel size.
            val params = ViewGroup.LayoutParams(
                radioGroup.layoutParams.width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            newReasonRadioButton.layoutParams = params
            newReasonRadioButton.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            // An RTL layout direction puts the radio circle at the far edge, while TEXT_START
            // still aligns the text by the text's own direction.
            newReasonRadioButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
            newReasonRadioButton.gravity = Gravity.START
            newReasonRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            radioGroup.addView(newReasonRadioButton)
        }

        // Both button handlers capture and change this flag. It is true while the action list is
        // built and showing.
        var subOptionsSetup = false
        // Set dialog message
        builder.setView(dialogView)
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.submit) { _, _ ->
                // No implementation here so it can be created
            }

        // Create the AlertDialog
        val dialog = builder.create()
        // The dialog is shown before getButton is called because the buttons exist only after
        // show(). Replacing their click listeners keeps the dialog open on a click, since the
        // builder's listeners would dismiss it.
        dialog.show()


        // Setup action to use when user chooses submit
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // Selected reason
            val chosenReason = radioGroup.checkedRadioButtonId
            // Action buttons use their index in the role's action list as their id, so this is -1
            // until an action is checked.
            val chosenSub = subRadioGroup.checkedRadioButtonId
            if (chosenReason >= 0) {
                var actionToUse = ""
                // This is safe to index with the button id because ids are positions in the
                // unfiltered failureReasons list.
                val reason = failureReasons[chosenReason]
                if (actingAsContractor) {
                    // With two or more actions and none chosen, the first submit builds the action
                    // list and returns. A later submit with still nothing checked only shows a
                    // toast.
                    if (reason.contractor_actions.size >= 2 && chosenSub < 0) {
                        if (!subOptionsSetup) {
                            // Build new list
                            subRadioGroup.removeAllViews()

                            // Build the sub form
                            val subText = getSubTextView(baseActivity, "What would you like to do?", 14F, true)
                            subRadioGroup.addView(subText)

                            // Add the options
                            for ((newIndex, option) in reason.contractor_actions.withIndex()) {
                                // Ids 0..n-1 line up with contractor_actions, so a checked id
                                // reads straight back into that list.
                                val newOption = getSubRadioButton(baseActivity, newIndex, option, actions)
                                subRadioGroup.addView(newOption)
                            }

                            // Swap the views
                            radioGroup.visibility = View.GONE
                            msgBox.text = reason.title
                            subRadioGroup.visibility = View.VISIBLE
                            subOptionsSetup = true
                        } else {
                            Toast.makeText(baseActivity, "Please select an item", Toast.LENGTH_LONG).show()
                        }
                        return@setOnClickListener
                    }
                    // chosenSub can be -1 here only when the list holds exactly one action. The
                    // list cannot be empty, because reasons with no actions for the role were
                    // never shown. For example, contractor_actions ["x"] skips the action list and
                    // uses "x".
                    val newChosenSub = if (chosenSub < 0) {
                        0
                    } else {
                        chosenSub
                    }
                    actionToUse = reason.contractor_actions[newChosenSub]
                } else {
                    // Same flow as the contractor branch, but it reads picup_actions, and the
                    // header text is 12sp instead of 14sp.
                    if (reason.picup_actions.size >= 2 && chosenSub < 0) {
                        if (!subOptionsSetup) {
                            // Build new list
                            subRadioGroup.removeAllViews()

                            // Build the sub form
                            val subText = getSubTextView(baseActivity, "What would you like to do?", 12F, true)
                            subRadioGroup.addView(subText)

                            // Add the options
                            for ((newIndex, option) in reason.picup_actions.withIndex()) {
                                val newOption = getSubRadioButton(baseActivity, newIndex, option, actions)
                                subRadioGroup.addView(newOption)
                            }

                            // Swap the views
                            radioGroup.visibility = View.GONE
                            msgBox.text = reason.title
                            subRadioGroup.visibility = View.VISIBLE
                            subOptionsSetup = true
                        } else {
                            Toast.makeText(baseActivity, "Please select an item", Toast.LENGTH_LONG).show()
                        }
                        return@setOnClickListener
                    }
                    val newChosenSub = if (chosenSub < 0) {
                        0
                    } else {
                        chosenSub
                    }
                    actionToUse = reason.picup_actions[newChosenSub]
                }

                // Carries the raw action key, not its display title.
                val failureRequest =
                    PicupFailureRequest(
                        failureReasonId,
                        reason.key,
                        actionToUse,
                        waypointIndex,
                        contactIndexes
                    )

                // This key alone chooses the admin-notice wording in the confirmation dialog.
                val waitForAdmin = actionToUse == "wait-for-admin"
                val action = actions.find { it.key == actionToUse }
                // The title found here is placed inside the confirmation sentence. When the key
                // has no match, the literal fallback text appears there instead.
                val targetText = action?.title ?: "No Action Found"

                // Call the failure confirm dialog
                openPicupFailureConfirmDialog(baseActivity, listener, waitForAdmin, failureRequest, targetText)

                // This dialog closes once the confirmation dialog opens. Cancelling the
                // confirmation therefore ends the flow without a submit and without reopening the
                // reason list.
                dialog.dismiss()
            } else {
                Toast.makeText(baseActivity, "Please select an item", Toast.LENGTH_LONG).show()
            }
        }

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            if (subRadioGroup.visibility == View.VISIBLE) {
                // Swap the views
                radioGroup.visibility = View.VISIBLE
                msgBox.text = baseActivity.getString(R.string.what_went_wrong)
                subRadioGroup.visibility = View.GONE
                // clearCheck resets the checked id to -1 before the buttons are removed. Without
                // it, a stale id could make the next submit skip the action list. The reason that
                // was checked stays checked after going back.
                subRadioGroup.clearCheck()
                subRadioGroup.removeAllViews()
                subOptionsSetup = false
            } else {
                dialog.dismiss()
            }
        }
    }

    /**
     * Asks for confirmation and is the only place that calls listener.submitFailure. Its cancel
     * button dismisses without calling the listener.
     */
    private fun openPicupFailureConfirmDialog(
        baseActivity: BaseMVVMActivity,
        listener: FailureReasonDialogListener,
        waitForAdmin: Boolean,
        failureRequest: PicupFailureRequest,
        action: String
    ) {
        /* Build custom dialog layout to include text message */
        val builder = AlertDialog.Builder(baseActivity)
        val inflater = LayoutInflater.from(baseActivity)
        val dialogView =
            inflater.inflate(R.layout.dialog_picup_failure_confirm, null)
        val failText = dialogView.findViewById<View>(R.id.fail_text) as TextView

        // action is the display title passed in, so the fallback title can appear in this
        // sentence.
        val confirmationText = if (waitForAdmin) {
            "This will notify admin of action requested. Are you sure?"
        } else {
            "Are you sure you want to $action? This cannot be undone"
        }
        failText.text = confirmationText

        // Set dialog message
        builder.setView(dialogView)
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.submit) { _, _ ->
                // No implementation here so it can be created
            }

        // Create the AlertDialog
        val dialog = builder.create()
        dialog.show()


        // Setup action to use when user chooses submit
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            listener.submitFailure(failureRequest)
            dialog.dismiss()
        }
    }

    /**
     * Builds the heading placed at the top of the action list. The bottom margin is added only
     * when applyBottomMargin is true.
     */
    private fun getSubTextView(baseActivity: BaseMVVMActivity, msg: String, size: Float, applyBottomMargin: Boolean = false): TextView {
        val newSubText = TextView(baseActivity)
        newSubText.text = msg
        val subTextParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Convert 8dp to px
        val vMargins = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, baseActivity.resources.displayMetrics
        ).toInt()
        subTextParams.setMargins(0, vMargins, 0, if (applyBottomMargin) vMargins else 0)
        newSubText.layoutParams = subTextParams
        newSubText.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
        newSubText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        newSubText.layoutDirection = View.LAYOUT_DIRECTION_RTL
        newSubText.gravity = Gravity.START
        newSubText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        return newSubText
    }

    /**
     * Each option's id is its index in the action list, and that id is what the submit handler
     * reads. The tag holds the raw action key, which the shown handlers do not read.
     */
    private fun getSubRadioButton(baseActivity: BaseMVVMActivity, newIndex: Int, option: String, actions: List<FailureActions>): RadioButton {
        val newOption = AppCompatRadioButton(baseActivity)
        newOption.id = newIndex
        // The option's label is the title of the first action whose key matches. When none
        // matches, the fallback text is used.
        val action = actions.find { it.key == option }
        val targetText = action?.title ?: "No Action Found"
        newOption.text = targetText
        newOption.tag = option
        val newOptionParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Convert 8dp to px
        val vMargins = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, baseActivity.resources.displayMetrics
        ).toInt()
        newOptionParams.setMargins(0, vMargins, 0, vMargins)
        newOption.layoutParams = newOptionParams
        newOption.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        newOption.layoutDirection = View.LAYOUT_DIRECTION_RTL
        newOption.gravity = Gravity.START
        newOption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        return newOption
    }

    /**
     * The caller implements this to receive the request after the driver confirms.
     */
    interface FailureReasonDialogListener {
        fun submitFailure(failureRequest: PicupFailureRequest)
    }

    /**
     * Returns the title of the first reason whose key equals failure_reason_key, or null when none
     * matches.
     */
    fun getFailureReasonTitle(failureReasons: List<Reason>, failure_reason_key: String?): String? {
        val chosenReason = failureReasons.find { it.key == failure_reason_key }
        return chosenReason?.title
    }

}
