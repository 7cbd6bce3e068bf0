/*
 * Delays one Braze SDK call on a stored Integer until invoke. Kind 0 goes to
 * BrazeInAppMessageManager, kinds 1 to 3 go to BrazeNotificationUtils, and kind 4 and every other
 * kind go to two bo.app.o6 methods.
 */
package unnamed;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class IntegerDispatch implements Placement {
    public final int kind;
    public final Integer value;

    public IntegerDispatch(Integer value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 4 takes the default branch.
        switch(this.kind) {
        case 0:
            return BrazeInAppMessageManager.n(this.value);
        case 1:
            return BrazeNotificationUtils.H(this.value);
        case 2:
            return BrazeNotificationUtils.a0(this.value);
        case 3:
            return BrazeNotificationUtils.d0(this.value);
        case 4:
            return bo.app.o6.c(this.value);
        default:
            return bo.app.o6.b(this.value);
        }
    }
}
