package icons;

import com.bravatro.mobile.consumer.R;

public final class StationIcons {

    private StationIcons() {
    }

    /** The icon of a stop type: "curbside" or a station. */
    public static int getStationIcon(String stationType) {
        return "curbside".equals(stationType) ? R.drawable.icon_curbside : R.drawable.icon_station;
    }
}
