package networkservice

import de.braberio.network.entity.ancillaryoffer.RemoteAncillaryMetadata
import de.braberio.network.entity.ancillaryoffer.RemoteRequestSeat
import de.braberio.network.entity.ancillaryoffer.RemoteUserParam
import de.braberio.network.entity.vehiclelayout.RemoteVehicleLayoutResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The de.braberio backend's API, a Retrofit interface at the app's backend address (the setting
 * "bravatro.api.url") with Moshi for the de.braberio.network entities: one method per endpoint,
 * each returning the call that a request runs through NetworkResult.execute.
 */
interface NetworkService {

    // Seats and luggage
    @GET("ancillary/reservations/{reservationId}")
    fun ancillaryMetadata(@Path("reservationId") reservationId: String): Call<RemoteAncillaryMetadata>

    @GET("ancillary/reservations/{reservationId}/seatmap/{tripLegUid}")
    fun seatMap(
        @Path("reservationId") reservationId: String,
        @Path("tripLegUid") tripLegUid: String
    ): Call<RemoteVehicleLayoutResponse>

    @POST("ancillary/reservations/{reservationId}/seats/lock")
    fun lockSeat(@Path("reservationId") reservationId: String, @Body seat: RemoteRequestSeat): Call<RemoteUserParam>

    @POST("ancillary/reservations/{reservationId}/seats/unlock")
    fun unlockSeat(@Path("reservationId") reservationId: String, @Body seat: RemoteRequestSeat): Call<RemoteUserParam>
}
