/*
 * Signs the member out as soon as its view is requested: it clears the stored customer, expiry and
 * password, tells the host to move from Sign Out to Sign In, calls updateDraw on the host and logs
 * an analytics hit tagged loggedOutUser.
 */
package com.bravatro.mobile.consumer.member;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.bravatro.mobile.consumer.BaseActivity;
import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.OnActionButtonPressedListener;
import com.bravatro.mobile.consumer.utility.Utility;

public class MemberSignoutFragment extends BaseFragment
{
    private OnActionButtonPressedListener onActionButtonPressedCallback;

    @Override
    public void onAttach(final Activity activity)
    {
        super.onAttach(activity);
        onActionButtonPressedCallback = (OnActionButtonPressedListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        //wipe data from shared preferences
        Utility.writeSharedValue(getActivity(), "user_data", "");
        // The username and remember preferences are left as they are, so a remembered username
        // still prefills the login form.
        Utility.writeSharedValue(getActivity(), "expires", "");
        Utility.writeSharedValue(getActivity(), "password", "");
        onActionButtonPressedCallback.buttonPressed("Sign Out", "Sign In");

        ((BaseActivity) getActivity()).updateDraw();

        setTracker("Sign-Out");
        getTracker().send(new HitBuilders.AppViewBuilder()
                .setCustomDimension(1, "loggedOutUser")
                .build());
        // Returning null gives the fragment no view of its own; its only effect is the side
        // effects above.
        return null;
    }
}
