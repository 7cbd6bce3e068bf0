/*
 * Wraps the backend's traveller endpoints. refreshPassengers reads the reservation's travellers
 * and contact e-mail into PassengerStore. savePassengers sends travellers and a phone number, then
 * stores the travellers once the backend accepts them. Both turn NetworkResult outcomes into
 * result types the callers branch on. SavePassengersUseCase binds a reservation-id supplier to the
 * save call.
 */
package data

import domain.RefreshPassengersResult
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import org.json.JSONObject
import passengers.SavePassengersResult
import retrofit2.Converter

/** The reservation's travellers on the backend. */
class PassengerService(val api: PassengerApi)

class PassengerApi(
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider,
    private val passengerStore: PassengerStore,
) {
    /** Loads the reservation's travellers and contact e-mail into the store. */
    fun refreshPassengers(reservationId: String?, reservationToken: String?): RefreshPassengersResult {
        // A null id ends the refresh as ServerError without any request.
        reservationId ?: return RefreshPassengersResult.ServerError
        return when (val result = NetworkResult.execute(networkService.passengers(reservationId, reservationToken), connectionChecker, converterFactory, errorStringProvider)) {
            is NetworkResult.Success -> {
                // getJSONArray throws when "passengers" is missing. optString gives empty names
                // and the type "adult" when those fields are absent.
                val answer = JSONObject(result.data.string())
                val list = answer.getJSONArray("passengers")
                passengerStore.passengers = List(list.length()) {
                    val passenger = list.getJSONObject(it)
                    Passenger(passenger.optString("firstName"), passenger.optString("lastName"), passenger.optString("type", "adult"))
                }
                // A missing or blank e-mail is stored as null.
                passengerStore.email = answer.optString("email").takeIf(String::isNotBlank)
                RefreshPassengersResult.Success
            }
            is NetworkResult.Error -> if (result.code() >= 500) RefreshPassengersResult.ServerError else RefreshPassengersResult.Error(result.error.message())
        }
    }

    /** Saves the travellers and the phone number on the reservation; the backend checks them. */
    fun savePassengers(reservationId: String?, phone: String?, countryPrefix: String?, passengers: List<Passenger>): SavePassengersResult {
        // A null id fails with the generic network-error text and sends nothing.
        reservationId ?: return SavePassengersResult.Failed(errorStringProvider.networkError())
        // Phone and prefix may be null and are sent as they are.
        val params = mapOf(
            "reservationId" to reservationId,
            "phone" to phone,
            "prefix" to countryPrefix,
            "passengers" to passengers.map { mapOf("firstName" to it.firstName, "lastName" to it.lastName, "type" to it.type) },
        )
        return when (val result = NetworkResult.execute(networkService.savePassengers(params), connectionChecker, converterFactory, errorStringProvider)) {
            is NetworkResult.Success -> {
                // The store changes only after the backend accepts, so a refused save leaves the
                // previous travellers.
                passengerStore.passengers = passengers
                // A missing or blank ageWarning becomes null.
                SavePassengersResult.Success(JSONObject(result.data.string()).optString("ageWarning").takeIf(String::isNotBlank))
            }
            is NetworkResult.Error -> if (result.code() == 422) {
                SavePassengersResult.ValidationFailed(listOf(SavePassengersResult.ValidationError(result.error.message())), result.error.message())
            } else {
                SavePassengersResult.Failed(result.error.message())
            }
        }
    }
}

/** Saves the checkout's travellers. */
class SavePassengersUseCase(private val api: PassengerApi, private val reservationId: () -> String?) {
    /**
     * The supplier is called on each save, so the current reservation id is used rather than the
     * one at construction.
     */
    fun save(phone: String?, countryPrefix: String?, passengers: List<Passenger>): SavePassengersResult =
        api.savePassengers(reservationId(), phone, countryPrefix, passengers)
}

class PassengerSaver(val useCase: SavePassengersUseCase)
