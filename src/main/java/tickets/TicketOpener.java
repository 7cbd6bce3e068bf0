/*
 * A single shared instance chooses which direction of a booking to open, asks TripsService for
 * that direction's e-tickets, and on a non-empty answer navigates to the ticket page. The booking,
 * the e-ticket and the first leg's schedule number go into that page's arguments. Errors and empty
 * answers only show a long toast.
 */
package tickets;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bravatro.mobile.consumer.GreyhoundApplication;
import com.bravatro.mobile.consumer.R;

import navigation.Navigator;
import segments.Segment;
import ticketdata.ETicket;
import trips.TripsService;

/**
 * Opens the e-tickets of a booking ("TicketPage"): those of the direction that departs next.
 */
public final class TicketOpener {

    public static final TicketOpener INSTANCE = new TicketOpener();

    private TicketOpener() {
    }

    public void openTicket(final Context context, final Ticket ticket) {
        // Outbound unless the trip has a return and its outbound departure has passed. A round
        // trip whose outbound left an hour ago opens the return; one leaving tomorrow opens the
        // outbound.
        final boolean outbound = !ticket.hasReturn()
                || ui.DateUtils.parseApi(ticket.getOutbound().getDepartureTime()).getTime() > System.currentTimeMillis();
        // getSegment takes isReturn, hence the negation; it also falls back to outbound when there
        // is no return.
        final Segment segment = ticket.getSegment(!outbound);
        // The application must be a GreyhoundApplication, or this cast throws.
        TripsService service = ((GreyhoundApplication) context.getApplicationContext()).getAppComponent().get(TripsService.class);
        service.getETickets(ticket, outbound, new TripsService.Callback<ETicket>() {
            @Override
            public void onSuccess(ETicket eticket) {
                // A null list and an empty list both count as no tickets.
                if (eticket.getItems() == null || eticket.getItems().isEmpty()) {
                    Toast.makeText(context, R.string.eticket_none, Toast.LENGTH_LONG).show();
                    return;
                }
                Bundle params = new Bundle();
                params.putSerializable("key_mytrip", ticket);
                params.putSerializable("key_ticket", eticket);
                // Always leg 1, with the schedule number taken from the first leg of the direction
                // chosen before the request.
                params.putInt("legNumber", 1);
                params.putString("scheduleNumber", segment.getLegs().get(0).getNumber());
                // context must be an AppCompatActivity, or this cast throws.
                Navigator.navigateTo((AppCompatActivity) context, "TicketPage", 2, params);
            }

            @Override
            public void onError(String errorCode) {
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });
    }
}
