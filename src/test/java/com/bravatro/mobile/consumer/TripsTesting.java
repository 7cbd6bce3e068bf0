package com.bravatro.mobile.consumer;

import android.content.Intent;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import account.LoginService;
import analytics.Analytics;
import api.ApiResponse;
import auth.LoginResponse;
import mapper.SessionMapper;
import requests.LoginRequestFactory;

/**
 * Shared by the Home, trips and check-in tests: signing the data's member in as the app does
 * (LoginService, then the profile stored by Analytics), and starting the Home screen as Splash
 * does.
 */
public final class TripsTesting {

    private TripsTesting() {
    }

    /** Signs jane.rider@example.com in. */
    public static void signIn() {
        GreyhoundApplication app = TestSupport.app();
        AtomicReference<ApiResponse<LoginResponse>> answer = new AtomicReference<>();
        app.getAppComponent().get(LoginService.class).login("test-device",
                LoginRequestFactory.create("jane.rider@example.com", "Rider2026!"), answer::set);
        TestSupport.idleUntil("the sign-in", () -> answer.get() != null);
        app.getAppComponent().get(Analytics.class).initialize(app, SessionMapper.map(answer.get().body().getData()));
    }

    /** MainActivity with the intent Splash starts it with. */
    public static MainActivity startMain() {
        Intent intent = new Intent(TestSupport.app(), MainActivity.class)
                .putExtra("NextScreen", "Home")
                .putExtra("fromSplash", true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }
}
