/*
 * RecyclerView adapter that binds each retailer object, in list order, to a
 * PayNearMeRetailerViewHolder. It holds the list that was passed in rather than a copy, and tags
 * each bound row's view with its position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.adapter.PayNearMeRetailerViewHolder;

import java.util.ArrayList;

/**
 * The retailers of a search, numbered in the order given (the row's tag is its position).
 */
public class RetailerAdapter extends RecyclerView.Adapter<PayNearMeRetailerViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Not copied, so changes made to the caller's list appear only after the caller notifies the
     * adapter.
     */
    private final ArrayList<Object> retailers;

    public RetailerAdapter(Context context, ArrayList<Object> retailers) {
        this.inflater = LayoutInflater.from(context);
        this.retailers = retailers;
    }

    @Override
    public PayNearMeRetailerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayNearMeRetailerViewHolder(inflater.inflate(R.layout.item_paynearme_retailer, parent, false));
    }

    @Override
    public void onBindViewHolder(PayNearMeRetailerViewHolder holder, int position) {
        // The tag is the position at bind time, as an Integer; for example, the first retailer's
        // row gets 0.
        holder.itemView.setTag(position);
        holder.bind(retailers.get(position));
    }

    @Override
    public int getItemCount() {
        return retailers.size();
    }
}
