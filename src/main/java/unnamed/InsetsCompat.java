/*
 * Static helpers that construct the platform WindowInsetsAnimation and its Bounds straight from
 * their arguments; these classes exist only on API 30 and later. noOp has an empty body.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsCompat {
    public static void noOp() {
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerInsets, Insets upperInsets) {
        return new WindowInsetsAnimation.Bounds(lowerInsets, upperInsets);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

}
