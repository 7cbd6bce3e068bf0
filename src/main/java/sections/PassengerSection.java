package sections;

import model.CheckInHeader;

/**
 * The passengers of a check-in page under their header, ending with "select all" when more than
 * one can be chosen. A single-leg trip shows them open.
 */
public class PassengerSection extends CheckInHeader {

    private final boolean singleLeg;

    public PassengerSection(int checkedCount, int totalCount, boolean singleLeg) {
        super(true, checkedCount, totalCount);
        this.singleLeg = singleLeg;
    }

    public boolean isSingleLeg() {
        return singleLeg;
    }
}
