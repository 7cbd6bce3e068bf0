/*
 * Shows a remote map image inside one frame, with loading and error states. The constructor
 * inflates the layout into the frame and binds its three child views with ButterKnife. Callers
 * then use showLoading to reset and loadImage to fetch the URL with Picasso. Picasso's callback
 * hides the progress bar and reveals either the image or the error text.
 */
package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;
import com.squareup.picasso.Picasso;

import com.squareup.picasso.Callback;

public class MapNetworkImageFrameView extends FrameLayout {

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.expand_view)
    public ImageView imageView;

    @BindView(R.id.map_error)
    TextView errorView;

    public MapNetworkImageFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_map_network_image_frame, this, true);
        ButterKnife.bind(this, v);
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        // Resource id 0 clears any map shown before, so no stale image is visible while the next
        // one loads.
        imageView.setImageResource(0);
    }

    public void showError() {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * This does not show the progress bar itself, so call showLoading first if that state is
     * wanted.
     */
    public void loadImage(String mapUrl) {
        Picasso.get()
                .load(mapUrl)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                    }
                });
    }
}
