/*
 * Shows one label and value pair from a CarrierItem in a list row: the constructor binds the two
 * text views and gives the value view its font once, and bind fills both texts each time the row
 * is reused.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import itinerary.CarrierItem;

import base.BaseViewHolder;

public class CarrierViewHolder extends BaseViewHolder {

    @BindView(R.id.static_carrier_image)
    TextView carrieText;

    @BindView(R.id.carrier_Content)
    TextView carrierContent;


    public CarrierViewHolder(View itemView, Typeface listTextTypeface) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        carrierContent.setTypeface(listTextTypeface);
    }

    @Override
    public void bind(Object item) {
        // Any item other than a CarrierItem makes this cast throw ClassCastException.
        CarrierItem carrier = (CarrierItem) item;
        carrieText.setText(carrier.getLabel());
        carrierContent.setText(carrier.getValue());
    }
}
