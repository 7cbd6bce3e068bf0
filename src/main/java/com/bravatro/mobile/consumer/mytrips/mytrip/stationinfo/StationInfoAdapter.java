/*
 * Builds a station list's rows from one mixed list and picks a view holder by each item's class:
 * DepartureItem, AccordionItem, or any other object as a station detail row. The constructor loads
 * the fonts from assets once. Each view holder gets them together with the listener when it is
 * created, so the listener must be set before rows are built for taps to reach it. toggleItem
 * keeps the list in step with an accordion's expanded flag by inserting or removing that
 * accordion's details object at the next position. The adapter changes the very list it was given,
 * so whoever else holds that list sees the inserts and removals.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip.stationinfo;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;

import base.BaseViewHolder;
import stationdata.AccordionItem;
import stationdata.DepartureItem;

/**
 * The stations of a trip: the departure station open, the others as accordions whose details
 * (StationItem) show under them while open.
 */
public class StationInfoAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface Listener {
        void onAddressClick(double latitude, double longitude, String formattedAddress);

        void onAccordionClick(int position);

        void onCallStation(String phoneNumber);

        void onStopTypeInfoClick();

        void onDirections(double latitude, double longitude, String address);
    }

    /**
     * These codes are returned by getItemViewType and switched on in onCreateViewHolder. STATION
     * also covers every item that is neither a DepartureItem nor an AccordionItem.
     */
    private static final int DEPARTURE = 0;
    private static final int ACCORDION = 1;
    private static final int STATION = 2;

    private final Activity activity;
    /**
     * This is the caller's list itself, not a copy. toggleItem inserts into it and removes from
     * it, and it reports each change to RecyclerView at the same index.
     */
    private final ArrayList<Object> items;
    private final Typeface bold;
    private final Typeface medium;
    private final Typeface regular;
    /**
     * A holder receives the listener when it is created, not when it is bound. A holder created
     * before setListener keeps the listener value it got at creation.
     */
    private Listener listener;
    private int visibleStart;
    private int visibleEnd;
    private int scrollPosition;

    public StationInfoAdapter(Activity activity, ArrayList<Object> items) {
        this.activity = activity;
        this.items = items;
        bold = Typeface.createFromAsset(activity.getAssets(), "gotham/Gotham-Bold.otf");
        medium = Typeface.createFromAsset(activity.getAssets(), "gotham/Gotham-Medium.otf");
        regular = Typeface.createFromAsset(activity.getAssets(), "Roboto/Roboto-Regular.ttf");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        return item instanceof DepartureItem ? DEPARTURE : item instanceof AccordionItem ? ACCORDION : STATION;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case DEPARTURE:
                // The departure holder takes four typefaces, with medium in both the first and the
                // fourth place.
                return new StationInfoDepartureViewHolder(inflater.inflate(R.layout.item_station_info_departure, parent, false),
                        medium, bold, medium, regular, listener);
            case ACCORDION:
                return new StationInfoAccordionViewHolder(inflater.inflate(R.layout.item_station_info_accordion, parent, false),
                        bold, regular, listener);
            default:
                return new StationInfoViewHolder(inflater.inflate(R.layout.item_station_info, parent, false),
                        medium, regular, listener);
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

    /** Shows or hides the details under the accordion at the position, as its state now says. */
    public void toggleItem(int position) {
        AccordionItem accordion = (AccordionItem) items.get(position);
        // The check compares references: the details count as shown only when the exact object
        // returned by getDetails sits at the next position. An equal but different object at that
        // position does not count.
        boolean shown = position + 1 < items.size() && items.get(position + 1) == accordion.getDetails();
        // Example: an accordion at 3 that is newly expanded, with no details at 4, gets its
        // details inserted at 4, and later rows shift down by one. A collapsed accordion with its
        // details at 4 loses row 4. When the flag and the list already agree, nothing is inserted
        // or removed.
        if (accordion.isExpanded() && !shown) {
            items.add(position + 1, accordion.getDetails());
            notifyItemInserted(position + 1);
        } else if (!accordion.isExpanded() && shown) {
            items.remove(position + 1);
            notifyItemRemoved(position + 1);
        }
        // The accordion row itself is always rebound, so its look follows isExpanded even when no
        // row was added or removed.
        notifyItemChanged(position);
    }

    /** The rows on screen now. */
    public void setVisibleRange(int start, int end) {
        visibleStart = start;
        visibleEnd = end;
    }

    public void setScrollPosition(int position) {
        scrollPosition = position;
    }

    public void updateScrollPosition(int position) {
        // Keeps the furthest position reached: starting from 5, updateScrollPosition(3) leaves 5
        // and updateScrollPosition(8) gives 8. Only setScrollPosition can move it back.
        scrollPosition = Math.max(scrollPosition, position);
    }
}
