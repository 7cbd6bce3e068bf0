/*
 * A serializable condition made of a list of count values and the operator applied to them.
 */
package com.talsano.surveys.entities.survey

import kotlinx.serialization.Serializable

@Serializable
data class EventTriggerOccurrenceCountSettings(
    val value: List<Long>,
    val operator: EventTriggerOccurrenceCountOperator
)
