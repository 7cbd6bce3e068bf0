package breakstatus

/** Whether the ride is on a break, as the backend tells it. */
enum class BreakStatus {
    ONGOING_BREAK,
    NO_BREAK,
    ERROR
}
