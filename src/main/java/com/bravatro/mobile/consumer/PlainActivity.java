/*
 * Hosts a single screen under a toolbar with a custom title view, without a drawer or bottom bar.
 * The static starters build one intent carrying the parameters, the screen name, optional
 * arguments and an entry animation direction; onCreate shows the named screen on a fresh start,
 * and finish reads the direction back to animate the exit. Unlike the drawer activities it sets no
 * task flags, so it stacks on top of its caller. It also serves as the loading-overlay host for
 * its fragment.
 */
package com.bravatro.mobile.consumer;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import model.AppParameters;
import navigation.DialogHost;
import navigation.Navigator;

public class PlainActivity extends BaseActivity implements DialogHost {
    @BindView(R.id.parent_container)
    FrameLayout parentContainer;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Here super.onCreate runs before the layout is set, so the superclass cannot rely on
        // these views during its own onCreate.
        super.onCreate(savedInstanceState);
        setContentView(com.bravatro.mobile.consumer.R.layout.activity_plain);
        ButterKnife.bind(this);
        setupToolbar();
        if (savedInstanceState == null) {
            Navigator.showScreen(this, getIntent().getStringExtra("NextScreen"), 99);
        }
    }

    /**
     * The title is drawn by a TextView inside the toolbar, which is why both setTitle overloads
     * write to that view instead of the action bar title.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        Typeface appMediumTypeface = Typeface.createFromAsset(getAssets(), "gotham/Gotham-Medium.otf");
        TextView titleView = (TextView)toolbar.findViewById(R.id.toolbar_title);
        titleView.setTypeface(appMediumTypeface);
    }

    @Override
    public void setTitle(final int titleId) {
        TextView title = (TextView)toolbar.findViewById(R.id.toolbar_title);
        title.setText(titleId);
    }

    @Override
    public void setTitle(final CharSequence title) {
        TextView titleView = (TextView)toolbar.findViewById(R.id.toolbar_title);
        titleView.setText(title);
    }

    /**
     * The arguments bundle is added under "args" only when non-null; the animation direction is
     * stored so finish can reverse it.
     */
    private static Intent createIntent(AppCompatActivity context, AppParameters details, String nextScreen, int animDir, Bundle bundle) {
        final Intent intent = new Intent(context, PlainActivity.class);
        intent.putExtra("AppParameters", details);
        intent.putExtra("NextScreen", nextScreen);
        intent.putExtra("enter_anim_dir", animDir);
        if (bundle != null) {
            intent.putExtra("args", bundle);
        }
        return intent;
    }

    public static void start2(AppCompatActivity context, AppParameters details, String nextScreen, int animDir) {
        context.startActivity(PlainActivity.createIntent(context, details, nextScreen, animDir, null));
    }

    public static void startWithArgs(AppCompatActivity context, AppParameters details, String nextScreen, int animDir, Bundle bundle) {
        context.startActivity(PlainActivity.createIntent(context, details, nextScreen, animDir, bundle));
    }

    /**
     * The activity is started from the caller's fragment at dynFragment, so the result comes back
     * to that fragment's onActivityResult; the caller must have a fragment in that container.
     */
    public static void startForResult(AppCompatActivity context, AppParameters details, String nextScreen, int animDir, int requestCode, Bundle bundle) {
        final Intent intent = createIntent(context,details, nextScreen, animDir, bundle);
        context.getSupportFragmentManager().findFragmentById(R.id.dynFragment).startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
        // Direction -1 is used when the intent carries no entry direction.
        Navigator.animateExit(this, getIntent().getIntExtra("enter_anim_dir", -1));
    }

    @Override
    public void showTitledLoading(final String accessbility, final String title, final DialogInterface.OnCancelListener listener) {
        showLoadingViewWithCancelAndTitle(accessbility, title, parentContainer, listener);
    }

    @Override
    public void showCancelableLoading(final DialogInterface.OnCancelListener listener) {
        showLoadingViewWithCancel(parentContainer, listener);
    }

    @Override
    public void hideLoadingView() {
        hideLoading(parentContainer);
    }

}
