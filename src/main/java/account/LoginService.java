/*
 * Wraps the backend login call so that the caller's callback runs in both outcomes. A received
 * HTTP response goes through ApiResponse.from, and a failed call becomes ApiResponse.failed(). The
 * call is enqueued, so the callback runs later, not inside login.
 */
package account;

import com.bravatro.mobile.consumer.EsbApiService;

import api.ApiCallback;
import api.ApiResponse;
import auth.LoginResponse;
import login.LoginRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs a member in; the callback always runs, with an empty response when the call failed.
 */
public class LoginService {

    private final EsbApiService esbApiService;

    public LoginService(EsbApiService esbApiService) {
        this.esbApiService = esbApiService;
    }

    public void login(String gpid, LoginRequest request, final ApiCallback<ApiResponse<LoginResponse>> callback) {
        esbApiService.login(gpid, request).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Every received response, successful or not, is handed to ApiResponse.from to
                // interpret.
                callback.onResponse(ApiResponse.from(response));
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // The throwable is not passed on, so the caller sees only that the call failed.
                callback.onResponse(ApiResponse.<LoginResponse>failed());
            }
        });
    }
}
