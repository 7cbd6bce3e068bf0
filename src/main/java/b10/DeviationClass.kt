package b10

/**
 * How far a stop time is off the timetable, in the deviation_class field.
 */
enum class DeviationClass {
    ON_TIME,
    EARLY,
    DELAYED,
}
