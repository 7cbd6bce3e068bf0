/*
 * Base for measured layout elements. The measured size and the constraints are each packed into a
 * long. Changing either one through its setter recomputes the clamped width and height and the
 * centring offset; setting an equal value does nothing.
 */
package unnamed;

public abstract class LayoutPlaceable {
    public int width;
    public int height;
    public long measuredSize = 0L;
    public long minSize = DefaultConstraints.VALUE;
    public long offset = 0L;

    public abstract int measure(AlignmentKey constraints);

    public int getMeasuredHeight() {
        return (int) measuredSize;
    }

    public int getMeasuredWidth() {
        // Width is stored in the upper 32 bits of measuredSize and height in the lower 32 bits.
        // For example, width 3 and height 5 are stored as (3L << 32) | 5.
        return (int) (measuredSize >> 32);
    }

    // Clamps the measured size into the bounds and centers the content in the clamped size
    public final void recalculate() {
        int rawWidth = (int) (measuredSize >> 32);
        int minW = ConstraintBits.minWidth(minSize);
        int maxW = ConstraintBits.maxWidth(minSize);
        int clamped = MathUtils.clamp(rawWidth, minW, maxW);

        int rawHeight = (int) (measuredSize & 0xFFFFFFFFL);
        minW = ConstraintBits.minHeight(minSize);
        maxW = ConstraintBits.maxHeight(minSize);

        width = clamped;
        clamped = MathUtils.clamp(rawHeight, minW, maxW);
        height = clamped;

        int diffWidth = width - (int) (measuredSize >> 32);
        int diffHeight = height - (int) (measuredSize & 0xFFFFFFFFL);

        // Example: a measured width of 100 clamped to 80 gives diffWidth -20 and an x offset of
        // -10. A height of 50 raised to 60 gives a y offset of 5. Both halves are packed the same
        // way as the size.
        offset = (((long) (diffWidth / 2)) << 32) | (diffHeight / 2 & 0xFFFFFFFFL);
    }

    public Object getLayoutData() {
        return null;
    }

    public abstract void placeAt(long position, float zeroPoint, ActionConsumer block);

    public final void setMeasuredSize(long newSize) {
        if (!SizeBits.same(measuredSize, newSize)) {
            measuredSize = newSize;
            recalculate();
        }
    }

    public final void setMinSize(long newMinSize) {
        if (!ConstraintBits.same(minSize, newMinSize)) {
            minSize = newMinSize;
            recalculate();
        }
    }
}
