/*
 * Tracks whether the app is in the foreground by observing the process-wide lifecycle: ON_START
 * clears the background flag and ON_STOP sets it. The one shared instance gets these events only
 * after setRegistered(true). Before that, and after unregistering, isInBackground keeps its last
 * value.
 */
package com.bravatro.mobile.consumer.utility;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class AppBackgroundMonitor implements LifecycleObserver {
    public static final AppBackgroundMonitor INSTANCE = new AppBackgroundMonitor();

    private boolean registered = false;
    /**
     * Starts as true, so the app counts as backgrounded until the first ON_START arrives.
     */
    private boolean inBackground = true;

    public static AppBackgroundMonitor getInstance() {
        return INSTANCE;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    // Adds or removes this monitor as an observer of the process lifecycle.
    public void setRegistered(boolean registered) {
        // Returning early on a repeated value keeps the observer from being added or removed
        // twice.
        if (registered == this.registered) {
            return;
        }

        this.registered = registered;
        if (registered) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        } else {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        inBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        inBackground = false;
    }
}
