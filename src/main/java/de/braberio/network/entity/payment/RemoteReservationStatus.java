package de.braberio.network.entity.payment;

/** A reservation's payment state: "pending" until it is paid, then "paid" with its order. */
public final class RemoteReservationStatus {
    public String id;
    public String status;
    public String orderId;

    public boolean isPaid() {
        return "paid".equals(status);
    }
}
