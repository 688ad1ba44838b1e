package com.mirenix.driver.ui.adapter

/**
 * An adapter that the "data" binding adapter can hand its bound value to.
 */
interface BindableAdapter<T> {
    fun setData(data: T)
}
