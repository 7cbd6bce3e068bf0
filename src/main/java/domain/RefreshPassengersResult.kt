/*
 * The three outcomes of a passenger refresh; only Error carries a message.
 */
package domain

sealed class RefreshPassengersResult {
    object Success : RefreshPassengersResult()
    data class Error(val message: String) : RefreshPassengersResult()
    object ServerError : RefreshPassengersResult()
}
