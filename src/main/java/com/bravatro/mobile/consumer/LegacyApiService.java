package com.bravatro.mobile.consumer;

import com.bravatro.mobile.consumer.services.model.esb.responses.EsbResponse;

import alerts.TravelAlertData;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The older service endpoints of the app's backend, used while ESB_Endpoints is off.
 */
public interface LegacyApiService {

    @GET("services/2.0/alerts")
    Call<EsbResponse<TravelAlertData>> getTravelAlerts();
}
