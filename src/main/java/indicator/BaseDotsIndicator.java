/*
 * Base row of page dots: the super constructor applies XML attributes first, then orientation and
 * gravity are forced over them.
 */
package indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * A horizontal row of page dots, centred.
 */
public class BaseDotsIndicator extends LinearLayout {

    public BaseDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }
}
