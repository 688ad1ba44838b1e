package com.mirenix.driver.utils

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.mirenix.driver.R

object DriverUtils {

    interface DriverCheckListListener {
        fun setDriverOnlineState(online: Boolean)
        fun setDriverCheckListDialog(dialog: AlertDialog)
        fun hideDriverCheckListDialog()
    }

    /**
     * Setup a check list dialog for a driver
     * @param context - Context for showing top level dialog
     * @param listener - Listener object to call back once the check list is completed and the user wants to proceed
     */
    fun showDriverCheckListDialog(context: Context, listener: DriverCheckListListener) {
        // 1. Set up inflater
        val inflater = LayoutInflater.from(context)
        // The view is inflated without a parent; the dialog attaches it through setView.
        val view = inflater.inflate(R.layout.dialog_driver_online_checklist, null)

        // 2. Set up dialog builder
        val builder = AlertDialog.Builder(context)
            .setCancelable(false)
            .setView(view)
            // 3. Set up buttons
            .setPositiveButton(R.string.checklist_dialog_lets_go) { _, _ -> }
            .setNegativeButton(R.string.cancel) { _, _ -> }

        // 4. Set up checkboxes
        val driverCheckList = mutableListOf(
            view.findViewById<CheckBox>(R.id.checkBox1),
            view.findViewById<CheckBox>(R.id.checkBox2),
            view.findViewById<CheckBox>(R.id.checkBox3),
            view.findViewById<CheckBox>(R.id.checkBox4),
            view.findViewById<CheckBox>(R.id.checkBox5)
        )

        // 5. Build dialog
        val alertDialog = builder.create()

        // The dialog must be shown before getButton, which returns null until then.
        alertDialog.show()
        // 6. Set driver check list dialog
        listener.setDriverCheckListDialog(alertDialog)

        // 7. Set click listeners for buttons
        val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Replacing the button's click listener removes the automatic dismiss. The dialog stays
        // open until the listener hides it.
        positiveButton.setOnClickListener {
            // Show a toast if they haven't checked off all boxes
            val checkListUncompleted = driverCheckList.filter {
                !it!!.isChecked
            }

            // Going online requires all five boxes to be checked.
            if (checkListUncompleted.isEmpty()) {
                listener.hideDriverCheckListDialog()
                listener.setDriverOnlineState(true)
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.checklist_dialog_must_tick_all_boxes),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
        val negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setOnClickListener {
            // Cancelling only hides the dialog and leaves the online state unchanged.
            listener.hideDriverCheckListDialog()
        }
    }
}
