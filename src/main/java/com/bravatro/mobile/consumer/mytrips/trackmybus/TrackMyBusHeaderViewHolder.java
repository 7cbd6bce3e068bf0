/*
 * Holds the header row of the tracking list. The constructor sets the fonts once, then bind fills
 * the date, both cities and both times from a TrackMyBusHeaderModel. The background is chosen from
 * the current clock time on every bind, not from the trip. Only the first line of the arrival text
 * is enlarged 2.5 times, while the whole departure text is.
 */
package com.bravatro.mobile.consumer.mytrips.trackmybus;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import java.util.Calendar;

import bustracker.TrackMyBusHeaderModel;

import ui.BackgroundResolver;

import base.BaseViewHolder;

public class TrackMyBusHeaderViewHolder extends BaseViewHolder {
    @BindView(R.id.departure_date)
    TextView departureDateText;
    @BindView(R.id.origin_city_state)
    TextView originCityStateText;
    @BindView(R.id.departure_time)
    TextView departureTimeText;
    @BindView(R.id.dest_city_state)
    TextView destCityStateText;
    @BindView(R.id.arrival_time)
    TextView arrivalTimeText;
    @BindView(R.id.subheader_text)
    TextView subheaderText;
    @BindView(R.id.parent_linear)
    LinearLayout linearLayout;

    /**
     * The time face goes to the date and both times, the city face to both city labels, and the
     * subheader face to the subheader.
     */
    public TrackMyBusHeaderViewHolder(View itemView, Typeface subheaderTypeFace, Typeface cityTypeFace, Typeface timeTypeFace) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        departureDateText.setTypeface(timeTypeFace);
        originCityStateText.setTypeface(cityTypeFace);
        departureTimeText.setTypeface(timeTypeFace);
        destCityStateText.setTypeface(cityTypeFace);
        arrivalTimeText.setTypeface(timeTypeFace);
        subheaderText.setTypeface(subheaderTypeFace);
    }

    // Enlarges the leading part of the text, as long as firstPart.
    private SpannableString buildSpannedText(String text, String firstPart) {
        SpannableString spannableString = new SpannableString(text);
        // The span runs from 0 to firstPart.length() with flags 0, so firstPart must not be longer
        // than text or setSpan throws; for example, text "10:30 AM\nMon" with firstPart "10:30 AM"
        // enlarges characters 0 to 8.
        spannableString.setSpan(new RelativeSizeSpan(2.5f), 0, firstPart.length(), 0);
        return spannableString;
    }

    private void setBackgroundForTime(Calendar currentTime) {
        linearLayout.setBackgroundResource(BackgroundResolver.getBackgroundResource(currentTime));
    }

    @Override
    public void bind(Object model) {
        // Calendar.getInstance() is the device's current time, so the same header can get a
        // different background when it is bound again later.
        setBackgroundForTime(Calendar.getInstance());
        // The cast throws ClassCastException if the adapter gives this holder any other model
        // type.
        TrackMyBusHeaderModel headerModel = (TrackMyBusHeaderModel) model;
        departureDateText.setText(headerModel.getDepartureDate());
        originCityStateText.setText(headerModel.getOriginCityState());
        destCityStateText.setText(headerModel.getDestCityState());
        // split always returns at least one element, so splitText[0] exists; with no newline it is
        // the whole arrival text, and all of it is enlarged.
        String[] splitText = headerModel.getArrivalTime().split("\n");
        arrivalTimeText.setText(buildSpannedText(headerModel.getArrivalTime(), splitText[0]));
        // The full departure time is passed as both arguments, so the entire text is enlarged.
        departureTimeText.setText(buildSpannedText(headerModel.getDepartureTime(), headerModel.getDepartureTime()));
    }
}
