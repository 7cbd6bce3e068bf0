package luggage

/** A luggage choice to confirm: what it is and what it costs. */
data class LuggageUiModel(val title: String, val description: String)
