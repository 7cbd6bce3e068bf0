package pricing;

import java.io.Serializable;
import java.util.ArrayList;

import model.FeeItem;

/**
 * The backend's price of the chosen schedules for the passengers: fares, fees, taxes and total.
 */
public class PriceQuote implements Serializable {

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
}
