/*
 * Connects ForgotLoginDetailsFragment's fields to views in its layout and sends taps on the call
 * button and the submit button to callTap and retrievePasswordTap. Views in the call section are
 * required and throw if absent. Views in the password form are looked up optionally and leave
 * their field null when missing. unbind detaches the two click listeners and clears target, but
 * leaves the fragment's fields as they are.
 */
package com.bravatro.mobile.consumer.rewards.forgotlogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ForgotLoginDetailsFragment. Fields from forgotYourPasswordLabel onward are optional
 * (findOptionalViewAsType), unlike the call section.
 */
public class ForgotLoginDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state is what makes a second unbind throw.
   */
  private ForgotLoginDetailsFragment target;

  /**
   * The call button, kept so unbind can remove its listener.
   */
  private View callView;

  /**
   * Set only when the submit button exists; unbind checks it for null.
   */
  private View submitView;

  public ForgotLoginDetailsFragment_ViewBinding(final ForgotLoginDetailsFragment target, View source) {
    this.target = target;

    target.forgotYourMemberIdLabel = Utils.findRequiredViewAsType(source, R.id.forgot_your_member_id, "field 'forgotYourMemberIdLabel'", TextView.class);
    target.forgotYourMemberIdDescription = Utils.findRequiredViewAsType(source, R.id.forgot_member_id_description, "field 'forgotYourMemberIdDescription'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses.
    View view = Utils.findRequiredView(source, R.id.callTap, "field 'callButton' and method 'callTap'");
    target.callButton = Utils.castView(view, R.id.callTap, "field 'callButton'", Button.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callTap();
      }
    });
    target.callErrorMsg = Utils.findRequiredViewAsType(source, R.id.call_error, "field 'callErrorMsg'", TextView.class);
    target.forgotYourPasswordLabel = Utils.findOptionalViewAsType(source, R.id.forgot_your_password, "field 'forgotYourPasswordLabel'", TextView.class);
    target.forgotYourPasswordDescription = Utils.findOptionalViewAsType(source, R.id.forgot_password_description, "field 'forgotYourPasswordDescription'", TextView.class);
    target.emailEditText = Utils.findOptionalViewAsType(source, R.id.email_field, "field 'emailEditText'", EditText.class);
    // Plain findViewById returns null when the id is absent, and castView then passes that null
    // through to the field.
    view = source.findViewById(R.id.submit_password_retrieval_button);
    target.submitPasswordRetrievalButton = Utils.castView(view, R.id.submit_password_retrieval_button, "field 'submitPasswordRetrievalButton'", Button.class);
    // A listener is attached only to a view that exists, which matches the Optional marker on
    // retrievePasswordTap.
    if (view != null) {
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.retrievePasswordTap();
        }
      });
    }
    target.passwordResetErrorText = Utils.findOptionalViewAsType(source, R.id.password_reset_error, "field 'passwordResetErrorText'", TextView.class);
    target.forgotPasswordProgress = Utils.findOptionalViewAsType(source, R.id.forgot_password_progress, "field 'forgotPasswordProgress'", ProgressBar.class);
    target.passwordResetSuccessText = Utils.findOptionalViewAsType(source, R.id.password_reset_success, "field 'passwordResetSuccessText'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the listeners are removed, so any later unbind call throws at the check
    // above.
    target = null;
    if (callView != null) {
      callView.setOnClickListener(null);
      callView = null;
    }
    if (submitView != null) {
      submitView.setOnClickListener(null);
      submitView = null;
    }
  }
}
