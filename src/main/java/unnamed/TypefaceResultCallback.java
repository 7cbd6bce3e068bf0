/*
 * Passes a typeface to a target unless the callback has been cancelled. Success passes the
 * retrieved typeface, and failure passes the one given at construction.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResultCallback extends IntUtils {
    /**
     * Starts false; once set, both callbacks do nothing.
     */
    public boolean cancelled;
    public final Typeface typeface;
    public final TypefaceTarget target;

    public TypefaceResultCallback(TypefaceTarget target, Typeface typeface) {
        this.typeface = typeface;
        this.target = target;
    }

    // Falls back to the default typeface when loading fails.
    @Override
    public final void onFailed(int i) {
        if (!this.cancelled) {
            this.target.apply(this.typeface);
        }
    }

    @Override
    public final void onRetrieved(Typeface typeface, boolean z) {
        if (!this.cancelled) {
            this.target.apply(typeface);
        }
    }
}
