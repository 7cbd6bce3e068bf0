/*
 * Names an event and lists its property keys.
 */
package com.talsano.surveys.entities.models

data class EventSuggestion(
    val name: String,
    val properties: List<String>,
) {
    companion object {
        /**
         * Keeps only the property keys, not their values.
         */
        fun fromActiveEvent(activeEvent: ActiveEvent) = EventSuggestion(
            name = activeEvent.name,
            properties = activeEvent.properties.keys.toList()
        )
    }
}
