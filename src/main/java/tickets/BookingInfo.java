/*
 * Read-only booking state exposed through getters, with fields filled by deserialization; Ticket's
 * local constructor builds one from JSON setting only status and delivery. Serializable so it can
 * travel inside a Ticket in a Bundle.
 */
package tickets;

import java.io.Serializable;

/**
 * A booking's state: status (Confirmed, Cancelled, Rebooked), payment, delivery and fare type.
 */
public class BookingInfo implements Serializable {

    private String status;
    private String paymentType;
    private String paymentStatus;
    private String paymentDeadline;
    private String payslipUrl;
    private String pickupCode;
    private String delivery;
    private String fareType;
    /**
     * A primitive double, so a missing total reads as 0.0.
     */
    private double total;

    public String getStatus() {
        return status;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentDeadline() {
        return paymentDeadline;
    }

    public String getPayslipUrl() {
        return payslipUrl;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getFareType() {
        return fareType;
    }

    public double getTotal() {
        return total;
    }

    /** An unpaid cash booking, which the member may still cancel. */
    public boolean isUnpaidCash() {
        // Calling equals on the constants means a null type or status gives false instead of
        // throwing. The match is case-sensitive, so "Cash" or "notpaid" also gives false.
        return "cash".equals(paymentType) && "NotPaid".equals(paymentStatus);
    }
}
