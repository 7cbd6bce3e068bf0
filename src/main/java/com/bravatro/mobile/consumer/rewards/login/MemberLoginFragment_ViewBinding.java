package com.bravatro.mobile.consumer.rewards.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import h1.b_2;
import h1.c_2;

/**
 * Binds MemberLoginFragment views and routes the forgot-password and login clicks to their
 * fragment handlers.
 */
public class MemberLoginFragment_ViewBinding implements Unbinder {
    private MemberLoginFragment target;

    private View forgotView;

    private View loginView;

    public MemberLoginFragment_ViewBinding(final MemberLoginFragment target, View source) {
        this.target = target;

        target.errorMessageText = c_2.e(source, R.id.error_message, "field 'errorMessageText'", TextView.class);
        target.usernameEdit = c_2.e(source, R.id.username, "field 'usernameEdit'", EditText.class);
        target.usernameErrorText = c_2.e(source, R.id.username_error, "field 'usernameErrorText'", TextView.class);
        target.passcodeEdit = c_2.e(source, R.id.password, "field 'passcodeEdit'", EditText.class);
        target.passwordErrorText = c_2.e(source, R.id.password_error, "field 'passwordErrorText'", TextView.class);
        target.rememberMe = c_2.e(source, R.id.remember, "field 'rememberMe'", CheckBox.class);
        // forgot_password backs both the forgotHint field and the forgot-password click. That
        // handler ignores clicks once the presenter is null.
        View view = c_2.d(source, R.id.forgot_password, "field 'forgotHint' and method 'onForgotPasswordClick'");
        target.forgotHint = c_2.b(view, R.id.forgot_password, "field 'forgotHint'", TextView.class);
        forgotView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.onForgotPasswordClick();
            }
        });
        // The view variable is reused for the login button, which also serves as both field and
        // click source.
        view = c_2.d(source, R.id.loginButton, "field 'loginButton' and method 'onLoginClick'");
        target.loginButton = c_2.b(view, R.id.loginButton, "field 'loginButton'", Button.class);
        loginView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.onLoginClick();
            }
        });
        target.requiredFieldsText = c_2.e(source, R.id.required_fields, "field 'requiredFieldsText'", TextView.class);
    }
}
