/*
 * Holds a date-based display rule for one survey point: the point id, answer type, how groups
 * combine, and a list of date condition groups. It can be serialized by kotlinx with snake_case
 * keys and can be passed as an Android Parcelable. writeToParcel and Creator use the same field
 * order: id, two enum names, group count, then each group. Changing one side means changing the
 * other.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import android.os.Parcel
import android.os.Parcelable
import com.talsano.surveys.entities.survey.SurveyAnswerType
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DateDisplayLogic(
    @SerialName("point_id") override val pointId: Long,
    @SerialName("answer_type") override val answerType: SurveyAnswerType,
    @SerialName("group_operator") override val groupOperator: SurveyLogicOperator,
    val groups: List<DateDisplayLogicGroup>,
) : DisplayLogic(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(pointId)
        // Enums are stored by constant name, so renaming a constant breaks valueOf when a parcel
        // is read back.
        parcel.writeString(answerType.name)
        parcel.writeString(groupOperator.name)
        // Group count precedes the groups so the creator can size its list
        parcel.writeInt(groups.size)
        groups.forEach { it.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<DateDisplayLogic> {
        override fun createFromParcel(parcel: Parcel): DateDisplayLogic {
            val pointId = parcel.readLong()
            val answerType = SurveyAnswerType.valueOf(parcel.readString()!!)
            val groupOperator = SurveyLogicOperator.valueOf(parcel.readString()!!)
            val groupsSize = parcel.readInt()
            // A count of 0 yields an empty list.
            val groups = buildList(groupsSize) {
                repeat(groupsSize) {
                    // Each group reads from the shared parcel position and consumes exactly what
                    // DateDisplayLogicGroup.writeToParcel wrote, so misordering shifts every later
                    // read.
                    add(DateDisplayLogicGroup.CREATOR.createFromParcel(parcel))
                }
            }

            return DateDisplayLogic(pointId, answerType, groupOperator, groups)
        }

        override fun newArray(size: Int): Array<DateDisplayLogic?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateDisplayLogic> = Creator()
    }
}
