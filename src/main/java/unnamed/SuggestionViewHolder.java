/*
 * Looks up a suggestion row's two texts, two icons and edit-query image by id once, at
 * construction. An id missing from the view leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SuggestionViewHolder {
    public final TextView text1;
    public final TextView text2;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView editQuery;

    public SuggestionViewHolder(View view) {
        this.text1 = (TextView)view.findViewById(android.R.id.text1);
        this.text2 = (TextView)view.findViewById(android.R.id.text2);
        this.icon1 = (ImageView)view.findViewById(android.R.id.icon1);
        this.icon2 = (ImageView)view.findViewById(android.R.id.icon2);
        this.editQuery = (ImageView)view.findViewById(ViewIds.edit_query);
    }
}
