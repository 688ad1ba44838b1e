/*
 * Holds one mutable process-wide flag, false until assigned elsewhere.
 */
package com.mirenix.driver.utils

object NavUtils {
    var deepLinkNotifications = false
}
