/*
 * Parcels the search request: city ids and slugs, three dates, the return flag and the selected
 * product types. Dates use Java serialization, the flag an int, and the list a count followed by
 * each entry; createFromParcel reads them back in exactly that order.
 */
package de.braberio.search.ui.searchresult.entity

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.LocalDate

import de.braberio.search.ui.producttypes.entity.ParcelableSelectedProductType

data class ParcelableSearchParams(
    val cityFromId: Long,
    val cityToId: Long,
    val cityFromSlug: String,
    val cityToSlug: String,
    val departureDate: LocalDate,
    val returnDate: LocalDate?,
    val minimumDate: LocalDate,
    val isReturn: Boolean,
    val productTypes: List<ParcelableSelectedProductType>
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(cityFromId)
            writeLong(cityToId)
            writeString(cityFromSlug)
            writeString(cityToSlug)
            writeSerializable(departureDate)
            // returnDate may be null; writeSerializable records the null, and readSerializable
            // returns it, which the LocalDate? cast accepts.
            writeSerializable(returnDate)
            writeSerializable(minimumDate)
            // Written as 1 or 0; the read side treats any non-zero int as true.
            writeInt(if (isReturn) 1 else 0)
            // Writes the count first, then each entry inline with no class name; for example, two
            // types write 2 followed by both entries.
            writeInt(productTypes.size)
            productTypes.forEach { it.writeToParcel(out, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableSearchParams> {
        override fun createFromParcel(parcel: Parcel): ParcelableSearchParams {
            with(parcel) {
                return ParcelableSearchParams(
                    readLong(),
                    readLong(),
                    readString()!!,
                    readString()!!,
                    readSerializable() as LocalDate,
                    readSerializable() as LocalDate?,
                    readSerializable() as LocalDate,
                    readInt() != 0,
                    mutableListOf<ParcelableSelectedProductType>().apply {
                        // Repeats for the stored count, calling the creator directly because no
                        // class name precedes the entries.
                        repeat(readInt()) {
                            add(ParcelableSelectedProductType.CREATOR.createFromParcel(this@with))
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<ParcelableSearchParams?>(size)
    }
}
