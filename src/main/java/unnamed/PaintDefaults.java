/*
 * Holds a single Paint, created once at class load and shared by all callers.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintDefaults {
    public static final Paint sharedPaint;

    static {
        sharedPaint = new Paint(3);
    }
}
