/*
 * Binds nine view fields of MemberLoginFragment from its inflated layout and sends taps on the
 * forgot-password text and the login button to onForgotPasswordClick and onLoginClick. Every
 * lookup is required, so ButterKnife throws with the quoted description if an id is missing or has
 * the wrong type. unbind nulls every bound field, removes both click listeners, and throws if
 * called a second time.
 */
package com.bravatro.mobile.consumer.rewards.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MemberLoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; its null state marks the bindings as cleared.
     */
    private MemberLoginFragment target;

    /**
     * The two clickable views, kept only so unbind can remove their listeners.
     */
    private View forgotView;

    private View loginView;

    public MemberLoginFragment_ViewBinding(final MemberLoginFragment target, View source) {
        this.target = target;

        target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessageText'", TextView.class);
        target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameEdit'", EditText.class);
        target.usernameErrorText = Utils.findRequiredViewAsType(source, R.id.username_error, "field 'usernameErrorText'", TextView.class);
        target.passcodeEdit = Utils.findRequiredViewAsType(source, R.id.password, "field 'passcodeEdit'", EditText.class);
        target.passwordErrorText = Utils.findRequiredViewAsType(source, R.id.password_error, "field 'passwordErrorText'", TextView.class);
        target.rememberMe = Utils.findRequiredViewAsType(source, R.id.remember, "field 'rememberMe'", CheckBox.class);
        // A single lookup serves both the forgotHint field and its click handler.
        View view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotHint' and method 'onForgotPasswordClick'");
        target.forgotHint = Utils.castView(view, R.id.forgot_password, "field 'forgotHint'", TextView.class);
        forgotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotPasswordClick();
            }
        });
        // The local variable is reused for the login button after the forgot view has been stored
        // in forgotView.
        view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onLoginClick'");
        target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });
        target.requiredFieldsText = Utils.findRequiredViewAsType(source, R.id.required_fields, "field 'requiredFieldsText'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local, so the fields can still be reset after this.target is nulled.
        MemberLoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorMessageText = null;
        target.usernameEdit = null;
        target.usernameErrorText = null;
        target.passcodeEdit = null;
        target.passwordErrorText = null;
        target.rememberMe = null;
        target.forgotHint = null;
        target.loginButton = null;
        target.requiredFieldsText = null;
        // Removing the listeners stops later taps from calling into the fragment.
        if (forgotView != null) {
            forgotView.setOnClickListener(null);
            forgotView = null;
        }
        if (loginView != null) {
            loginView.setOnClickListener(null);
            loginView = null;
        }
    }
}
