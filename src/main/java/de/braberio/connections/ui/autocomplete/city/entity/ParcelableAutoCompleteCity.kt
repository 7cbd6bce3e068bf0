/*
 * Carries an autocomplete city across Android parcels. writeToParcel writes the fields in
 * declaration order and nests the location through the location's own writer. CityCreator reads
 * them back in the same order, so adding or reordering a field means changing both sides together.
 */
package de.braberio.connections.ui.autocomplete.city.entity

import android.os.Parcel
import android.os.Parcelable

import de.braberio.connections.ui.entity.location.ParcelableLocation

/**
 * Parcelable version of the Auto Complete City entity.
 */

data class ParcelableAutoCompleteCity(
        val legacyId: Long,
        val uuid: String,
        val name: String,
        val countryCode: String,
        val slug: String,
        val location: ParcelableLocation,
        val isNearby: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(legacyId)
        out.writeString(uuid)
        out.writeString(name)
        out.writeString(countryCode)
        out.writeString(slug)
        location.writeToParcel(out, flags)
        out.writeInt(if (isNearby) 1 else 0) // convert the boolean in Int 1 if true 0 if false
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableAutoCompleteCity> = CityCreator()
    }

    class CityCreator : Parcelable.Creator<ParcelableAutoCompleteCity> {
        override fun createFromParcel(parcel: Parcel): ParcelableAutoCompleteCity {
            // Reads the fields in the order writeToParcel wrote them. Any non-zero Int read last
            // becomes isNearby = true.
            return ParcelableAutoCompleteCity(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    ParcelableLocation.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ParcelableAutoCompleteCity?> {
            return arrayOfNulls(size)
        }
    }
}
