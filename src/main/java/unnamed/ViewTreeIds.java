/*
 * Holds one static int id; the field is not final, so assignments can change it.
 */
package unnamed;

public abstract class ViewTreeIds {
    public static int view_tree_navigation_event_dispatcher_owner = 2131362963;
}
