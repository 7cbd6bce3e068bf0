package views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row with nothing to show.
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
