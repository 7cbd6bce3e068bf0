package navigation;

import com.bravatro.mobile.consumer.R;

/**
 * The attributes of a DotsIndicator in a layout: index 0 the unselected dot drawable, 1 the
 * selected one.
 */
public final class DotsIndicatorStyleable {

    public static final int[] attributes = {R.attr.dotDrawableOff, R.attr.dotDrawableOn};

    private DotsIndicatorStyleable() {
    }
}
