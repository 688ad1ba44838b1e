/*
 * Hosts the progress screen for one waypoint, whose index comes from the launching intent, inside
 * a WaypointProgressFragment placed in R.id.content. Back presses from the toolbar's home button
 * and from the system both go through handleBack. handleBack decides whether to pop a nested
 * fragment, collapse contacts, block leaving with a toast, or let the activity close. The
 * companion flag isOpen is set once a valid index is read and cleared on a permitted exit and in
 * onDestroy.
 */
package com.mirenix.driver.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.mirenix.driver.R
import com.mirenix.driver.ui.fragment.WaypointProgressFragment
import com.mirenix.driver.utils.PicupUtils

class WaypointProgressMVVMActivity : BaseMVVMActivity() {

    var waypointIndex: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_waypoint_progress)

        // Null only when the intent or its extras are absent, since getInt itself returns 0 for a
        // missing key; the null case finishes before isOpen is set.
        waypointIndex = intent?.extras?.getInt("key_waypoint_index")
        if (waypointIndex == null) {
            Toast.makeText(this, "Waypoint not found. Please try again.", Toast.LENGTH_LONG)
                    .show()
            finish()
            return
        }

        isOpen = true
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        showHideBack(true)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
                R.id.content,
                WaypointProgressFragment.newInstance(waypointIndex!!),
                WaypointProgressFragment.TAG
        ).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item?.also {
            when (it.itemId) {
                android.R.id.home -> {
                    onBackPressed()
                    return true
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        handleBack()
                .also {
                    if (it) {
                        // Back was consumed and the screen stays, so the title is reset: index 0
                        // (if PicupUtils treats it as collection) shows the collection label,
                        // otherwise e.g. index 2 fills the delivery label's placeholder with 2.
                        setHeader(
                                if (PicupUtils.isCollectionWaypoint(waypointIndex!!))
                                    resources.getString(R.string.collection_label)
                                else
                                    resources.getString(R.string.delivery_label, waypointIndex!!)
                        )
                    } else {
                        // Cleared before the default back handling closes the activity, so other
                        // code reading isOpen sees it as closed.
                        isOpen = false
                        super.onBackPressed()
                    }
                }
    }

    override fun onDestroy() {
        isOpen = false
        super.onDestroy()
    }

    /**
     * Returns true when the press was consumed here and false only when the activity may close.
     */
    private fun handleBack(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 0) {
            try {
                // Any IllegalStateException from the immediate pop is swallowed and the press
                // still counts as handled.
                supportFragmentManager.popBackStackImmediate()
            } catch (exception: IllegalStateException) {
                // Ignore transaction error
            }
        } else {
            if (supportFragmentManager.fragments[0] is WaypointProgressFragment &&
                    (supportFragmentManager.fragments[0] as WaypointProgressFragment).areContactsExpanded) {
                (supportFragmentManager.fragments[0] as WaypointProgressFragment).collapseContacts()
                return true
            }

            // Leaving is allowed only while the action bar shows the home-as-up arrow; otherwise
            // the driver gets a toast and stays.
            if (supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0) {
                return false
            }

            Toast.makeText(this, R.string.waypoint_progress_cannot_leave, Toast.LENGTH_SHORT)
                    .show()
            return true
        }

        // popped fragment
        return true
    }

    companion object {
        /**
         * Shared across all instances of this activity, not per instance.
         */
        var isOpen = false
    }
}
