/*
 * Hosts the trips screens: on creation it resolves the app parameters from the launching intent,
 * or a fresh default set, and shows an "UpComingTrip" fragment in the dynamic container with those
 * parameters. A search fragment stores the retrieved order here through setOrder. continuePressed
 * moves from the "SearchTrip" screen to "TripDetail".
 */
package com.bravatro.mobile.consumer.mytrips;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.BaseActivity;
import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.OnActionButtonPressedListener;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.model.AppParameters;
import com.bravatro.mobile.consumer.model.Order;

public class MyTripsActivity extends BaseActivity implements OnActionButtonPressedListener  {

	private Order order;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState,R.layout.main);
		ButterKnife.inject(this);
		setupActionBar();

		// Any parameters passed by the caller are reused; otherwise a new default object is
		// registered, so later code always has a non-null parameter set.
		AppParameters appParameters = (AppParameters)getIntent().getSerializableExtra("AppParameters");
		if(appParameters!=null) {
			          
			setParameter(appParameters);
		} else {
			 appParameters = new AppParameters();
			 setParameter(appParameters);
		}
		
	    FragmentManager fragmentMgr = getFragmentManager();   
	    FragmentTransaction fragmentTxn;
	    fragmentTxn = fragmentMgr.beginTransaction();
	    
	    BaseFragment currentFragment = (BaseFragment)createFragment("UpComingTrip");
	    // Parameters are attached before the transaction commits, so the fragment has them when it
	    // builds its view.
	    currentFragment.setParameters(appParameters);
		// Replacing rather than adding keeps only one fragment in dynFragment, and the
		// "UpComingTrip" tag is what continuePressed later compares against.
		fragmentTxn.replace(R.id.dynFragment, currentFragment, "UpComingTrip");
	    fragmentTxn.commit();
	}
	
	@Override
	public void continuePressed() {
		Fragment currentDisplayedFragment = getFragmentManager().findFragmentById(R.id.dynFragment);
		
		String currentDisplayedFragmentTag=currentDisplayedFragment.getTag();
		
		// Only the "SearchTrip" screen reacts to the action button; for any other tag the press is
		// ignored.
		if("SearchTrip".equals(currentDisplayedFragmentTag))
		{
			switchScreens("TripDetail");
		}
	}

	/**
	 * Holds the order from the latest successful trip search, or null until one succeeds.
	 */
	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}
	
}
