/*
 * Sign-in screen for rewards members, acting as the passive view of a MemberLoginPresenter.
 * onCreateView injects, casts the host activity to DialogHost and ComponentProvider, binds views,
 * attaches the presenter, passes it the booking data, and starts it before setting up the toolbar,
 * fonts and analytics. The presenter reads the entered values and argument flags through the
 * getters and drives field errors, username prefill and navigation through the show and clear
 * methods and the host callbacks. onDestroyView detaches and nulls the presenter and host
 * references, and the click handlers skip work once the presenter is null.
 */
package com.bravatro.mobile.consumer.rewards.login;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import memberlogin.MemberLoginPresenter;
import memberlogin.MemberLoginView;

import navigation.ComponentProvider;
import navigation.DialogHost;
import navigation.Navigator;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.DrawerActivity;
import com.bravatro.mobile.consumer.PlainActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.purchase.paymentdetails.PaymentDetailsActivity;

import session.AccountSession;

public class MemberLoginFragment extends BaseFragment implements MemberLoginView {

  /**
   * Not set in this class; it must be non-null by the attachView call in onCreateView. It is
   * nulled in onDestroyView.
   */
  MemberLoginPresenter presenter;
  @BindView(R.id.error_message)
  TextView errorMessageText;

  @BindView(R.id.username)
  EditText usernameEdit;

  @BindView(R.id.username_error)
  TextView usernameErrorText;

  @BindView(R.id.password)
  EditText passcodeEdit;

  @BindView(R.id.password_error)
  TextView passwordErrorText;

  @BindView(R.id.remember)
  CheckBox rememberMe;

  @BindView(R.id.forgot_password)
  TextView forgotHint;

  @BindView(R.id.loginButton)
  Button loginButton;

  @BindView(R.id.required_fields)
  TextView requiredFieldsText;

  /**
   * The host activity, seen through two interfaces; both references are dropped in onDestroyView.
   */
  private ComponentProvider componentProvider;
  private DialogHost loginHost;

  /**
   * The arguments carry the boolean flags read by isFromConfirmItinerary, isFromPaymentDetail and
   * isFromBookATrip.
   */
  public static MemberLoginFragment newInstance(Bundle args) {
    MemberLoginFragment fragment = new MemberLoginFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_member_login, container, false);
    getFragmentComponent().inject(this);
    // Whatever requireActivity() returns must implement both DialogHost and ComponentProvider, or these casts
    // throw ClassCastException.
    loginHost = (DialogHost) requireActivity();
    componentProvider = (ComponentProvider) requireActivity();
    // The host's component is attached before binding and before the presenter starts.
    attachComponent(componentProvider.getComponent());
    ButterKnife.bind(this, view);
    presenter.attachView(this);
    // Booking data is handed over before start, so the presenter has it from its first step.
    presenter.setBookingData(getBookingData());

