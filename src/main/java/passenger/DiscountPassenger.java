package passenger;

import java.io.Serializable;

/**
 * A traveller's discount card (student or veteran), as the search form takes it.
 */
public class DiscountPassenger implements Serializable {

    private final String typeCode;
    private final String cardNumber;
    private final String cardExpire;

    public DiscountPassenger(String typeCode, String cardNumber, String cardExpire) {
        this.typeCode = typeCode;
        this.cardNumber = cardNumber;
        this.cardExpire = cardExpire;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardExpire() {
        return cardExpire;
    }
}
