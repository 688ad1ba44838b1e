/*
 * Hosts the statement date fragment in the content container under a toolbar. The toolbar's home
 * button is sent to the default back handling and returns true, so the menu event counts as
 * handled. Unlike the other toolbar screens, it does not override onBackPressed, so no header is
 * reset on back.
 */
package com.mirenix.driver.ui.activity

import android.os.Bundle
import android.view.MenuItem
import com.mirenix.driver.R
import com.mirenix.driver.ui.fragment.StatementDateFragment

class StatementActivity : BaseMVVMActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statement)
        setSupportActionBar(findViewById(R.id.toolbar))

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, StatementDateFragment(), StatementDateFragment.TAG)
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

}
