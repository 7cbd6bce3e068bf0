package payment;

import java.io.Serializable;

import ui.CardNumberNormalizer;
import ui.CardTypeMapper;

/**
 * A payment card as the payment form takes it: holder, number, expiry ("MM/YY") and CVV.
 */
public class CreditCard implements Serializable {

    private String firstName;
    private String lastName;
    private String cardNumber;
    private String ccv;
    private String expireMonthYear;
    private boolean saveCard;
    private boolean fromSavedCard;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCcv() {
        return ccv;
    }

    public void setCcv(String ccv) {
        this.ccv = ccv;
    }

    public String getExpireMonthYear() {
        return expireMonthYear;
    }

    public void setExpireMonthYear(String expireMonthYear) {
        this.expireMonthYear = expireMonthYear;
    }

    public boolean isSaveCard() {
        return saveCard;
    }

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }

    /** True when the holder is one of the passengers (chosen from the list), not typed in. */
    public boolean isFromSavedCard() {
        return fromSavedCard;
    }

    public void setFromSavedCard(boolean fromSavedCard) {
        this.fromSavedCard = fromSavedCard;
    }

    public String getCardholderName() {
        return firstName + " " + lastName;
    }

    /** "VISA", "MASTERCARD", "AMEX", "DISCOVER" or "" by the number's prefix. */
    public String getCardType() {
        return CardTypeMapper.getCardType(CardNumberNormalizer.normalize(cardNumber));
    }
}
