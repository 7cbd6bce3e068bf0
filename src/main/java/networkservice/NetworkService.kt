/*
 * Declares the backend's endpoints as Retrofit methods that only build a request. Calling one
 * sends nothing, and a returned Call runs at most once, so a caller needs a fresh Call for each
 * attempt, as the notification use cases get one inside run. The endpoints cover push
 * registration, consents, cart items, rides and breaks, seat choice, order search, checkout and
 * payments. @Path values go into the URL, @Query values are appended, a null @Query value is left
 * out, and @Body objects pass through the converter. Methods typed Call<ResponseBody> return the
 * raw body, which the caller parses itself.
 */
package networkservice

import de.braberio.network.entity.analytics.RemoteSalesforceCustomer
import de.braberio.network.entity.analytics.SalesforceCustomerResponse
import de.braberio.network.entity.ancillaryoffer.RemoteAncillaryMetadata
import de.braberio.network.entity.ancillaryoffer.RemoteRequestSeat
import de.braberio.network.entity.ancillaryoffer.RemoteUserParam
import de.braberio.network.entity.breaks.BreakInfoResponse
import de.braberio.network.entity.cart.CartResponse
import de.braberio.network.entity.consents.SendUserConsentsResponse
import de.braberio.network.entity.consents.UserConsentsRequestParams
import de.braberio.network.entity.order.search.RemoteOrderSearchResponse
import de.braberio.network.entity.payment.CardPaymentParams
import de.braberio.network.entity.payment.PaymentsResponse
import de.braberio.network.entity.payment.RemotePayPalPaymentDetails
import de.braberio.network.entity.payment.RemoteReservationStatus
import de.braberio.network.entity.payment.RemoteSavedCard
import de.braberio.network.entity.payment.paypal.GetPayPalClientTokenRequestParams
import de.braberio.network.entity.payment.paypal.GetPayPalClientTokenResponse
import de.braberio.network.entity.payment.paypal.PayPalPaymentsResponse
import de.braberio.network.entity.payment.payu.PayUCreditCardResponse
import de.braberio.network.entity.payment.pix.AdyenPixRequestParams
import de.braberio.network.entity.payment.pix.AdyenPixResponse
import de.braberio.network.entity.payment.satispay.SatispayRequestParams
import de.braberio.network.entity.payment.satispay.SatispayResponse
import de.braberio.network.entity.payment.signature.PaymentSignatureRequestParams
import de.braberio.network.entity.payment.signature.PaymentSignatureResponse
import de.braberio.network.entity.payment.swish.AdyenSwishRequestParams
import de.braberio.network.entity.payment.swish.AdyenSwishResponse
import de.braberio.network.entity.payment.webcomponent.AdyenWebComponentRequestParams
import de.braberio.network.entity.payment.webcomponent.AdyenWebComponentResponse
import de.braberio.network.entity.pushnotification.NotificationResponse
import de.braberio.network.entity.pushnotification.RemoteConfirmNotificationParams
import de.braberio.network.entity.pushnotification.RemoteRegisterNotificationParams
import de.braberio.network.entity.pushnotification.RemoteSubscribeNotificationParams
import de.braberio.network.entity.ride.RidePlannedResponse
import de.braberio.network.entity.ride.RideStatusResponse
import de.braberio.network.entity.vehiclelayout.RemoteVehicleLayoutResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The de.braberio backend's API, a Retrofit interface at the app's backend address (the setting
 * "bravatro.api.url") with Moshi for the de.braberio.network entities: one method per endpoint,
 * each returning the call that a request runs through NetworkResult.execute.
 */
interface NetworkService {

    /**
     * Registers the device for push with the given parameters; register, confirm, subscribe and
     * unsubscribe all answer with a NotificationResponse.
     */
    @POST("push/register")
    fun register(@Body params: RemoteRegisterNotificationParams): Call<NotificationResponse>

    @POST("push/confirm")
    fun confirm(@Body params: RemoteConfirmNotificationParams): Call<NotificationResponse>

