package breakstatus

/** The time left of the ride's break, or none (no break any more, or no answer). */
sealed class RemainingBreak {

    class Success(val remainingSeconds: Long) : RemainingBreak()

    object None : RemainingBreak()
}
