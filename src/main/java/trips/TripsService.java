/*
 * Wraps the backend's trips calls in Retrofit. Each public method builds a call, and the shared
 * enqueue waits for its EsbResponse envelope, picks the part of TripsData that the method answers
 * with and posts the result to the main thread. The bus position call has its own envelope type,
 * so it repeats the same steps inline.
 */
package trips;

import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.services.model.esb.responses.EsbResponse;
import com.google.gson.Gson;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import bustracker.BusPosition;
import location.CalendarEvent;
import retrofit2.Call;
import retrofit2.Response;
import segments.Leg;
import session.SessionData;
import ticketdata.ETicket;
import tickets.Ticket;

/**
 * The trips, check-in and e-ticket calls of the backend. Each answer comes back on the main
 * thread (posted there) to onSuccess, or to onError with the server's error code ("Unable to locate
 * Reservation", "CHECK_IN_NOT_OPEN", "CASH_CANCEL_FAIL" ...) or "network_error" when the call
 * failed.
 */
public class TripsService {

    /**
     * Each request ends in exactly one of these two calls.
     */
    public interface Callback<T> {
        void onSuccess(T data);

        void onError(String errorCode);
    }

    /**
     * Picks out of TripsData the part one call answers with, such as getTrip or getStations.
     */
    private interface Pick<T> {
        T from(TripsData data);
    }

    private final EsbApiService api;

    public TripsService(EsbApiService api) {
        this.api = api;
    }

    /** Runs the answer on the main thread, where screens may be changed. */
    private static void onMain(Runnable answer) {
        // Posting means the answer runs later even when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The signed-in member's bookings, soonest first. */
    public void getMemberTrips(SessionData account, Callback<ArrayList<Ticket>> callback) {
        enqueue(api.getTrips(account.getUserId(), account.getEmail()), TripsData::getTrips, callback);
    }

    public void findTrip(String confirmationNumber, String lastName, Callback<Ticket> callback) {
        enqueue(api.findTrip(confirmationNumber, lastName), TripsData::getTrip, callback);
    }

    /** The stations of the codes, for example "CHI,MKE". */
    public void getStations(String codes, Callback<ArrayList<CalendarEvent>> callback) {
        enqueue(api.getStations(codes), TripsData::getStations, callback);
    }

    public void cancelTrip(Ticket ticket, Callback<Ticket> callback) {
        enqueue(api.cancelTrip(new TripRequest(ticket.getConfirmationNumber(), ticket.getLastName())),
                TripsData::getTrip, callback);
    }

    /** Checks the passengers in on one direction; the answer holds the trip and the e-tickets. */
    public void checkIn(Ticket ticket, boolean outbound, ArrayList<String> passengerIds, Callback<TripsData> callback) {
        // The identity pick hands over the whole TripsData, with the trip and the e-tickets.
        enqueue(api.checkIn(new TripRequest(ticket.getConfirmationNumber(), ticket.getLastName(), outbound, passengerIds)),
                data -> data, callback);
    }

    public void getETickets(Ticket ticket, boolean outbound, Callback<ETicket> callback) {
        enqueue(api.getETickets(ticket.getConfirmationNumber(), ticket.getLastName(), outbound ? "outbound" : "return"),
                TripsData::getEticket, callback);
    }

    public void getBusPosition(Leg leg, final Callback<BusPosition> callback) {
        api.getBusPosition(leg.getNumber(), leg.getOrigin().getCode(), leg.getDepartureTime())
                .enqueue(new retrofit2.Callback<EsbResponse<BusPosition>>() {
                    @Override
                    public void onResponse(Call<EsbResponse<BusPosition>> call, Response<EsbResponse<BusPosition>> response) {
                        // Success needs a 2xx status, a body and non-null data; anything else goes
                        // to errorCode.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            onMain(() -> callback.onSuccess(response.body().getData()));
                        } else {
                            // The error is read here, before posting, so the main thread does no
                            // body reading.
                            String error = errorCode(response);
                            onMain(() -> callback.onError(error));
                        }
                    }

                    @Override
                    public void onFailure(Call<EsbResponse<BusPosition>> call, Throwable t) {
                        onMain(() -> callback.onError("network_error"));
                    }
                });
    }

    private static <T> void enqueue(Call<EsbResponse<TripsData>> call, final Pick<T> pick, final Callback<T> callback) {
        call.enqueue(new retrofit2.Callback<EsbResponse<TripsData>>() {
            @Override
            public void onResponse(Call<EsbResponse<TripsData>> call, Response<EsbResponse<TripsData>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    // The pick itself runs on the main thread, inside the posted answer.
                    onMain(() -> callback.onSuccess(pick.from(response.body().getData())));
                } else {
                    String error = errorCode(response);
                    onMain(() -> callback.onError(error));
                }
            }

            @Override
            public void onFailure(Call<EsbResponse<TripsData>> call, Throwable t) {
                onMain(() -> callback.onError("network_error"));
            }
        });
    }

    private static String errorCode(Response<?> response) {
        try {
            // A 2xx answer has no error body in Retrofit, so the call throws and is caught below;
            // a body that is not JSON fails Gson in the same way.
            EsbResponse<?> error = new Gson().fromJson(response.errorBody().charStream(), EsbResponse.class);
            if (error != null && error.getErrorCode() != null) {
                return error.getErrorCode();
            }
        } catch (RuntimeException ignored) {
            // not an error envelope
        }
        // So a 2xx answer without data, or an error without a code, looks the same to callers as a
        // failed call.
        return "network_error";
    }
}
