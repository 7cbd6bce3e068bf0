/*
 * Holds a case index and one CapturedRef. invoke hands the ref to one of twelve static methods
 * picked by the index and returns that method's result, so one class serves several deferred
 * calls.
 */
package unnamed;

import com.braze.Braze;
import com.braze.support.ValidationUtils;
import com.braze.ui.support.UriUtils;

public final class BrazeStaticThunk implements Placement {
	public final int caseIndex;
	public final CapturedRef argument;

	public BrazeStaticThunk(int caseIndex, CapturedRef trackingAction) {
		this.caseIndex = caseIndex;
		this.argument = trackingAction;
	}

	@Override
	public final Object invoke() {
		switch (this.caseIndex) {
			case 0:
				return Braze.g0(this.argument);
			case 1:
				return Braze.i1(this.argument);
			case 2:
				return Braze.X2(this.argument);
			case 3:
				return UriUtils.c(this.argument);
			case 4:
				return UriUtils.b(this.argument);
			case 5:
				return ValidationUtils.f(this.argument);
			case 6:
				return bo.app.d4.a(this.argument);
			case 7:
				return bo.app.e2.a(this.argument);
			case 8:
				return bo.app.v6.a(this.argument);
			case 9:
				return bo.app.v6.b(this.argument);
			case 10:
				return bo.app.w6.a(this.argument);
			// Any index other than 0 through 10, including negative ones, ends up here and calls
			// w6.b.
			default:
				return bo.app.w6.b(this.argument);
		}
	}
}
