/*
 * Hosts the profile fragment under a toolbar and sends the toolbar's home button through
 * onBackPressed, returning true for it. On back, the header is set to the profile title before the
 * default back step runs. This is the reverse of the order the notification list screen uses.
 */
package com.mirenix.driver.ui.activity

import android.os.Bundle
import android.view.MenuItem
import com.mirenix.driver.R
import com.mirenix.driver.ui.fragment.ProfileFragment

class ProfileActivity : BaseMVVMActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        setSupportActionBar(findViewById(R.id.toolbar))

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, ProfileFragment(), ProfileFragment.TAG)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        setHeader(R.string.screen_profile)
        super.onBackPressed()
    }
}
