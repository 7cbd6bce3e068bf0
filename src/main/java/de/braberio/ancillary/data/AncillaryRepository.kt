package de.braberio.ancillary.data

import de.braberio.network.entity.ancillaryoffer.RemoteAncillaryMetadata
import de.braberio.network.entity.ancillaryoffer.RemoteRequestSeat
import de.braberio.network.entity.ancillaryoffer.RemoteUserParam
import de.braberio.network.entity.vehiclelayout.RemoteVehicleLayoutResponse
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import reservation.ReservationStore
import retrofit2.Call
import retrofit2.Converter

/**
 * The seat and luggage requests of the stored reservation. Each runs on the calling thread.
 */
class AncillaryRepository(
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider,
    private val reservationStore: ReservationStore
) {

    /** The reservation's trips with their legs and free luggage, and which legs have seats. */
    fun metadata(): NetworkResult<RemoteAncillaryMetadata> =
        execute(networkService.ancillaryMetadata(reservationId()))

    /** The vehicle's layout on the leg and which of its seats are free. */
    fun seatMap(tripLegUid: String): NetworkResult<RemoteVehicleLayoutResponse> =
        execute(networkService.seatMap(reservationId(), tripLegUid))

    /** Holds the seat for the reservation; the answer lists every seat the reservation holds. */
    fun lockSeat(seat: RemoteRequestSeat): NetworkResult<RemoteUserParam> =
        execute(networkService.lockSeat(reservationId(), seat))

    /** Gives the seat back; the answer lists the seats the reservation still holds. */
    fun unlockSeat(seat: RemoteRequestSeat): NetworkResult<RemoteUserParam> =
        execute(networkService.unlockSeat(reservationId(), seat))

    private fun reservationId(): String = reservationStore.getReservationId().orEmpty()

    private fun <T> execute(call: Call<T>): NetworkResult<T> =
        NetworkResult.execute(call, connectionChecker, converterFactory, errorStringProvider)
}
