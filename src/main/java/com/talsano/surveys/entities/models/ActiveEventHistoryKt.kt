/*
 * Records another occurrence: increments the count and replaces the last timestamp, keeping the
 * first.
 */
package com.talsano.surveys.entities.models

internal fun ActiveEventHistory.updatedWithNewOccurrence(timestampMs: Long): ActiveEventHistory {
    return copy(occurrenceCount = occurrenceCount + 1, lastOccurrenceMs = timestampMs)
}
