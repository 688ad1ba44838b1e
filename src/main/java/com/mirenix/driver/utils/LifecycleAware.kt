package com.mirenix.driver.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.reflect.KProperty

object LifecycleAware {
    /**
     * Like lazy, but forgets its value when the lifecycle is destroyed, so the next read runs init
     * again.
     */
    class LifecycleAwareLazy<T>(lifecycle: Lifecycle, private val init: () -> T) : LifecycleObserver {
        private var value: T? = null

        init {
            lifecycle.addObserver(this)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun reset() {
            value = null
        }

        fun get(): T = value ?: init().also { value = it }
    }

    fun <T> lifecycleAwareLazy(lifecycle: Lifecycle, init: () -> T) = LifecycleAwareLazy(lifecycle, init)

    operator fun <T> LifecycleAwareLazy<T>.getValue(thisRef: Any?, property: KProperty<*>): T = get()
}
