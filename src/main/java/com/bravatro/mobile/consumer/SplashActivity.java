/*
 * Runs the launch screen. Once the app's dependency component exists, either right away in onStart
 * or after one of the two fetch broadcasts, it injects services, records first launch and the
 * device id, and starts two tracks. One track fetches travel alerts, stores a flag, and then
 * checks the app version through a service or through remote-config flags, which may show an
 * update or maintenance dialog. The other track either drops a session that is expired or not
 * remembered, or logs in again with stored credentials. Each track sets its own flag, and
 * navigateToNextScreen moves on and finishes the activity only after both flags are set.
 */
package com.bravatro.mobile.consumer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import api.ApiCallback;
import api.ApiResponse;

import requests.LoginRequestFactory;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.bravatro.mobile.consumer.checkin.CheckInActivity;
import com.bravatro.mobile.consumer.mytrips.mytrip.MyTripActivity;
import com.bravatro.mobile.consumer.services.model.esb.responses.EsbResponse;

import analytics.Analytics;
import analytics.CachedSessionSource;
import analytics.FirstLaunchHelper;
import analytics.SessionStore;

import java.util.ArrayList;
import java.util.Date;

import client.ClientInfo;

import login.LoginRequest;

import account.LoginService;

import alerts.TravelAlertData;

import ui.DeviceIdProvider;
import ui.LaunchPrefs;
import ui.MoneyFormatter;
import ui.NotificationActionCallback;
import ui.StringUtils;

import session.SessionCredentials;
import session.SessionData;

import trips.TripSummary;
import trips.TripsContainer;

import auth.LoginResponse;

import mapper.SessionMapper;

import version.VersionCheckResponse;

import cache.SessionCache;

