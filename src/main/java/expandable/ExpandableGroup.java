package expandable;

import java.util.ArrayList;

/**
 * A row of a list that shows its own rows under it while expanded.
 */
public class ExpandableGroup {

    private final ArrayList<Object> items = new ArrayList<>();
    private boolean expanded;

    public ArrayList<Object> getItems() {
        return items;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
