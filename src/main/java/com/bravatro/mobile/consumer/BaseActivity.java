package com.bravatro.mobile.consumer;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;
import di.AppComponent;
import navigation.ComponentProvider;
import android.graphics.Typeface;
import androidx.appcompat.widget.Toolbar;
import model.AppParameters;
import androidx.core.view.ViewCompat;
import di.ScreenComponent;
import androidx.appcompat.app.AlertDialog;

/**
 * Base of the app's activities: the object graph, the tracking facade and the loading overlay that
 * a host draws over its content.
 */
public class BaseActivity extends AppCompatActivity implements ComponentProvider {

    protected Analytics analytics;

    private View loadingView;
    private DialogInterface.OnCancelListener loadingCancelListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getAppComponent() != null) {
            getAppComponent().inject(this);
        }
    }

    public AppComponent getAppComponent() {
        return ((GreyhoundApplication) getApplication()).getAppComponent();
    }

    /** Shows the screen's title in the support action bar. */
    public void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    public Context getContext() {
        return this;
    }

    /**
     * Covers the container with a progress indicator and title. Back cancels it and tells the
     * listener.
     */
    public void showLoadingViewWithCancelAndTitle(String accessibility, String title, ViewGroup container,
                                                  DialogInterface.OnCancelListener listener) {
        hideLoading(container);
        loadingView = getLayoutInflater().inflate(R.layout.view_loading, container, false);
        ((TextView) loadingView.findViewById(R.id.loading_title)).setText(title);
        loadingView.setContentDescription(accessibility);
        container.addView(loadingView);
        loadingCancelListener = listener;
    }

    public void showLoadingViewWithCancel(ViewGroup container, DialogInterface.OnCancelListener listener) {
        showLoadingViewWithCancelAndTitle(null, null, container, listener);
    }

    public void hideLoading(ViewGroup container) {
        if (loadingView != null) {
            container.removeView(loadingView);
            loadingView = null;
            loadingCancelListener = null;
        }
    }

    public boolean isLoadingShown() {
        return loadingView != null;
    }

    @Override
    public void onBackPressed() {
        if (loadingView != null) {
            DialogInterface.OnCancelListener listener = loadingCancelListener;
            hideLoading((ViewGroup) loadingView.getParent());
            if (listener != null) {
                listener.onCancel(null);
            }
            return;
        }
        super.onBackPressed();
    }

    // Home, trips and check-in

    // Booking and purchase
    @Override
    public AppComponent getViewComponent() {
        return getAppComponent();
    }

    public void trackScreen(String screenName) {
        analytics.trackScreen(screenName);
    }

    /** A message from resources (title 0: none) with an OK button that runs listener. */
    public void showResourceAlert(int title, int message, DialogInterface.OnClickListener listener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, listener);
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.show();
    }

    public void showAlert(String title, String message, DialogInterface.OnClickListener listener, boolean cancelable) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, listener).show();
    }

    public void showTwoButtonAlert(String title, String message, int positive, int negative,
                                   DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(positive, positiveListener).setNegativeButton(negative, negativeListener).show();
    }
    public Typeface getGothamBoldTypeface() {
        return typeface("gotham/Gotham-Bold.otf");
    }

    public Typeface getGothamBookTypeface() {
        return typeface("gotham/Gotham-Book.otf");
    }

    public Typeface getRobotoMediumTypeface() {
        return typeface("Roboto/Roboto-Medium.ttf");
    }

    public Typeface getRobotoLightTypeface() {
        return typeface("Roboto/Roboto-Light.ttf");
    }

    /** The activity's object graph: the app's services and presenters of its own. */
    public ScreenComponent getComponentProvider() {
        return new ScreenComponent(getAppComponent(), getApplication());
    }
    public Typeface getRobotoRegularTypeface() {
        return typeface("Roboto/Roboto-Regular.ttf");
    }

    /** Marks the view as the screen's heading for accessibility. */
    public void setHeading(TextView heading) {
        ViewCompat.setAccessibilityHeading(heading, true);
    }
    @Override
    public ScreenComponent getComponent() {
        return getComponentProvider();
    }
    private AppParameters model;

    /** The trip being booked: the "AppParameters" this activity was started with. */
    public AppParameters getModel() {
        if (model == null) {
            model = (AppParameters) getIntent().getSerializableExtra("AppParameters");
            if (model == null) {
                model = new AppParameters();
            }
        }
        return model;
    }

    @Override
    public AppParameters getTripSearch() {
        return getModel();
    }

    @Override
    public AppParameters provideBooking() {
        return getModel();
    }

    @Override
    public ComponentProvider provideComponent() {
        return this;
    }

    /** The host's toolbar (tool_bar in the plain layout, toolbar in the drawer layouts). */
    @Override
    public Toolbar getToolbar() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        return toolbar != null ? toolbar : findViewById(R.id.toolbar);
    }

    private Typeface typeface(String asset) {
        return Typeface.createFromAsset(getAssets(), asset);
    }

    public Typeface getGothamMediumTypeface() {
        return typeface("gotham/Gotham-Medium.otf");
    }

    public Typeface getGothamLightTypeface() {
        return typeface("gotham/Gotham-Light.otf");
    }

    public Typeface getRobotoBoldTypeface() {
        return typeface("Roboto/Roboto-Bold.ttf");
    }

    // Rewards and sign-in

    // Reminders and push
}
