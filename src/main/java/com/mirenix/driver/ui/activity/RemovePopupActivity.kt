/*
 * Closes the alert popup by starting an invisible activity that clears the popup's task, removes
 * itself and can open the dashboard. closePopup launches it in a new, cleared task that is kept
 * out of recents and has no animation. The openDashboard choice travels as the OPEN_DASHBOARD
 * extra.
 */
package com.mirenix.driver.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class RemovePopupActivity : Activity() {

    companion object {
        const val OPEN_DASHBOARD = "OPEN_DASHBOARD"

        fun closePopup(context: Context, openDashboard: Boolean) {
            val intent = Intent(context, RemovePopupActivity::class.java)
            // NEW_TASK together with CLEAR_TASK ends every activity already in the task this one
            // is launched into before it starts.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            intent.putExtra(OPEN_DASHBOARD, openDashboard)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finished and removed first. The dashboard, when wanted, then starts in its own new,
        // cleared task with DEEP_LINK_NOTIFICATIONS set to true.
        finishAndRemoveTask()

        if (intent.getBooleanExtra(OPEN_DASHBOARD, false)) {
            val dashboardIntent = Intent(this, DashboardMVVMActivity::class.java)
            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            dashboardIntent.putExtra("DEEP_LINK_NOTIFICATIONS", true)
            startActivity(dashboardIntent)
        }

    }

}
