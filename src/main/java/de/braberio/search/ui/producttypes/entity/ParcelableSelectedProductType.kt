/*
 * Carries one selected product type, its legacy type and a count through Android parcels.
 * writeToParcel writes the three fields in a fixed order, and ParcelableCreator reads them back in
 * that same order, so the two must always change together.
 */
package de.braberio.search.ui.producttypes.entity

import android.os.Parcel
import android.os.Parcelable

data class ParcelableSelectedProductType(val productType: String, val legacyType: String, val amount: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productType)
        out.writeString(legacyType)
        out.writeInt(amount)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ParcelableSelectedProductType> = ParcelableCreator()
    }

    class ParcelableCreator : Parcelable.Creator<ParcelableSelectedProductType> {
        /**
         * Reads must mirror the write order: two strings, then the int. The strings are asserted
         * non-null, which matches the non-null properties that writeToParcel writes.
         */
        override fun createFromParcel(parcel: Parcel) = ParcelableSelectedProductType(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<ParcelableSelectedProductType?> = arrayOfNulls(size)
    }
}
