/*
 * Wraps the list of polyline segments returned for a ride; the list must not be null, but an empty
 * list is accepted. equals, hashCode and toString all delegate to the list, so two responses are
 * equal only when their segments are equal element by element in the same order.
 */
package de.braberio.network.entity.ride.polyline;

import java.util.List;

import unnamed.JsonField;
import unnamed.JsonModel;
import unnamed.TextWrap;

@JsonModel(generateAdapter = true)
public final class RidePolylineResponse {
    public final List<RemoteSegmentPolyline> segments;

    public RidePolylineResponse(@JsonField(name = "segments") List<RemoteSegmentPolyline> segments) {
        segments.getClass();
        this.segments = segments;
    }

    /**
     * Empty holder whose only role is to carry the "segments" JSON key annotation.
     */
    @JsonField(name = "segments")
    public static void getSegments$annotations() {}

    public final RidePolylineResponse copy(@JsonField(name = "segments") List<RemoteSegmentPolyline> segments) {
        segments.getClass();
        return new RidePolylineResponse(segments);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RidePolylineResponse)) {
            return false;
        }
        RidePolylineResponse other = (RidePolylineResponse) o;
        return segments.equals(other.segments);
    }

    @Override
    public final int hashCode() {
        return segments.hashCode();
    }

    @Override
    public final String toString() {
        return TextWrap.wrap("RidePolylineResponse(segments=", ")", segments);
    }
}
