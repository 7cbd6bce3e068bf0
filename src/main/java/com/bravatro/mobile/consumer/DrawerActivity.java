package com.bravatro.mobile.consumer;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.bravatro.mobile.consumer.utility.Constants;

import java.util.Arrays;
import java.util.List;

import model.AppParameters;
import navigation.Navigator;
import session.AccountSession;

/**
 * Base of the hosts that show their screens in a drawer layout under the toolbar. Subclasses set
 * their layout and bind their views before calling onCreate.
 */
public class DrawerActivity extends BaseActivity {

    DrawerLayout drawerLayout;
    Toolbar toolbar;
    ListView drawerList;

    protected AppParameters appParameters;
    protected AccountSession accountManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        appParameters = (AppParameters) getIntent().getSerializableExtra("AppParameters");
        if (appParameters == null) {
            appParameters = new AppParameters();
        }
        drawerList.setOnItemClickListener((parent, view, position, id) -> onDrawerItemClick((String) parent.getItemAtPosition(position)));
        refreshDrawerList();
    }

    /** Back on this screen, the drawer shows the session as it now stands. */
    @Override
    protected void onResume() {
        super.onResume();
        refreshDrawerList();
    }

    /** The tag of the screen shown in dynFragment, or null when none is. */
    public String getCurrentFragmentTag() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.dynFragment);
        return fragment == null ? null : fragment.getTag();
    }

    /** Closes the drawer if it is open; true when it was. */
    public boolean closeDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }

    public void cancelAllNotifications() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /** Opens the web page in the app's web view screen; gaTag names the page for tracking. */
    public void openWebPage(String url, String gaTag) {
        Bundle args = new Bundle();
        args.putString("key_url", url);
        args.putString("ga_tag", gaTag);
        Navigator.navigate(this, "GeneralWebViewPage", 2, args);
    }

    private String selectedItem;

    public AppParameters getAppParameters() {
        return appParameters;
    }

    public void setAppParameters(AppParameters appParameters) {
        this.appParameters = appParameters;
    }

    /** A new trip: the next booking starts empty. */
    public void resetAppParameters() {
        appParameters = new AppParameters();
    }

    /** The drawer item of the screen shown (by its name). */
    public void setSelectedItem(String item) {
        selectedItem = item;
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    /** Rebuilds the drawer's items, the sign-in and rewards items as the session stands. */
    public void refreshDrawerList() {
        boolean signedIn = AccountSession.from(this).isSignedIn();
        List<String> items = Arrays.asList(signedIn ? "Sign Out" : "Sign In", "Home", "Book A Trip",
                signedIn ? "Road Rewards" : "Join Road Rewards", "Station Locator", "Travel Information", "Contact Us");
        drawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, items));
        if (items.contains(selectedItem)) {
            drawerList.setItemChecked(items.indexOf(selectedItem), true);
        }
    }

    /** Goes to the screen of the drawer item; Sign Out signs the member out and shows Home. */
    private void onDrawerItemClick(String item) {
        String tag = Constants.navigationMenuMapping.get(item);
        if (Constants.SIGN_OUT.equals(tag)) {
            AccountSession.from(this).signOut();
            item = "Home";
            tag = Constants.HOME_PAGE;
        }
        setSelectedItem(item);
        refreshDrawerList();
        closeDrawer();
        Navigator.navigateTo(this, tag, 2, null);
    }

    /** The web page in the app's web view, under title. */
    public void openWebViewPage(String url, String gaTag, String title) {
        Bundle args = new Bundle();
        args.putString("key_url", url);
        args.putString("ga_tag", gaTag);
        args.putString("key_title", title);
        Navigator.navigate(this, "GeneralWebViewPage", 2, args);
    }
    @Override
    public AppParameters getModel() {
        return appParameters;
    }

    private androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;

    /** The toolbar's button opens the drawer. */
    public void setUpDrawerToggle() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (drawerToggle == null) {
            drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, toolbar,
                    R.string.drawer_open, R.string.drawer_close);
            drawerLayout.addDrawerListener(drawerToggle);
        }
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerToggle.syncState();
    }

    public void enableDrawerToggle() {
        setUpDrawerToggle();
    }

    /** The toolbar's button goes back instead of opening the drawer. */
    public void showBackNavigation() {
        if (drawerToggle != null) {
            drawerToggle.setDrawerIndicatorEnabled(false);
            drawerToggle.setToolbarNavigationClickListener(v -> onBackPressed());
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (drawerToggle == null) {
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    /** After a sign-in or sign-up: the drawer is closed and shows the signed-in state afresh. */
    public void resetDrawer() {
        closeDrawer();
        refreshDrawerList();
        invalidateOptionsMenu();
    }

    /** The member signed in here: this host starts afresh, its first screen chosen for the member. */
    @Override
    public void onLoginComplete() {
        android.content.Intent intent = new android.content.Intent(getIntent());
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
