/*
 * Shows a map picture in a row: a non-empty URL is handed to the custom image frame to load;
 * otherwise the item's loading flag chooses between the frame's progress bar and its error state.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.MapNetworkImageFrameView;

import location.MapImageItem;

import ui.StringUtils;

import base.BaseViewHolder;

public class MapImageViewHolder extends BaseViewHolder {

    @BindView(R.id.map_image)
    MapNetworkImageFrameView mapImage;

    public MapImageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object item) {
        MapImageItem url = (MapImageItem) item;
        if (!StringUtils.isNullOrEmpty(url.getUrl())) {
            mapImage.loadImage(url.getUrl());
        } else {
            // Only the progress bar's visibility changes here; no load is started.
            if (url.isLoading()) {
                mapImage.progressBar.setVisibility(View.VISIBLE);
            } else {
                mapImage.showError();
            }
        }
    }
}
