/*
 * Declares the reverse-geocoding call: getPosition sends a "lat,lng" string to the Google geocode
 * endpoint and returns a PositionResult through the callback.
 */
package com.bravatro.mobile.consumer.services;

import com.bravatro.mobile.consumer.services.google.PositionResult;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface GoogleServices {
    @GET("/maps/api/geocode/json?sensor=false")
    public void getPosition(@Query("latlng") String latLon,
                            Callback<PositionResult> callback);
}
