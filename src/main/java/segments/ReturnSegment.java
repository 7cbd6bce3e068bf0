package segments;

/**
 * The return direction of a round trip.
 */
public class ReturnSegment extends Segment {
}
