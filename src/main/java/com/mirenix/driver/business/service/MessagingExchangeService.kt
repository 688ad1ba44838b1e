package com.mirenix.driver.business.service

import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mirenix.driver.App
import com.mirenix.driver.R
import com.mirenix.driver.ui.activity.NotificationPopupActivity
import com.mirenix.driver.utils.IdentityUtils
import com.mirenix.driver.utils.NavUtils
import com.mirenix.driver.utils.NotificationUtils
import io.intercom.android.sdk.push.IntercomPushClient
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class MessagingExchangeService: FirebaseMessagingService(), KodeinAware {
    override val kodein by kodein()
    val driverService: DriverService by instance()
    val context: Context by instance()
    private val intercomPushClient = IntercomPushClient()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        IdentityUtils.token = token

        // Register the new messaging token for this driver.
        driverService.registerForMessagingOnNewToken(token)

        // Send the token to Intercom
        intercomPushClient.sendTokenToIntercom(application, token)
    }

    private val appContext: Context
        get() = applicationContext

    /**
     * Intercom pushes are handed to Intercom. Any other message is turned into an offer
     * notification, and if that succeeds and the message carries data, the offer popup is opened.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data
        // Intercom pushes stop here, so they never produce an offer notification or popup.
        if (intercomPushClient.isIntercomPush(data)) {
            intercomPushClient.handlePush(application, data)
            return
        }

        // This may be an empty string when neither the service nor the preferences hold an id.
        val driverId = getDriverId()

        // Open the offer popup only when the message has data and the popup isn't already shown
        if (NotificationUtils.createNewOfferNotification(remoteMessage, appContext, driverId) &&
                remoteMessage.data.isNotEmpty() &&
                !NotificationPopupActivity.attached) {

                NavUtils.deepLinkNotifications = false

                val intent = Intent(context.applicationContext, NotificationPopupActivity::class.java)

                // This flag is required because the activity is started from a service context,
                // not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // This tells the popup whether the app was in the foreground when the message
                // arrived.
                intent.putExtra("OPEN_DASHBOARD", App.appInForeground)
                context.startActivity(intent)
        }
    }

    /**
     * The id held by DriverService is preferred. Otherwise the stored preference is used, with ""
     * when it was never saved.
     */
    private fun getDriverId(): String {
        return if(driverService.driverId != null){
            driverService.driverId!!
        } else {
            val preferenceManager = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            preferenceManager.getString(context.resources.getString(R.string.pref_driver_id), "")!!.toString()
        }
    }
}
