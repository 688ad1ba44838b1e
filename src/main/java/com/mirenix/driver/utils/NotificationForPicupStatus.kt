/*
 * Integer status constants available at compile time; the values are 0 and 2.
 */
package com.mirenix.driver.utils

object NotificationForPicupStatus {
    const val SEARCHING_FOR_DRIVERS = 0
    const val WAITING_FOR_DRIVERS_TO_RESPOND = 2
}
