package listitems;

import java.util.ArrayList;

/**
 * A header row of a list with the rows it shows under it while expanded. An inactive section is
 * not shown.
 */
public class SectionItem {

    private final ArrayList<Object> items = new ArrayList<>();
    private boolean expanded;
    private boolean active;

    public ArrayList<Object> getItems() {
        return items;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
