/*
 * A serializable time condition made of an optional period, stored under the key "period", a list
 * of date strings, and an operator.
 */
package com.talsano.surveys.entities.survey

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventTriggerOccurrenceTimeSettings(
    @SerialName("period")
    val periodMs: Long?,
    val dates: List<String>,
    val operator: EventTriggerOccurrenceTimeOperator
)
