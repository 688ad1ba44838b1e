/*
 * Hosts the notification list fragment under a toolbar and places it in the content container on
 * creation. Both the toolbar's home button and the system back key go through onBackPressed. After
 * the default back handling, onBackPressed sets the header to the notifications title.
 */
package com.mirenix.driver.ui.activity

import android.os.Bundle
import android.view.MenuItem
import com.mirenix.driver.R
import com.mirenix.driver.ui.fragment.PicupNotificationListFragment

class PicupNotificationListActivity : BaseMVVMActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notification_list)
        setSupportActionBar(findViewById(R.id.toolbar))

        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.content,
                PicupNotificationListFragment(),
                PicupNotificationListFragment.TAG
            )
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setHeader(R.string.notifications)
    }
}
