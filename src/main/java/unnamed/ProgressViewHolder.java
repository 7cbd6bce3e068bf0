/*
 * Abstract binding that holds a title view, a circular progress indicator, a recycler view and an
 * included footer binding. It also holds a mutable ProgressState that starts as null. Subclasses
 * implement bind to take a new state.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressViewHolder extends DataBindingBase {

    public final TextView titleView;
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    public final FooterBinding footer;
    public ProgressState state;
    public static final int viewType = 0;

    public ProgressViewHolder(BindingComponent component, View itemView, TextView titleView, CircularProgressIndicator progressIndicator, RecyclerView recyclerView, FooterBinding footer) {
        // The base binding gets 5, the root view and the binding component, in that order.
        super(5, itemView, component);
        this.titleView = titleView;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.footer = footer;
    }

    public abstract void bind(ProgressState state);

}
