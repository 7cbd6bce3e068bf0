/*
 * Lists schedule stops in a RecyclerView, one schedule_details row per stop. Either constructor
 * copies its ScheduleDetail or ScheduleSegment items into one list of IStop, then setUp creates
 * the inflater and loads two fonts from assets. onCreateViewHolder inflates a row and passes both
 * fonts to the nested ViewHolder, and onBindViewHolder hands the stop at that position to
 * ViewHolder.bind. The holder formats times with one static formatter fixed to America/Chicago and
 * turns the stop code into an hours-and-minutes duration.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.services.model.esb.IStop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import location.ScheduleSegment;

import schedule.ScheduleDetail;

import ui.DateUtils;

public class ScheduleDetailRecyclerAdapter extends RecyclerView.Adapter<ScheduleDetailRecyclerAdapter.ViewHolder>{

    /**
     * Filled only in the constructors and never changed afterwards, so getItemCount stays the same
     * for the adapter's lifetime.
     */
    private ArrayList<IStop> stops = new ArrayList<>();
    private LayoutInflater inflater;
    private Typeface headerTypeface;
    private Typeface bodyTypeface;


    /**
     * Copies the references into this adapter's own list, so later changes to the caller's list
     * have no effect here; a null list throws NullPointerException in the loop.
     */
    ScheduleDetailRecyclerAdapter(Context context, List<ScheduleDetail> stops) {
        for (ScheduleDetail stop : stops) {
            this.stops.add(stop);
        }
        setUp(context);
    }

    /**
     * Same as above for ScheduleSegment items; the overload is legal because the parameter types
     * differ (List versus ArrayList) even after generic erasure.
     */
    public ScheduleDetailRecyclerAdapter(Context context, ArrayList<ScheduleSegment> stops) {
        for (ScheduleSegment stop : stops) {
            this.stops.add(stop);
        }
        setUp(context);
    }

    /**
     * Must run before any holder is created, since onCreateViewHolder uses the inflater and both
     * typefaces; each constructor calls it last. Typeface.createFromAsset throws if a font file is
     * missing from assets.
     */
    private void setUp(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.headerTypeface = Typeface.createFromAsset(context.getAssets(), "gotham/Gotham-Medium.otf");
        this.bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Medium.ttf");
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(stops.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself, while the parent still
        // supplies the row's layout params.
        return new ViewHolder(inflater.inflate(R.layout.schedule_details, parent, false), headerTypeface, bodyTypeface);
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }

    /**
     * Static nested, so it holds no reference to the adapter; its view fields are package-private
     * so the binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shared by every holder; times come out as, for example, 9:05 PM in the zone set below,
         * whatever the device's zone, with English AM/PM markers.
         */
        private static SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        static {
            timeFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        }

        @BindView(R.id.citystate_textView)
        TextView citystateTextView;

        @BindView(R.id.arrival_time_label)
        TextView arrivalTimeLabel;

        @BindView(R.id.arrival_time_textVeiw)
        TextView arrivalTimeTextView;

        @BindView(R.id.stop_duration_label)
        TextView stopDurationLabel;

        @BindView(R.id.stop_duration_textView)
        TextView stopDurationTextView;

        @BindView(R.id.leaves_at_label)
        TextView leavesAtLabel;

        @BindView(R.id.leaves_at_textView)
        TextView leavesAtTextView;

        @BindView(R.id.schedule_number_label)
        TextView scheduleNumTextView;

        @BindView(R.id.meals_icon)
        ImageView mealIcon;

        @BindView(R.id.transfer_icon)
        ImageView transferIcon;

        @BindView(R.id.stop_type_icon)
        ImageView stopTypeIcon;

        @BindView(R.id.carrier_icon)
        TextView carrierIcon;

        public ViewHolder(View itemView, Typeface headerTypeface, Typeface bodyTypeface) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            citystateTextView.setTypeface(headerTypeface);
            arrivalTimeLabel.setTypeface(bodyTypeface);
            arrivalTimeTextView.setTypeface(bodyTypeface);
            stopDurationLabel.setTypeface(bodyTypeface);
            stopDurationTextView.setTypeface(bodyTypeface);
            leavesAtLabel.setTypeface(bodyTypeface);
            leavesAtTextView.setTypeface(bodyTypeface);
            scheduleNumTextView.setTypeface(bodyTypeface);
            carrierIcon.setTypeface(headerTypeface);
        }

        /**
         * Expects text of the form hours:minutes. For example, "02:05" gives "2h 5m", "00:45"
         * gives "45m", "01:00" gives "1h " with a trailing space, and "00:00" gives "-". Input
         * without a colon throws ArrayIndexOutOfBoundsException at result[1], and anything after a
         * second colon is ignored.
         */
        private String formatDuration(String duration) {
            String[] result = duration.split(":");
            StringBuilder formatted = new StringBuilder();
            String hours = stripLeadingZeros(result[0]);
            if (!hours.isEmpty()) {
                formatted.append(hours).append("h ");
            }
            String mins = stripLeadingZeros(result[1]);
            if (!mins.isEmpty()) {
                formatted.append(mins).append("m");
            }
            String ret = formatted.toString();
            if (ret.isEmpty()) {
                ret = "-";
            }
            return ret;
        }

        /**
         * Drops only the zeros before the first other character: "007" gives "7", "105" stays
         * "105", and "00" or "" gives an empty string, which formatDuration treats as a missing
         * part.
         */
        private String stripLeadingZeros(String str) {
            StringBuilder sb = new StringBuilder();
            boolean isZeroStripped = false;
            for (int i = 0; i < str.length(); i++) {
                char ch = str.charAt(i);
                if (!isZeroStripped && ch == '0') {
                    continue;
                } else {
                    sb.append(ch);
                    isZeroStripped = true;
                }
            }
            return sb.toString();
        }

        /**
         * Runs after bind has set the other icons. When the stop type, meal, transfer and carrier
         * views are all GONE, the carrier view becomes INVISIBLE so the icon area keeps at least
         * its space.
         */
        private void hideCarrierWhenEmpty() {
            if (stopTypeIcon.getVisibility() == View.GONE && mealIcon.getVisibility() == View.GONE
                    && transferIcon.getVisibility() == View.GONE && carrierIcon.getVisibility() == View.GONE) {
                carrierIcon.setVisibility(View.INVISIBLE);
            }
        }

        void bind(IStop stop) {
            citystateTextView.setText(stop.getStopName());
            /*If there is a stop code, format and display else just display hyphen for the duration */
            if(stop.getStopCode() == null || stop.getStopCode().isEmpty()){
                stopDurationTextView.setText("-");
            } else {
                // The stop code is passed to formatDuration as the duration text, so a non-empty
                // code needs a colon.
                stopDurationTextView.setText(formatDuration(stop.getStopCode()));
            }
            scheduleNumTextView.setText(scheduleNumTextView.getContext().getString(R.string.schedule_number_x, stop.getAddress()));

            // With no departure, the arrival time goes to leavesAtTextView and arrivalTimeTextView
            // shows "-". With no arrival, the departure time goes to arrivalTimeTextView. With
            // both, arrival goes to leavesAtTextView and departure to arrivalTimeTextView. If both
            // are null, the first branch formats null and throws.
            if (stop.getDepartureTime() == null) {
                arrivalTimeTextView.setText("-");
                leavesAtTextView.setText(DateUtils.formatTime(timeFormat.format(stop.getArrivalTime())));
            } else if (stop.getArrivalTime() == null) {
                leavesAtTextView.setText("-");
                arrivalTimeTextView.setText(DateUtils.formatTime(timeFormat.format(stop.getDepartureTime())));
            } else {
                leavesAtTextView.setText(DateUtils.formatTime(timeFormat.format(stop.getArrivalTime())));
                arrivalTimeTextView.setText(DateUtils.formatTime(timeFormat.format(stop.getDepartureTime())));
            }

            // Three stop-type strings map to small station icons, and any other value, null
            // included, hides the icon; the literal is the receiver of equals, so a null stop type
            // does not throw.
            if ("GreyhoundStation".equals(stop.getStopType())) {
                stopTypeIcon.setImageResource(R.drawable.stoptypegreyhound_small);
                stopTypeIcon.setVisibility(View.VISIBLE);
            } else if ("PartnerStation".equals(stop.getStopType())) {
                stopTypeIcon.setImageResource(R.drawable.stoptypepartner_small);
                stopTypeIcon.setVisibility(View.VISIBLE);
            } else if ("Curbside".equals(stop.getStopType())) {
                stopTypeIcon.setImageResource(R.drawable.stoptypecurbside_small);
                stopTypeIcon.setVisibility(View.VISIBLE);
            } else {
                stopTypeIcon.setVisibility(View.GONE);
            }

            mealIcon.setVisibility(stop.isGreyhoundStation() ? View.VISIBLE : View.GONE);
            transferIcon.setVisibility(stop.isPartnerStation() ? View.VISIBLE : View.GONE);

            // The carrier badge shows the stop's city value; null, empty or "GLI" hides it with
            // GONE, which hideCarrierWhenEmpty may then turn into INVISIBLE.
            if (stop.getCity() == null || stop.getCity().isEmpty() || stop.getCity().equals("GLI")) {
                carrierIcon.setVisibility(View.GONE);
            } else {
                carrierIcon.setText(stop.getCity());
                carrierIcon.setVisibility(View.VISIBLE);
            }
            // Must come after every visibility above is set, because it reads them.
            hideCarrierWhenEmpty();
        }
    }
}
