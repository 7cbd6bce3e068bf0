package b10

/**
 * State of a ride, in the status field of the ride status and live responses.
 */
enum class RideStatus {
    SCHEDULED,
    ON_ROUTE,
    ARRIVED,
    CANCELLED,
}
