/*
 * Activity that opens on the schedule screen and fills that fragment's AppParameters from intent
 * extras. Pressing back on the schedule screen returns to the home page instead of leaving the
 * activity.
 */
package com.bravatro.mobile.consumer;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.model.AppParameters;

public class ScheduleActivity extends BaseActivity {
	@Override public void onBackPressed() {
		String currentFragment = getCurrentFragment();
		// Only the schedule screen redirects to home; any other screen gets the default back
		// handling.
		if (currentFragment != null && "ScheduleFragment".equals(currentFragment)) {
			switchScreens("HomePage");
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.main);
		ButterKnife.inject(this);
        setupActionBar();
		// The schedule screen is shown before its fragment is fetched and given parameters at the
		// end of onCreate.
		switchScreens("ScheduleFragment");
		AppParameters parameters = (AppParameters)getIntent().getSerializableExtra("AppParameters");
		// When no parameters are passed in, defaults from a new AppParameters are used.
		if (parameters == null) {
			parameters = new AppParameters();
		}
		Intent intent = getIntent();
		String promoCode = intent.getStringExtra("promo_code");
		// reward_code is applied only when present, keeping any value carried in the passed
		// parameters.
		if (intent.hasExtra("reward_code")) {
			parameters.setRewardCode(intent.getDoubleExtra("reward_code", 0));
		}
		// A promo code overwrites the parameters only when the extra is present.
		if (promoCode != null) {
			parameters.setPromotionCode(promoCode);
		}
		ScheduleFragment searchFragment = (ScheduleFragment)getExistingFragment("ScheduleFragment");
		searchFragment.setParameters(parameters);
	}
}
