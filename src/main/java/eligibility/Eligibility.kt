package eligibility

import data.PassengerStore
import reservation.ReservationStore
import status.EligibilityState

/** The travellers' details are complete: every traveller has a name. */
class EligibilityProvider(private val passengerStore: PassengerStore) {
    fun getState(): EligibilityState = passengerStore.passengers.let { passengers ->
        if (passengers.isNotEmpty() && passengers.all { it.firstName.isNotBlank() && it.lastName.isNotBlank() }) EligibilityState.Eligible else EligibilityState.NotEligible
    }
}

/** The contact phone's country is known. */
class CountryProvider(private val reservationStore: ReservationStore) {
    fun getState(): EligibilityState = if (reservationStore.countryPrefix() != null) EligibilityState.Eligible else EligibilityState.NotEligible
}
