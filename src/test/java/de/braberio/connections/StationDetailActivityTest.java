/*
 * Checks the station detail screen built from a Station passed in the intent. The action bar title
 * and subtitle come from the station's name, or from its city when the name holds no bracketed
 * part. A fallback view lists name and address where no map can be shown, and a station page
 * filled later shows the postal address on two lines.
 */
package de.braberio.connections;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.braberio.connections.ui.stations.StationDetailActivity;
import model.Station;

@RunWith(RobolectricTestRunner.class)
public class StationDetailActivityTest {

    /**
     * The stations differ only by name; street, postcode, city, region and coordinates are fixed
     * so the expected texts can be written out.
     */
    private static StationDetailActivity open(String name) {
        // The application is set up before the intent is made with it.
        TestSupport.app();
        Station station = new Station(name, "Seidlstrasse 2", "80335", new Station.Named("Munich"),
                new Station.Named("Bavaria"), new Station.Coordinates(48.142, 11.55));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationDetailActivity.class)
                .putExtra("station", station);
        return Robolectric.buildActivity(StationDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheStationsNameWithItsAddressWhereNoMapCanBeShown() {
        StationDetailActivity activity = open("Munich Central Bus Station");

        assertEquals("Munich Central Bus Station", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Munich", activity.getSupportActionBar().getSubtitle().toString());
        assertEquals("Munich Central Bus Station", ((TextView) activity.findViewById(R.id.map_fallback_title)).getText().toString());
        // The fallback address joins name, street, postcode and region with commas; the city is
        // not among them.
        assertEquals("Munich Central Bus Station, Seidlstrasse 2, 80335, Bavaria",
                ((TextView) activity.findViewById(R.id.map_fallback_address)).getText().toString());
        // The station page is filled later, so the wait holds until its address view exists and
        // has text.
        TestSupport.idleUntil("the station page", () -> activity.findViewById(R.id.station_page_address) != null
                && ((TextView) activity.findViewById(R.id.station_page_address)).length() > 0);
        // Street on the first line, then postcode and city on the second.
        assertEquals("Seidlstrasse 2\n80335 Munich",
                ((TextView) activity.findViewById(R.id.station_page_address)).getText().toString());
    }

    @Test
    public void aCountryInTheNameBecomesTheSubtitle() {
        StationDetailActivity activity = open("Munich ZOB (Germany)");

        // Worked example: from "Munich ZOB (Germany)" the bracketed country becomes the subtitle,
        // and the title keeps the text before the bracket, trailing space included.
        assertEquals("Munich ZOB ", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Germany", activity.getSupportActionBar().getSubtitle().toString());
    }
}
