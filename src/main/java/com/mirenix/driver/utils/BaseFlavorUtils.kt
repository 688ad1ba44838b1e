/*
 * Reports whether the current build flavor is one of three listed flavors; subclasses inherit the
 * check.
 */
package com.mirenix.driver.utils

import com.mirenix.driver.BuildConfig

abstract class BaseFlavorUtils {
    fun isFlavorRelevant(): Boolean{
        return ((BuildConfig.FLAVOR == "prod_shop2shop") ||
            (BuildConfig.FLAVOR == "prod_waltons") ||
            (BuildConfig.FLAVOR == "dev_flavor_test"))
    }
}
