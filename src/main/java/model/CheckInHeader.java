package model;

import expandable.ExpandableGroup;

/**
 * The header of a check-in section: its label, and how many of its passengers are checked in.
 */
public class CheckInHeader extends ExpandableGroup {

    private final boolean passengerView;
    private int checkedCount;
    private final int totalCount;

    public CheckInHeader(boolean passengerView, int checkedCount, int totalCount) {
        this.passengerView = passengerView;
        this.checkedCount = checkedCount;
        this.totalCount = totalCount;
    }

    /** The passengers' section (rather than the trip's). */
    public boolean isPassengerView() {
        return passengerView;
    }

    public boolean hasPassengerCount() {
        return totalCount > 0;
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
