/*
 * Serializable JSON model holding an optional message under the "error" key.
 */
package com.talsano.surveys.infrastructure.network.ai

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowUpQuestionResponseError(
    @SerialName("error")
    val error: String?
)
