/*
 * A vertical layout that inflates its own title bar and text body, fills them from XML attributes,
 * and expands or collapses the body when the title bar is tapped. The isExpanded flag holds the
 * open state. Each tap flips the body's visibility and mirrors the flag into the checkbox.
 */
package com.bravatro.mobile.consumer.information;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.bravatro.mobile.consumer.R;

public class ExpandableView extends LinearLayout {
	
	private LayoutInflater inflater;
	
	@BindView(R.id.title_bar)    RelativeLayout title_bar;
	@BindView(R.id.title)        TextView title;
	@BindView(R.id.carrot)       CheckBox carrot;
	@BindView(R.id.text_content) TextView text_content;

	private boolean isExpanded = false;
	
	public ExpandableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.travel_information_item, this);
		
		//Fonts
		Typeface roboto_light = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Light.ttf");
		Typeface roboto_medium = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Medium.ttf");

		//Set custom attributes from XML
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandableView, 0, 0);
		
		ButterKnife.bind(this);
		
		// Attributes are read by index, 0 for the title and 1 for the HTML body, following the
		// ExpandableView styleable order; the array is recycled right after.
		title.setText(a.getString(0));
		text_content.setText(Html.fromHtml(a.getString(1)));
		a.recycle();
		text_content.setMovementMethod(LinkMovementMethod.getInstance());
		
		//Set Custom Fonts
		title.setTypeface(roboto_medium);
		text_content.setTypeface(roboto_light);

		title_bar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isExpanded)
					text_content.setVisibility(View.GONE);
				else
					text_content.setVisibility(View.VISIBLE);
				
				// Starting from false, the first tap shows the body, sets isExpanded to true and
				// checks the checkbox; the next tap reverses all three.
				isExpanded = !isExpanded;
				carrot.setChecked(isExpanded);

			}
		});
	}
}
