/*
 * Merges another suggestion's properties into this one, keeping its name and first-seen order
 * without duplicates.
 */
package com.talsano.surveys.entities.models

internal fun EventSuggestion.withMergedPropertiesFrom(other: EventSuggestion): EventSuggestion {
    val updatedProperties = properties.plus(other.properties).distinct()
    return copy(properties = updatedProperties)
}
