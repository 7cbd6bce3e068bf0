package location;

import java.io.Serializable;

/**
 * One traveller of a booking.
 */
public class Passenger implements Serializable {

    // Home, trips and check-in

    // Booking and purchase
    /** Passenger types: adult, senior, child (the payment screen's row tags). */
    public static final int ADULT = 1;
    public static final int SENIOR = 2;
    public static final int CHILD = 3;

    private String firstName;
    private String lastName;
    private int passengerType = ADULT;
    private String specialNeed;
    private boolean wheelchair;
    private boolean primary;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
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

    // Rewards and sign-in

    // Reminders and push
}
