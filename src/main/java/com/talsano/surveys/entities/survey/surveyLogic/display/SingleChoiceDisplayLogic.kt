/*
 * Holds the display logic of a single-choice survey point, readable by kotlinx.serialization under
 * snake_case keys and by a hand-written Parcel format. writeToParcel writes the point id, both
 * enum names, the group count and then each group. Creator.createFromParcel reads these in the
 * same order, so both sides must change together.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import android.os.Parcel
import android.os.Parcelable
import com.talsano.surveys.entities.survey.SurveyAnswerType
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SingleChoiceDisplayLogic(
    @SerialName("point_id") override val pointId: Long,
    @SerialName("answer_type") override val answerType: SurveyAnswerType,
    @SerialName("group_operator") override val groupOperator: SurveyLogicOperator,
    val groups: List<SingleChoiceDisplayLogicGroup>
) : DisplayLogic() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(pointId)
        // Enums are stored by name, so renaming a constant makes valueOf fail when an older parcel
        // is read back.
        dest.writeString(answerType.name)
        dest.writeString(groupOperator.name)
        // Size followed by each group, without per-item null markers
        dest.writeInt(groups.size)
        for (group in groups) {
            group.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<SingleChoiceDisplayLogic> {
        override fun createFromParcel(source: Parcel): SingleChoiceDisplayLogic {
            val pointId = source.readLong()
            // The !! throws if the slot held null, and valueOf throws IllegalArgumentException if
            // the name matches no SurveyAnswerType constant.
            val answerType = SurveyAnswerType.valueOf(source.readString()!!)
            val groupOperator = SurveyLogicOperator.valueOf(source.readString()!!)
            val size = source.readInt()
            val groups = ArrayList<SingleChoiceDisplayLogicGroup>(size)
            for (i in 0 until size) {
                // Each group reads exactly what its writeToParcel wrote and leaves the parcel at
                // the next group; a size of 0 skips the loop and gives an empty list.
                groups.add(SingleChoiceDisplayLogicGroup.CREATOR.createFromParcel(source))
            }
            return SingleChoiceDisplayLogic(pointId, answerType, groupOperator, groups)
        }

        override fun newArray(size: Int): Array<SingleChoiceDisplayLogic?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleChoiceDisplayLogic> = SingleChoiceDisplayLogic.Creator()
    }
}
