package filtermodel

import android.os.Parcel
import android.os.Parcelable

/**
 * The filters of the search results that the filter screen shows and hands back: the sort order
 * ("DEPARTURE", "DURATION" or "PRICE") and whether only direct connections are shown.
 */
data class SearchResultFilterOptions(val sortOrder: String, val directOnly: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sortOrder)
        parcel.writeInt(if (directOnly) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchResultFilterOptions> {
            override fun createFromParcel(parcel: Parcel) =
                SearchResultFilterOptions(parcel.readString()!!, parcel.readInt() == 1)

            override fun newArray(size: Int) = arrayOfNulls<SearchResultFilterOptions>(size)
        }
    }
}
