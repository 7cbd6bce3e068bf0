/*
 * Hosts a single screen inside the drawer layout and opens it as the root of a new task. Starters
 * build an intent with the parameters, the screen name, optional arguments and an entry animation
 * direction, and finish reverses that direction. Back never finishes the activity itself; it
 * always asks Navigator for the home page screen. It also serves as the loading-overlay host for
 * its fragment.
 */
package com.bravatro.mobile.consumer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import model.AppParameters;
import navigation.DialogHost;
import navigation.Navigator;

public class PlainDrawerActivity extends DrawerActivity implements DialogHost {

    @BindView(R.id.parent_container)
    FrameLayout parentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views bound before super.onCreate, so the drawer superclass runs
        // with the views already present.
        setContentView(R.layout.activity_drawer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            Navigator.showScreen(this, getIntent().getStringExtra("NextScreen"), 99);
        }
    }

    private static Intent createIntent(AppCompatActivity context, AppParameters appParameters, String nextScreen, int animDir, Bundle bundle) {
        final Intent intent = new Intent(context, PlainDrawerActivity.class);
        intent.putExtra("AppParameters", appParameters);
        intent.putExtra("NextScreen", nextScreen);
        intent.putExtra("enter_anim_dir", animDir);
        if (bundle != null) {
            intent.putExtra("args", bundle);
        }
        // NEW_TASK with CLEAR_TASK clears every activity in the task, so no previous activity is
        // left for back to return to.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static void start3(AppCompatActivity context, AppParameters details, String nextScreen, int animDir) {
        context.startActivity(PlainDrawerActivity.createIntent(context, details, nextScreen, animDir, null));
    }

    public static void startWithArgs(AppCompatActivity context, AppParameters details, String nextScreen, int animDir, Bundle bundle) {
        context.startActivity(PlainDrawerActivity.createIntent(context, details, nextScreen, animDir, bundle));
    }

    @Override
    public void finish() {
        super.finish();
        Navigator.animateExit(this, getIntent().getIntExtra("enter_anim_dir", -1));
    }

    @Override
    public void showTitledLoading(final String accessibility, final String title, final DialogInterface.OnCancelListener listener) {
        showLoadingViewWithCancelAndTitle(accessibility, title, parentContainer, listener);
    }

    @Override
    public void showCancelableLoading(final DialogInterface.OnCancelListener listener) {
        showLoadingViewWithCancel(parentContainer, listener);
    }

    @Override
    public void hideLoadingView() {
        hideLoading(parentContainer);
    }

    /**
     * Back opens the home page screen instead of finishing, so this activity is not closed by back
     * directly.
     */
    @Override
    public void onBackPressed() {
        Navigator.showScreen(this, "HomePage", 1);
    }

}
