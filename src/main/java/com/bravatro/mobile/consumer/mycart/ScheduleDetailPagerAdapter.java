/*
 * Shows each Segment of a trip as one page of a ViewPager, with an upper and a lower block that
 * each hold a label, a city, a time and an AM/PM marker. instantiateItem inflates the
 * schedule_details layout, applies the Roboto Light typeface to every text view, and then picks
 * one of three layouts: a missing arrival means an origin or transfer, a missing departure means
 * the last stop, and both present means an intermediate stop. The two time formatters are static
 * and shared by every adapter instance. Pages are narrower than the pager, so neighbouring
 * segments stay partly visible.
 */
package com.bravatro.mobile.consumer.mycart;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.model.Segment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class ScheduleDetailPagerAdapter extends PagerAdapter {
    private ArrayList<Segment> segments;
    /**
     * City names longer than this are cut to 15 characters plus "..", so a shown city never
     * exceeds 17 characters.
     */
    private static int cityWidth = 15;
    private LayoutInflater inflator;
    private Typeface roboto;
    private Context context;
    /**
     * "aa" yields only the AM/PM marker and "h:mm" a 12-hour time without a leading zero, so 14:05
     * is shown as "2:05" and "PM" in separate views.
     */
    private static SimpleDateFormat ampmFormat = new SimpleDateFormat("aa");
    private static SimpleDateFormat baseFormat = new SimpleDateFormat("h:mm");

    static {
        // Both formatters are pinned to America/Chicago, so times show in that zone whatever the
        // device's default zone is.
        ampmFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        baseFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
    }

    public ScheduleDetailPagerAdapter(Context context, ArrayList<Segment> segments) {
        this.segments = segments;
        this.context = context;
        // The inflater and typeface are created once here and reused for every page rather than
        // per instantiateItem call.
        inflator = LayoutInflater.from(this.context);
        roboto = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Light.ttf");
    }

    /**
     * Null passes through unchanged; with width 15, "Saint Petersburg" (16 characters) becomes
     * "Saint Petersbur..".
     */
    private String checkWidth(String cityName, int width) {
        if (cityName != null) {
            if (cityName.length() > width) {
                cityName = cityName.substring(0, width) + "..";
            }
        }
        return cityName;
    }

    /**
     * Removes the same view that instantiateItem added and returned as the page key.
     */
    @Override
    public void destroyItem(View container, int position, Object objectView) {
        ((ViewPager) container).removeView((View) objectView);
    }

    private String getAmPmTime(Date date) {
        return ampmFormat.format(date);
    }

    private String getBaseTime(Date date) {
        return baseFormat.format(date);
    }

    @Override
    public int getCount() {
        // A null segment list is treated as an empty pager.
        return (segments != null ? segments.size() : 0);
    }

    @Override
    public float getPageWidth(int position) {
        // With one or two segments each page takes half the pager width; with three or more each
        // takes 0.4, so about two and a half pages are visible at once.
        return (getCount() <= 2 ? .5f : .4f);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        Segment segment = segments.get(position);
        // Inflated without a parent; the view is attached to the container only at the end of this
        // method.
        View itemView = inflator.inflate(R.layout.schedule_details, null);

        TextView topLabel = (TextView) itemView.findViewById(R.id.top_label);
        topLabel.setTypeface(roboto);

        TextView topCity = (TextView) itemView.findViewById(R.id.top_city);
        topCity.setTypeface(roboto);

        TextView topTime = (TextView) itemView.findViewById(R.id.top_time);
        topTime.setTypeface(roboto, Typeface.BOLD);

        TextView topAmPm = (TextView) itemView.findViewById(R.id.top_ampm);
        topAmPm.setTypeface(roboto);

        TextView bottomLabel = (TextView) itemView.findViewById(R.id.bottom_label);
        bottomLabel.setTypeface(roboto);

        TextView bottomCity = (TextView) itemView.findViewById(R.id.bottom_city);
        bottomCity.setTypeface(roboto);

        TextView bottomTime = (TextView) itemView.findViewById(R.id.bottom_time);
        bottomTime.setTypeface(roboto, Typeface.BOLD);

        TextView bottomAmPm = (TextView) itemView.findViewById(R.id.bottom_ampm);
        bottomAmPm.setTypeface(roboto);

        // For a transfer the top block shows only label and city and the bottom block carries the
        // departure time; for a plain origin the departure time goes in the top block and the
        // bottom block is left as inflated.
        if (segment.getArrival() == null) {  // The top of the box will always have the origin
            if (segment.isTransfer()) {
                topLabel.setText(context.getResources().getString(R.string.transfer));
                topCity.setText(checkWidth(segment.getLocationName(), cityWidth));

                bottomLabel.setText(context.getResources().getString(R.string.depart));
                bottomCity.setText(checkWidth(segment.getLocationName(), cityWidth));
                bottomTime.setText(getBaseTime(segment.getDeparture()));
                bottomAmPm.setText(getAmPmTime(segment.getDeparture()));
            } else {
                topLabel.setText(context.getResources().getString(R.string.origin));
                topCity.setText(checkWidth(segment.getLocationName(), cityWidth));
                topTime.setText(getBaseTime(segment.getDeparture()));
                topAmPm.setText(getAmPmTime(segment.getDeparture()));
            }

        } else if (segment.getDeparture() == null) {      // last stop: only the arrival is shown
            // The arrival-only case uses the "end" label for transfers and "destination"
            // otherwise; only the top block is filled.
            if (segment.isTransfer()) {
                topLabel.setText(context.getResources().getString(R.string.end));
            } else {
                topLabel.setText(context.getResources().getString(R.string.destination));
            }

            topCity.setText(checkWidth(segment.getLocationName(), cityWidth));
            topTime.setText(getBaseTime(segment.getArrival()));
            topAmPm.setText(getAmPmTime(segment.getArrival()));

        } else {
            // Both times present: arrival goes in the top block and departure in the bottom block,
            // both at the same location.
            topLabel.setText(context.getResources().getString(R.string.stop));
            topCity.setText(checkWidth(segment.getLocationName(), cityWidth));
            topTime.setText(getBaseTime(segment.getArrival()));
            topAmPm.setText(getAmPmTime(segment.getArrival()));

            bottomLabel.setText(context.getResources().getString(R.string.depart));
            bottomCity.setText(checkWidth(segment.getLocationName(), cityWidth));
            bottomTime.setText(getBaseTime(segment.getDeparture()));
            bottomAmPm.setText(getAmPmTime(segment.getDeparture()));
        }

        TextView carrier = (TextView) itemView.findViewById(R.id.carrier);
        carrier.setTypeface(roboto);
        carrier.setText(segment.getCarrier());

        // The meals icon is hidden unless the segment is a rest stop, and the transfer icon unless
        // it is a transfer.
        if (!segment.isReststop()) {
            TextView mealsIcon = (TextView) itemView.findViewById(R.id.meals_icon);
            mealsIcon.setVisibility(View.GONE);
        }

        if (!segment.isTransfer()) {
            TextView transfer = (TextView) itemView.findViewById(R.id.transfer_icon);
            transfer.setVisibility(View.GONE);
        }

        carrier.setTypeface(roboto);
        carrier.setText(segment.getCarrier());

        ((ViewPager) container).addView(itemView);
        // The returned view is the key object that isViewFromObject and destroyItem later receive.
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object objectView) {
        // Identity comparison, since the page view itself serves as the key.
        return view == ((View) objectView);
    }
}
