/*
 * Reads this device's Firebase instance ID and keeps the latest messaging token in the shared
 * token field. isAppAuthedForDriver compares an expected instance ID with the device's own.
 * refreshFCMTokenLocally fetches the token asynchronously and passes it to Intercom and then to
 * the driver service. hasToken stays false until that callback has succeeded once.
 */
package com.mirenix.driver.utils

import android.app.Application
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.mirenix.driver.business.service.DriverService
import io.intercom.android.sdk.push.IntercomPushClient

object IdentityUtils {

    var token: String? = null

    fun isAppAuthedForDriver(driversExpectedInstanceId: String?): Boolean {
        // A null expected ID counts as authorised, so only a non-null ID that differs from this
        // device's fails.
        return (driversExpectedInstanceId == null || driversExpectedInstanceId == getInstanceID())
    }

    fun getInstanceID(): String = FirebaseInstanceId.getInstance().id

    fun hasToken(): Boolean = token != null

    fun refreshFCMTokenLocally(applicationContext: Application, driverService: DriverService) {
        // Get the driver registration ID and push it to the local chat providers
        if (driverService.driverRegId == null || driverService.driverRegId != token) {

            var currentToken: String? = null

            // The fetch completes later on a callback, so token may still be unchanged when this
            // method returns.
            FirebaseInstanceId.getInstance().instanceId
                    .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                        override fun onComplete(task: Task<InstanceIdResult>) {
                            if (task.isSuccessful) {
                                val result = task.result
                                currentToken = result?.token

                                // If the task fails or yields no token, nothing is updated and
                                // token keeps its previous value.
                                if (currentToken != null) {
                                    IntercomPushClient().sendTokenToIntercom(applicationContext, currentToken!!)
                                    // The token is stored before the driver service is told. The
                                    // next call then skips the fetch only when driverRegId equals
                                    // this value.
                                    token = currentToken
                                    driverService.registerForMessagingOnNewToken(currentToken!!)
                                }
                            }
                        }
                    })
        }
    }
}
