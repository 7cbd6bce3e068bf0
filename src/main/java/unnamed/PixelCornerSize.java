/*
 * Supplies a fixed pixel corner size that ignores the rectangle it is asked about, with value
 * equality and a string form such as "4.0px".
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PixelCornerSize implements CornerSizeProvider {
    public final float size;

    public PixelCornerSize(float f) {
        this.size = f;
    }

    @Override
    public final float getCornerSize(RectF rect) {
        return this.size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PixelCornerSize)) {
            return false;
        }
        PixelCornerSize that = (PixelCornerSize) other;
        // Floats are compared with ==, so two distinct instances holding NaN are never equal.
        return this.size == that.size;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    @Override
    public final String toString() {
        return this.size + "px";
    }
}
