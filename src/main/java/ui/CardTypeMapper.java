package ui;

import com.bravatro.mobile.consumer.R;

/**
 * The card type of a card number by its prefix, and the type's icon and name.
 */
public final class CardTypeMapper {

    private CardTypeMapper() {
    }

    public static String getCardType(String cardNumber) {
        if (cardNumber == null || cardNumber.isEmpty()) {
            return "";
        }
        if (cardNumber.startsWith("4")) {
            return "VISA";
        }
        if (cardNumber.matches("^(5[1-5]|2[2-7]).*")) {
            return "MASTERCARD";
        }
        if (cardNumber.matches("^3[47].*")) {
            return "AMEX";
        }
        if (cardNumber.matches("^(6011|65).*")) {
            return "DISCOVER";
        }
        return "";
    }

    /** The icon of the number's card type; 0 when the type is unknown. */
    public static int getCardTypeResource(String cardNumber) {
        return getImageResource(getCardType(cardNumber));
    }

    public static int getImageResource(String cardType) {
        switch (cardType == null ? "" : cardType) {
            case "VISA":
                return R.drawable.card_visa;
            case "MASTERCARD":
                return R.drawable.card_mastercard;
            case "AMEX":
                return R.drawable.card_amex;
            case "DISCOVER":
                return R.drawable.card_discover;
            default:
                return 0;
        }
    }

    /** The type's name; 0 when the type is unknown. */
    public static int getCardTypeResId(String cardType) {
        switch (cardType == null ? "" : cardType) {
            case "VISA":
                return R.string.card_visa;
            case "MASTERCARD":
                return R.string.card_mastercard;
            case "AMEX":
                return R.string.card_amex;
            case "DISCOVER":
                return R.string.card_discover;
            default:
                return 0;
        }
    }
}
