package cards;

import java.io.Serializable;

/**
 * A card a member keeps with the backend (a token, never the full number).
 */
public class SavedCard implements Serializable {

    private String id;
    private String cardholderName;
    private String cardType;
    private String lastFour;

    public String getId() {
        return id;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getLastFour() {
        return lastFour;
    }

    /** The masked number, for the card-type icon. */
    public String getCardNumber() {
        return "************" + lastFour;
    }
}
