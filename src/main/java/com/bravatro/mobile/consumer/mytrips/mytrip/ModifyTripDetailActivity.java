/*
 * Shows a fixed screen of texts about changing a trip, with a tappable support phone number in the
 * last message and a menu action to leave. onCreate sets the layout, binds the views, injects
 * dependencies and then runs the three setup steps; those steps read the bound fields, so they
 * must come after binding. Leaving by the up button, the menu action or back ends the screen and
 * applies a Navigator transition.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.BaseActivity;
import com.bravatro.mobile.consumer.R;

import navigation.Navigator;

import ui.SpannableTextHelper;

import colors.ColorResolver;

public class ModifyTripDetailActivity extends BaseActivity {

    /**
     * A heading, three section titles and six message views; the last message also carries the
     * tappable support number.
     */
    @BindView(R.id.txt_modify_trip_detail_title) TextView txtModifyTripDetailTitle;
    @BindView(R.id.txt_modify_trip_title1) TextView txtModifyTripTitle1;
    @BindView(R.id.txt_modify_trip_title2) TextView txtModifyTripTitle2;
    @BindView(R.id.txt_modify_trip_title3) TextView txtModifyTripTitle3;
    @BindView(R.id.txt_modify_trip_message1) TextView txtModifyTripMessage1;
    @BindView(R.id.txt_modify_trip_message2) TextView txtModifyTripMessage2;
    @BindView(R.id.txt_modify_trip_message3) TextView txtModifyTripMessage3;
    @BindView(R.id.txt_modify_trip_message4) TextView txtModifyTripMessage4;
    @BindView(R.id.txt_modify_trip_message5) TextView txtModifyTripMessage5;
    @BindView(R.id.txt_modify_trip_message6) TextView txtModifyTripMessage6;

    /**
     * Toolbar used as the action bar; its visible title is a custom child TextView, not the
     * toolbar's own title.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks the views up in this
        // content.
        setContentView(R.layout.activity_modify_trip_detail);
        ButterKnife.bind(this);
        getComponent().inject(this);
        setupToolbar();
        setupTypefaces();
        setupMessageLink();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the action bar settings are applied only when
        // one exists.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setTitle("");
        }
        // The title is cleared on the action bar, the toolbar and the custom title view, so the
        // toolbar shows no title text.
        toolbar.setTitle("");
        // findViewById returns null if the toolbar has no toolbar_title child, and the setText
        // call below would then throw.
        final TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText("");
        title.setTypeface(getGothamMediumTypeface());
    }

    private void setupTypefaces() {
        getRobotoBoldTypeface();
        getRobotoMediumTypeface();
        getRobotoLightTypeface();
        getRobotoRegularTypeface();

        final Typeface gothamBoldTypeface = getGothamBoldTypeface();
        getGothamMediumTypeface();
        final Typeface gothamLightTypeface = getGothamLightTypeface();

        // Bold goes on the heading and the three titles, and light goes on all six messages.
        txtModifyTripDetailTitle.setTypeface(gothamBoldTypeface);

        txtModifyTripTitle1.setTypeface(gothamBoldTypeface);
        txtModifyTripTitle2.setTypeface(gothamBoldTypeface);
        txtModifyTripTitle3.setTypeface(gothamBoldTypeface);

        txtModifyTripMessage1.setTypeface(gothamLightTypeface);
        txtModifyTripMessage2.setTypeface(gothamLightTypeface);
        txtModifyTripMessage3.setTypeface(gothamLightTypeface);
        txtModifyTripMessage4.setTypeface(gothamLightTypeface);
        txtModifyTripMessage5.setTypeface(gothamLightTypeface);
        txtModifyTripMessage6.setTypeface(gothamLightTypeface);
    }

    private void setupMessageLink() {
        final String supportNumber = getString(R.string.support_number);
        // String.format puts the number into the template's format specifier, so a template such
        // as "Call %s" with number N becomes "Call N".
        final String message6 = String.format(getString(R.string.modify_trip_detail_message6), supportNumber);
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + supportNumber)));
                } catch (Exception ex) {
                    // If no app can handle the intent, the exception is printed and the tap does
                    // nothing.
                    ex.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // This does not call super, so ClickableSpan's default styling (link color and
                // underline) is skipped; only the underline is set, and it is turned off.
                ds.setUnderlineText(false);
            }
        };
        // The helper gets the full message, the number to make clickable, the blue_link color and
        // the span for the sixth message view.
        SpannableTextHelper.setClickableText(getContext(), txtModifyTripMessage6, message6, supportNumber,
                false, ColorResolver.getColor(getContext(), R.color.blue_link), false, clickableSpan);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done_or_cancel, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                Navigator.applyTransition(this, 3);
                return true;
            case R.id.action_done_or_cancel:
                // This goes through onBackPressed, so the override below also runs for this
                // action.
                onBackPressed();
                Navigator.applyTransition(this, 3);
                return true;
            default:
                // Any other item is left to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first, and then the transition is applied to the screen that
        // is closing.
        super.onBackPressed();
        Navigator.applyTransition(this, 3);
    }
}
