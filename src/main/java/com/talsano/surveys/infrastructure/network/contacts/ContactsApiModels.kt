/*
 * Defines the kotlinx-serializable payloads for a contacts network API, with wire names fixed by
 * SerialName, so every timestampMs field is sent as "timestamp" and userAgent as "user_agent".
 * SurveyInteraction can be built straight from a domain ContactAction interaction, and
 * buildMetadata pairs a caller-supplied version with the current user agent.
 */
package com.talsano.surveys.infrastructure.network.contacts

import com.talsano.surveys.entities.models.ContactAction
import com.talsano.surveys.infrastructure.network.UserAgentBuilder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

internal class ContactsApiModels {
    @Serializable
    data class Metadata(
        val version: String,
        @SerialName("user_agent")
        val userAgent: String
    )

    @Serializable
    data class Respondent(
        val uuid: String
    )

    @Serializable
    data class User(
        val id: String,
        val key: String
    )

    @Serializable
    data class Event(
        val name: String,
        @SerialName("timestamp")
        val timestampMs: Long
    )

    @Serializable
    data class Attribute(
        val name: String,
        val value: String,
        @SerialName("timestamp")
        val timestampMs: Long?
    )

    @Serializable
    data class SurveyInteraction(
        val id: String,
        @SerialName("timestamp")
        val timestampMs: Long,
        val type: SurveyInteractionType
    ) {
        /**
         * Copies surveyId into id and converts the domain interaction type through toApiModel into
         * the enum below.
         */
        constructor(interaction: ContactAction.SurveyInteraction.Interaction) : this(
            id = interaction.surveyId,
            timestampMs = interaction.timestampMs,
            type = interaction.type.toApiModel()
        )
    }

    /**
     * Constants are written as the lowercase SerialName strings, so ANSWERED goes out as
     * "answered".
     */
    @Serializable
    enum class SurveyInteractionType {
        @SerialName("seen")
        SEEN,

        @SerialName("answered")
        ANSWERED,

        @SerialName("completed")
        COMPLETED,

        @SerialName("closed")
        CLOSED
    }

    companion object {

        /**
         * UserAgentBuilder.build runs on every call, so each Metadata gets a freshly built user
         * agent.
         */
        fun buildMetadata(version: String): Metadata {
            return Metadata(
                version = version,
                userAgent = UserAgentBuilder.build()
            )
        }
    }
}
