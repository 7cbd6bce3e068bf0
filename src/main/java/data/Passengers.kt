package data

import androidx.databinding.ObservableField

/** A traveller of the reservation as the backend holds it. */
class Passenger(val firstName: String, val lastName: String, val type: String)

fun List<Passenger>.getNames(): String = joinToString(", ") { "${it.firstName} ${it.lastName}".trim() }

/** The reservation's travellers and contact e-mail, as last loaded. */
class PassengerStore {
    @Volatile
    var passengers: List<Passenger> = emptyList()

    @Volatile
    var email: String? = null
}

/** Reads the reservation's travellers into the store. */
class PassengerMapper

/** The contact details the SMS and e-mail extras go to. */
class SmsConfig(private val passengerStore: PassengerStore) {
    fun getEmail(): String? = passengerStore.email
}

/** The outcome of the last passenger check, cleared before the card is shown again. */
class PassengerValidationState {
    val message = ObservableField<String>()

    fun reset() {
        message.set(null)
    }
}

/** One traveller's form. */
class PassengerForm(passenger: Passenger) {
    val firstName = ObservableField(passenger.firstName)
    val lastName = ObservableField(passenger.lastName)
    val type = passenger.type

    fun toPassenger() = Passenger(firstName.get().orEmpty().trim(), lastName.get().orEmpty().trim(), type)
}

class PassengerForms : ArrayList<PassengerForm>() {
    fun toPassengers(): List<Passenger> = map(PassengerForm::toPassenger)
}

/** The travellers' forms of the checkout. */
class PassengerListUiModel {
    /** Replaced whole on each update, so that a reader never sees a half-filled or doubled list. */
    @Volatile
    var items = PassengerForms()
        private set

    fun update(passengers: List<Passenger>) {
        items = passengers.mapTo(PassengerForms(), ::PassengerForm)
    }
}
