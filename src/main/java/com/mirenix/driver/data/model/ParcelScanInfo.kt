/*
 * Mutable record of one parcel's scan status, optional failure request and position type, keyed by
 * parcel id.
 */
package com.mirenix.driver.data.model

data class ParcelScanInfo(
        var parcelId: String,
        var reference_number: String,
        var tracking_number: String?,
        var parcelStatus: Parcel.ParcelScanStatus,
        var picupFailureRequest: PicupFailureRequest?,
        var parcelTypeForPosition: Parcel.ParcelType
)
