package formatting

/** Writes the travellers' names as the cards show them. */
class NameFormatter
