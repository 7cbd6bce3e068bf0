package networkresult;

/** The error of a failed request: the message of the backend's error answer, or one of the app's. */
public class NetworkError {

    private final String message;

    public NetworkError(String message) {
        this.message = message;
    }

    public String message() {
        return message;
    }
}
