/*
 * Looks up cash-payment retailers near a ZIP code and reports the outcome to an attached view.
 * findRetailers picks the ESB or the legacy service by the "ESB_Endpoints" remote-config flag,
 * then enqueues the call. The callback hands data or an error to the view. Callers attach and
 * detach the view, and results that arrive while no view is attached are dropped.
 */
package retailers;

import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.LegacyApiService;
import com.bravatro.mobile.consumer.services.model.esb.responses.EsbResponse;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import models.PayNearMeRetailersResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Finds the retailers where a cash booking can be paid near a ZIP or postal code.
 */
public class FindRetailerPresenter {

    private final EsbApiService esbApiService;
    private final LegacyApiService legacyApiService;
    /**
     * Null before attachView and after detachView; both callbacks check it before use.
     */
    private RetailerView view;

    public FindRetailerPresenter(EsbApiService esbApiService, LegacyApiService legacyApiService) {
        this.esbApiService = esbApiService;
        this.legacyApiService = legacyApiService;
    }

    public void attachView(RetailerView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void findRetailers(String zip) {
        // The flag is read on each search, so a configuration change takes effect on the next
        // call. Both services return the same response type.
        Call<EsbResponse<PayNearMeRetailersResponse>> call = FirebaseRemoteConfig.getInstance().getBoolean("ESB_Endpoints")
                ? esbApiService.findRetailers(zip) : legacyApiService.findRetailers(zip);
        call.enqueue(new Callback<EsbResponse<PayNearMeRetailersResponse>>() {
            @Override
            public void onResponse(Call<EsbResponse<PayNearMeRetailersResponse>> call,
                                   Response<EsbResponse<PayNearMeRetailersResponse>> response) {
                if (view == null) {
                    return;
                }
                EsbResponse<PayNearMeRetailersResponse> body = response.body();
                // Success needs an HTTP success, a body, a status of exactly "Success" and
                // non-null data. Anything else goes to onRetailersError.
                if (response.isSuccessful() && body != null && "Success".equals(body.getStatus()) && body.getData() != null) {
                    view.onRetailersLoaded(body.getData());
                } else {
                    // When the body is missing, as it is for an unsuccessful HTTP response in
                    // Retrofit, the view receives a null error code.
                    view.onRetailersError(body == null ? null : body.getErrorCode());
                }
            }

            @Override
            public void onFailure(Call<EsbResponse<PayNearMeRetailersResponse>> call, Throwable t) {
                if (view != null) {
                    // Network and conversion failures pass the throwable's message, which may be
                    // null.
                    view.onRetailersError(t.getMessage());
                }
            }
        });
    }
}
