/*
 * Shows a fixed fare information screen. onCreate sets the content layout, then configures the
 * toolbar, then applies typefaces to the text views of four fare sections. Both helpers look views
 * up by id in activity_fare_information, so they must run after setContentView. The title is a
 * TextView inside the toolbar, and the home-as-up arrow is turned off. The screen closes through
 * the single cancel menu item, which calls onBackPressed.
 */
package com.bravatro.mobile.consumer.mycart;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bravatro.mobile.consumer.BaseActivity;
import com.bravatro.mobile.consumer.R;

public class FareInformationActivity extends BaseActivity {

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    ActionBar bar = getSupportActionBar();
    if (bar != null) {
      bar.setDisplayHomeAsUpEnabled(false);
    }

    toolbar = (Toolbar) findViewById(R.id.toolbar);

    final TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
    toolbarTitle.setText(R.string.title_fare_information);
    toolbarTitle.setTypeface(getGothamMediumTypeface());
    setHeading(toolbarTitle);
  }

  /**
   * Every id here must exist in the layout as a TextView; otherwise the cast or the call fails at
   * startup. The Flexible l2 line is the only one given text here. Its string resource is parsed
   * with Html.fromHtml, so markup in that string is rendered rather than shown as raw tags.
   */
  private void setupTypefaces() {
    ((TextView) findViewById(R.id.title_economy)).setTypeface(getGothamMediumTypeface());
    ((TextView) findViewById(R.id.txt_economy_l1)).setTypeface(getRobotoRegularTypeface());
    ((TextView) findViewById(R.id.txt_economy_l2)).setTypeface(getRobotoRegularTypeface());
    ((TextView) findViewById(R.id.txt_economy_l4)).setTypeface(getRobotoRegularTypeface());

    ((TextView) findViewById(R.id.title_economyextra)).setTypeface(getGothamMediumTypeface());
    ((TextView) findViewById(R.id.txt_economyextra_l1)).setTypeface(getRobotoRegularTypeface());
    ((TextView) findViewById(R.id.txt_economyextra_l2)).setTypeface(getRobotoRegularTypeface());
    ((TextView) findViewById(R.id.txt_economyextra_l4)).setTypeface(getRobotoRegularTypeface());
    ((TextView) findViewById(R.id.txt_economyextra_l5)).setTypeface(getRobotoRegularTypeface());
    ((TextView) findViewById(R.id.txt_economyextra_l6)).setTypeface(getRobotoRegularTypeface());

    ((TextView) findViewById(R.id.title_Flexible)).setTypeface(getGothamMediumTypeface());
    ((TextView) findViewById(R.id.title_Flexible_l1)).setTypeface(getRobotoBoldTypeface());
    ((TextView) findViewById(R.id.title_Flexible_l2)).setText(Html.fromHtml(getString(R.string.txt_flexible_l2)));
    ((TextView) findViewById(R.id.title_Flexible_l2)).setTypeface(getRobotoRegularTypeface());
    ((TextView) findViewById(R.id.title_Flexible_l4)).setTypeface(getRobotoRegularTypeface());
    ((TextView) findViewById(R.id.title_Flexible_l5)).setTypeface(getRobotoRegularTypeface());
    ((TextView) findViewById(R.id.title_Flexible_l6)).setTypeface(getRobotoBoldTypeface());

    ((TextView) findViewById(R.id.title_TerminalFares)).setTypeface(getGothamMediumTypeface());
    ((TextView) findViewById(R.id.title_TerminalFares_l1)).setTypeface(getRobotoRegularTypeface());
    ((TextView) findViewById(R.id.title_TerminalFares_l2)).setTypeface(getRobotoRegularTypeface());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_fare_information);
    setupToolbar();
    setupTypefaces();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // menu_single_cancel provides the action_cancel item that onOptionsItemSelected handles.
    getMenuInflater().inflate(R.menu.menu_single_cancel, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Cancel behaves exactly like the back key. Any other item goes to the superclass.
    if (item.getItemId() == R.id.action_cancel) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

}
