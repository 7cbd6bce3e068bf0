/*
 * Carries the city part of an autocomplete station, written and read in place inside the station's
 * parcel. writeToParcel and StationCityCreator both use the order id, legacyId, name, slug.
 */
package de.braberio.connections.ui.autocomplete.station.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable version of the Auto Complete Station City entity.
 */

data class ParcelableAutoCompleteStationCity(
    val id: String,
    val legacyId: Long,
    val name: String,
    val slug: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(legacyId)
        out.writeString(name)
        out.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableAutoCompleteStationCity> = StationCityCreator()
    }

    class StationCityCreator : Parcelable.Creator<ParcelableAutoCompleteStationCity> {
        override fun createFromParcel(parcel: Parcel): ParcelableAutoCompleteStationCity {
            // Each string read is asserted non-null, so a null in the parcel throws
            // NullPointerException instead of yielding a city with missing values.
            return ParcelableAutoCompleteStationCity(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ParcelableAutoCompleteStationCity?> {
            return arrayOfNulls(size)
        }
    }
}
