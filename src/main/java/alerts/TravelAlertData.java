package alerts;

import java.util.List;

/**
 * The current travel alerts; an alert with a non-blank value is in force.
 */
public class TravelAlertData {

    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
