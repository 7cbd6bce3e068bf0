package b10

/**
 * Whether a deviation is a forecast or measured, in the deviation_type field.
 */
enum class DeviationType {
    ESTIMATED,
    ACTUAL,
}
