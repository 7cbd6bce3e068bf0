/*
 * Pairs a single-choice condition with a list of long values and writes it to a Parcel as the
 * condition's enum name, a count and then each long. Creator reads these back in that order.
 * SingleChoiceDisplayLogic reads and writes each group inline within its own parcel, so any layout
 * change here shifts everything read after it.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import android.os.Parcel
import android.os.Parcelable
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition
import kotlinx.serialization.Serializable

@Serializable
data class SingleChoiceDisplayLogicGroup(
    val condition: SurveyLogicSingleCondition,
    val value: List<Long>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(condition.name)
        // Size followed by the raw long values
        dest.writeInt(value.size)
        for (item in value) {
            dest.writeLong(item)
        }
    }

    class Creator : Parcelable.Creator<SingleChoiceDisplayLogicGroup> {
        override fun createFromParcel(source: Parcel): SingleChoiceDisplayLogicGroup {
            val condition = SurveyLogicSingleCondition.valueOf(source.readString()!!)
            val size = source.readInt()
            // The count presizes the list, and a count of 0 gives an empty list.
            val value = ArrayList<Long>(size)
            for (i in 0 until size) {
                value.add(source.readLong())
            }
            return SingleChoiceDisplayLogicGroup(condition, value)
        }

        override fun newArray(size: Int): Array<SingleChoiceDisplayLogicGroup?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleChoiceDisplayLogicGroup> = SingleChoiceDisplayLogicGroup.Creator()
    }
}
