/*
 * Holds a trip's price as read-only fields and derives a tax total and a fee total from them. It
 * implements Serializable.
 */
package pricing;

import java.io.Serializable;
import java.util.ArrayList;

import model.FeeItem;

/**
 * The backend's price of the chosen schedules for the passengers: fares, fees, taxes and total.
 */
public class TripPrice implements Serializable {

    private double subtotal;
    private ArrayList<FeeItem> fees;
    private double stateTax;
    private double federalTax;
    private double taxesAndFees;
    private double total;

    public double getSubtotal() {
        return subtotal;
    }

    public ArrayList<FeeItem> getFees() {
        return fees;
    }

    public double getStateTax() {
        return stateTax;
    }

    public double getFederalTax() {
        return federalTax;
    }

    public double getTaxesAndFees() {
        return taxesAndFees;
    }

    public double getTotal() {
        return total;
    }

    /**
     * Returns the same list as getFees.
     */
    public ArrayList<FeeItem> getFeeItems() {
        return fees;
    }

    /**
     * The two taxes added with no rounding. taxesAndFees is a separate stored value and is not
     * computed here.
     */
    public double getTaxTotal() {
        return stateTax + federalTax;
    }

    public double getFeeTotal() {
        double sum = 0;
        for (FeeItem fee : fees) {
            sum += fee.getAmount();
        }
        // Rounds the fee sum to cents. For example, fees of 1.234 and 2.5 sum to 3.734; 373.4
        // rounds to 373, which gives 3.73.
        return Math.round(sum * 100) / 100.0;
    }
}
