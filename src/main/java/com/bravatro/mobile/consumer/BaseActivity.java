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

    private android.app.ProgressDialog progressDialog;

    /** Injects the activity: the app's services and a new presenter of its own. */
    public AppComponent getComponent() {
        return getAppComponent();
    }

    public AppComponent getActivityComponent() {
        return getComponent();
    }

    public AppComponent componentProvider() {
        return getComponent();
    }

    private android.graphics.Typeface font(String asset) {
        return android.graphics.Typeface.createFromAsset(getAssets(), asset);
    }

    public android.graphics.Typeface getGothamBoldTypeface() {
        return font("gotham/Gotham-Bold.otf");
    }

    public android.graphics.Typeface getGothamMediumTypeface() {
        return font("gotham/Gotham-Medium.otf");
    }

    public android.graphics.Typeface getGothamLightTypeface() {
        return font("gotham/Gotham-Light.otf");
    }

    public android.graphics.Typeface getRobotoBoldTypeface() {
        return font("Roboto/Roboto-Bold.ttf");
    }

    public android.graphics.Typeface getRobotoMediumTypeface() {
        return font("Roboto/Roboto-Medium.ttf");
    }

    public android.graphics.Typeface getRobotoLightTypeface() {
        return font("Roboto/Roboto-Light.ttf");
    }

    public android.graphics.Typeface getRobotoRegularTypeface() {
        return font("Roboto/Roboto-Regular.ttf");
    }

    /** Lets screen readers jump to the view as a heading. */
    public void setHeading(View view) {
        androidx.core.view.ViewCompat.setAccessibilityHeading(view, true);
    }

    /** An alert with the title (0 for none), message and one OK button with the listener. */
    public void showResourceAlert(int titleRes, int messageRes, DialogInterface.OnClickListener listener, boolean cancelable) {
        ui.DialogHelper.showMessage(this, titleRes, messageRes, listener, cancelable);
    }

    public void showAlert(String title, String message, DialogInterface.OnClickListener listener, boolean cancelable) {
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener).setCancelable(cancelable).show();
    }

    public void showTwoButtonAlert(String title, String message, int positiveRes, int negativeRes,
                                   DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(positiveRes, positive).setNegativeButton(negativeRes, negative).show();
    }

    /** Shows or hides a progress dialog over the screen. */
    public void setProgressDialogVisible(boolean visible) {
        if (visible) {
            if (progressDialog == null) {
                progressDialog = new android.app.ProgressDialog(this);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(getString(R.string.loading));
            }
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        setProgressDialogVisible(false);
        super.onDestroy();
    }

    @Override
    public AppComponent getViewComponent() {
        return getAppComponent();
    }

    public void trackScreen(String screenName) {
        analytics.trackScreen(screenName);
    }

    public Typeface getGothamBookTypeface() {
        return font("gotham/Gotham-Book.otf");
    }

    /** The activity's object graph: the app's services and presenters of its own. */
    public AppComponent getComponentProvider() {
        return getAppComponent();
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
}
