/*
 * Cancels the posted notification whose id the intent carries, but only for the cancel action;
 * broadcasts with any other action are ignored.
 */
package com.mirenix.driver.business.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Dismisses the notification whose id the "com.mirenix.driver.action.CANCEL_NOTIFICATION" intent
 * carries in its notification_id extra.
 */
class NotificationBroadCastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.mirenix.driver.action.CANCEL_NOTIFICATION") {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // With no notification_id extra the id defaults to 0, so a notification posted with id
            // 0 would be cancelled.
            notificationManager.cancel(intent.getIntExtra("notification_id", 0))
        }
    }
}
