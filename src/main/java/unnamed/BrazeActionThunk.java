/*
 * Holds a bo.app.b value; invoke passes it to bo.app.b.a when caseIndex is 0 and to bo.app.b.b for
 * any other index.
 */
package unnamed;

public final class BrazeActionThunk implements Placement {
	public final int caseIndex;
	public final bo.app.b target;

	public BrazeActionThunk(bo.app.b trackingAction, int caseIndex) {
		this.caseIndex = caseIndex;
		this.target = trackingAction;
	}

	@Override
	public final Object invoke() {
		switch (this.caseIndex) {
			case 0:
				return bo.app.b.a(this.target);
			default:
				return bo.app.b.b(this.target);
		}
	}
}
