/*
 * Holds a driver's sign-up details (contact, area, vehicle, ID and photo values) as an Android
 * Parcelable so it can be passed through a Parcel. writeToParcel writes every field in one fixed
 * order, and Creator.createFromParcel reads them back in that same order to rebuild the object.
 * Both methods must change together, because a Parcel carries no field names. Booleans travel as
 * ints, and the vehicle type list travels with a presence flag.
 */
package com.mirenix.driver.data.command.body

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is mutable. All are nullable except the two Booleans, which default to false for
 * coldStorage and true for mailingList.
 */
data class DriverSignUpModel(var name: String? = null,
                             var email: String? = null,
                             var phone: String? = null,
                             var password: String? = null,
                             var area: String? = null,
                             var suburb: String? = null,
                             var phoneType: String? = null,
                             var coldStorage: Boolean = false,
                             var vehicleTypes: ArrayList<String>? = null,
                             var vehicleModels: String? = null,
                             var idNumber: String? = null,
                             var idPhoto: String? = null,
                             var idPhotoUrl: String? = null,
                             var driversPhoto: String? = null,
                             var driversPhotoUrl: String? = null,
                             var vehiclePhoto: String? = null,
                             var vehiclePhotoUrl: String? = null,
                             var thirdPartyPhoto: String? = null,
                             var thirdPartyPhotoUrl: String? = null,
                             var mailingList: Boolean = true,
                             var firebaseID: String? = null,
                             var userID: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverSignUpModel> = Creator()
    }

    class Creator : Parcelable.Creator<DriverSignUpModel> {
        /**
         * Reads must follow writeToParcel exactly. Adding, removing or reordering one read shifts
         * every later value into the wrong field.
         */
        override fun createFromParcel(parcel: Parcel): DriverSignUpModel {
            val name = parcel.readString()
            val email = parcel.readString()
            val phone = parcel.readString()
            val password = parcel.readString()
            val area = parcel.readString()
            val suburb = parcel.readString()
            val phoneType = parcel.readString()
            // Any nonzero int becomes true. writeToParcel only writes 1 or 0.
            val coldStorage = parcel.readInt() != 0
            val vehicleTypes: ArrayList<String>?
            // Presence flag, then the item count and the items
            if (parcel.readInt() != 0) {
                // For example, ["van", "truck"] arrives as 1, 2, "van", "truck" and becomes a
                // two-item list. An empty list arrives as 1, 0 and becomes an empty list rather
                // than null.
                val count = parcel.readInt()
                vehicleTypes = ArrayList(count)
                for (i in 0 until count)
                    vehicleTypes.add(parcel.readString()!!)
            } else {
                vehicleTypes = null
            }
            val vehicleModels = parcel.readString()
            val idNumber = parcel.readString()
            val idPhoto = parcel.readString()
            val idPhotoUrl = parcel.readString()
            val driversPhoto = parcel.readString()
            val driversPhotoUrl = parcel.readString()
            val vehiclePhoto = parcel.readString()
            val vehiclePhotoUrl = parcel.readString()
            val thirdPartyPhoto = parcel.readString()
            val thirdPartyPhotoUrl = parcel.readString()
            val mailingList = parcel.readInt() != 0
            val firebaseID = parcel.readString()
            val userID = parcel.readString()
            return DriverSignUpModel(name, email, phone, password, area, suburb, phoneType, coldStorage, vehicleTypes, vehicleModels, idNumber,
                    idPhoto, idPhotoUrl, driversPhoto, driversPhotoUrl, vehiclePhoto, vehiclePhotoUrl, thirdPartyPhoto, thirdPartyPhotoUrl,
                    mailingList, firebaseID, userID)
        }

        override fun newArray(size: Int): Array<DriverSignUpModel?> {
            // Returns an array of the requested size with every slot null, for the Parcelable
            // machinery to fill.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // 0 declares that no special objects such as file descriptors are written.
        return 0
    }

    /**
     * The write order here defines the layout that createFromParcel reads. Strings may be null,
     * since writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(password)
        parcel.writeString(area)
        parcel.writeString(suburb)
        parcel.writeString(phoneType)
        parcel.writeInt(if (coldStorage) 1 else 0)
        // A null list writes a single 0, while a non-null list writes 1, its size, then each item.
        // This keeps null and empty apart after reading.
        if (vehicleTypes != null) {
            parcel.writeInt(1)
            parcel.writeInt(vehicleTypes!!.size)
            for (i in vehicleTypes!!.indices) {
                parcel.writeString(vehicleTypes!![i])
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(vehicleModels)
        parcel.writeString(idNumber)
        parcel.writeString(idPhoto)
        parcel.writeString(idPhotoUrl)
        parcel.writeString(driversPhoto)
        parcel.writeString(driversPhotoUrl)
        parcel.writeString(vehiclePhoto)
        parcel.writeString(vehiclePhotoUrl)
        parcel.writeString(thirdPartyPhoto)
        parcel.writeString(thirdPartyPhotoUrl)
        // Encoded the same way as coldStorage, as 1 for true and 0 for false.
        parcel.writeInt(if (mailingList) 1 else 0)
        parcel.writeString(firebaseID)
        parcel.writeString(userID)
    }
}
