package model;

import java.io.Serializable;

/**
 * How an order was paid, as the confirmation shows it: the card's type and holder.
 */
public class PaymentInfo implements Serializable {

    private final String cardType;
    private final String cardholderName;

    public PaymentInfo(String cardType, String cardholderName) {
        this.cardType = cardType;
        this.cardholderName = cardholderName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardholderName() {
        return cardholderName;
    }
}
