// Stand-in for the Google Maps SDK (play-services-maps is not served): an empty view whose map is
// ready as soon as it is asked for.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    /** The real view restores its map here; this one draws nothing, so it keeps no state. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** The real view starts drawing here; this one draws nothing. */
    public void onResume() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }
}
