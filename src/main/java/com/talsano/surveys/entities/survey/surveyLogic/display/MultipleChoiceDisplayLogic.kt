/*
 * Describes when a multiple choice survey point is shown: the point id, its answer type, the
 * operator joining its groups and the list of condition groups. It is serialized with
 * kotlinx.serialization under snake_case keys and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must use the same field order: id, answer type name,
 * operator name, group count, then each group in its own parcel form.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import android.os.Parcel
import android.os.Parcelable
import com.talsano.surveys.entities.survey.SurveyAnswerType
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MultipleChoiceDisplayLogic(
    @SerialName("point_id")
    override val pointId: Long,
    @SerialName("answer_type")
    override val answerType: SurveyAnswerType,
    @SerialName("group_operator")
    override val groupOperator: SurveyLogicOperator,
    val groups: List<MultipleChoiceDisplayLogicGroup>,
) : DisplayLogic() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultipleChoiceDisplayLogic> = object : Parcelable.Creator<MultipleChoiceDisplayLogic> {
            override fun createFromParcel(source: Parcel): MultipleChoiceDisplayLogic =
                MultipleChoiceDisplayLogic(
                    source.readLong(),
                    SurveyAnswerType.valueOf(source.readString()!!),
                    SurveyLogicOperator.valueOf(source.readString()!!),
                    ArrayList<MultipleChoiceDisplayLogicGroup>().apply {
                        // The count written first decides how many groups follow. For example, a
                        // count of 2 reads two group records back to back.
                        repeat(source.readInt()) {
                            add(MultipleChoiceDisplayLogicGroup.CREATOR.createFromParcel(source))
                        }
                    }
                )

            override fun newArray(size: Int): Array<MultipleChoiceDisplayLogic?> = arrayOfNulls(size)

        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(pointId)
        writeString(answerType.name)
        writeString(groupOperator.name)
        writeInt(groups.size)
        // Each group writes into the same parcel, so its fields land right after the count.
        groups.forEach { it.writeToParcel(this, flags) }
    }
}
