/*
 * Supplies the logo drawable and the not-a-driver message string resource ids, extending
 * BaseFlavorUtils.
 */
package com.mirenix.driver.utils

import com.mirenix.driver.R

object FlavorUtils : BaseFlavorUtils() {
    fun getFlavorLogo(): Int {
        return R.drawable.logo_big_blue
    }

    fun getNotADriverText(): Int {
        return R.string.not_a_driver_message
    }
}
