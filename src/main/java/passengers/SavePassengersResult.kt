package passengers

sealed class SavePassengersResult {
    /** [message]: an age warning that does not stop the booking. */
    data class Success(val message: String?) : SavePassengersResult()
    data class ValidationFailed(val errors: List<ValidationError>?, val message: String) : SavePassengersResult()
    data class Failed(val message: String) : SavePassengersResult()

    data class ValidationError(val message: String)
}
