package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that binds one item.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    // Home, trips and check-in

    // Booking and purchase
    /** Shows the item in this row. */
    public abstract void bind(Object item);

    // Rewards and sign-in

    // Reminders and push
}
