/*
 * Renders an icon with its description in a row, or collapses both when there is no icon. The
 * constructor binds the image and text views and sets the text font. bind then decides visibility
 * from the item's icon resource on every call.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import itinerary.ItineraryIcon;

import base.BaseViewHolder;

public class ItineraryIconDescriptionViewHolder extends BaseViewHolder {
    @BindView(R.id.img_Station_Type)
    ImageView imageIcon;
    @BindView(R.id.station_Type_Content)
    TextView textView;

    public ItineraryIconDescriptionViewHolder(View itemView, Typeface listTextTypeface) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        textView.setTypeface(listTextTypeface);
    }

    @Override
    public void bind(Object item) {
        ItineraryIcon itineraryIcon = (ItineraryIcon) item;
        // A resource id of zero or less means no icon, so both views become GONE and take no
        // space; the description text is left as it was.
        if (itineraryIcon.getIconResource() > 0) {
            imageIcon.setImageResource(itineraryIcon.getIconResource());
            textView.setText(itineraryIcon.getDescription());
            textView.setVisibility(View.VISIBLE);
            imageIcon.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
            imageIcon.setVisibility(View.GONE);
        }
    }
}
