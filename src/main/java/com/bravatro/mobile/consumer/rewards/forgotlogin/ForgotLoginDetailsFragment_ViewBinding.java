package com.bravatro.mobile.consumer.rewards.forgotlogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import h1.b_2;
import h1.c_2;

/**
 * Binds ForgotLoginDetailsFragment. Fields from forgotYourPasswordLabel onward go through c_2.c
 * rather than c_2.e, unlike the call section.
 */
public class ForgotLoginDetailsFragment_ViewBinding implements Unbinder {
  private ForgotLoginDetailsFragment target;

  private View callView;

  private View submitView;

  public ForgotLoginDetailsFragment_ViewBinding(final ForgotLoginDetailsFragment target, View source) {
    this.target = target;

    target.forgotYourMemberIdLabel = c_2.e(source, R.id.forgot_your_member_id, "field 'forgotYourMemberIdLabel'", TextView.class);
    target.forgotYourMemberIdDescription = c_2.e(source, R.id.forgot_member_id_description, "field 'forgotYourMemberIdDescription'", TextView.class);
    // A single view backs both callButton and the callTap click.
    View view = c_2.d(source, R.id.callTap, "field 'callButton' and method 'callTap'");
    target.callButton = c_2.b(view, R.id.callTap, "field 'callButton'", Button.class);
    callView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.callTap();
      }
    });
    target.callErrorMsg = c_2.e(source, R.id.call_error, "field 'callErrorMsg'", TextView.class);
    target.forgotYourPasswordLabel = c_2.c(source, R.id.forgot_your_password, "field 'forgotYourPasswordLabel'", TextView.class);
    target.forgotYourPasswordDescription = c_2.c(source, R.id.forgot_password_description, "field 'forgotYourPasswordDescription'", TextView.class);
    target.emailEditText = c_2.c(source, R.id.email_field, "field 'emailEditText'", EditText.class);
    // The submit button is fetched with findViewById and may be null. The listener is attached
    // only when it exists, which matches @Optional on retrievePasswordTap.
    view = source.findViewById(R.id.submit_password_retrieval_button);
    target.submitPasswordRetrievalButton = c_2.b(view, R.id.submit_password_retrieval_button, "field 'submitPasswordRetrievalButton'", Button.class);
    if (view != null) {
      submitView = view;
      view.setOnClickListener(new b_2() {
        @Override
        public void b(View p0) {
          target.retrievePasswordTap();
        }
      });
    }
    target.passwordResetErrorText = c_2.c(source, R.id.password_reset_error, "field 'passwordResetErrorText'", TextView.class);
    target.forgotPasswordProgress = c_2.c(source, R.id.forgot_password_progress, "field 'forgotPasswordProgress'", ProgressBar.class);
    target.passwordResetSuccessText = c_2.c(source, R.id.password_reset_success, "field 'passwordResetSuccessText'", TextView.class);
  }

}
