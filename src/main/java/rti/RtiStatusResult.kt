package rti

/** A trip's real-time status check: whether to tell the user, or why it failed. */
sealed class RtiStatusResult {

    class Success(val shouldNotify: Boolean) : RtiStatusResult()

    /** [isFinal]: asking again will not help (the backend does not know the ride). */
    class Error(val isFinal: Boolean) : RtiStatusResult()
}
