/*
 * Fetches a ticket's details from the backend and reports them to the callback as a CalendarEvent,
 * or reports an error code instead.
 */
package analytics;

import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.services.model.esb.responses.EsbResponse;

import location.CalendarEvent;
import model.Callback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Looks up a bought ticket: where it leaves from and its booking's confirmation number.
 */
public class PaymentService {

    private final EsbApiService esbApiService;

    public PaymentService(EsbApiService esbApiService) {
        this.esbApiService = esbApiService;
    }

    public void fetchDetails(String ticketNumber, final Callback<CalendarEvent> callback) {
        esbApiService.getTicketDetails(ticketNumber).enqueue(new retrofit2.Callback<EsbResponse<CalendarEvent>>() {
            @Override
            public void onResponse(Call<EsbResponse<CalendarEvent>> call, Response<EsbResponse<CalendarEvent>> response) {
                EsbResponse<CalendarEvent> body = response.body();
                // Success needs a body, the status "Success" and non-null data. A success status
                // without data goes to onFailure with the body's error code.
                if (body != null && "Success".equals(body.getStatus()) && body.getData() != null) {
                    callback.onSuccess(body.getData());
                } else {
                    // A missing body, which includes every non-2xx response, is reported as
                    // network_error.
                    callback.onFailure(body == null ? "network_error" : body.getErrorCode());
                }
            }

            @Override
            public void onFailure(Call<EsbResponse<CalendarEvent>> call, Throwable t) {
                // Every call failure is reported as network_error, whatever its cause.
                callback.onFailure("network_error");
            }
        });
    }
}
