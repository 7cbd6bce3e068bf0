/*
 * Text label for one passenger entry, styled from app resources with a dark grey colour state list
 * and a small text size.
 */
package com.bravatro.mobile.consumer.mytrips;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.utility.Utility;

public class PassengerView extends TextView {

	public PassengerView(Context context) {
		super(context);
		LinearLayout.LayoutParams textLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		textLP.setMargins(0, Utility
				.convertDpToPixel(context.getResources().getDimension(R.dimen.xsmall_margin_top), context), 0,
				0);
		ColorStateList csl = context.getResources().getColorStateList(R.color.GreyhoundDkGrey);
		setTextColor(csl);
		// The dimension resource is already in pixels, so the size is applied in raw pixel units
		// to avoid scaling it a second time.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.small_textsize));
	}
	
}
