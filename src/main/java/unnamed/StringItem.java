/*
 * An Item that carries one string and creates a StringValue from it; equality and hash code follow
 * the text, and toString renders String(item=...).
 */
package unnamed;

public final class StringItem extends Item {
    public final String text;

    public StringItem(String text) {
        this.text = text;
    }

    @Override
    public final StringValue createValue() {
        return new StringValue(text);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StringItem) {
                StringItem stringItem = (StringItem) other;
                // text must be non-null, since equals and hashCode call methods on it.
                if (text.equals(stringItem.text)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return TextUtil.surround("String(item=", text, ")");
    }
}
