/*
 * Pairs one SurveyLogicRangeCondition with a list of Long values, forming a single entry of
 * RangeDisplayLogic.groups that serializes under the keys condition and value and parcels through
 * Parcelize.
 */
package com.talsano.surveys.entities.survey.surveyLogic.display

import android.os.Parcelable
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyLogicRangeCondition
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class RangeDisplayLogicGroup(
    @SerialName("condition")
    val condition: SurveyLogicRangeCondition,
    @SerialName("value")
    val value: List<Long>,
) : Parcelable
