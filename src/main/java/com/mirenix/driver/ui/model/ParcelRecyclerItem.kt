/*
 * Holds display state for one parcel row in a list as an immutable value.
 */
package com.mirenix.driver.ui.model

import com.mirenix.driver.data.model.Parcel

/**
 * Every field has a default, so a bare instance has an empty reference, position -1 and all flags
 * false.
 */
data class ParcelRecyclerItem(
    val reference: String = "",
    val pos: Int = -1,
    val smallParcelList: Boolean = false,
    val failed: Boolean = false,
    val selected: Boolean = false,
    val overriding: Boolean = false,
    val type: Parcel.ParcelType = Parcel.ParcelType.DEFAULT,
    val scanned: Boolean = false
)
