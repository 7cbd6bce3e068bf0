/*
 * Non-instantiable static wrapper resolving a color resource id to a color int via ContextCompat.
 */
package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResolver {

    private ColorResolver() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
