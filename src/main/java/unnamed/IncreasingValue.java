/*
 * Float source that increases current by 1 on each value() call until it reaches target, then
 * stops.
 */
package unnamed;

public final class IncreasingValue implements FloatSource {
    public String tag;
    public boolean reached;
    public float target;
    public float current;
    public String text;

    @Override
    public final float value() {
        float f = this.current;
        // Once set, reached stays true. Example: with current 3 and target 4.5, calls return 4, 5
        // and then 5 forever.
        if (f >= this.target) {
            this.reached = true;
        }
        if (!this.reached) {
            this.current = f + 1.0f;
        }
        return this.current;
    }
}
