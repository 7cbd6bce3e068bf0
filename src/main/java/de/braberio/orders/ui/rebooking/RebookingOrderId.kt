/*
 * Bundles an order number with its download hash as one Parcelable value, so both can travel
 * together through Android bundles and intents.
 */
package de.braberio.orders.ui.rebooking

import android.os.Parcel
import android.os.Parcelable

data class RebookingOrderId(
    val orderNumber: String,
    val orderDownloadHash: String
) : Parcelable {

    /**
     * Reads the two strings in the same order writeToParcel writes them, and throws instead of
     * building an id with a null field.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
        parcel.writeString(orderDownloadHash)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RebookingOrderId> {
        override fun createFromParcel(parcel: Parcel): RebookingOrderId {
            return RebookingOrderId(parcel)
        }

        override fun newArray(size: Int): Array<RebookingOrderId?> {
            return arrayOfNulls(size)
        }
    }
}
