/*
 * Declares the backend REST calls in Retrofit's asynchronous form. Every method returns void and
 * hands back its parsed response, or an error, through the trailing Callback, which is typed to
 * the model class. The schedules, locations, fees and accounts paths are each declared more than
 * once, and the variants differ only in which query parameters or Cookie header they send. No
 * session state is held here: each call that needs a session takes the raw Cookie header string
 * from its caller.
 */
package com.bravatro.mobile.consumer.services;

import com.bravatro.mobile.consumer.model.CreateAccountCustomer;
import com.bravatro.mobile.consumer.model.Customer;
import com.bravatro.mobile.consumer.model.DepartureReturn;
import com.bravatro.mobile.consumer.model.Location;
import com.bravatro.mobile.consumer.model.Order;
import com.bravatro.mobile.consumer.model.TicketFee;
import com.bravatro.mobile.consumer.purchase.model.PurchaseConfirmation;
import com.bravatro.mobile.consumer.purchase.model.PurchaseTicket;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface GreyhoundServices {
    /**
     * Sends the same query as searchSchedule, plus the caller's Cookie header and the username and
     * password as query parameters. The counts and ids are primitive ints, so they are always
     * sent, zero included. Retrofit 1 drops a String query whose value is null, so passing null
     * for returnDate removes that parameter from the URL rather than sending it empty.
     */
    @GET("/services/1.0/schedules")
    public void searchAuthenticatedSchedule(
            @Header("Cookie") String sessionCookies,
            @Query("adults") int adult,
            @Query("seniors") int senior,
            @Query("children") int child,
            @Query("departureDate") String departDate,
            @Query("returnDate") String returnDate,
            @Query("departureTime") String departureTime,
            @Query("returnTime") String returnTime,
            @Query("originId") int originId,
            @Query("destinationId") int destinationId,
            @Query("promotionCode") String promoCode,
            @Query("discountType") String discountType,
            @Query("discountCardNumber") String discountNumber,
            @Query("discountCardExpiration") String discountExpiration,
            @Query("username") String username,
            @Query("password") String password,
            Callback<DepartureReturn> callback);

    /**
     * Anonymous search: it sends no Cookie header and no credentials, but otherwise the same
     * parameters in the same order as searchAuthenticatedSchedule.
     */
    @GET("/services/1.0/schedules")
    public void searchSchedule(
            @Query("adults") int adult,
            @Query("seniors") int senior,
            @Query("children") int child,
            @Query("departureDate") String departDate,
            @Query("returnDate") String returnDate,
            @Query("departureTime") String departureTime,
            @Query("returnTime") String returnTime,
            @Query("originId") int originId,
            @Query("destinationId") int destinationId,
            @Query("promotionCode") String promoCode,
            @Query("discountType") String discountType,
            @Query("discountCardNumber") String discountNumber,
            @Query("discountCardExpiration") String discountExpiration,
            Callback<DepartureReturn> callback);

    /**
     * The fixed searchBy=name in the path is kept, and name and departures are appended after it.
     * Because departures is a primitive boolean, it is always sent as true or false.
     */
    @GET("/services/1.0/locations?searchBy=name")
    public void retrieveLocationByName(
            @Query("name") String name,
            @Query("departures") boolean selectDeparture,
            Callback<ArrayList<Location>> locations);

    /**
     * Uses the same endpoint as retrieveLocationByName without the departures parameter, so the
     * server receives only searchBy and name.
     */
    @GET("/services/1.0/locations?searchBy=name")
    public void retrieveStationLocationByName(
            @Query("name") String name,
            Callback<ArrayList<Location>> locations);

    /**
     * The zip code is a String, so leading zeros reach the server intact.
     */
    @GET("/services/1.0/locations?searchBy=zipcode")
    public void retrieveLocationByZipCode(@Query("zipcode") String zipCode,
                                          Callback<ArrayList<Location>> locations);

    /**
     * The int is substituted into the path: id 42 requests /services/1.0/locations/42 and yields a
     * single Location rather than a list.
     */
    @GET("/services/1.0/locations/{id}")
    public void retrieveLocationById(@Path("id") int location,
                                     Callback<Location> locations);

    /**
     * The configured converter serializes purchaseTicket as the request body. Content-Type is
     * taken from the caller's argument and is not fixed here.
     */
    @POST("/services/1.0/orders")
    public void purchaseTicket(@Header("Cookie") String sessionCookies,
                               @Header("Content-Type") String contentType,
                               @Body PurchaseTicket purchaseTicket,
                               Callback<PurchaseConfirmation> callback);

    /**
     * Uses the same orders path as purchaseTicket, but as a GET with lookup parameters that
     * returns one Order.
     */
    @GET("/services/1.0/orders")
    public void searchTrip(@Query("lastName") String lastName,
                           @Query("confirmationNumber") String confirmationNumber,
                           Callback<Order> callback);

    /**
     * isFinal is a String, not a boolean, so whatever text the caller passes goes out on the wire.
     * isCardHolderTraveling is primitive and always sent.
     */
    @GET("/services/1.0/fees")
    public void getPriceFees(@Header("Cookie") String sessionCookies,
                             @Query("isFinal") String isFinal,
                             @Query("deliveryMethod") String deliveryMethod,
                             @Query("isCardHolderTraveling") boolean isCardHolderTraveling,
                             @Query("keyOutbound") String outboundKey,
                             @Query("keyReturn") String returnKey,
                             Callback<TicketFee> callback);


    /**
     * Calls the same fees endpoint as getPriceFees, leaving out deliveryMethod and the cardholder
     * flag.
     */
    @GET("/services/1.0/fees")
    public void confirmPriceFees(@Header("Cookie") String sessionCookies,
                                 @Query("isFinal") String isFinal,
                                 @Query("keyOutbound") String outboundKey,
                                 @Query("keyReturn") String returnKey,
                                 Callback<TicketFee> callback);

    /**
     * Posts the new customer as the JSON body and parses the reply into a Customer.
     */
    @POST("/services/1.0/accounts")
    public void createAccount(@Body CreateAccountCustomer createAccountCustomer, Callback<Customer> callback);

    @GET("/services/1.0/accounts")
    public void authenticate(@Query("username") String username,
                                    @Query("password") String password,
                                    Callback<Customer> callback);

    /**
     * Differs from authenticate only by the Cookie header, which lets the caller send an existing
     * session along with the credentials.
     */
    @GET("/services/1.0/accounts")
    public void authenticateWithExistingSession(@Header("Cookie") String sessionCookies,
                                                @Query("username") String username,
                                                @Query("password") String password,
                                                Callback<Customer> callback);

}
