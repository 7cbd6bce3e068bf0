package ui;

/**
 * Checks and normalizes what users type as card numbers and postal codes.
 */
public final class CardNumberNormalizer {

    private CardNumberNormalizer() {
    }

    /** The digits of a card number, without spaces or dashes. */
    public static String normalize(String cardNumber) {
        return cardNumber == null ? "" : cardNumber.replaceAll("[^0-9]", "");
    }

    /** A US ZIP code: five digits. */
    public static boolean isValidZipCode(String text) {
        return text != null && text.matches("\\d{5}");
    }

    /** A Canadian postal code, e.g. "K1A 0B1". */
    public static boolean isValidPostalCode(String text) {
        return text != null && text.toUpperCase().matches("[A-Z]\\d[A-Z] ?\\d[A-Z]\\d");
    }

    /** The Luhn checksum of a card number. */
    public static boolean passesChecksum(String cardNumber) {
        String digits = normalize(cardNumber);
        if (digits.length() < 12) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
