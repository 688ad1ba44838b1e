/*
 * Groups notification types, each paired with the status string that identifies that notification
 * kind.
 */
package com.mirenix.driver.data.model

class Ringtone {
    enum class NotificationType(val status: String) {
        RECEIVED("NotifyDriverAboutPicup"),
        EXPIRED("NotifyDriverAboutPicupExpired"),
        ASSIGNED("NotifyDriverAboutPicupAssignment")
    }

}
