/*
 * Wraps a rebooking URL string as a Parcelable and checks that its query string names both an
 * orderId and a downloadHash parameter before the URL is handed out.
 */
package de.braberio.orders.ui.rebooking

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class RebookingUrl(
    val orderRebookingUrl: String
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderRebookingUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RebookingUrl> {
        override fun createFromParcel(parcel: Parcel): RebookingUrl {
            return RebookingUrl(parcel)
        }

        override fun newArray(size: Int): Array<RebookingUrl?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Throws IllegalStateException when either parameter is missing, so callers only ever receive
     * a URL that passed hasRequiredParameters.
     */
    fun getValidatedUrl(): String {
        check(hasRequiredParameters()) {
            "Rebooking Url is not valid"
        }
        return orderRebookingUrl
    }

    fun hasRequiredParameters(): Boolean {
        val uri = Uri.parse(orderRebookingUrl)
        // Only parameter names are checked, so an empty value such as orderId= still counts as
        // present.
        val parameterNames = uri.queryParameterNames

        return parameterNames.containsAll(listOf("orderId", "downloadHash"))
    }
}
