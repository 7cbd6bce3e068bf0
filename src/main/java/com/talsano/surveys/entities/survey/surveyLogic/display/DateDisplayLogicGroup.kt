/*
 * Pairs one date condition with its string values and serves as a group inside DateDisplayLogic.
 * It parcels the condition's enum name and then the string list, and Creator reads them back in
 * that order.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import android.os.Parcel
import android.os.Parcelable
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyLogicDateCondition
import kotlinx.serialization.Serializable

@Serializable
data class DateDisplayLogicGroup(
    val condition: SurveyLogicDateCondition,
    val value: List<String>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(condition.name)
        parcel.writeStringList(value)
    }

    class Creator : Parcelable.Creator<DateDisplayLogicGroup> {
        override fun createFromParcel(parcel: Parcel): DateDisplayLogicGroup {
            // valueOf throws IllegalArgumentException for an unknown name.
            val condition = SurveyLogicDateCondition.valueOf(parcel.readString()!!)
            // An empty written list comes back as an empty list.
            val value: List<String> = parcel.createStringArrayList()!!
            return DateDisplayLogicGroup(condition, value)
        }

        override fun newArray(size: Int): Array<DateDisplayLogicGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateDisplayLogicGroup> = Creator()
    }
}
