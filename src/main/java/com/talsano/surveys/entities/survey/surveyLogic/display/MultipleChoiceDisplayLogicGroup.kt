/*
 * Holds one condition group: a condition constant and the list of Long values it tests. It is
 * serializable with kotlinx.serialization and parcelable. Its parcel layout is the condition name,
 * then the value count, then each value.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import android.os.Parcel
import android.os.Parcelable
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyLogicMultipleCondition
import kotlinx.serialization.Serializable

@Serializable
data class MultipleChoiceDisplayLogicGroup(
    val condition: SurveyLogicMultipleCondition,
    val value: List<Long>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultipleChoiceDisplayLogicGroup> = object : Parcelable.Creator<MultipleChoiceDisplayLogicGroup> {
            override fun createFromParcel(source: Parcel): MultipleChoiceDisplayLogicGroup =
                MultipleChoiceDisplayLogicGroup(
                    SurveyLogicMultipleCondition.valueOf(source.readString()!!),
                    ArrayList<Long>().apply {
                        // The count tells how many longs to read. For example, values [4, 9] are
                        // written as 2, 4, 9 and read back as two longs.
                        repeat(source.readInt()) {
                            add(source.readLong())
                        }
                    }
                )

            override fun newArray(size: Int): Array<MultipleChoiceDisplayLogicGroup?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The order here must match createFromParcel, or the fields of later records read wrong.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(condition.name)
        writeInt(value.size)
        value.forEach { writeLong(it) }
    }
}
