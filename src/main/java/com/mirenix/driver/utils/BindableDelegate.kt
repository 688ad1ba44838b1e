/*
 * Property delegate for data-binding observables: it keeps the value itself and, on every set,
 * tells the owning observable that the given binding field changed so bound views refresh.
 */
package com.mirenix.driver.utils

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

class BindableDelegate<R : BaseObservable, T>(private var value: T, private val bindingEntry: Int) {
    operator fun getValue(thisRef: R, property: KProperty<*>): T {
        return value
    }

    operator fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        this.value = value
        thisRef.notifyPropertyChanged(bindingEntry)
    }
}