    /**
     * subscribe and unsubscribe take the same parameter type, so only the path tells the backend
     * which way the change goes.
     */
    @POST("push/subscribe")
    fun subscribe(@Body params: RemoteSubscribeNotificationParams): Call<NotificationResponse>

    @POST("push/unsubscribe")
    fun unsubscribe(@Body params: RemoteSubscribeNotificationParams): Call<NotificationResponse>

    @POST("salesforce/customers")
    fun registerSalesforceCustomer(@Body customer: RemoteSalesforceCustomer): Call<SalesforceCustomerResponse>

    @POST("consents")
    fun sendConsents(@Body params: UserConsentsRequestParams): Call<SendUserConsentsResponse>

    /**
     * Both ids go into the path, so reservation "r1" and item "i2" give reservations/r1/items/i2,
     * and the token travels as the reservation_token header; the answer is read as a raw body.
     */
    @DELETE("reservations/{reservation_id}/items/{uid}")
    fun deleteCartItem(
        @Path("reservation_id") reservationId: String,
        @Header("reservation_token") reservationToken: String,
        @Path("uid") uid: String
    ): Call<ResponseBody>

    @GET("rides/{ride_uuid}/planned")
    fun ridePlanned(@Path("ride_uuid") rideUuid: String): Call<RidePlannedResponse>

    /**
     * Unlike ridePlanned and breakInfo, this also needs the stretch of the ride, and both stop
     * uuids are non-null, so from_stop_uuid and to_stop_uuid are always in the query.
     */
    @GET("rides/{ride_uuid}/status")
    fun rideStatus(
        @Path("ride_uuid") rideUuid: String,
        @Query("from_stop_uuid") fromStopUuid: String,
        @Query("to_stop_uuid") toStopUuid: String
    ): Call<RideStatusResponse>

    @GET("rides/{ride_uuid}/break")
    fun breakInfo(@Path("ride_uuid") rideUuid: String): Call<BreakInfoResponse>

    @GET("ancillary/reservations/{reservationId}")
    fun ancillaryMetadata(@Path("reservationId") reservationId: String): Call<RemoteAncillaryMetadata>

    /**
     * Takes both the reservation and one trip leg in the path, so a reservation with several legs
     * is asked for leg by leg.
     */
    @GET("ancillary/reservations/{reservationId}/seatmap/{tripLegUid}")
    fun seatMap(
        @Path("reservationId") reservationId: String,
        @Path("tripLegUid") tripLegUid: String
    ): Call<RemoteVehicleLayoutResponse>

    /**
     * lockSeat and unlockSeat post the same seat body to paths that differ only in the last
     * segment, and both answer with a RemoteUserParam.
     */
    @POST("ancillary/reservations/{reservationId}/seats/lock")
    fun lockSeat(@Path("reservationId") reservationId: String, @Body seat: RemoteRequestSeat): Call<RemoteUserParam>

    @POST("ancillary/reservations/{reservationId}/seats/unlock")
    fun unlockSeat(@Path("reservationId") reservationId: String, @Body seat: RemoteRequestSeat): Call<RemoteUserParam>

    /** Orders by number and e-mail address, by number and the hash of a ticket's PDF, or by uid. */
    @GET("orders/search")
    fun searchOrders(
        @Query("order_id") orderId: String?,
        @Query("email") email: String?,
        @Query("hash") hash: String?,
        @Query("uid") uid: String?
    ): Call<RemoteOrderSearchResponse>

    /**
     * The reservation id goes in as the reservationId query, not in the path as in the ancillary
     * calls.
     */
    @GET("payments/methods")
    fun paymentMethods(@Query("reservationId") reservationId: String): Call<PaymentsResponse>

    @POST("payments/card")
    fun payByCard(@Body params: CardPaymentParams): Call<RemoteReservationStatus>

    /**
     * Posts with no body; the reservation is named only by the reservationId query.
     */
    @POST("payments/free")
    fun payFree(@Query("reservationId") reservationId: String): Call<RemoteReservationStatus>

    /**
     * Answers with the same RemoteReservationStatus as payByCard, payFree and paySavedCard, but
     * names the reservation by the id query.
     */
    @GET("checkout/reservations")
    fun reservationStatus(@Query("id") reservationId: String): Call<RemoteReservationStatus>

