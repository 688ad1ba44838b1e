/*
 * Builds and posts Android notifications: offer notifications from Firebase messages, and the
 * ongoing notification a location service runs under in the foreground. For an offer, the message
 * is classified, a high-importance channel is registered on Android O and later, and the
 * notification is posted under an ID hashed from the message ID. An RTC_WAKEUP alarm then
 * schedules a cancel broadcast carrying that ID. Tapping either notification opens
 * DashboardMVVMActivity.
 */
package com.mirenix.driver.utils

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.mirenix.driver.R
import com.mirenix.driver.business.service.LocationUpdateIntentService
import com.mirenix.driver.business.service.NotificationBroadCastReceiver
import com.mirenix.driver.data.model.Ringtone
import com.mirenix.driver.ui.activity.DashboardMVVMActivity

object NotificationUtils {

    // Notification types
    private const val RECEIVED = 0
    /**
     * Codes returned by getNotificationType; callers see only the Boolean result of
     * createNewOfferNotification.
     */
    private const val ASSIGNED = 1
    private const val EXPIRED = 2

    /**
     * Keys read from RemoteMessage.data. A missing title or body falls back to the message's
     * notification payload.
     */
    private const val TYPE = "type"
    private const val DRIVER_ID = "driverId"
    private const val TITLE = "title"
    private const val BODY = "body"
    private const val EXPIRES_AT = "expiresAt"

    /**
     * Points at the bundled raw sound. If building that URI throws, the system default
     * notification sound is used instead.
     */
    private fun notificationSoundUri(packageName: String): Uri {
        return try {
            Uri.parse("android.resource://$packageName/${R.raw.tweet}")
        } catch (e: Exception) {
            Settings.System.DEFAULT_NOTIFICATION_URI
        }
    }

    /**
     * Example: with an ASSIGNED status and matching driver IDs the result is ASSIGNED (1); with
     * IDs that differ it is EXPIRED (2); any other or null type gives RECEIVED (0). Two null
     * driver IDs compare equal, so the result is ASSIGNED.
     */
    private fun getNotificationType(type: String?, notificationDriverId: String?, currentDriverId: String?): Int {
        return when {
            type == Ringtone.NotificationType.RECEIVED.status -> RECEIVED
            type == Ringtone.NotificationType.ASSIGNED.status -> {
                if (currentDriverId == notificationDriverId) ASSIGNED
                else EXPIRED
            }
            else -> RECEIVED
        }
    }

    /**
     * Returns true when the computed type equals the ordinal of
     * Ringtone.NotificationType.RECEIVED. That result is computed even when nothing is posted.
     */
    fun createNewOfferNotification(remoteMessage: RemoteMessage, context: Context, driverId: String): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val resultIntent = Intent(context, DashboardMVVMActivity::class.java)
        val notificationType = getNotificationType(remoteMessage.data[TYPE], remoteMessage.data[DRIVER_ID], driverId)

        // A data-payload value takes precedence over the notification payload, and fixed text is
        // the last fallback.
        val notificationBody = remoteMessage.data[BODY] ?: remoteMessage.notification?.body ?: "Please logon"
        val notificationTitle = remoteMessage.data[TITLE] ?: remoteMessage.notification?.title ?: "Other Notifications"
        val notificationExpiresAt = remoteMessage.data[EXPIRES_AT]
        // The same resource-based ID is used for both the channel and setChannelId, so the
        // notification lands in the channel configured here.
        val channelId = context.resources.getString(R.string.pref_picup_notification)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val attributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

            val notificationChannel = NotificationChannel(channelId, "Picup General", NotificationManager.IMPORTANCE_HIGH)
                    .apply {
                        setSound(notificationSoundUri(context.packageName), attributes)
                    }

            // Android applies the sound and importance only the first time a channel with this ID
            // is created; later calls do not change them.
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any earlier pending intent for this
        // activity.
        val pendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // The title passed here as a channel ID is replaced by setChannelId below.
        val builder = NotificationCompat.Builder(context, notificationTitle)
                .setContentTitle(notificationTitle)
                .setContentText(notificationBody)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationBody))
                .setSmallIcon(R.mipmap.ic_status_bar_notification)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setSound(notificationSoundUri(context.packageName))
                .setOnlyAlertOnce(true)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
                .setChannelId(channelId)

        // Without a non-empty message ID, nothing is posted and no dismissal is scheduled. Message
        // IDs whose hashes collide share one notification slot and replace each other.
        remoteMessage.messageId?.takeIf { it.isNotEmpty() }?.let { messageId ->
            val notificationId = messageId.hashCode()

            notificationManager.notify(notificationId, builder.build())

            // Dismiss the notification shortly after it expires, or after five minutes without an expiry.
            val expiresAt: Long = if (!notificationExpiresAt.isNullOrEmpty())
                // Example: if the expiry parses to time T, the alarm fires at T + 5000 ms.
                DateTimeUtils.getDate(notificationExpiresAt).time.plus(5000)
            else System.currentTimeMillis() + 300000

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val intent = Intent(context, NotificationBroadCastReceiver::class.java).apply {
                action = "com.mirenix.driver.action.CANCEL_NOTIFICATION"
                putExtra("notification_id", notificationId)
            }

            // The intent has the same action and component every time, and the request code is the
            // notification ID. A repeated message ID reuses its PendingIntent and replaces its own
            // scheduled dismissal.
            alarmManager.set(AlarmManager.RTC_WAKEUP, expiresAt, PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        }

        return notificationType == Ringtone.NotificationType.RECEIVED.ordinal
    }

    /**
     * Promotes the given service to the foreground with a low-importance, ongoing,
     * minimum-priority notification.
     */
    fun createNotificationForForegroundLocationService(service: LocationUpdateIntentService) {
        val context = service
        // The builder uses the "Driver Online" channel ID, which matches the channel created below
        // on Android O and later.
        val builder = NotificationCompat.Builder(context, "Driver Online")

        val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val resultIntent = Intent(context, DashboardMVVMActivity::class.java)

        val pendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("Driver Online", "You are online", NotificationManager.IMPORTANCE_LOW)
            notificationManager?.createNotificationChannel(notificationChannel)
        }

        notificationManager?.let {
            // Because the notification ID is fixed, repeated calls replace the same foreground
            // notification rather than adding another.
            service.startForeground(1337, builder.apply {
                setContentTitle("You're online")
                setContentText("Go offline to stop location tracking")
                setContentIntent(pendingIntent)
            }
                    .setSmallIcon(R.mipmap.ic_status_bar_notification)
                    .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setOngoing(true)
                    .build())
        } ?: service.stopSelf()
    }
}
