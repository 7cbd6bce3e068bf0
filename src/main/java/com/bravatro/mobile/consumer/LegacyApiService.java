/*
 * Declares the older services/2.0 endpoints as Retrofit methods, each returning a Call that runs
 * only when executed or enqueued. Each method name and signature here also appears in
 * EsbApiService, with the same response types. A response parsed from either service therefore has
 * the same shape. The interface covers a subset of that service: alerts, location searches,
 * schedules, quotes, retailers and purchase, with no account, trip or ticket calls.
 */
package com.bravatro.mobile.consumer;

import com.bravatro.mobile.consumer.services.model.esb.responses.EsbResponse;

import alerts.TravelAlertData;
import com.bravatro.mobile.consumer.services.model.esb.responses.locations.LocationResponse;

import java.util.Map;

import models.PayNearMeRetailersResponse;
import location.CalendarEvent;
import pricing.TripPrice;
import response.PurchaseResponse;
import response.ScheduleResponse;
import response.ScheduleSearchData;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.Header;

/**
 * The older service endpoints of the app's backend, used while ESB_Endpoints is off.
 */
public interface LegacyApiService {

    @GET("services/2.0/alerts")
    Call<EsbResponse<TravelAlertData>> getTravelAlerts();

    @GET("services/2.0/locations")
    Call<LocationResponse> searchLocations(@Header("token") String token, @Query("name") String name, @Query("type") String type);

    @GET("services/2.0/locations/top")
    Call<LocationResponse> getTopDestinations(@Header("token") String token, @Query("name") String name);

    /**
     * Both zip searches use the same path and the same four parameters, sent as strings.
     */
    @GET("services/2.0/locations/zip")
    Call<LocationResponse> searchLocationsByZip(@Header("token") String token, @Query("zip") String zip, @Query("type") String type,
                                                @Query("radius") String radius);

    @GET("services/2.0/locations/zip")
    Call<LocationResponse> searchLocationsNearZip(@Header("token") String token, @Query("zip") String zip, @Query("type") String type,
                                                  @Query("radius") String radius);

    /**
     * Retrofit writes the int ids and passenger counts as decimal text. It drops the discount
     * parameter when it is null.
     */
    @GET("services/2.0/schedules")
    Call<EsbResponse<ScheduleSearchData>> searchSchedules(@Query("origin") int origin, @Query("destination") int destination,
                                                          @Query("date") String date, @Query("adults") int adults,
                                                          @Query("children") int children, @Query("seniors") int seniors,
                                                          @Query("discount") String discount);

    /**
     * The locale is sent as a header, not as a query value.
     */
    @GET("services/2.0/schedules/details")
    Call<ScheduleResponse> getScheduleDetails(@Header("locale") String locale, @Query("scheduleId") String scheduleId,
                                              @Query("searchType") int searchType, @Query("stops") boolean stops);

    /**
     * The quote and purchase bodies are maps serialized by the Retrofit converter, so their keys
     * are chosen by the caller.
     */
    @POST("services/2.0/quote")
    Call<EsbResponse<TripPrice>> getTripPrice(@Body Map<String, Object> trip);

    @GET("services/2.0/retailers")
    Call<EsbResponse<PayNearMeRetailersResponse>> findRetailers(@Query("zip") String zip);

    @POST("services/2.0/purchase")
    Call<EsbResponse<PurchaseResponse>> purchase(@Body Map<String, Object> order);
}
