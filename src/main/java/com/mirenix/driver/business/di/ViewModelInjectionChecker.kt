/*
 * Tracks a one-way flag: after setViewModelsInjected runs, checkViewModelsInjected returns true
 * for this instance.
 */
package com.mirenix.driver.business.di

class ViewModelInjectionChecker {
    private var viewModelsInjected: Boolean = false

    fun setViewModelsInjected() {
        viewModelsInjected = true
    }

    fun checkViewModelsInjected(): Boolean {
        return viewModelsInjected
    }
}
