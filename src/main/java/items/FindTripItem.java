package items;

/**
 * The find-a-trip form: what was last searched and the error of that search, if any.
 */
public class FindTripItem {

    private String confirmationNumber = "";
    private String lastName = "";
    private String error;

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /** "Unable to locate Reservation", "Trip already added to device", "network_error" ... or null. */
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
