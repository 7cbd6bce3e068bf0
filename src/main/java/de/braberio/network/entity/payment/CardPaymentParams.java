/*
 * Holds a reservation id, four encrypted card strings and a holder name in six public final
 * fields, set once by the constructor; no value is checked or converted.
 */
package de.braberio.network.entity.payment;

/** A card payment of a reservation, with the card fields as the card component gave them. */
public final class CardPaymentParams {
    public final String reservationId;
    public final String encryptedCardNumber;
    public final String encryptedExpiryMonth;
    public final String encryptedExpiryYear;
    public final String encryptedSecurityCode;
    public final String holderName;

    /**
     * All six parameters are Strings, so swapped arguments such as month and year still compile;
     * keep the call order exact.
     */
    public CardPaymentParams(String reservationId, String encryptedCardNumber, String encryptedExpiryMonth,
            String encryptedExpiryYear, String encryptedSecurityCode, String holderName) {
        this.reservationId = reservationId;
        this.encryptedCardNumber = encryptedCardNumber;
        this.encryptedExpiryMonth = encryptedExpiryMonth;
        this.encryptedExpiryYear = encryptedExpiryYear;
        this.encryptedSecurityCode = encryptedSecurityCode;
        this.holderName = holderName;
    }
}
