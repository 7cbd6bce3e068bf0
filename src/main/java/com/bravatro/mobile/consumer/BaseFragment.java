package com.bravatro.mobile.consumer;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.bravatro.mobile.consumer.utility.Utility;

import analytics.Analytics;
import di.AppComponent;
import model.AppParameters;

/**
 * Base for the app's fragments: holds the shared AppParameters and one reusable progress dialog,
 * and wraps analytics, keyboard and screen-size helpers.
 */
public class BaseFragment extends Fragment implements FragmentParameters {

    private AppParameters appParameters;
    private ProgressDialog progressDialog;

    public AppComponent getAppComponent() {
        return ((GreyhoundApplication) requireActivity().getApplication()).getAppComponent();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public AppParameters getParameters() {
        // Until setParameters is called, every call returns a new empty AppParameters, so values
        // set on it are not kept.
        return appParameters == null ? new AppParameters() : appParameters;
    }

    /**
     * The app's tracking facade.
     */
    protected synchronized Analytics getTracker() {
        return getAppComponent().get(Analytics.class);
    }

    public boolean isScreenHeightSmall() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display screenDisplay = wm.getDefaultDisplay();
        Point screenSize = new Point();
        screenDisplay.getSize(screenSize);
        // Sizes are in pixels. On a 720x1280 screen the width counts as small and the height does
        // not.
        return screenSize.y <= 1000;
    }

    public boolean isScreenWidthSmall() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display screenDisplay = wm.getDefaultDisplay();
        Point screenSize = new Point();
        screenDisplay.getSize(screenSize);
        return screenSize.x <= 1000;
    }

    public void putKeyboardDown(final View view) {
        // toggleSoftInput would show a hidden keyboard, so it runs only when the keyboard is
        // already up.
        if (Utility.isKeyboardUp(view)) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0,0);
        }

    }

    @Override
    public void setParameters(AppParameters parameters) {
        appParameters = parameters;
    }

    protected void setTracker(String screenName) {
        getTracker().trackScreen(screenName);
    }

    protected void setupActionBar() {
        if (this.getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.getActivity()).setupActionBar();
        }
    }

    public void showLoadingProgressDialog(String message) {
        // The dialog is created once and reused. Later calls only change the message and show it
        // again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    // Home, trips and check-in

    // Booking and purchase

    // Rewards and sign-in

    // Reminders and push
}
