package bustracker;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bravatro.mobile.consumer.MainActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;
import com.bravatro.mobile.consumer.TripsTesting;
import com.bravatro.standin.StandInServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusTrackerFragmentTest {

    @Test
    public void aMemberBackFromTheOutboundTracksTheBusOfTheReturn() {
        TestSupport.server();
        // The trip that went two weeks ago gets a return in an hour, on schedule 2250.
        JsonObject booking = StandInServer.get().bookingsFor("jane.rider@example.com").stream()
                .filter(trip -> "Z1P7LA".equals(trip.get("confirmationNumber").getAsString())).findFirst().get();
        JsonObject back = new JsonObject();
        back.addProperty("direction", "return");
        back.addProperty("scheduleNumber", "2250");
        back.addProperty("origin", 101);
        back.addProperty("destination", 107);
        // The departure time is one hour after the test runs, written in ISO form with its offset.
        back.addProperty("departureTime", OffsetDateTime.now().plusHours(1).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        // The booking is the server's own object, so adding the leg to it changes what the app is
        // served.
        booking.getAsJsonArray("legs").add(back);
        try {
            TripsTesting.signIn();
            MainActivity activity = TripsTesting.startMain();
            activity.<BottomNavigationView>findViewById(R.id.cat_bottom_nav).setSelectedItemId(R.id.action_page_track);

            // The title view can exist before it has any text, so the wait checks the text's
            // length as well.
            TestSupport.idleUntil("the bus", () -> activity.findViewById(R.id.bus_tracker_title) != null
                    && ((TextView) activity.findViewById(R.id.bus_tracker_title)).getText().length() > 0);
            assertEquals("Schedule 2250", ((TextView) activity.findViewById(R.id.bus_tracker_title)).getText().toString());
        } finally {
            // Removing the leg afterwards leaves the shared booking as other tests expect to find
            // it.
            booking.getAsJsonArray("legs").remove(back);
        }
    }
}
