package com.bravatro.mobile.consumer;

import com.bravatro.mobile.consumer.services.model.esb.responses.EsbResponse;

import alerts.TravelAlertData;
import auth.LoginResponse;
import client.ClientInfo;
import login.LoginRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import version.VersionCheckResponse;

/**
 * The ESB endpoints of the app's backend (used where the remote config flag ESB_Endpoints is on).
 */
public interface EsbApiService {

    @GET("esb/alerts")
    Call<EsbResponse<TravelAlertData>> getTravelAlerts();

    @POST("esb/version")
    Call<VersionCheckResponse> checkVersion(@Header("gpid") String gpid, @Body ClientInfo clientInfo);

    @POST("esb/login")
    Call<LoginResponse> login(@Header("gpid") String gpid, @Body LoginRequest request);

    // Rewards and sign-in
    @POST("esb/rewards/signup")
    Call<LoginResponse> signUp(@Header("gpid") String gpid, @Body model.SignUpRequest request);

    @POST("esb/rewards/password-reset")
    Call<EsbResponse<Object>> requestPasswordReset(@Header("gpid") String gpid, @Body java.util.Map<String, String> request);
}
