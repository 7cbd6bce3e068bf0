/*
 * Holds a named event's occurrence count and first and latest timestamps, serialized under
 * snake_case keys.
 */
package com.talsano.surveys.entities.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActiveEventHistory(
    @SerialName("event_name") val eventName: String,
    @SerialName("occurrence_count") val occurrenceCount: Long,
    @SerialName("first_occurrence_ms") val firstOccurrenceMs: Long,
    @SerialName("last_occurrence_ms") val lastOccurrenceMs: Long,
) {
    companion object {
        /**
         * Seeds a history from one event: count 1, with first and last timestamps both set to its
         * timestamp.
         */
        fun fromActiveEvent(activeEvent: ActiveEvent) = ActiveEventHistory(
            eventName = activeEvent.name,
            occurrenceCount = 1,
            firstOccurrenceMs = activeEvent.timestampMs,
            lastOccurrenceMs = activeEvent.timestampMs
        )
    }
}
