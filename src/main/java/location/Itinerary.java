package location;

import java.io.Serializable;

/**
 * The stops and legs of one booked trip.
 */
public class Itinerary implements Serializable {

    // Home, trips and check-in
    // A trip found by its confirmation number and last name and saved on this device; location is
    // where the server answers it.
    private String confirmationNumber;
    private String lastName;

    public static Itinerary of(String confirmationNumber, String lastName) {
        Itinerary itinerary = new Itinerary();
        itinerary.confirmationNumber = confirmationNumber;
        itinerary.lastName = lastName;
        return itinerary;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLocation() {
        return "itinerary?confirmationNumber=" + confirmationNumber + "&lastName=" + lastName;
    }


    // Booking and purchase

    // Rewards and sign-in

    // Reminders and push
}
