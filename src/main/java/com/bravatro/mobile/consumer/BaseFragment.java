package com.bravatro.mobile.consumer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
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
    protected Analytics analytics;
    private navigation.Navigator navigator;

    /**
     * Injects the fragment: the app's services and a new presenter of its own; the host's component
     * where the host handed one on.
     */
    public AppComponent getComponent() {
        return component != null ? component : getAppComponent();
    }

    public AppComponent componentProvider() {
        return getComponent();
    }

    public void setNavigator(navigation.Navigator navigator) {
        this.navigator = navigator;
    }

    public void trackScreen(String screenName) {
        getTracker().trackScreen(screenName);
    }

    public void setScreenName(String screenName) {
        trackScreen(screenName);
    }

    /** Opens the web page in the app's web view screen; gaTag names the page for tracking. */
    public void openWebPage(String url, String gaTag) {
        Bundle args = new Bundle();
        args.putString("key_url", url);
        args.putString("ga_tag", gaTag);
        navigation.Navigator.navigate(requireActivity(), "GeneralWebViewPage", 2, args);
    }

    /** An alert with the title (0 for none) and message, one OK button and the listener on it. */
    public void showErrorDialog(int titleRes, int messageRes, DialogInterface.OnClickListener listener, boolean cancelable) {
        ui.DialogHelper.showMessage(requireContext(), titleRes, messageRes, listener, cancelable);
    }

    public void showError(int titleRes, int messageRes, DialogInterface.OnClickListener listener, boolean cancelable) {
        showErrorDialog(titleRes, messageRes, listener, cancelable);
    }

    /** Lets screen readers jump to the view as a section heading. */
    public void markAsHeading(View view) {
        androidx.core.view.ViewCompat.setAccessibilityHeading(view, true);
    }

    private Typeface font(String asset) {
        return Typeface.createFromAsset(requireContext().getAssets(), asset);
    }

    public Typeface getRobotoBoldTypeface() {
        return font("Roboto/Roboto-Bold.ttf");
    }

    public Typeface getRobotoLightTypeface() {
        return font("Roboto/Roboto-Light.ttf");
    }

    public Typeface getGothamLightTypeface() {
        return font("gotham/Gotham-Light.otf");
    }

    public Typeface getGothamMediumTypeface() {
        return font("gotham/Gotham-Medium.otf");
    }

    public Typeface getRegularTypeface() {
        return font("Roboto/Roboto-Regular.ttf");
    }

    public Typeface getMediumTypeface() {
        return font("Roboto/Roboto-Medium.ttf");
    }

    public Typeface getHeaderTypeface() {
        return font("gotham/Gotham-Medium.otf");
    }

    public Typeface getHeadingTypeface() {
        return font("gotham/Gotham-Bold.otf");
    }

    public Typeface getTitleTypeface() {
        return font("gotham/Gotham-Medium.otf");
    }

    public Typeface getSubtitleTypeface() {
        return font("gotham/Gotham-Book.otf");
    }

    public Typeface getMessageTypeface() {
        return font("Roboto/Roboto-Regular.ttf");
    }

    public Typeface getDescriptionTypeface() {
        return font("Roboto/Roboto-Light.ttf");
    }

    public Typeface getDetailTypeface() {
        return font("Roboto/Roboto-Light.ttf");
    }

    public Typeface getLinkTypeface() {
        return font("Roboto/Roboto-Medium.ttf");
    }


    // Booking and purchase

    // Rewards and sign-in
    private AppComponent component;

    public void setComponent(AppComponent component) {
        this.component = component;
    }

    public void attachComponent(AppComponent component) {
        setComponent(component);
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

    protected void setScreenTitle(String screenName) {
        getTracker().trackScreen(screenName);
    }

    public boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private android.graphics.Typeface typeface(String asset) {
        return android.graphics.Typeface.createFromAsset(requireContext().getAssets(), asset);
    }

    public android.graphics.Typeface getGothamBoldTypeface() {
        return typeface("gotham/Gotham-Bold.otf");
    }

    public android.graphics.Typeface getRobotoMediumTypeface() {
        return typeface("Roboto/Roboto-Medium.ttf");
    }

    public android.graphics.Typeface getBodyTypeface() {
        return getRegularTypeface();
    }

    public android.graphics.Typeface getLabelTypeface() {
        return typeface("Roboto/Roboto-Light.ttf");
    }

    public android.graphics.Typeface getErrorTypeface() {
        return getRobotoMediumTypeface();
    }

    public android.graphics.Typeface getBoldTypeface() {
        return getGothamBoldTypeface();
    }

    // Reminders and push
}
