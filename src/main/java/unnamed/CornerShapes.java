/*
 * Builds Corners values from four sizes: a 50 percent default, one uniform absolute size, or two
 * given sizes with the last two set to zero.
 */
package unnamed;

public abstract class CornerShapes {
    public static final Corners defaultCorners;

    static {
        PercentSize corner = new PercentSize(50.0F);
        // All four positions share one PercentSize instance.
        defaultCorners = new Corners(corner, corner, corner, corner);
    }

    public static Corners topRounded(float horizontal, float vertical) {
        return new Corners(new AbsoluteSize(horizontal), new AbsoluteSize(vertical), new AbsoluteSize(0.0F), new AbsoluteSize(0.0F));
    }

    public static final Corners allCorners(float corner) {
        AbsoluteSize size = new AbsoluteSize(corner);
        return new Corners(size, size, size, size);
    }
}
