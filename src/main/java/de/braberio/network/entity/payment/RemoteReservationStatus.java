package de.braberio.network.entity.payment;

/** A reservation's payment state: "pending" until it is paid, then "paid" with its order; and the shopper it is of. */
public final class RemoteReservationStatus {
    public String id;
    public String status;
    public String orderId;
    public String shopperReference;

    public boolean isPaid() {
        return "paid".equals(status);
    }
}
