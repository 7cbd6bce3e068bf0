/*
 * Hosts a ViewPager of e-ticket pages with a dots indicator and a toolbar. launch stores the
 * caller's ticket bundle under "key_mytrip" together with an entry-animation direction. onCreate
 * binds the views, sets up the toolbar and then builds the pager from that bundle. The pager and
 * the dots are kept in step both ways: a page change selects the matching dot, and a dot tap
 * scrolls the pager. The direction stored at launch is read again in finish to choose the exit
 * animation.
 */
package com.bravatro.mobile.consumer.eticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import navigation.Navigator;

import com.bravatro.mobile.consumer.BaseActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.DotsIndicator;

import ticketdata.ETicket;

import ticketviewer.ETicketPagerAdapter;

import tickets.Ticket;

/**
 * The activity that controls the panel of ETicket information where the user
 * can page through multiple etickets.
 */
public class ETicketViewerActivity extends BaseActivity implements DotsIndicator.DotClickListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.viewer) ViewPager pager;
    @BindView(R.id.indicator) DotsIndicator dotIndicator;
    private androidx.viewpager.widget.PagerAdapter pagerAdapter;

    /**
     * setSupportActionBar must run before getSupportActionBar. The built-in title is turned off,
     * and the text goes into the layout's toolbar_title view instead.
     */
    private void setupToolbar() {

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleView.setText(R.string.radio_e_ticket);
        titleView.setTypeface(getGothamMediumTypeface());
    }

    private void setupDotsIndicator(int count) {
        dotIndicator.setDotsIndicatorListener(this);
        dotIndicator.createDots(count);
    }

    private void setupPager() {

        // The data is nested: the outer extra "key_mytrip" is the bundle given to launch, and
        // inside it the same key holds the Ticket. The inner keys match ETicketFragment's argument
        // keys.
        Ticket ticket = (Ticket) getIntent().getExtras().getBundle("key_mytrip")
                .getSerializable("key_mytrip");
        ETicket eticket = (ETicket) getIntent().getExtras().getBundle("key_mytrip")
                .getSerializable("key_ticket");
        int legNumber = getIntent().getExtras().getBundle("key_mytrip")
                .getInt("legNumber");
        String scheduleNumber = getIntent().getExtras().getBundle("key_mytrip")
                .getString("scheduleNumber");

        pagerAdapter = new ETicketPagerAdapter(
                getSupportFragmentManager(), ticket, eticket, legNumber, scheduleNumber);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Rebuilds the options menu and moves the selected dot to the page now shown.
                invalidateOptionsMenu();
                dotIndicator.selectDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Creates one dot for each item of the e-ticket.
        setupDotsIndicator(eticket.getItems().size());
    }

    /**
     * Launches this activity with the data that will be displayed.
     *
     * @param activity of currently visible screen
     */
    public static void launch(androidx.appcompat.app.AppCompatActivity activity, int enterAnimDir,
                              Bundle ticketInfo) {

        Intent intent = new Intent(activity, ETicketViewerActivity.class);
        intent.putExtra("key_mytrip", ticketInfo);
        intent.putExtra("enter_anim_dir", enterAnimDir);
        activity.startActivity(intent);
    }

    @Override
    public void onDotClicked(int dotPosition) {
        // true requests a smooth scroll. When the page changes, onPageSelected then selects the
        // same dot.
        pager.setCurrentItem(dotPosition, true);

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), and uses -1 when the intent carries no direction.
        Navigator.applyExitAnimation(
                this, getIntent().getIntExtra("enter_anim_dir", -1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_e_ticket);
        ButterKnife.bind(this);
        setupToolbar();
        setupPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_single_cancel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The cancel item behaves like the back button. Other items go to the superclass.
            case R.id.action_cancel:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
