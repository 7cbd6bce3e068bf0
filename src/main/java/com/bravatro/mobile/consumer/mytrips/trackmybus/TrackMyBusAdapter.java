/*
 * Shows a header followed by bus schedule rows from one mixed list, and chooses the row kind by
 * whether an item is a TrackMyBusHeaderModel. Layout resource ids double as view type codes, so
 * onCreateViewHolder inflates the view type it receives directly. The constructor loads the fonts
 * from assets once. Each schedule holder gets the schedule listener when it is created, so the
 * listener has to be set before rows are built.
 */
package com.bravatro.mobile.consumer.mytrips.trackmybus;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;

import base.BaseViewHolder;
import bustracker.TrackMyBusHeaderModel;
import model.CalendarDate;

/**
 * The head of the direction, then one row per bus; a tap on a trackable bus tells the listener.
 */
public class TrackMyBusAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface TrackMyBusScheduleListener {
        void onScheduleSelected(String scheduleNumber, String departureCity, String destinationCity, CalendarDate date,
                                String departureTime, String arrivalTime, String arrivalDate);
    }

    private final Context context;
    private final ArrayList<Object> items;
    private final Typeface bold;
    private final Typeface regular;
    private TrackMyBusScheduleListener listener;

    public TrackMyBusAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
        bold = Typeface.createFromAsset(context.getAssets(), "gotham/Gotham-Bold.otf");
        regular = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Regular.ttf");
    }

    public void setScheduleListener(TrackMyBusScheduleListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Because layout ids serve as view types, every non-header item is built as a schedule
        // row, whatever its class.
        return items.get(position) instanceof TrackMyBusHeaderModel ? R.layout.item_trackmybus_header : R.layout.item_trackmybus_schedule;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == R.layout.item_trackmybus_header) {
            // The header holder gets regular, bold and regular, in that order.
            return new TrackMyBusHeaderViewHolder(inflater.inflate(viewType, parent, false), regular, bold, regular);
        }
        // The holder gets the listener current at creation. A later setScheduleListener does not
        // reach holders that already exist.
        return new TrackMyBusScheduleViewHolder(inflater.inflate(viewType, parent, false), bold, regular, listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
