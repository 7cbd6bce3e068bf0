/*
 * Shows where one bus is. With a "key_url_path" argument it asks the ESB service for that bus
 * position at once. Otherwise it loads the signed-in member's trips and tracks the first leg of
 * the first uncancelled trip still under way. Every callback checks isAdded before touching views,
 * since answers can arrive after the fragment has gone.
 */
package bustracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.services.model.esb.responses.EsbResponse;

import java.util.ArrayList;

import homemvp.HomePresenter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import segments.Segment;
import session.AccountSession;
import session.SessionData;
import tickets.Ticket;
import trips.TripsService;
import ui.DateUtils;

/**
 * The bus tracker ("BusTrackerPage", and MainActivity's Track tab "BusTrackerFragment"): where the
 * bus of "key_url_path" (a bus position's address on the server) is now. Without one it follows
 * the bus of the signed-in member's next trip.
 */
public class BusTrackerFragment extends BaseFragment {

    /**
     * Filled by getComponent().inject(this) in onCreateView; both are null before that.
     */
    EsbApiService esbApiService;
    TripsService tripsService;

    private TextView titleText;
    private TextView statusText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_tracker, container, false);
        // Injection has to precede loadPosition and loadNextTrip, which use the injected services.
        getComponent().inject(this);
        // Both views are looked up before loading, because each load path writes to statusText.
        titleText = view.findViewById(R.id.bus_tracker_title);
        statusText = view.findViewById(R.id.bus_tracker_status);
        requireActivity().setTitle(R.string.title_bus_tracker);

        String path = getArguments() == null ? null : getArguments().getString("key_url_path");
        if (path != null) {
            loadPosition(path);
        } else {
            loadNextTrip();
        }
        trackScreen("Bus Tracker");
        return view;
    }

    private void loadNextTrip() {
        SessionData account = AccountSession.from(requireContext()).getAccount();
        // Without a stored account it asks the member to sign in and sends no request.
        if (account == null) {
            statusText.setText(R.string.bus_tracker_sign_in);
            return;
        }
        tripsService.getMemberTrips(account, new TripsService.Callback<ArrayList<Ticket>>() {
            @Override
            public void onSuccess(ArrayList<Ticket> trips) {
                if (!isAdded()) {
                    return;
                }
                long now = System.currentTimeMillis();
                for (Ticket ticket : trips) {
                    Segment segment = ticket.getOutbound();
                    // On a round trip whose outbound arrival is now or earlier, the return is
                    // checked instead. For example, an outbound that arrived yesterday with a
                    // return arriving tomorrow gives the return.
                    if (ticket.hasReturn() && DateUtils.parseApi(segment.getArrivalTime()).getTime() <= now) {
                        segment = ticket.getReturn();
                    }
                    // Cancelled is matched case-insensitively. The first ticket in list order
                    // whose chosen segment has not arrived wins, and only its first leg is
                    // tracked.
                    if (!"Cancelled".equalsIgnoreCase(ticket.getStatus())
                            && DateUtils.parseApi(segment.getArrivalTime()).getTime() > now) {
                        loadPosition(HomePresenter.busPath(segment.getLegs().get(0)));
                        return;
                    }
                }
                // Reached when no ticket qualified, an empty list included.
                statusText.setText(R.string.bus_tracker_no_trip);
            }

            @Override
            public void onError(String errorCode) {
                if (isAdded()) {
                    statusText.setText(R.string.network_error);
                }
            }
        });
    }

    private void loadPosition(String path) {
        esbApiService.getBusPosition(path).enqueue(new Callback<EsbResponse<BusPosition>>() {
            @Override
            public void onResponse(Call<EsbResponse<BusPosition>> call, Response<EsbResponse<BusPosition>> response) {
                // The answer is handled in a Runnable posted to the status view, so isAdded is
                // checked when that runs, not when the response arrives.
                statusText.post(() -> answer(response));
            }

            private void answer(Response<EsbResponse<BusPosition>> response) {
                if (!isAdded()) {
                    return;
                }
                // Needs HTTP success, a body and data in it. Anything short of that shows the
                // network error text.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    show(response.body().getData());
                } else {
                    statusText.setText(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call<EsbResponse<BusPosition>> call, Throwable t) {
                statusText.post(() -> {
                    if (isAdded()) {
                        statusText.setText(R.string.network_error);
                    }
                });
            }
        });
    }

    private void show(BusPosition position) {
        titleText.setText(getString(R.string.bus_tracker_schedule, position.getScheduleNumber()));
        // The next stop time is parsed and formatted for every state, though the arrived text does
        // not use it.
        String time = DateUtils.formatTime(DateUtils.parseApi(position.getNextStopTime()));
        // Any state other than "notDeparted" or "arrived", null included, is shown as en route.
        if ("notDeparted".equals(position.getState())) {
            statusText.setText(getString(R.string.bus_tracker_not_departed, position.getNextStop(), time));
        } else if ("arrived".equals(position.getState())) {
            statusText.setText(getString(R.string.bus_tracker_arrived, position.getNextStop()));
        } else {
            statusText.setText(getString(R.string.bus_tracker_en_route, position.getLastStop(), position.getNextStop(),
                    position.getMinutesToNextStop(), time));
        }
    }
}
