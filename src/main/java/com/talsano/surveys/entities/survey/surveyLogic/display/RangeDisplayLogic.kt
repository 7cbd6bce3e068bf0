/*
 * Describes a range-based display rule tied to one survey point by pointId, carrying its answer
 * type, a group operator and a list of RangeDisplayLogicGroup entries.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import com.talsano.surveys.entities.survey.SurveyAnswerType
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys are snake_case via SerialName, and Parcelize makes it parcelable on Android; it
 * overrides the three DisplayLogic properties, while groups belongs only to this subclass.
 */
@Serializable
@Parcelize
data class RangeDisplayLogic(
    @SerialName("point_id")
    override val pointId: Long,
    @SerialName("answer_type")
    override val answerType: SurveyAnswerType,
    @SerialName("group_operator")
    override val groupOperator: SurveyLogicOperator,
    @SerialName("groups")
    val groups: List<RangeDisplayLogicGroup>,
) : DisplayLogic()
