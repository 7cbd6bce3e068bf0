/*
 * Builds the contact screen: it inflates the contact layout, binds its views, gives the header and
 * both group titles the medium Roboto face and shows the action bar. Each of the two group bars
 * toggles its own content panel on click. The group's checkbox checked state records whether that
 * panel is open. The bound fields can only be used after ButterKnife.bind has run on the inflated
 * view.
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

public class ContactUsFragment extends BaseFragment {

	@BindView(R.id.contactus_header)               TextView header;
	@BindView(R.id.contactus_group1)               RelativeLayout group1_bar;
	@BindView(R.id.contactus_group1_title)         TextView group1_title;
	@BindView(R.id.contactus_group1_carrot)        CheckBox group1_carrot;
	@BindView(R.id.contactus_group1_content)       LinearLayout group1_content;
	@BindView(R.id.contactus_group2)               RelativeLayout group2_bar;
	@BindView(R.id.contactus_group2_title)         TextView group2_title;
	@BindView(R.id.contactus_group2_carrot)        CheckBox group2_carrot;
	@BindView(R.id.contactus_group2_content)       LinearLayout group2_content;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.contact, container, false);
		// Binding has to come before any field use below, since the annotated fields are unset
		// until this call fills them from the inflated view.
		ButterKnife.bind(this, view);
		
		//Fonts
		Typeface roboto = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Medium.ttf");

		//Set custom fonts
		header.setTypeface(roboto);
		group1_title.setTypeface(roboto);
		group2_title.setTypeface(roboto);

		((AppCompatActivity) getActivity()).getSupportActionBar().show();

		// The action bar call above casts the host to AppCompatActivity, so hosting this fragment
		// in any other activity type throws ClassCastException.
		group1_bar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Checked means open: a tap on an open group sets the panel GONE and unchecks the
				// box, and a tap on a closed group sets it VISIBLE and checks it, so the two stay
				// in step.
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
		
		setTracker("Contact Us");
		return view;
	}
}
