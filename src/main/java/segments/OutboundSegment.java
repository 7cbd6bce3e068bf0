package segments;

/**
 * The outbound direction of a booking.
 */
public class OutboundSegment extends Segment {
}
