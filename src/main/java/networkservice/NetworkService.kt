package networkservice

import de.braberio.network.entity.order.search.RemoteOrderSearchResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The de.braberio backend's API, a Retrofit interface at the app's backend address (the setting
 * "bravatro.api.url") with Moshi for the de.braberio.network entities: one method per endpoint,
 * each returning the call that a request runs through NetworkResult.execute.
 */
interface NetworkService {

    /** Orders by number and e-mail address, by number and the hash of a ticket's PDF, or by uid. */
    @GET("orders/search")
    fun searchOrders(
        @Query("order_id") orderId: String?,
        @Query("email") email: String?,
        @Query("hash") hash: String?,
        @Query("uid") uid: String?
    ): Call<RemoteOrderSearchResponse>
}
