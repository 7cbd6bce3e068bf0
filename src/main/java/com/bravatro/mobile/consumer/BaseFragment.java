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
    protected Analytics analytics;
    private AppComponent component;

    public void setComponent(AppComponent component) {
        this.component = component;
    }

    public void attachComponent(AppComponent component) {
        setComponent(component);
    }

    /** The object graph the host handed on, else the app's. */
    public AppComponent getComponent() {
        return component != null ? component : getAppComponent();
    }

    public AppComponent getInjector() {
        return getComponent();
    }

    public AppComponent getFragmentComponent() {
        return getComponent();
    }

    /** The values the host's screens share: a drawer host's AppParameters, else this screen's. */
    public AppParameters getAppState() {
        if (getActivity() instanceof DrawerActivity) {
            return ((DrawerActivity) getActivity()).appParameters;
        }
        return getParameters();
    }

    public AppParameters getSession() {
        return getAppState();
    }

    /** The booking on its way, as the intent's "AppParameters" carry it. */
    public AppParameters getBookingData() {
        AppParameters parameters = (AppParameters) requireActivity().getIntent().getSerializableExtra("AppParameters");
        return parameters != null ? parameters : getAppState();
    }

    protected void setScreenName(String screenName) {
        getTracker().trackScreen(screenName);
    }

    protected void setScreenTitle(String screenName) {
        getTracker().trackScreen(screenName);
    }

    public boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public void markAsHeading(View view) {
        androidx.core.view.ViewCompat.setAccessibilityHeading(view, true);
    }

    /** Opens the web page on a new page; gaTag names it for tracking. */
    public void openWebPage(String url, String gaTag) {
        android.os.Bundle args = new android.os.Bundle();
        args.putString("key_url", url);
        args.putString("ga_tag", gaTag);
        navigation.Navigator.navigate(requireActivity(), "GeneralWebViewPage", 2, args);
    }

    private android.graphics.Typeface typeface(String asset) {
        return android.graphics.Typeface.createFromAsset(requireContext().getAssets(), asset);
    }

    public android.graphics.Typeface getGothamBoldTypeface() {
        return typeface("gotham/Gotham-Bold.otf");
    }

    public android.graphics.Typeface getGothamMediumTypeface() {
        return typeface("gotham/Gotham-Medium.otf");
    }

    public android.graphics.Typeface getRobotoMediumTypeface() {
        return typeface("Roboto/Roboto-Medium.ttf");
    }

    public android.graphics.Typeface getRegularTypeface() {
        return typeface("Roboto/Roboto-Regular.ttf");
    }

    public android.graphics.Typeface getBodyTypeface() {
        return getRegularTypeface();
    }

    public android.graphics.Typeface getLabelTypeface() {
        return typeface("Roboto/Roboto-Light.ttf");
    }

    public android.graphics.Typeface getLinkTypeface() {
        return getRobotoMediumTypeface();
    }

    public android.graphics.Typeface getErrorTypeface() {
        return getRobotoMediumTypeface();
    }

    public android.graphics.Typeface getBoldTypeface() {
        return getGothamBoldTypeface();
    }

    public android.graphics.Typeface getHeaderTypeface() {
        return getGothamMediumTypeface();
    }

    public android.graphics.Typeface getHeadingTypeface() {
        return typeface("gotham/Gotham-Book.otf");
    }

    // Reminders and push
}
