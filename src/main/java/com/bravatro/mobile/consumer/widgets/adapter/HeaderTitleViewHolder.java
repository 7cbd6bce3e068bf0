/*
 * Displays a section header: the constructor binds the title view and applies the header typeface,
 * and bind sets the title from a string resource id.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import base.BaseViewHolder;

public class HeaderTitleViewHolder extends BaseViewHolder {

    @BindView(R.id.item_static_header)
    TextView headerTitle;

    public HeaderTitleViewHolder(View itemView, Typeface listHeaderTypeface) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        headerTitle.setTypeface(listHeaderTypeface);
    }

    @Override
    public void bind(Object item) {
        // The item is cast to Integer and unboxed, so setText treats it as a string resource id.
        Integer res = (Integer) item;
        headerTitle.setText(res);

    }
}