import maintenance.MaintenanceInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set by onVersionChecked. Together with dataReady it gates navigation, so whichever track
     * finishes last triggers it.
     */
    private boolean versionCheckPassed;
    private boolean dataReady;
    /**
     * Passed to the main screen as the NextScreen extra. Every shown path sets it to Home before
     * calling onDataReady.
     */
    private String nextScreen;
    /**
     * Makes loadSessionAndProceed start the launch flow once, even if onStart runs again or a
     * broadcast arrives. The maintenance link button clears it.
     */
    private boolean launchStarted;
    FirstLaunchHelper firstLaunchHelper;
    LaunchPrefs launchPrefs;
    NotificationActionCallback sessionManager;
    SessionCache sessionCache;
    LegacyApiService legacyApiService;
    EsbApiService esbService;
    LoginService loginService;
    CachedSessionSource cachedSessionSource;
    SessionStore sessionStore;
    Analytics profileRepository;
    private SharedPreferences prefs;

    /**
     * Stores the device id under the gpid preference at the start of the launch flow, before the
     * travel alert, version and login calls are made.
     */
    private void saveGpid() {
        String gpid = DeviceIdProvider.getDeviceId(this);
        MoneyFormatter.putPref(this, "gpid", gpid);
    }

    private boolean isReadyToNavigate() {
        return versionCheckPassed && dataReady;
    }

    /**
     * Called from both tracks. The first call returns early and the second one navigates.
     */
    private void navigateToNextScreen() {
        if (!isReadyToNavigate()) {
            return;
        }

        final Intent inIntent = getIntent();

        // A notification launch that carries a NextScreen extra is routed by that value, compared
        // ignoring case, and all incoming extras are copied on. For example, NextScreen=check-in
        // opens the check-in screen.
        if (inIntent != null && inIntent.hasExtra("From Notification") && inIntent.getBooleanExtra("From Notification", false)
                && inIntent.hasExtra("NextScreen")) {
            if (inIntent.getStringExtra("NextScreen").equalsIgnoreCase("ScheduleFragment")) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtras(inIntent);
                startActivity(intent);
            } else if (inIntent.getStringExtra("NextScreen").equalsIgnoreCase("TripDetail")) {
                Intent intent = new Intent(SplashActivity.this, MyTripActivity.class);
                intent.putExtras(inIntent);
                startActivity(intent);
            } else if (inIntent.getStringExtra("NextScreen").equalsIgnoreCase("Check-In")) {
                Intent intent = new Intent(SplashActivity.this, CheckInActivity.class);
                intent.putExtras(inIntent);
                startActivity(intent);
            } else if (inIntent.getStringExtra("NextScreen").equalsIgnoreCase("GeneralWebView")) {
                Intent intent = new Intent(SplashActivity.this, PlainActivity.class);
                intent.putExtras(inIntent);
                startActivity(intent);
            }
        } else {
            // On a normal launch the main screen receives nextScreen and a fromSplash marker.
            final Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.putExtra("NextScreen", nextScreen);
            intent.putExtra("fromSplash", true);
            startActivity(intent);
        }

        // Finishing removes the splash from the back stack, so pressing Back on the next screen
        // does not return here.
        finish();

    }

    private void checkAppVersion() {
        // The ESB_Version_Checker remote-config flag chooses between a server-side check and a
        // check driven only by remote-config flags.
        final boolean checkerEsb = FirebaseRemoteConfig.getInstance().getBoolean("ESB_Version_Checker");

        if (checkerEsb) {
            final ClientInfo clientInfo = MoneyFormatter.getClientInfo(SplashActivity.this);
            // Without client info no server request is sent, and the version counts as passed.
            if (clientInfo == null) {
                onVersionChecked();
                return;
            }
            esbService.checkVersion(MoneyFormatter.getGpid(this), clientInfo)
                    .enqueue(new Callback<VersionCheckResponse>() {
                        @Override
                        public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                            // A failed request treats the version as passed, so launch continues.
                            if (isFinishing()) return;

                            onVersionChecked();
                        }

                        @Override
                        public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                            if (isFinishing()) return;

                            if (response != null && !response.isSuccessful()) {
                                onVersionChecked();
                                return;
                            }
                            final VersionCheckResponse versionCheckResponse = response.body();

                            // The status is compared in lowercase, so Maintenance or MAINTENANCE
                            // shows the maintenance dialog. valid gives an update prompt that can
                            // be skipped, and invalid gives one that cannot. Any other status, or
                            // a missing body, lets launch continue.
                            if (versionCheckResponse != null && versionCheckResponse.getData() != null) {
                                final boolean invalid = "invalid".equals(versionCheckResponse.getData().getStatus().toLowerCase());
                                final boolean valid = "valid".equals(versionCheckResponse.getData().getStatus().toLowerCase());
                                boolean maintenance = "maintenance".equals(versionCheckResponse.getData().getStatus().toLowerCase());

                                if (maintenance) {
                                    showMaintenanceDialog();
                                    return;
                                }

                                if (invalid || valid) {
                                    showUpdateDialog(valid);
                                    return;
                                }

                                onVersionChecked();
                                return;
                            }
                            onVersionChecked();
                        }
                    });
            return;
        }


        // The flags are checked in order, so Update wins over Maintenance. For example, with
        // Update, Maintenance and Current all false, the code reaches showUpdateDialog(true) and
        // the prompt can be skipped.
        if (FirebaseRemoteConfig.getInstance().getBoolean("Update")) {
            showUpdateDialog(false);
        } else if (FirebaseRemoteConfig.getInstance().getBoolean("Maintenance")) {
            showMaintenanceDialog();
        } else if (FirebaseRemoteConfig.getInstance().getBoolean("Current")) {
            onVersionChecked();
        } else {
            showUpdateDialog(true);
        }
    }

    private FetchDoneReceiver fetchDoneReceiver;

    /**
     * Receives either registered fetch action, and both lead on to the launch flow.
     */
    class FetchDoneReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFinishing()) return;

            loadSessionAndProceed();
        }
    }

    private void registerFetchReceiver() {
        // Skips a second registration when onStart runs again before onStop.
        if (fetchDoneReceiver != null) {
            return;
        }
        fetchDoneReceiver = new FetchDoneReceiver();

        final IntentFilter filter = new IntentFilter();
        filter.addAction("Action_Firebase_Fetch_Done");
        filter.addAction("Action_Firebase_Fetch_Not_Done");
        registerReceiver(fetchDoneReceiver, filter);
    }

    private void unregisterFetchReceiver() {
        if (fetchDoneReceiver == null) {
            return;
        }

        // Any error from unregistering is ignored, and the field is cleared either way, so a later
        // onStart can register again.
        try {
            unregisterReceiver(fetchDoneReceiver);
        } catch (Exception ignored) {
        }

        fetchDoneReceiver = null;
    }

    /**
     * The dialog cannot be cancelled. One button closes the app and the other opens the
     * maintenance link.
     */
    private void showMaintenanceDialog() {
        final MaintenanceInfo info = MaintenanceInfo.INSTANCE;
        info.prepare();

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.SplashDialogStyle) //
                .setTitle(info.getTitle()) //
                .setMessage(info.getMessage()) //
                .setCancelable(false) //
                .setNegativeButton(info.getPositiveLabel(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MaintenanceInfo.INSTANCE.acknowledge();
                        dialog.dismiss();
                        finish();
                    }
                }).setPositiveButton(info.getNegativeLabel(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Back from the link, onStart checks again.
                        launchStarted = false;
                        final String url = MaintenanceInfo.INSTANCE.getUrl();
                        final Intent intent;
                        // A url that does not start with http falls back to a fixed web address.
                        if (url.startsWith("http")) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        } else {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile.coachline.example"));
                        }
                        startActivity(intent);
                    }
                });

        builder.show();
    }

    /**
     * hasCancel decides whether the prompt can be skipped. When true it adds a skip button and
     * allows cancel by Back, and both continue the launch. When false only the store button
     * remains.
     */
    private void showUpdateDialog(boolean hasCancel) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.SplashDialogStyle) //
                .setTitle(R.string.version_check_title) //
                .setMessage(R.string.version_check_message) //
                .setCancelable(hasCancel) //
                .setPositiveButton(R.string.version_check_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the store listing for this package and finishes, so the launch
                        // does not continue.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                        dialog.dismiss();
                        finish();
                    }
                });
        if (hasCancel) {
            builder.setNegativeButton(R.string.version_check_negative, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onVersionChecked();
                            dialog.dismiss();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            onVersionChecked();
                            dialog.dismiss();
                        }
                    });
        }
        builder.show();
    }

    private void onVersionChecked() {
        versionCheckPassed = true;
        navigateToNextScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GreyhoundApplication app = (GreyhoundApplication) getApplication();
        app.setInForeground(true);
    }

    @Override
    protected void onStart() {
        super.onStart();

        GreyhoundApplication app = (GreyhoundApplication) getApplication();
        // Injection needs the component. When it is not ready yet, the launch waits for the fetch
        // broadcast instead.
        if (app.getAppComponent() != null) {
            loadSessionAndProceed();
        } else {
            registerFetchReceiver();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so the receiver is removed whenever the splash
        // stops.
        unregisterFetchReceiver();
    }

    private void loadSessionAndProceed() {
        if (launchStarted) {
            return;
        }
        launchStarted = true;
        GreyhoundApplication application = (GreyhoundApplication) getApplication();
        // Injection must come first, because every step below uses injected services.
        application.getAppComponent().inject(this);
        prefs = getSharedPreferences("com.bravatro.consumer.data", Context.MODE_PRIVATE);
        checkFirstLaunch();
        saveGpid();
        // Starts the version track asynchronously, alongside the session work below.
        checkTravelAlerts();

        // Boolean.valueOf returns false for a missing value and true only for "true", ignoring
        // case.
        boolean remember = Boolean.valueOf(MoneyFormatter.getPref(this, "remember_v30902"));
        String expires = MoneyFormatter.getPref(this, "expires");
        // A missing or unparsable expiry stays 0, which the check below treats as expired.
        long expiresLong = 0;
        if (!TextUtils.isEmpty(expires)) {
            try {
                expiresLong = Long.parseLong(expires);
            } catch (NumberFormatException e) {
                // value will be 0 in case of exception
            }
        }
        Date date = new Date();
        long now = date.getTime();
        // Example: remember true with expires 1000 and now 2000 still drops the session, because
        // 1000 <= 2000. Only a remembered, unexpired session logs in again.
        if (!remember || expiresLong <= now) {
            // Saves the previous session to the cache before the user data is wiped.
            SessionData oldSession = cachedSessionSource.get();
            if (oldSession != null) {
                sessionCache.save(oldSession);
            }
            // clean up sessionData and return home screen
            clearUserData();
            sessionManager.clear();

            FirebaseCrashlytics.getInstance().setUserId(null);
            nextScreen = "Home";

            onDataReady();

        } else {
            SessionCredentials credentials = sessionStore.getCredentials();
            fetchLoginData(credentials.getUsername(), credentials.getPassword());
        }
        // Runs on both branches. On the login branch it runs after the login request has been
        // handed to the service.
        sessionCache.flush();
    }

    /**
     * Builds a login request from the stored credentials. Both outcomes of onResponse end in
     * onDataReady, so a login with no data still reaches Home, logged out.
     */
    private void fetchLoginData(String username, String password) {
        LoginRequest loginRequest = LoginRequestFactory.create(username, password);

        loginService.login(MoneyFormatter.getGpid(this), loginRequest, new ApiCallback<ApiResponse<LoginResponse>>() {

            @Override
            public void onResponse(ApiResponse<LoginResponse> result) {
                if (isFinishing()) {
                    return;
                }

                // A body with data counts as success. The trips container is mapped into session
                // data, and that session data sets up the analytics object.
                if (result.body() != null && result.body().getData() != null) {
                    TripsContainer tripsContainer = result.body().getData();

                    SessionData sessionData = SessionMapper.map(tripsContainer);
                    profileRepository.initialize(SplashActivity.this, sessionData);

                    final ArrayList<TripSummary> tripSummaries = tripsContainer.getTrips();
                    // Previous trips are stored only when the list is present.
                    if (tripSummaries != null) {
                        MoneyFormatter.putList(SplashActivity.this,
                                "previous_trips", tripSummaries);
                    }

                    // The user id goes to the session manager and to crash reports.
                    sessionManager.setUserId(sessionData.getUserId());
                    FirebaseCrashlytics.getInstance().setUserId(sessionData.getUserId());

                    nextScreen = "Home";

                    onDataReady();

                } else {
                    // something is wrong. we can't login the user. Set corresponding preferences and
                    // return.

                    clearUserData();
                    sessionManager.clear();

                    FirebaseCrashlytics.getInstance().setUserId(null);

                    nextScreen = "Home";

                    onDataReady();
                }
            }
        });
    }

    /**
     * Counterpart of onVersionChecked for the session track.
     */
    private void onDataReady() {
        dataReady = true;
        navigateToNextScreen();
    }

    /**
     * Blanks the stored user data, expiry and code, so the next launch finds no remembered
     * session. The empty expiry parses to 0.
     */
    private void clearUserData() {
        MoneyFormatter.putPref(this, "user_data_v30902", "");
        MoneyFormatter.putPref(this, "expires", "");
        MoneyFormatter.putPref(this, "code_v30902", "");
        // clear trips history
        MoneyFormatter.putPref(this, "previous_trips", null);
    }

    // runs the first-launch action once and marks it as done
    private void checkFirstLaunch() {
        // A null read means the key was never written. Writing "true" afterward makes later
        // launches skip the helper.
        final String hasRunPreviously = launchPrefs.read(this, "first_launch_3.0.903");
        if (hasRunPreviously == null) {
            firstLaunchHelper.onFirstLaunch(this);

            launchPrefs.write(this, "first_launch_3.0.903", "true");
        }
    }

    /**
     * Sets the travel alerts flag from the server response.
     */
    private void checkTravelAlerts() {
        // The ESB_Endpoints flag chooses which service serves travel alerts. Both return the same
        // response type.
        final boolean esb = FirebaseRemoteConfig.getInstance().getBoolean("ESB_Endpoints");
        final Call<EsbResponse<TravelAlertData>> call;
        if (esb) {
            call = esbService.getTravelAlerts();
        } else {
            call = legacyApiService.getTravelAlerts();
        }
        call.enqueue(new Callback<EsbResponse<TravelAlertData>>() {
            @Override
            public void onResponse(Call<EsbResponse<TravelAlertData>> call, final Response<EsbResponse<TravelAlertData>> response) {
                // The flag is true only when the first item's value is not blank. For example,
                // items [" "] give false.
                if (response.isSuccessful() && response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getItems() != null
                        && response.body().getData().getItems().size() > 0
                        && !StringUtils.isBlank(response.body().getData().getItems().get(0).getValue())) {
                    // commit writes synchronously, so the flag is stored before checkAppVersion
                    // runs.
                    prefs.edit()
                            .putBoolean("TRAVEL_ALERTS", true)
                            .commit();
                } else {
                    prefs.edit().putBoolean("TRAVEL_ALERTS", false)
                            .commit();
                }
                checkAppVersion();
            }

            @Override
            public void onFailure(Call<EsbResponse<TravelAlertData>> call, Throwable t) {
                // A network failure also stores false and still moves on to the version check.
                prefs.edit()
                        .putBoolean("TRAVEL_ALERTS", false)
                        .commit();
                checkAppVersion();
            }
        });
    }
}
