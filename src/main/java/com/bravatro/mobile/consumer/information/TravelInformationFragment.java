/*
 * Builds the travel information screen the same way the contact screen is built, but with three
 * collapsible groups. It inflates the layout, binds the views, sets the medium Roboto face on the
 * header and the three group titles, and shows the action bar. Each group bar's click handler uses
 * that group's checkbox checked state as the open flag and flips panel visibility and checkbox
 * together. The tracker is set with the screen's label after all handlers are attached.
 */
package com.bravatro.mobile.consumer.information;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.R;

public class TravelInformationFragment extends BaseFragment {
	
	@BindView(R.id.travelinfo_header)               TextView header;
	@BindView(R.id.travelinfo_group1)               RelativeLayout group1_bar;
	@BindView(R.id.travelinfo_group1_title)         TextView group1_title;
	@BindView(R.id.travelinfo_group1_carrot)        CheckBox group1_carrot;
	@BindView(R.id.travelinfo_group1_content)       LinearLayout group1_content;
	@BindView(R.id.travelinfo_group2)               RelativeLayout group2_bar;
	@BindView(R.id.travelinfo_group2_title)         TextView group2_title;
	@BindView(R.id.travelinfo_group2_carrot)        CheckBox group2_carrot;
	@BindView(R.id.travelinfo_group2_content)       LinearLayout group2_content;
	@BindView(R.id.travelinfo_group3)               RelativeLayout group3_bar;
	@BindView(R.id.travelinfo_group3_title)         TextView group3_title;
	@BindView(R.id.travelinfo_group3_carrot)        CheckBox group3_carrot;
	@BindView(R.id.travelinfo_group3_content)       LinearLayout group3_content;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.travel_information, container, false);
		// All annotated fields are unset until this bind call, so it must stay ahead of the font
		// and listener setup.
		ButterKnife.bind(this, view);
		
		//Fonts
		Typeface roboto = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Medium.ttf");

		//Set custom fonts
		header.setTypeface(roboto);
		group1_title.setTypeface(roboto);
		group2_title.setTypeface(roboto);
		group3_title.setTypeface(roboto);
		
		((AppCompatActivity) getActivity()).getSupportActionBar().show();
		
		// The action bar call above casts the host to AppCompatActivity, so hosting this fragment
		// in any other activity type throws ClassCastException.
		group1_bar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Example: group 1 starts unchecked, so the first tap makes its panel VISIBLE and
				// checks the box, and the second tap hides it and unchecks it. Groups 2 and 3
				// behave the same way, each on its own checkbox state.
				if (group1_carrot.isChecked()) {
					group1_content.setVisibility(View.GONE);
					group1_carrot.setChecked(false);
				} else {
					group1_content.setVisibility(View.VISIBLE);
					group1_carrot.setChecked(true);
				}
			}
		});
		
		group2_bar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (group2_carrot.isChecked()) {
					group2_content.setVisibility(View.GONE);
					group2_carrot.setChecked(false);
				} else {
					group2_content.setVisibility(View.VISIBLE);
					group2_carrot.setChecked(true);
				}
			}
		});
		
		group3_bar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (group3_carrot.isChecked()) {
					group3_content.setVisibility(View.GONE);
					group3_carrot.setChecked(false);
				} else {
					group3_content.setVisibility(View.VISIBLE);
					group3_carrot.setChecked(true);
				}
			}
		});
		
		setTracker("Travel Information");
		return view;
	}
}
