/*
 * Parcels an amenity as two strings, the enum name then the label, and rebuilds it by reading them
 * in that same order.
 */
package de.braberio.search.ui.searchresult.entity

import android.os.Parcel
import android.os.Parcelable

import amenity.AmenityType

data class ParcelableAmenity(
    val type: AmenityType,
    val label: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(type.name)
            writeString(label)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableAmenity> {
        override fun createFromParcel(parcel: Parcel): ParcelableAmenity {
            // valueOf throws on a name AmenityType does not know, and !! throws if either string
            // comes back null.
            return ParcelableAmenity(
                AmenityType.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ParcelableAmenity?> = arrayOfNulls<ParcelableAmenity?>(size)
    }
}
