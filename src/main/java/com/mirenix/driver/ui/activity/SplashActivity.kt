/*
 * Shows a splash screen for three seconds after each resume, then opens the dashboard if the user
 * is logged in, or the landing screen if not, and finishes. On creation it clears the branding and
 * starts the auth service listening. onPause removes the pending callback, so leaving early
 * cancels the switch, and a later resume starts a fresh three-second wait.
 */
package com.mirenix.driver.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.mirenix.driver.R

class SplashActivity : BaseMVVMActivity() {

    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        brandingService.clearBranding()
        authService.startListening()
    }

    override fun onResume() {
        super.onResume()

        handler.postDelayed({
            val intent = if (authService.isLoggedIn()) {
                Intent(this, DashboardMVVMActivity::class.java)
            } else {
                Intent(this, LandingActivity::class.java)
            }

            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        }, 3_000)
    }

    override fun onPause() {
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }
}
