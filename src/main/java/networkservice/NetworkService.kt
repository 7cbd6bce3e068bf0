package networkservice

import de.braberio.network.entity.payment.CardPaymentParams
import de.braberio.network.entity.payment.PaymentsResponse
import de.braberio.network.entity.payment.RemoteReservationStatus
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The de.braberio backend's API, a Retrofit interface at the app's backend address (the setting
 * "bravatro.api.url") with Moshi for the de.braberio.network entities: one method per endpoint,
 * each returning the call that a request runs through NetworkResult.execute.
 */
interface NetworkService {

    @GET("payments/methods")
    fun paymentMethods(@Query("reservationId") reservationId: String): Call<PaymentsResponse>

    @POST("payments/card")
    fun payByCard(@Body params: CardPaymentParams): Call<RemoteReservationStatus>

    @POST("payments/free")
    fun payFree(@Query("reservationId") reservationId: String): Call<RemoteReservationStatus>

    @GET("checkout/reservations")
    fun reservationStatus(@Query("id") reservationId: String): Call<RemoteReservationStatus>
}
