/*
 * Holds one polyline string together with the segment sequence number it belongs to. The
 * constructor and copy reject a null polyline, and equals and hashCode combine both fields.
 */
package de.braberio.network.entity.ride.polyline;

import unnamed.JsonField;
import unnamed.JsonModel;
import unnamed.TextJoin;

@JsonModel(generateAdapter = true)
public final class RemoteSegmentPolyline {
    public final String polyline;
    public final int segmentSequence;

    public RemoteSegmentPolyline(
            @JsonField(name = "polyline") String polyline, @JsonField(name = "segment_sequence") int segmentSequence) {
        polyline.getClass();
        this.polyline = polyline;
        this.segmentSequence = segmentSequence;
    }

    @JsonField(name = "polyline")
    public static void getPolyline$annotations() {}

    @JsonField(name = "segment_sequence")
    public static void getSegmentSequence$annotations() {}

    public final RemoteSegmentPolyline copy(
            @JsonField(name = "polyline") String polyline, @JsonField(name = "segment_sequence") int segmentSequence) {
        polyline.getClass();
        return new RemoteSegmentPolyline(polyline, segmentSequence);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteSegmentPolyline)) {
            return false;
        }
        RemoteSegmentPolyline other = (RemoteSegmentPolyline) o;
        // Both fields must match, and polyline can use equals directly because it is never null.
        return polyline.equals(other.polyline) && segmentSequence == other.segmentSequence;
    }

    @Override
    public final int hashCode() {
        // For example, a polyline whose hash is 10 with segment sequence 3 hashes to 10 * 31 + 3 =
        // 313; int overflow simply wraps.
        return polyline.hashCode() * 31 + segmentSequence;
    }

    @Override
    public final String toString() {
        return TextJoin.concatWithInt("RemoteSegmentPolyline(polyline=", polyline, segmentSequence, ", segmentSequence=", ")");
    }
}
