package model;

import java.io.Serializable;

/**
 * One fee of an order (e.g. "booking_fee"), as the backend prices it.
 */
public class FeeItem implements Serializable {

    private String name;
    private double amount;

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    /** The fee's name, which the screens turn into its text. */
    public String getLabel() {
        return name;
    }
}
