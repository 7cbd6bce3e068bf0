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

    // Rewards and sign-in
    @Override
    public AppComponent getComponent() {
        return getAppComponent();
    }

    public void navigateBack() {
        onBackPressed();
    }

    /** The sign-in page: in this host when it is a drawer host, else on a new page. */
    public void showLogin(Bundle args) {
        navigation.Navigator.navigateInHost(this, "SignInPage", 2, args);
    }

    /** A page opened for the sign-in closes, back to the screen that opened it. */
    public void onLoginComplete() {
        finish();
    }

    public void onLoginReset(Bundle args) {
        session.AccountSession.from(this).signOut();
    }

    // Reminders and push
}