    /** The reservation's payment signature, which a payment that the shopper completes at the provider is started with. */
    @POST("payments/signature")
    fun paymentSignature(@Body params: PaymentSignatureRequestParams): Call<PaymentSignatureResponse>

    @POST("payments/pix")
    fun payByPix(@Body params: AdyenPixRequestParams): Call<AdyenPixResponse>

    @POST("payments/swish")
    fun payBySwish(@Body params: AdyenSwishRequestParams): Call<AdyenSwishResponse>

    @POST("payments/satispay")
    fun payBySatispay(@Body params: SatispayRequestParams): Call<SatispayResponse>

    /** A payment on the provider's page (iDEAL, online banking PL, Sofort). */
    @POST("payments/webcomponent")
    fun payByWebComponent(@Body params: AdyenWebComponentRequestParams): Call<AdyenWebComponentResponse>

    @GET("checkout/cart")
    fun cart(@Query("reservationId") reservationId: String): Call<CartResponse>

    /**
     * The body is a plain string map, which the converter writes as a JSON object of string
     * values.
     */
    @POST("checkout/voucher")
    fun redeemVoucher(@Body params: Map<String, String>): Call<ResponseBody>

    /**
     * token may be null, and then Retrofit leaves the token parameter out, so the request carries
     * only reservationId.
     */
    @GET("checkout/passengers")
    fun passengers(@Query("reservationId") reservationId: String, @Query("token") token: String?): Call<ResponseBody>

    @POST("checkout/passengers")
    fun savePassengers(@Body params: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    /**
     * The card is named by a numeric id, which Retrofit writes as decimal text, so 42 gives id=42.
     */
    @GET("payments/savedcards")
    fun savedCard(@Query("id") savedCreditCardId: Int): Call<RemoteSavedCard>

    /**
     * Unlike payByCard, everything goes in the query and there is no body.
     */
    @POST("payments/savedcards")
    fun paySavedCard(
        @Query("reservationId") reservationId: String,
        @Query("id") savedCreditCardId: Int,
        @Query("shopper_reference") shopperReference: String,
        @Query("security_code") securityCode: String
    ): Call<RemoteReservationStatus>

    /**
     * The Boolean is written as true or false in the saved query, and return_url is sent as given.
     */
    @POST("payments/payu")
    fun payByPayU(
        @Query("reservationId") reservationId: String,
        @Query("saved") isSavedPayment: Boolean,
        @Query("return_url") returnUrl: String
    ): Call<PayUCreditCardResponse>

    /** The reservation of a committed payment, by the payment's hash. */
    @GET("checkout/payments")
    fun paymentStatus(@Query("hash") paymentHash: String): Call<RemoteReservationStatus>

    /** PayPal's client token for the payment signed with [GetPayPalClientTokenRequestParams.paymentToken], with the reservation's price and currency. */
    @POST("payments/paypal/client_token")
    fun payPalClientToken(@Body params: GetPayPalClientTokenRequestParams): Call<GetPayPalClientTokenResponse>

    /**
     * Mixes query values with a JSON body of payment details; a null email drops the email query,
     * while passengers is always sent.
     */
    @POST("payments/paypal")
    fun commitPayPal(
        @Query("reservationId") reservationId: String,
        @Query("passengers") numberOfPassengers: Int,
        @Query("email") email: String?,
        @Query("return_url") returnUrl: String,
        @Query("signature") signature: String,
        @Body payment: RemotePayPalPaymentDetails
    ): Call<PayPalPaymentsResponse>

    /**
     * Has the same query-only shape as paySavedCard and returns the raw body; a null email again
     * leaves the email query out.
     */
    @POST("payments/paypal/methods")
    fun savePayPal(
        @Query("reservationId") reservationId: String,
        @Query("customer_id") customerId: String,
        @Query("email") email: String?,
        @Query("payment_method_token") paymentMethodToken: String,
        @Query("passengers") numberOfPassengers: Int,
        @Query("signature") signature: String
    ): Call<ResponseBody>
}
