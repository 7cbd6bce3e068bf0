/*
 * Adds to the nested scroll host a dispatch call that passes consumed and unconsumed distances,
 * the input type and an output array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollDispatcher extends NestedScrollHost {

    void dispatchNestedScroll(
            View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int type, int[] consumed);
}
