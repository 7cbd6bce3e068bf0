/*
 * Holds a name, an html string and a title, with value equality, hashing and text form over all
 * three.
 */
package unnamed;

public final class OrderInfoBlock {
	public final String name;
    
    public final String html;
    
    public final String title;
    
    public OrderInfoBlock(String name, String html, String title) {
        this.name = name;
        this.html = html;
        this.title = title;
    }
    
    @Override
    public boolean equals(Object o) {
        // name, html and title are dereferenced here, so a null field throws NullPointerException.
        return (this == o) ||
                (o instanceof OrderInfoBlock &&
                        name.equals(((OrderInfoBlock)o).name) &&
                        html.equals(((OrderInfoBlock)o).html) &&
                        title.equals(((OrderInfoBlock)o).title));
    }
    
    @Override
    public int hashCode() {
        return HashCodeHelper.accumulate(name.hashCode() * 31, 31, html) + title.hashCode();
    }
    
    @Override
    public String toString() {
        return StringFormatter.appendStrings(StringConcatHelper.builderOf("OrderInfoBlock(name=", name, ", html=", html, ", title="), title, ")");
    }
}
