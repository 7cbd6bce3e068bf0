/*
 * Draws an itinerary's flat item list and picks the layout by each item's class; anything
 * unmatched is drawn as a header title. The three typefaces are loaded from assets once, in the
 * constructor, and passed to the view holders. A tap on a major stop calls toggle. toggle inserts
 * the stop's sub-stops right after it, or removes them again, and flips its arrow flag. The arrow
 * flag must therefore match whether the sub-stops are currently in the list.
 */
package adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.adapter.CarrierViewHolder;
import com.bravatro.mobile.consumer.widgets.adapter.HeaderTitleViewHolder;
import com.bravatro.mobile.consumer.widgets.adapter.ItineraryIconDescriptionViewHolder;
import com.bravatro.mobile.consumer.widgets.adapter.MajorStopViewHolder;
import com.bravatro.mobile.consumer.widgets.adapter.MapImageViewHolder;
import com.bravatro.mobile.consumer.widgets.adapter.SubStopViewHolder;

import java.util.ArrayList;

import base.BaseViewHolder;
import itinerary.CarrierItem;
import itinerary.ItineraryIcon;
import location.MapImageItem;
import location.SubStop;
import stops.MajorStopItem;

/**
 * The rows of an itinerary: headers (string resources), major stops, their sub-stops (shown while the stop's
 * arrow is up; a tap on the stop turns it), carriers, map pictures and the icon legend.
 */
public class ItineraryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Used as the inflater's context and for loading the font assets.
     */
    private final Activity activity;
    private final Typeface textTypeface;
    private final Typeface detailsTypeface;
    private final Typeface headerTypeface;
    /**
     * setItems stores the caller's list itself, and toggle edits that list in place.
     */
    private ArrayList<Object> items = new ArrayList<>();

    public ItineraryAdapter(Activity activity) {
        this.activity = activity;
        textTypeface = Typeface.createFromAsset(activity.getAssets(), "gotham/Gotham-Medium.otf");
        detailsTypeface = Typeface.createFromAsset(activity.getAssets(), "Roboto/Roboto-Regular.ttf");
        headerTypeface = Typeface.createFromAsset(activity.getAssets(), "gotham/Gotham-Bold.otf");
    }

    /**
     * Sends no change notification, so a list that is already shown is redrawn only after
     * notifyDataSetChanged.
     */
    public void setItems(ArrayList<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching instanceof check wins, and the layout id it returns doubles as the
        // view type.
        Object item = items.get(position);
        if (item instanceof MajorStopItem) {
            return R.layout.item_major_stop;
        } else if (item instanceof SubStop) {
            return R.layout.item_sub_stop;
        } else if (item instanceof CarrierItem) {
            return R.layout.item_carrier;
        } else if (item instanceof MapImageItem) {
            return R.layout.item_map_image;
        } else if (item instanceof ItineraryIcon) {
            return R.layout.item_itinerary_icon;
        }
        // Any other object is drawn as a header.
        return R.layout.item_header_title;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(viewType, parent, false);
        // The cases are layout ids, matching the view types that getItemViewType returns.
        switch (viewType) {
            case R.layout.item_major_stop:
                final MajorStopViewHolder holder = new MajorStopViewHolder(view, textTypeface, detailsTypeface);
                // The listener is set once per holder, and the position is read at tap time, so it
                // stays correct after inserts and removals.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Gives -1 when the holder is not bound; toggle ignores negative
                        // positions.
                        toggle(holder.getBindingAdapterPosition());
                    }
                });
                return holder;
            case R.layout.item_sub_stop:
                return new SubStopViewHolder(view, textTypeface, detailsTypeface);
            case R.layout.item_carrier:
                return new CarrierViewHolder(view, textTypeface);
            case R.layout.item_map_image:
                return new MapImageViewHolder(view);
            case R.layout.item_itinerary_icon:
                return new ItineraryIconDescriptionViewHolder(view, detailsTypeface);
            default:
                return new HeaderTitleViewHolder(view, headerTypeface);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Shows or hides the sub-stops of the major stop at the position. */
    private void toggle(int position) {
        // Ignores a tap on a holder that is no longer bound, or whose position now holds another
        // kind of item.
        if (position < 0 || !(items.get(position) instanceof MajorStopItem)) {
            return;
        }
        MajorStopItem stop = (MajorStopItem) items.get(position);
        // A stop without sub-stops neither changes the list nor flips its arrow.
        if (stop.getSubStops() == null || stop.getSubStops().isEmpty()) {
            return;
        }
        if (stop.isArrowUp()) {
            // Collapsing clears the block right after the stop. Example: for a stop at 4 with 3
            // sub-stops, positions 5 to 7 are cleared.
            items.subList(position + 1, position + 1 + stop.getSubStops().size()).clear();
            notifyItemRangeRemoved(position + 1, stop.getSubStops().size());
        } else {
            // Expanding inserts the sub-stops in their own order, starting at position + 1.
            items.addAll(position + 1, stop.getSubStops());
            notifyItemRangeInserted(position + 1, stop.getSubStops().size());
        }
        // Flipped after the list change, so the arrow is up exactly while the sub-stops are in the
        // list.
        stop.setArrowUp(!stop.isArrowUp());
        // Redraws the stop row so its arrow matches the new state.
        notifyItemChanged(position);
    }
}
