/*
 * Pairs the key passed to ActionItem with a TextClassification and an int index, and prints all
 * three in toString.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

// Context menu item backed by a remote action of a text classification
public final class TextContextMenuRemoteActionItem extends ActionItem {
	public final TextClassification textClassification;
	
	public final int index;
	
	public TextContextMenuRemoteActionItem(final Object key, final TextClassification textClassification, final int index) {
		super(key);
		this.textClassification = textClassification;
		this.index = index;
	}
	
	@Override
	public String toString() {
		// The helper gets the builder, the index and the closing parenthesis to finish the text.
		return StringFormatter.appendIntAndChar(new StringBuilder("TextContextMenuRemoteActionItem(key=").append(key)
				.append(", textClassification=").append(textClassification).append(", index="), index, ')');
	}
}
