/*
 * List item that carries only a name string.
 */
package unnamed;

public final class NamedItem extends BaseItem {
    public final String name;

    public NamedItem(String str) {
        name = str;
    }
}
