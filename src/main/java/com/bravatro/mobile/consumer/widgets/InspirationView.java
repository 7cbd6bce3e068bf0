/*
 * Shows one city inspiration tile. The constructor inflates view_inspiration into the frame and
 * binds the image and name views. setData then fills them from a CityInspiration's resource ids,
 * and click handling is routed to the image.
 */
package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import inspiration.CityInspiration;

public class InspirationView extends FrameLayout {


  @BindView(R.id.city_image) ImageView cityImage;
  @BindView(R.id.city_name) TextView cityNameText;

  public InspirationView(Context context) {
    super(context);
    initViews(context);
  }

  private void initViews(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.view_inspiration, this);
    // Inflating with this view as root and attaching returns that root, so view is this frame
    // itself.
    ButterKnife.bind(this, view);
  }

  public void setData(CityInspiration cityInspiration) {
    cityImage.setImageResource(cityInspiration.getImageResource());
    // The image's content description is the same name string that the text view shows.
    cityImage.setContentDescription(getContext().getResources().getString(cityInspiration.getNameResource()));

    cityNameText.setText(cityInspiration.getNameResource());
  }

  public void setGothamBold(Typeface typeface) {
    cityNameText.setTypeface(typeface);
  }

  /**
   * Clicks go to the image only; the frame's own listener is left unset.
   */
  @Override
  public void setOnClickListener(OnClickListener listener) {
    cityImage.setOnClickListener(listener);
  }

}
