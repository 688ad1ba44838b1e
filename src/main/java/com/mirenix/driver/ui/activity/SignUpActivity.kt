/*
 * Hosts the sign-up flow, starting with the start fragment in the content container, and sends the
 * toolbar's home button through onBackPressed. Back closes the whole activity when the newest
 * fragment is the success screen, so the user never steps back into the sign-up forms from there.
 * Otherwise the default back step applies.
 */
package com.mirenix.driver.ui.activity

import android.os.Bundle
import android.view.MenuItem
import com.mirenix.driver.R
import com.mirenix.driver.ui.fragment.SignUpStartFragment
import com.mirenix.driver.ui.fragment.SignUpSuccessFragment

class SignUpActivity : BaseMVVMActivity() {

    companion object {
        const val DRIVER_SIGNUP_MODEL = "DRIVER_SIGNUP_MODEL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sign_up)
        setSupportActionBar(findViewById(R.id.toolbar))

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, SignUpStartFragment(), SignUpStartFragment.TAG)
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
        val fragments = supportFragmentManager.fragments

        // The last entry in the fragment list is taken as the one on top. An empty list falls
        // through to the default back step.
        if (supportFragmentManager.fragments.size > 0 &&
            fragments[supportFragmentManager.fragments.size - 1] is SignUpSuccessFragment
        ) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
