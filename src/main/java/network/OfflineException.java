package network;

import java.io.IOException;

/**
 * A request that could not be sent because the device has no network.
 */
public class OfflineException extends IOException {

    public OfflineException(String message) {
        super(message);
    }
}
