/*
 * Binds the login fragment's views by resource id and wires its three buttons to fragment methods;
 * inject fills each field from the inflated layout source, and reset later clears those same
 * eleven fields back to null.
 */
package com.bravatro.mobile.consumer.member;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

public class MemberLoginFragment$$ViewInjector {
  /**
   * Looks up each required view in source, casts it to the field's declared type and assigns it on
   * target; the description string names the field and method for the error the finder raises when
   * an id is absent from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.bravatro.mobile.consumer.member.MemberLoginFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_label, "field 'loginLabel'");
    target.loginLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.login_header, "field 'loginHeader'");
    target.loginHeader = (TextView) view;
    view = finder.findRequiredView(source, R.id.forgot_password, "field 'forgotHint'");
    target.forgotHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.remember_label, "field 'rememberLabel'");
    target.rememberLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.or, "field 'orImage'");
    // The view behind R.id.or is cast to TextView, so it must be a TextView or the cast fails at
    // inject time.
    target.orImage = (TextView) view;
    view = finder.findRequiredView(source, R.id.remember, "field 'rememberMe'");
    target.rememberMe = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.username, "field 'usernameEdit'");
    target.usernameEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.password, "field 'passwordEdit'");
    target.passwordEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'loginTap'");
    target.loginButton = (Button) view;
    // The listener ignores its view argument and forwards each tap to target.loginTap; the join
    // and guest buttons below follow the same pattern.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0)
        {
          target.loginTap();
        }
      });
    view = finder.findRequiredView(source, R.id.join_rewards, "field 'joinButton' and method 'join'");
    target.joinButton = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0)
        {
          target.join();
        }
      });
    view = finder.findRequiredView(source, R.id.continue_guest, "field 'guestButton' and method 'continueAsGuest'");
    target.guestButton = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0)
        {
          target.continueAsGuest();
        }
      });
  }
  /**
   * Drops every view reference set by inject; the click listeners stay on the views themselves,
   * which still hold target.
   */
  public static void reset(com.bravatro.mobile.consumer.member.MemberLoginFragment target) {
    target.loginLabel = null;
    target.loginHeader = null;
    target.forgotHint = null;
    target.rememberLabel = null;
    target.orImage = null;
    target.rememberMe = null;
    target.usernameEdit = null;
    target.passwordEdit = null;
    target.loginButton = null;
    target.joinButton = null;
    target.guestButton = null;
  }
}
