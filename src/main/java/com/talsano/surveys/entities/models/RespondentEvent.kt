/*
 * Defines the events a survey respondent produces as serializable records whose JSON field names
 * come from SerialName, not from the Kotlin property names.
 */
package com.talsano.surveys.entities.models

import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.infrastructure.network.VisitData
import com.talsano.surveys.infrastructure.network.VisitorData
import com.talsano.surveys.infrastructure.serialization.IntegrationPayloadSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the interface is sealed and serializable, kotlinx.serialization encodes each event
 * polymorphically, writing a class discriminator whose value is the subclass's SerialName.
 */
@Serializable
internal sealed interface RespondentEvent {
    /**
     * Encoded with the discriminator value answered; each integration map value is written through
     * IntegrationPayloadSerializer, and the disclaimer and attribute fields may be null.
     */
    @SerialName("answered")
    @Serializable
    data class QuestionAnswered(
        @SerialName("survey_id") val surveyId: String,
        @SerialName("response_uuid") val responseUuid: String,
        @SerialName("survey_point_id") val surveyPointId: Long,
        @SerialName("visitor") val visitorData: VisitorData,
        @SerialName("visit") val visitData: VisitData,
        @SerialName("visit_points") val responses: List<SurveyAnswer>,
        @SerialName("overwrite") val overwrite: Boolean,
        @SerialName("integrations") val integrations: Map<String, @Serializable(with = IntegrationPayloadSerializer::class) Integration>,
        @SerialName("disclaimer_accepted") val disclaimerAccepted: Boolean?,
        @SerialName("response_attributes") val responseAttributes: List<ResponseAttribute>?,
    ) : RespondentEvent

    /**
     * Encoded with the discriminator value seen; it carries only the two identifiers and the
     * first-seen flag.
     */
    @SerialName("seen")
    @Serializable
    data class SurveySeen(
        @SerialName("id") val id: String,
        @SerialName("survey_id") val surveyId: String,
        @SerialName("survey_first_seen") val surveyFirstSeen: Boolean,
    ) : RespondentEvent
}
