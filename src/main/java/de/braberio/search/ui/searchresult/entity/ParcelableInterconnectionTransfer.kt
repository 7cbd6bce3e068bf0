/*
 * Carries one transfer stop across a Parcel: four CharSequence texts, a station name and two
 * ParcelableDateTime values. writeToParcel and createFromParcel walk the fields in one fixed
 * order, so a change in one must be mirrored in the other, or every later field reads the wrong
 * bytes.
 */
package de.braberio.search.ui.searchresult.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import de.braberio.common.ui.entity.ParcelableDateTime

data class ParcelableInterconnectionTransfer(
    val arrivalTime: CharSequence,
    val departureTime: CharSequence,
    val transferMessage: CharSequence,
    val stationName: String,
    val arrivalParcelableTime: ParcelableDateTime,
    val departureParcelableTime: ParcelableDateTime,
    val duration: CharSequence
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // TextUtils.writeToParcel keeps parcelable spans, so styled texts survive;
            // CHAR_SEQUENCE_CREATOR restores them on read.
            TextUtils.writeToParcel(arrivalTime, out, flags)
            TextUtils.writeToParcel(departureTime, out, flags)
            TextUtils.writeToParcel(transferMessage, out, flags)
            writeString(stationName)
            // writeParcelable stores the class name before the data, which readParcelable uses to
            // find the creator.
            writeParcelable(arrivalParcelableTime, flags)
            writeParcelable(departureParcelableTime, flags)
            TextUtils.writeToParcel(duration, out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableInterconnectionTransfer> {
        override fun createFromParcel(parcel: Parcel): ParcelableInterconnectionTransfer {
            // This class's loader resolves ParcelableDateTime; the !! on each date-time and on the
            // station name throws if a null was read.
            with(parcel) {
                // Argument order repeats the write order: arrival, departure, message, station,
                // the two date-times, then duration last.
                return ParcelableInterconnectionTransfer(
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    readString()!!,
                    readParcelable<ParcelableDateTime>(ParcelableInterconnectionTransfer::class.java.classLoader)!!,
                    readParcelable<ParcelableDateTime>(ParcelableInterconnectionTransfer::class.java.classLoader)!!,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<ParcelableInterconnectionTransfer?> {
            return arrayOfNulls<ParcelableInterconnectionTransfer?>(size)
        }
    }
}
