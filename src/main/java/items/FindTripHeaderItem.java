package items;

import listitems.SectionItem;

/**
 * The "Find a trip" header; expanded, it shows the find-a-trip form under it.
 */
public class FindTripHeaderItem extends SectionItem {

    public FindTripHeaderItem(FindTripItem form) {
        getItems().add(form);
    }
}
