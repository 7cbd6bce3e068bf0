/*
 * Gives the app's screens shared plumbing: it reaches the dependency component through the
 * application, keeps an AppParameters object per screen, reads the host activity's model, shows
 * progress and alert dialogs, reports screens and actions to Analytics, loads fonts from assets
 * and adjusts the host's toolbar and drawer. Many public methods only forward to a few core ones;
 * for example, getBooking, getBookingFlow and getParameters all return the same object. Three
 * fields hold state: the screen's parameters, the progress dialog built on first use, and an
 * optional component that getComponent prefers over the application's. The progress dialog lives
 * for one view, because onDestroyView dismisses and drops it. Many calls need the fragment
 * attached, since they go through requireActivity or requireContext.
 */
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
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import navigation.ComponentProvider;
import navigation.Navigator;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment implements FragmentParameters {

    /**
     * The screen's own trip values. This stays null until setParameters, or a method that forwards
     * to it such as setBooking, setTripSearch or setViewComponent, stores one.
     */
    private AppParameters appParameters;
    /**
     * Built by the first showLoadingProgressDialog call and reused for later messages;
     * onDestroyView releases it.
     */
    private ProgressDialog progressDialog;

    public AppComponent getAppComponent() {
        // Casts the application to GreyhoundApplication, so it needs an attached activity
        // (requireActivity throws otherwise) running under that application class.
        return ((GreyhoundApplication) requireActivity().getApplication()).getAppComponent();
    }

    public void dismissProgressDialog() {
        // The null check lets this be called when no dialog was ever shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissing before the view goes keeps the dialog, which was built on the host activity,
        // from outliving it. Clearing the field makes the next showLoadingProgressDialog build a
        // fresh dialog for the current activity.
        dismissProgressDialog();
        progressDialog = null;
        super.onDestroyView();
    }

    @Override
    public AppParameters getParameters() {
        // Until parameters are set, each call hands back a new empty AppParameters, so values
        // written through it are not kept from one call to the next.
        return appParameters == null ? new AppParameters() : appParameters;
    }

    /**
     * The app's tracking facade.
     */
    protected synchronized Analytics getTracker() {
        // Always resolves through the application's component, not one set with setComponent, and
        // looks the tracker up again on every call; synchronized locks on this fragment.
        return getAppComponent().get(Analytics.class);
    }

    public boolean isScreenHeightSmall() {
        // Compares the display's pixel height with 1000. A 720x1280 portrait display gives y =
        // 1280, so this returns false, while isScreenWidthSmall gets x = 720 and returns true.
        // getActivity is dereferenced, so the fragment must be attached.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display screenDisplay = wm.getDefaultDisplay();
        Point screenSize = new Point();
        screenDisplay.getSize(screenSize);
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
        if (Utility.isKeyboardUp(view)) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's state, so it is only called once
            // Utility.isKeyboardUp reports the keyboard shown; the toggle then hides it.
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
        // Hosts other than BaseActivity leave their action bar as it is.
        if (this.getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.getActivity()).setupActionBar();
        }
    }

    public void showLoadingProgressDialog(String message) {
        // Built once per view and kept: it is indeterminate and ignores touches outside it. Later
        // calls only change the message and show it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    protected Analytics analytics;
    private navigation.Navigator navigator;

    /**
     * Injects the fragment: the app's services and a new presenter of its own; the host's component
     * where the host handed one on.
     */
    public AppComponent getComponent() {
        // Returns the component handed in through setComponent or attachComponent, and falls back
        // to the application's when none was given.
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
        // The keys are fixed strings that the receiving page has to read under the same names. The
        // destination name and the number are passed to Navigator.navigate as they stand.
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

    /**
     * Each of these getters loads its asset afresh through getTypeface. Several names map to the
     * same file; for example, getTitleTypeface and getHeaderTypeface both load Gotham Medium.
     */
    public Typeface getRobotoBoldTypeface() {
        return getTypeface("Roboto/Roboto-Bold.ttf");
    }

    public Typeface getRobotoLightTypeface() {
        return getTypeface("Roboto/Roboto-Light.ttf");
    }

    public Typeface getGothamLightTypeface() {
        return getTypeface("gotham/Gotham-Light.otf");
    }

    public Typeface getGothamMediumTypeface() {
        return getTypeface("gotham/Gotham-Medium.otf");
    }

    public Typeface getRegularTypeface() {
        return getTypeface("Roboto/Roboto-Regular.ttf");
    }

    public Typeface getMediumTypeface() {
        return getTypeface("Roboto/Roboto-Medium.ttf");
    }

    public Typeface getHeaderTypeface() {
        return getTypeface("gotham/Gotham-Medium.otf");
    }

    public Typeface getHeadingTypeface() {
        return getTypeface("gotham/Gotham-Bold.otf");
    }

    public Typeface getTitleTypeface() {
        return getTypeface("gotham/Gotham-Medium.otf");
    }

    public Typeface getSubtitleTypeface() {
        return getTypeface("gotham/Gotham-Book.otf");
    }

    public Typeface getMessageTypeface() {
        return getTypeface("Roboto/Roboto-Regular.ttf");
    }

    public Typeface getDescriptionTypeface() {
        return getTypeface("Roboto/Roboto-Light.ttf");
    }

    public Typeface getDetailTypeface() {
        return getTypeface("Roboto/Roboto-Light.ttf");
    }

    public Typeface getLinkTypeface() {
        return getTypeface("Roboto/Roboto-Medium.ttf");
    }

    public AppParameters getAppParameters() {
        // Reads the host activity's model, not this fragment's own field; see getUi.
        return getUi();
    }

    public boolean isUnavailable() {
        return isInactive();
    }

    public Typeface getAmountTypeface() {
        return getEmphasisTypeface();
    }

    public Typeface getBodyTypeface() {
        return getDefaultTypeface();
    }

    /** Takes the services of the object graph and the host's trip. */
    public void setViewComponent(AppComponent component) {
        // Injection runs first, then the host's model replaces this screen's parameters. getUi
        // casts the host to BaseActivity, so any other host throws ClassCastException here.
        component.inject(this);
        setParameters(getUi());
    }

    public void showAlert(int title, int message, DialogInterface.OnClickListener listener, boolean cancelable) {
        showAlertDialog(title, message, listener, cancelable);
    }
    public Typeface getRobotoRegularTypeface() {
        return getDefaultTypeface();
    }

    public Typeface getRobotoTypeface() {
        return getDefaultTypeface();
    }

    public Typeface getPassengerTypeface() {
        return getDefaultTypeface();
    }

    public Typeface getSemiBoldTypeface() {
        return getEmphasisTypeface();
    }

    public Typeface getBoldTypeface() {
        return getTypeface("gotham/Gotham-Bold.otf");
    }

    public Typeface getBoldTypefaceOrMedium() {
        return getBoldTypeface();
    }

    public Typeface getBookTypeface() {
        return getTypeface("gotham/Gotham-Book.otf");
    }

    public FragmentActivity getHostActivity() {
        return requireActivity();
    }

    /** The host's trip (its AppParameters), for pages that share it through their intent. */
    public AppParameters getUi() {
        // The cast fails with ClassCastException when the host is not a BaseActivity, and
        // requireActivity throws when the fragment is not attached.
        return ((BaseActivity) requireActivity()).getModel();
    }

    public AppParameters getBookingData() {
        return getUi();
    }

    /** Takes the services of the host's object graph and the host's trip. */
    public void setPurchaseComponent(AppComponent component) {
        // Same steps as setViewComponent: inject, then take the host's model.
        component.inject(this);
        setParameters(getUi());
    }

    /** Locks (false) or unlocks the host's drawer. */
    public void setDrawerEnabled(boolean enabled) {
        // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and ignores the swipe that would open it.
        // Hosts that are not a DrawerActivity are left as they are.
        if (getActivity() instanceof DrawerActivity) {
            ((DrawerActivity) getActivity()).drawerLayout.setDrawerLockMode(enabled
                    ? androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_UNLOCKED
                    : androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void setNavigationVisible(boolean visible) {
        setDrawerEnabled(visible);
    }

    /** The screen's title, with the trip's stations under it. */
    public void showHeader(String origin, String destination, String title) {
        requireActivity().setTitle(title);
        Toolbar toolbar = ((BaseActivity) requireActivity()).getToolbar();
        if (toolbar != null) {
            // With origin "A" and destination "B" the subtitle reads "A – B". When the host has no
            // toolbar, only the title is set.
            toolbar.setSubtitle(origin + " – " + destination);
        }
    }

    public String formatString(int format, Object... args) {
        // Formats the string resource with args the way String.format does.
        return getString(format, args);
    }

    public void openUrl(String url, String gaTag) {
    }

    /** A message (title 0: none) with an OK button that runs listener. */
    public void showAlertDialog(int title, int message, DialogInterface.OnClickListener listener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, listener);
        // Zero is never a valid resource id, so it marks a dialog without a title.
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.show();
    }

    public void showMessageDialog(int title, int message, DialogInterface.OnClickListener listener, boolean cancelable) {
        showAlertDialog(title, message, listener, cancelable);
    }

    /** A question with OK (runs listener) and Cancel. */
    public void showChoiceDialog(int title, int message, DialogInterface.OnClickListener listener, boolean cancelable) {
        // The Cancel button has no listener, so pressing it only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, null);
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.show();
    }

    public void showDialog(String title, String message, int positive, int negative,
                           DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // The title and message are strings, while the two button labels are string resource ids.
        new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
                .setPositiveButton(positive, positiveListener).setNegativeButton(negative, negativeListener).show();
    }
    public Analytics eventTracker;

    protected Typeface getTypeface(String asset) {
        // Reads the font file from the app's assets on every call, with no caching. requireContext
        // throws if the fragment is not attached.
        return Typeface.createFromAsset(requireContext().getAssets(), asset);
    }

    public Typeface getDefaultTypeface() {
        return getTypeface("Roboto/Roboto-Regular.ttf");
    }

    public Typeface getErrorTypeface() {
        return getTypeface("Roboto/Roboto-Medium.ttf");
    }

    public Typeface getEmphasisTypeface() {
        return getTypeface("gotham/Gotham-Medium.otf");
    }

    /** The trip being booked: the host's AppParameters, under the names the booking screens use. */
    public AppParameters getBookingFlow() {
        return getParameters();
    }

    public void setTripSearch(AppParameters tripSearch) {
        setParameters(tripSearch);
    }

    public AppParameters getBooking() {
        return getParameters();
    }

    public void setBooking(AppParameters booking) {
        setParameters(booking);
    }

    /** Takes the host's trip as this screen's parameters. */
    public void setComponentProviderAndInit(ComponentProvider provider) {
        setParameters(provider.getTripSearch());
    }

    /** The toolbar of the host, made its action bar so the screen's menu shows in it. */
    public void setToolbar(Toolbar toolbar) {
        // Only the first toolbar is installed: once the host has an action bar, later calls change
        // nothing.
        if (toolbar != null && getActivity() instanceof AppCompatActivity
                && ((AppCompatActivity) getActivity()).getSupportActionBar() == null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
    }

    /** True once the screen has no view or host any more, so late answers must not touch it. */
    public boolean isInactive() {
        // isAdded alone is not enough, because between onDestroyView and detach the fragment is
        // still added but has no view.
        return !isAdded() || getView() == null;
    }

    public boolean isDetachedState() {
        return isInactive();
    }

    public void trackScreenExit(String screenName) {
        // Reported as an action, not a screen: for screenName "Checkout" the action is "Exit
        // Checkout".
        getTracker().trackAction("Exit " + screenName);
    }

    public void showAlertDialog(String title, String message, String button) {
        new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
                .setPositiveButton(button, null).show();
    }

    public void showErrorDialog(String title, String message, DialogInterface.OnClickListener listener, boolean cancelable) {
        new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, listener).show();
    }

    /**
     * Optional override for getComponent; null means the application's component is used.
     */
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
        // A DrawerActivity host's appParameters field wins over this screen's own. For any other
        // host this falls back to getParameters, with its empty-object default.
        if (getActivity() instanceof DrawerActivity) {
            return ((DrawerActivity) getActivity()).appParameters;
        }
        return getParameters();
    }

    public AppParameters getSession() {
        return getAppState();
    }

    protected void setScreenTitle(String screenName) {
        // Reports screenName to the tracker, as setTracker and trackScreen do; nothing on screen
        // changes.
        getTracker().trackScreen(screenName);
    }

    public boolean isViewVisible(View view) {
        // A null view counts as not visible, and INVISIBLE and GONE both give false.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public android.graphics.Typeface getGothamBoldTypeface() {
        return getTypeface("gotham/Gotham-Bold.otf");
    }

    public android.graphics.Typeface getRobotoMediumTypeface() {
        return getTypeface("Roboto/Roboto-Medium.ttf");
    }

    public android.graphics.Typeface getLabelTypeface() {
        return getTypeface("Roboto/Roboto-Light.ttf");
    }
}
