package pricing;

import java.util.ArrayList;

/**
 * The price lines of a rebooked trip: its subtotal, and items by code ("CI" the amount applied
 * from the earlier booking, "OB" the balance).
 */
public class PriceBreakdown {

    public static class Item {
        private String code;
        private Double amount;

        public String getCode() {
            return code;
        }

        public Double getAmount() {
            return amount;
        }
    }

    private Double subTotal;
    private ArrayList<Item> items = new ArrayList<>();

    public Double getSubTotal() {
        return subTotal;
    }

    public ArrayList<Item> getItems() {
        return items;
    }
}
