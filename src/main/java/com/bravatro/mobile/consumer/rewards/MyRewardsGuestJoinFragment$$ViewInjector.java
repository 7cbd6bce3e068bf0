/*
 * Binds the nine view fields of MyRewardsGuestJoinFragment from its inflated root view, and clears
 * them in reset. These are two labels, the email and password entry pairs, the terms checkbox with
 * its label, and the join button.
 */
package com.bravatro.mobile.consumer.rewards;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

public class MyRewardsGuestJoinFragment$$ViewInjector {
  /**
   * Called with the fragment's root view as source. A missing id makes findRequiredView fail and
   * report the quoted field name. Each view is cast to the field's declared type, so a layout
   * widget of another type throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.bravatro.mobile.consumer.rewards.MyRewardsGuestJoinFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.join_rewards_personal_label, "field 'joinRewardsJoinLabel'");
    target.joinRewardsJoinLabel = (TextView)view;
    view = finder.findRequiredView(source, R.id.step_2_text, "field 'step2'");
    target.step2 = (TextView)view;
    view = finder.findRequiredView(source, R.id.reward_email, "field 'emailEdit'");
    target.emailEdit = (EditText)view;
    view = finder.findRequiredView(source, R.id.reward_confirm_email, "field 'confirmEmailEdit'");
    target.confirmEmailEdit = (EditText)view;
    view = finder.findRequiredView(source, R.id.reward_password, "field 'passwordEdit'");
    target.passwordEdit = (EditText)view;
    view = finder.findRequiredView(source, R.id.reward_confirm_password, "field 'confirmPasswordEdit'");
    target.confirmPasswordEdit = (EditText)view;
    // The terms checkbox and its label are separate views. The fragment turns part of the label
    // into a clickable link, while validation reads only the checkbox.
    view = finder.findRequiredView(source, R.id.terms_condition, "field 'checkedBox'");
    target.checkedBox = (CheckBox)view;
    view = finder.findRequiredView(source, R.id.terms_condition_label, "field 'checkboxLabel'");
    target.checkboxLabel = (TextView)view;
    view = finder.findRequiredView(source, R.id.join, "field 'joinButton'");
    target.joinButton = (Button)view;
  }

  /**
   * Nulls all nine fields so the fragment stops holding its views. validateEntries null-checks the
   * password and email fields but not the checkbox.
   */
  public static void reset(com.bravatro.mobile.consumer.rewards.MyRewardsGuestJoinFragment target) {
    target.joinRewardsJoinLabel = null;
    target.step2 = null;
    target.emailEdit = null;
    target.confirmEmailEdit = null;
    target.passwordEdit = null;
    target.confirmPasswordEdit = null;
    target.checkedBox = null;
    target.checkboxLabel = null;
    target.joinButton = null;
  }
}
