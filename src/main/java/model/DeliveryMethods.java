package model;

/**
 * The ways a booking's tickets are delivered, as the backend names them.
 */
public final class DeliveryMethods {

    private DeliveryMethods() {
    }

    public static boolean isPayNearMe(String method) {
        return "PayNearMe".equals(method);
    }

    public static boolean isCollectAtStation(String method) {
        return "WillCall".equals(method);
    }

    public static boolean isETicket(String method) {
        return "ETicket".equals(method);
    }
}
