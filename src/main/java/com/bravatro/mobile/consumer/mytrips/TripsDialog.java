/*
 * Shows a trip search result as a dialog without a title. The success flag chooses the layout's
 * default message with a trip-detail button, or a failure message with that button hidden. Every
 * tap dismisses the dialog. A detail tap first calls continuePressed on the Context, which must
 * therefore implement OnActionButtonPressedListener. Views are injected in onCreate, so none of
 * the view fields can be used before the dialog is created.
 */
package com.bravatro.mobile.consumer.mytrips;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bravatro.mobile.consumer.OnActionButtonPressedListener;
import com.bravatro.mobile.consumer.R;

public class TripsDialog extends Dialog {
	
	@InjectView(R.id.dialog_x_layout) RelativeLayout deleteButton;
	@InjectView(R.id.dialog_x) TextView delete;
	@InjectView(R.id.dialog_content) TextView content;
	@InjectView(R.id.trip_detail) Button tripDetail;
	@InjectView(R.id.cancel) Button cancel;
	private Context context;
	/**
	 * Read only in onCreate, so changing it after creation has no visible effect.
	 */
	private boolean success;
	
	public TripsDialog(Context context, boolean success) {
		super(context);
		this.context = context;
		this.success = success;
	}

	@OnClick(R.id.cancel) public void cancelTap() {
		dismiss();
	}
	
	@OnClick(R.id.dialog_x) public void deleteTap() {
		dismiss();
	}
	
	/**
	 * This cast throws ClassCastException on tap if the Context passed in does not implement
	 * OnActionButtonPressedListener.
	 */
	@OnClick(R.id.trip_detail) public void tripDetailTap() {
		((OnActionButtonPressedListener)context).continuePressed();
		dismiss();
	}
	
	@Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState ); 
		// Android only accepts window feature requests before content is added, so this call must
		// stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		// A transparent window background means only the layout's own drawing is visible around
		// the dialog content.
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.trips_dialog);
        // Injection has to follow setContentView, because the view fields are filled by looking
        // ids up in that layout.
        ButterKnife.inject(this);
        Typeface robotoTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Light.ttf"); 
		Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Medium.ttf"); 
		delete.setTypeface(robotoMedium);
		content.setTypeface(robotoTypeface);
		tripDetail.setTypeface(robotoTypeface);
		cancel.setTypeface(robotoTypeface);
		// On success the layout's default text and the visible detail button stay unchanged; only
		// failure rewrites the text and hides the button.
		if (!success) {
			content.setText(context.getResources().getString(R.string.find_trip_failture));
			tripDetail.setVisibility(View.GONE);
		}
	}
}
