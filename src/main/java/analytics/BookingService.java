/*
 * Builds a map request for the ticket e-mail call and enqueues it. On a "Success" status the
 * callback gets the response's data. For any other status it gets the backend's error code. When
 * there is no body or the call fails, it gets "network_error".
 */
package analytics;

import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.services.model.esb.responses.EsbResponse;

import java.util.HashMap;
import java.util.Map;

import model.Callback;
import response.PurchaseResponse;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Has the backend e-mail a booking's tickets (to the order's address, or to email when given).
 */
public class BookingService {

    private final EsbApiService esbApiService;

    public BookingService(EsbApiService esbApiService) {
        this.esbApiService = esbApiService;
    }

    public void sendTicketEmail(String email, String token, String reservationId, boolean resend, PurchaseResponse response,
                                final Callback<Boolean> callback) {
        // HashMap allows null values, so a null argument is put into the request as a null entry.
        Map<String, Object> request = new HashMap<>();
        request.put("email", email);
        request.put("token", token);
        request.put("reservationId", reservationId);
        request.put("resend", resend);
        // A null purchase response gives a null requestId.
        request.put("requestId", response == null ? null : response.getRequestId());
        esbApiService.sendTicketEmail(request).enqueue(new retrofit2.Callback<EsbResponse<Boolean>>() {
            @Override
            public void onResponse(Call<EsbResponse<Boolean>> call, Response<EsbResponse<Boolean>> response) {
                EsbResponse<Boolean> body = response.body();
                // Only the exact status "Success" counts; the data is passed on as it is, even
                // when null.
                if (body != null && "Success".equals(body.getStatus())) {
                    callback.onSuccess(body.getData());
                } else {
                    // Retrofit gives no parsed body for a non-2xx response, so such responses also
                    // end as network_error.
                    callback.onFailure(body == null ? "network_error" : body.getErrorCode());
                }
            }

            @Override
            public void onFailure(Call<EsbResponse<Boolean>> call, Throwable t) {
                callback.onFailure("network_error");
            }
        });
    }
}
