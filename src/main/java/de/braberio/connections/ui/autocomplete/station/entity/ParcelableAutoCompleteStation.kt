/*
 * Carries an autocomplete station across Android parcels. StationCreator reads the fields in the
 * order writeToParcel writes them. The nested city, country, location and airport objects each
 * write and read their own part in place. The two nullable fields, distance and airport, are
 * preceded by an Int flag: 0 for null, 1 otherwise. The value itself follows only when the flag is
 * 1, so the reader must check the flag before reading on.
 */
package de.braberio.connections.ui.autocomplete.station.entity

import android.os.Parcel
import android.os.Parcelable

import de.braberio.connections.ui.entity.ParcelableAirport
import de.braberio.connections.ui.entity.ParcelableCountry
import de.braberio.connections.ui.entity.location.ParcelableLocation

/**
 * Parcelable version of the Auto Complete Station entity.
 */

data class ParcelableAutoCompleteStation(
    val name: String,
    val slug: String,
    val id: String,
    val importanceOrder: Int,
    val distance: Double?,
    val address: String,
    val zipCode: String,
    val city: ParcelableAutoCompleteStationCity,
    val country: ParcelableCountry,
    val location: ParcelableLocation,
    val airport: ParcelableAirport?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(slug)
        out.writeString(id)
        out.writeInt(importanceOrder)
        // With distance null, only Int 0 is written. With distance 2.5, Int 1 is written and then
        // the double 2.5.
        if (distance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(distance)
        }
        out.writeString(address)
        out.writeString(zipCode)
        city.writeToParcel(out, flags)
        country.writeToParcel(out, flags)
        location.writeToParcel(out, flags)
        // Uses the same flag scheme as distance. For a null airport nothing follows the 0, so the
        // reader skips ParcelableAirport's creator.
        if (airport == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            airport.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableAutoCompleteStation> = StationCreator()
    }

    class StationCreator : Parcelable.Creator<ParcelableAutoCompleteStation> {
        override fun createFromParcel(parcel: Parcel): ParcelableAutoCompleteStation {
            // Arguments follow the write order exactly. Each flag is read before its optional
            // value, so a mismatch would shift every later field.
            return ParcelableAutoCompleteStation(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt().let { nullCheck -> if (nullCheck == 0) null else parcel.readDouble() },
                parcel.readString(),
                parcel.readString(),
                ParcelableAutoCompleteStationCity.CREATOR.createFromParcel(parcel),
                ParcelableCountry.CREATOR.createFromParcel(parcel),
                ParcelableLocation.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { nullCheck ->
                    if (nullCheck == 0) null else ParcelableAirport.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ParcelableAutoCompleteStation?> {
            return arrayOfNulls(size)
        }
    }
}
