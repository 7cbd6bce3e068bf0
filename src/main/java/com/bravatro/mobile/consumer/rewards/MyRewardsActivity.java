/*
 * Hosts the rewards screens inside the drawer layout. On first creation it picks the guest screen
 * or the member screen, depending on whether the cached session holds a user. A back press from
 * any of the three rewards screens goes to the home page instead of taking the default back
 * action. As a DialogHost it shows and hides loading views inside parentContainer.
 */
package com.bravatro.mobile.consumer.rewards;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import navigation.DialogHost;
import navigation.Navigator;

import com.bravatro.mobile.consumer.DrawerActivity;
import com.bravatro.mobile.consumer.GreyhoundApplication;
import com.bravatro.mobile.consumer.R;

import analytics.CachedSessionSource;

import model.AppParameters;

public class MyRewardsActivity extends DrawerActivity implements DialogHost {
    /**
     * Injected in onCreate, and a null session value selects the guest screen.
     */
    CachedSessionSource userSession;
    @BindView(R.id.parent_container)
    FrameLayout parentContainer;

    public static void start(Activity activity, AppParameters params) {
        Intent intent = new Intent(activity, MyRewardsActivity.class);
        intent.putExtra("AppParameters", params);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        activity.startActivity(intent);
    }

    @Override
    public void showTitledLoading(String title, String message, DialogInterface.OnCancelListener listener) {
        showLoadingViewWithCancelAndTitle(title, message, this.parentContainer, listener);
    }

    @Override
    public void showCancelableLoading(DialogInterface.OnCancelListener listener) {
        showLoadingViewWithCancel(this.parentContainer, listener);
    }

    @Override
    public void hideLoadingView() {
        hideLoading(this.parentContainer);
    }

    @Override
    public void onBackPressed() {
        // A back press that closes the drawer is used up here. Only otherwise does the current
        // fragment tag choose between the home page and default back handling.
        if (!closeDrawer()) {
            String currentFragmentTag = getCurrentFragmentTag();
            if ("MyRewardsJoined".equals(currentFragmentTag) || "MyRewardsGuest".equals(currentFragmentTag) || "MyRewardsAsMember".equals(currentFragmentTag)) {
                Navigator.navigate(this, "HomePage", 1);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout, view binding and injection all run before super.onCreate, so userSession and
        // parentContainer are already set when the superclass setup and the navigation below run.
        setContentView((int) R.layout.activity_drawer);
        ButterKnife.bind(this);
        ((GreyhoundApplication) getApplication()).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Skipped when restoring from saved state, so recreating the activity does not navigate
        // again.
        if (savedInstanceState == null) {
            if (this.appParameters.isEmpty()) {
                this.appParameters = new AppParameters();
            }
            Navigator.navigate(this, this.userSession.get() == null ? "MyRewardsGuest" : "MyRewardsAsMember", 99);
        }
    }
}