    presenter.start();
    // Toolbar and fonts come after binding, because setupFonts sets typefaces on the bound fields.
    setupToolbar();
    setupFonts();
    analytics.trackScreen("Sign-In");
    analytics.track();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.detachView();
    // With the presenter null, onForgotPasswordClick and onLoginClick do nothing for taps that
    // arrive after the view is destroyed.
    presenter = null;
    componentProvider = null;
    loginHost = null;
  }

  /**
   * DrawerActivity hosts get the drawer toggle. PlainActivity hosts get a back-labelled action bar
   * and setHasOptionsMenu(true). The title is set for every host type.
   */
  public void setupToolbar() {
    AppCompatActivity appCompatActivity = (AppCompatActivity) requireActivity();
    if (appCompatActivity instanceof DrawerActivity) {
      ((DrawerActivity) requireActivity()).enableDrawerToggle();
    } else if (appCompatActivity instanceof PlainActivity) {
      ActionBar actionBar = appCompatActivity.getSupportActionBar();
      // A PlainActivity without an action bar still gets the options menu turned on below.
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeActionContentDescription(R.string.back);
      }
      setHasOptionsMenu(true);
    }
    appCompatActivity.setTitle(R.string.signin);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Read on every start, so analytics carries the account id of the current session.
    AccountSession session = AccountSession.from(getContext());
    analytics.setAccountId(session.getAccountId());
  }

  @Override
  public void onResume() {
    super.onResume();
    setScreenTitle("Sign In");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up arrow shown for PlainActivity hosts acts as back.
      case android.R.id.home:
        requireActivity().onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * An error gives any view the red drawable. Otherwise an EditText gets text_field and any other
   * view gets text_field_button.
   */
  private void setFieldBackground(boolean error, View view) {
    if (error) {
      view.setBackgroundResource(R.drawable.text_field_red);
    } else {
      // Set properly for EditText fields.
      if (view instanceof EditText) {
        view.setBackgroundResource(R.drawable.text_field);
      } else {
        view.setBackgroundResource(R.drawable.text_field_button);
      }
    }
  }

  private void setupFonts() {
    Typeface regular = getRegularTypeface();
    Typeface error = getErrorTypeface();
    Typeface bold = getBoldTypeface();
    Typeface link = getLinkTypeface();

    requiredFieldsText.setTypeface(bold);

    errorMessageText.setTypeface(error);

    usernameEdit.setTypeface(regular);
    usernameErrorText.setTypeface(error);

    passcodeEdit.setTypeface(regular);
    passwordErrorText.setTypeface(error);

    rememberMe.setTypeface(regular);

    forgotHint.setTypeface(link);

    loginButton.setTypeface(bold);
  }

  @Override
  public void showToast(String msg, int duration) {
    Navigator.show(requireActivity(), msg, duration);
  }

  @Override
  public void showErrorMessage(String error) {
    showError(errorMessageText, error);
  }

  @Override
  public void showErrorMessageRes(int resId) {
    showErrorRes(errorMessageText, resId);
  }

  @Override
  public void clearErrorMessage() {
    clearError(errorMessageText);
  }

  private void clearError(TextView tv) {
    // The text is emptied and the view set to GONE, so a cleared error takes no space in the
    // layout.
    tv.setText("");
    tv.setVisibility(View.GONE);
  }

  private void showErrorRes(TextView tv, int resId) {
    tv.setText(resId);
    tv.setVisibility(View.VISIBLE);
  }

  private void showError(TextView tv, String error) {
    tv.setText(error);
    tv.setVisibility(View.VISIBLE);
  }

  @Override
  public void showUsernameError(int resId) {
    setFieldBackground(true, usernameEdit);
    showErrorRes(usernameErrorText, resId);
    // Firing a focus event on the error text lets accessibility services announce it.
    usernameErrorText.sendAccessibilityEvent(8); // AccessibilityEvent.TYPE_VIEW_FOCUSED
  }

  @Override
  public void clearUsernameError() {
    setFieldBackground(false, usernameEdit);
    clearError(usernameErrorText);
  }

  @Override
  public void showPasscodeError(int resId) {
    setFieldBackground(true, passcodeEdit);
    showErrorRes(passwordErrorText, resId);
    passwordErrorText.sendAccessibilityEvent(8); // AccessibilityEvent.TYPE_VIEW_FOCUSED
  }

  @Override
  public void clearPasscodeError() {
    setFieldBackground(false, passcodeEdit);
    clearError(passwordErrorText);
  }

  @Override
  public void showUsernameAndPasscodeErrors() {
    // Both fields turn red, but no error text is shown, and only the username error gets the
    // accessibility event.
    setFieldBackground(true, usernameEdit);
    setFieldBackground(true, passcodeEdit);
    usernameErrorText.sendAccessibilityEvent(8); // AccessibilityEvent.TYPE_VIEW_FOCUSED
  }

  @Override
  public void trackEvent(String event) {
    analytics.trackEvent(event);
  }

  @Override
  public void onLoginComplete() {
    // The outcome of login is left to the host activity.
    loginHost.onLoginComplete();
  }

  @Override
  public void resetLoginState() {
    // The host is told to reset with a null argument.
    loginHost.onLoginReset(null);
  }

  @Override
  public void refreshDrawer() {
    // Only drawer hosts have a drawer to rebuild; for other hosts this does nothing.
    if (requireActivity() instanceof DrawerActivity) {
      ((DrawerActivity) requireActivity()).resetDrawer();
    }
  }

  @Override
  public void fillUsername(String username) {
    // A prefilled username implies it was remembered, so the checkbox is ticked to match.
    rememberMe.setChecked(true);
    usernameEdit.setText(username);
  }

  @Override
  public String getUsername() {
    return usernameEdit.getText().toString();
  }

  @Override
  public String getPasscode() {
    return passcodeEdit.getText().toString();
  }

  @Override
  public boolean isRememberMeChecked() {
    return rememberMe.isChecked();
  }

  @Override
  public void onLoginDone() {
    // Do nothing
  }

  @Override
  public void openPaymentDetails(int quoteOptionId) {
    // Opens payment with this screen's booking data and the quote option chosen by the presenter.
    PaymentDetailsActivity.start(requireActivity(), getBookingData(), quoteOptionId);
  }

  @Override
  public boolean isFromConfirmItinerary() {
    Bundle bundle = getArguments();
    // False when there are no arguments or the key is absent; getBoolean defaults to false, so a
    // bundle without this key gives false.
    return bundle != null && bundle.getBoolean("isFromConfirmItinerary");
  }

  @Override
  public boolean isFromPaymentDetail() {
    Bundle bundle = getArguments();
    // False when there are no arguments or the key is absent.
    return bundle != null && bundle.getBoolean("isFromPaymentDetail");
  }

  @Override
  public boolean isFromBookATrip() {
    Bundle bundle = getArguments();
    // False when there are no arguments or the key is absent.
    return bundle != null && bundle.getBoolean("isFromBookATrip");
  }

  @OnClick
  public void onForgotPasswordClick() {
    // Guards against taps that arrive after onDestroyView has nulled the presenter.
    if (presenter != null) {
      presenter.onForgotPasswordClicked();
    }
  }

  @OnClick
  public void onLoginClick() {
    // Guards against taps that arrive after onDestroyView has nulled the presenter.
    if (presenter != null) {
      presenter.onLoginClicked();
    }
  }

}
