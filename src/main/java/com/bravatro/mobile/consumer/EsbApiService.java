/*
 * Declares the backend's HTTP endpoints as Retrofit methods. Each method returns a Call that sends
 * nothing until it is executed or enqueued. Most response bodies come wrapped in EsbResponse.
 * Login, sign-up, version, schedule details and location calls instead return their own response
 * types. Paths without a leading slash resolve against the base URL the Retrofit instance was
 * built with. The endpoints cover alerts, accounts, trips and check-in, bus positions, location
 * search, schedules, pricing, purchase and tickets.
 */
package com.bravatro.mobile.consumer;

import com.bravatro.mobile.consumer.services.model.esb.responses.EsbResponse;

import alerts.TravelAlertData;
import auth.LoginResponse;
import client.ClientInfo;
import login.LoginRequest;
import com.bravatro.mobile.consumer.services.model.esb.responses.locations.LocationResponse;

import java.util.Map;

import models.PayNearMeRetailersResponse;
import location.CalendarEvent;
import pricing.TripPrice;
import response.PurchaseResponse;
import response.ScheduleResponse;
import response.ScheduleSearchData;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;
import version.VersionCheckResponse;
import bustracker.BusPosition;
import trips.TripRequest;
import trips.TripsData;

/**
 * The ESB endpoints of the app's backend (used where the remote config flag ESB_Endpoints is on).
 */
public interface EsbApiService {

    @GET("esb/alerts")
    Call<EsbResponse<TravelAlertData>> getTravelAlerts();

    /**
     * The gpid header goes with the version check and with the login, sign-up and password-reset
     * calls.
     */
    @POST("esb/version")
    Call<VersionCheckResponse> checkVersion(@Header("gpid") String gpid, @Body ClientInfo clientInfo);

    @POST("esb/login")
    Call<LoginResponse> login(@Header("gpid") String gpid, @Body LoginRequest request);

    @POST("esb/rewards/signup")
    Call<LoginResponse> signUp(@Header("gpid") String gpid, @Body model.SignUpRequest request);

    /**
     * The body is a plain string map, serialized by the Retrofit converter. The reply carries no
     * typed payload.
     */
    @POST("esb/rewards/password-reset")
    Call<EsbResponse<Object>> requestPasswordReset(@Header("gpid") String gpid, @Body java.util.Map<String, String> request);

    /**
     * A trip can be fetched in two ways: by account (userId and email) here, or by confirmation
     * number and last name in findTrip.
     */
    @GET("v4/trips")
    Call<EsbResponse<TripsData>> getTrips(@Query("userId") String userId, @Query("email") String email);

    @GET("itinerary")
    Call<EsbResponse<TripsData>> findTrip(@Query("confirmationNumber") String confirmationNumber, @Query("lastName") String lastName);

    @GET("v4/stations")
    Call<EsbResponse<TripsData>> getStations(@Query("codes") String codes);

    @GET("v4/bus")
    Call<EsbResponse<BusPosition>> getBusPosition(@Query("scheduleNumber") String scheduleNumber, @Query("origin") String origin,
                                                  @Query("departureTime") String departureTime);

    /**
     * Cancel and check-in both post a TripRequest. Both answer with trip data, the same type
     * getTrips returns.
     */
    @POST("v4/trips/cancel")
    Call<EsbResponse<TripsData>> cancelTrip(@Body TripRequest request);

    @POST("checkIn")
    Call<EsbResponse<TripsData>> checkIn(@Body TripRequest request);

    @GET("etickets")
    Call<EsbResponse<TripsData>> getETickets(@Query("confirmationNumber") String confirmationNumber, @Query("lastName") String lastName,
                                             @Query("direction") String direction);

    /** The bus position at its address on the server (HomePresenter.busPath). */
    @GET
    Call<EsbResponse<BusPosition>> getBusPosition(@Url String path);
    /**
     * The token header travels with every location search. The name and type query values filter
     * the results.
     */
    @GET("esb/locations")
    Call<LocationResponse> searchLocations(@Header("token") String token, @Query("name") String name, @Query("type") String type);

    @GET("esb/locations/top")
    Call<LocationResponse> getTopDestinations(@Header("token") String token, @Query("name") String name);

    /**
     * Here and in searchLocationsNearZip, zip, type and radius are all sent as strings under the
     * same esb/locations/zip path.
     */
    @GET("esb/locations/zip")
    Call<LocationResponse> searchLocationsByZip(@Header("token") String token, @Query("zip") String zip, @Query("type") String type,
                                                @Query("radius") String radius);

    @GET("esb/locations/zip")
    Call<LocationResponse> searchLocationsNearZip(@Header("token") String token, @Query("zip") String zip, @Query("type") String type,
                                                  @Query("radius") String radius);

    @GET("esb/schedules")
    Call<EsbResponse<ScheduleSearchData>> searchSchedules(@Query("origin") int origin, @Query("destination") int destination,
                                                          @Query("date") String date, @Query("adults") int adults,
                                                          @Query("children") int children, @Query("seniors") int seniors,
                                                          @Query("discount") String discount);

    /**
     * The locale header accompanies the request. searchType is sent as a number and stops as
     * "true" or "false".
     */
    @GET("esb/schedules/details")
    Call<ScheduleResponse> getScheduleDetails(@Header("locale") String locale, @Query("scheduleId") String scheduleId,
                                              @Query("searchType") int searchType, @Query("stops") boolean stops);

    /**
     * The trip to price is posted as a free-form map, so the caller decides the keys. The same
     * applies to purchase and sendTicketEmail.
     */
    @POST("esb/quote")
    Call<EsbResponse<TripPrice>> getTripPrice(@Body Map<String, Object> trip);

    @GET("esb/retailers")
    Call<EsbResponse<PayNearMeRetailersResponse>> findRetailers(@Query("zip") String zip);

    @POST("esb/purchase")
    Call<EsbResponse<PurchaseResponse>> purchase(@Body Map<String, Object> order);

    /**
     * Retrofit URL-encodes the ticket number before placing it in the path segment.
     */
    @GET("esb/tickets/{ticketNumber}")
    Call<EsbResponse<CalendarEvent>> getTicketDetails(@Path("ticketNumber") String ticketNumber);

    @POST("esb/tickets/email")
    Call<EsbResponse<Boolean>> sendTicketEmail(@Body Map<String, Object> request);
}
