/*
 * ListView adapter over a list of CalendarEvent entries, each drawn with the same row layout. The
 * id decides the look. An id above zero marks a station, shown on white with its detail line when
 * that is not empty. Any other id is a header or message, shown on the header background with the
 * detail hidden. The adapter holds the caller's list, not a copy.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravatro.mobile.consumer.R;

import java.util.List;

import location.CalendarEvent;
import ui.StringUtils;

/**
 * The rows of a station search: section headers and messages (no id) and stations (name and
 * address).
 */
public class LocationAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<CalendarEvent> items;

    public LocationAdapter(Context context, List<CalendarEvent> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public List<CalendarEvent> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the same id that getView uses to tell stations from headers.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they come, and every field is set again below so nothing
        // from a previous row remains.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_location, parent, false);
        CalendarEvent item = items.get(position);
        TextView name = row.findViewById(R.id.location_name);
        TextView detail = row.findViewById(R.id.location_detail);
        name.setText(item.getName());
        // Example: an id of 0 or -1 gives a header row, and an id of 17 gives a station row.
        boolean station = item.getId() > 0;
        row.setBackgroundResource(station ? R.color.white : R.color.booking_header_background);
        // Clearing the text for non-stations keeps a recycled station row's detail from showing.
        detail.setText(station ? item.getDetail() : null);
        detail.setVisibility(station && StringUtils.isNotEmpty(item.getDetail()) ? View.VISIBLE : View.GONE);
        return row;
    }
}
