/*
 * Chooses the first screen of the sign-in flow: the activity inflates its layout, puts either the
 * landing fragment or the sign-in fragment into the R.id.content container, and maps the toolbar
 * home button to back navigation.
 */
package com.mirenix.driver.ui.activity

import android.os.Bundle
import android.view.MenuItem
import com.mirenix.driver.R
import com.mirenix.driver.ui.fragment.BaseMVVMFragment
import com.mirenix.driver.ui.fragment.LandingFragment
import com.mirenix.driver.ui.fragment.SignInFragment
import com.mirenix.driver.utils.FlavorUtils
import com.mirenix.driver.utils.PreferenceUtils

class LandingActivity : BaseMVVMActivity() {

    //region Override Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_landing)

        // The landing fragment is shown only when the stored USER_SIGNED_IN_ONCE flag is false and
        // FlavorUtils.isFlavorRelevant() returns false; if either is true, sign-in opens directly.
        if (!PreferenceUtils.getBoolean("USER_SIGNED_IN_ONCE", this) && !FlavorUtils.isFlavorRelevant()) {
            openFragment(LandingFragment(), LandingFragment.TAG)

        } else {
            openFragment(SignInFragment()
                , SignInFragment.TAG)
        }
    }

    //region Navigation
    private fun openFragment(fragment: BaseMVVMFragment<*, *>, tag: String) {
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment, tag).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if(item != null && item.itemId == android.R.id.home)
        {
            onBackPressed()
            true
        }
        else{
            super.onOptionsItemSelected(item)
        }
    }
    //endregion
    //endregion
}
