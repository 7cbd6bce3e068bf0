package com.bravatro.mobile.consumer;

import android.app.Application;
import android.content.Intent;

import androidx.work.Configuration;

import com.bravatro.mobile.consumer.notifications.NotificationChannels;
import com.bravatro.mobile.consumer.utility.AppBackgroundMonitor;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import crashreporting.CrashReporter;
import di.AppComponent;
import di.AppWorkerFactory;

/**
 * The app process. It fetches the remote configuration, then builds the object graph and announces
 * it ("Action_Firebase_Fetch_Done", or "Action_Firebase_Fetch_Not_Done" when the fetch failed and
 * the defaults apply), and it tracks whether the app is in the foreground. WorkManager creates the
 * app's workers through its worker factory.
 */
public class GreyhoundApplication extends Application implements Configuration.Provider {

    private volatile AppComponent appComponent;
    private boolean inForeground;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        CrashReporter.reporter = new CrashReporter(FirebaseCrashlytics.getInstance());
        AppBackgroundMonitor.getInstance().setRegistered(true);
        NotificationChannels.create(this);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                appComponent = new AppComponent(GreyhoundApplication.this);
                Intent done = new Intent(task.isSuccessful() ? "Action_Firebase_Fetch_Done" : "Action_Firebase_Fetch_Not_Done");
                done.setPackage(getPackageName());
                sendBroadcast(done);
            }
        });
    }

    /** The object graph; null until the remote configuration has been fetched. */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(new AppWorkerFactory(this)).build();
    }

    public boolean isInForeground() {
        return inForeground;
    }

    public void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }
}
