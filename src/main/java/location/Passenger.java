package location;

import java.io.Serializable;

/**
 * One traveller of a booking.
 */
public class Passenger implements Serializable {

    private String id;
    private String firstName;
    private String lastName;
    private String name;
    private String assistanceType;
    // Check-in state of this passenger on the screen: chosen for check-in, already checked in
    // (from the server), and whether the passenger may be chosen.
    private boolean chosenDeparture;
    private boolean chosenReturn;
    private boolean departureCheckedIn;
    private boolean arrivalCheckedIn;
    private boolean allowed = true;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    /** For example "WHEELCHAIR"; empty when none. */
    public String getAssistanceType() {
        return assistanceType;
    }

    /** Chosen for check-in on the outbound (departure) or return direction. */
    public boolean isCheckedIn(boolean outbound) {
        return outbound ? chosenDeparture : chosenReturn;
    }

    public void setCheckedIn(boolean outbound, boolean chosen) {
        if (outbound) {
            chosenDeparture = chosen;
        } else {
            chosenReturn = chosen;
        }
    }

    public boolean isChecked(boolean outbound) {
        return isCheckedIn(outbound);
    }

    /** A passenger who may not check in (not allowed). */
    public boolean isDisabled() {
        return !allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    /** May be chosen: allowed and not yet checked in on that direction. */
    public boolean isSelectable(boolean outbound) {
        return allowed && !(outbound ? departureCheckedIn : arrivalCheckedIn);
    }

    public boolean isDepartureCheckedIn() {
        return departureCheckedIn;
    }

    public boolean isArrivalCheckedIn() {
        return arrivalCheckedIn;
    }

    public void setDepartureCheckedIn(boolean checkedIn) {
        departureCheckedIn = checkedIn;
    }

    public void setArrivalCheckedIn(boolean checkedIn) {
        arrivalCheckedIn = checkedIn;
    }

    /** Passenger types: adult, senior, child (the payment screen's row tags). */
    public static final int ADULT = 1;
    public static final int SENIOR = 2;
    public static final int CHILD = 3;

    private int passengerType = ADULT;
    private String specialNeed;
    private boolean wheelchair;
    private boolean primary;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getType() {
        return passengerType;
    }

    public void setPassengerType(int passengerType) {
        this.passengerType = passengerType;
    }

    public String getSpecialNeed() {
        return specialNeed;
    }

    public void setSpecialNeed(CharSequence specialNeed) {
        this.specialNeed = specialNeed == null ? null : specialNeed.toString();
    }

    public boolean isWheelchair() {
        return wheelchair;
    }

    public void setWheelchair(boolean wheelchair) {
        this.wheelchair = wheelchair;
    }

    /** The member who books (the card's own holder), when marked so. */
    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }
}
