/*
 * Screen for recovering a rewards member's login, with a call section and an optional email form
 * for resetting the password. The fragment acts as the passive view of a ForgotLoginPresenter.
 * onCreateView injects, binds views, then creates, attaches and starts the presenter. Taps go to
 * the presenter, and the presenter calls back the show and hide methods to change what is visible.
 * onDestroyView detaches the presenter.
 */
package com.bravatro.mobile.consumer.rewards.forgotlogin;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.GreyhoundApplication;
import com.bravatro.mobile.consumer.R;

import di.AppComponent;

public class ForgotLoginDetailsFragment extends BaseFragment implements ForgotLoginView {

  @BindView(R.id.callTap)
  Button callButton;

  @BindView(R.id.call_error)
  TextView callErrorMsg;

  @BindView(R.id.forgot_your_member_id)
  TextView forgotYourMemberIdLabel;

  @BindView(R.id.forgot_member_id_description)
  TextView forgotYourMemberIdDescription;

  /**
   * From here down, the binding class looks these views up optionally, so each stays null when the
   * layout lacks it.
   */
  @BindView(R.id.forgot_your_password)
  TextView forgotYourPasswordLabel;

  @BindView(R.id.forgot_password_description)
  TextView forgotYourPasswordDescription;

  @BindView(R.id.email_field)
  EditText emailEditText;

  @BindView(R.id.submit_password_retrieval_button)
  Button submitPasswordRetrievalButton;

  @BindView(R.id.password_reset_error)
  TextView passwordResetErrorText;

  @BindView(R.id.forgot_password_progress)
  ProgressBar forgotPasswordProgress;

  @BindView(R.id.password_reset_success)
  TextView passwordResetSuccessText;

  private ForgotLoginPresenter presenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    getFragmentComponent().inject(this);
    // Views are bound before the presenter is attached and started, because presenter callbacks
    // such as showCallError dereference these fields.
    ButterKnife.bind(this, view);
    // The presenter gets the application context, not the activity.
    presenter = new ForgotLoginPresenter(requireActivity().getApplicationContext());
    presenter.attachView(this);
    presenter.start();
    analytics.trackScreen("Forgot My Password");
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaching ends the presenter's link to this view once the view hierarchy is gone.
    presenter.detachView();
  }

  private int getLayoutId() {
    return R.layout.fragment_forgot_login_details;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the cancel item is handled here, and it behaves like the back button.
    switch (item.getItemId()) {
      case R.id.action_cancel:
        requireActivity().onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Adds the single cancel item. In this file only navigateToSignIn calls
    // setHasOptionsMenu(true), which makes the menu show.
    inflater.inflate(R.menu.menu_single_cancel, menu);
  }

  @Override
  public AppComponent getComponent() {
    // The cast throws if the application object is not a GreyhoundApplication.
    return ((GreyhoundApplication) requireActivity().getApplication()).getAppComponent();
  }

  @Override
  public void setupFonts() {
    Typeface regular = getRegularTypeface();
    Typeface bold = getBoldTypeface();
    Typeface heading = getHeadingTypeface();
    getErrorTypeface();
    // Only the member-id label, its description and the call button get fonts here: bold, heading
    // and bold respectively.
    forgotYourMemberIdLabel.setTypeface(bold);
    forgotYourMemberIdDescription.setTypeface(heading);
    callButton.setTypeface(bold);
  }

  /**
   * With no id given, the binding class wires this method to the R.id.callTap button.
   */
  @OnClick
  public void callTap() {
    presenter.onCallTapped();
  }

  @Override
  public void showCallError() {
    callErrorMsg.setVisibility(View.VISIBLE);
  }

  /**
   * Optional: the handler is attached only when the layout has the submit button.
   */
  @OnClick
  @Optional
  public void retrievePasswordTap() {
    presenter.onRetrievePasswordTapped();
  }

  @Override
  public String getEmail() {
    // Returns the raw field text, with no trimming or validation.
    return emailEditText.getText().toString();
  }

  @Override
  public void showResetSuccess(int messageId) {
    passwordResetSuccessText.setVisibility(View.VISIBLE);
    passwordResetSuccessText.setText(messageId);
  }

  @Override
  public void hideResetSuccess() {
    passwordResetSuccessText.setVisibility(View.GONE);
  }

  @Override
  public void showResetError(int messageId) {
    passwordResetErrorText.setVisibility(View.VISIBLE);
    passwordResetErrorText.setText(messageId);
    // The error also turns the email field's background red, and clearResetError restores it.
    setFieldBackground(true, emailEditText);
  }

  @Override
  public void clearResetError() {
    passwordResetErrorText.setVisibility(View.GONE);
    setFieldBackground(false, emailEditText);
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

  @Override
  public void navigateToSignIn() {
    // Turns on the options menu (the cancel item) and retitles the activity to sign-in. The
    // fragment itself is not replaced here.
    setHasOptionsMenu(true);
    requireActivity().setTitle(R.string.signin);
  }

  @Override
  public void showProgress() {
    // Swaps the submit button for an indeterminate spinner so a request cannot be resubmitted
    // while it runs. hideProgress swaps them back.
    forgotPasswordProgress.setVisibility(View.VISIBLE);
    submitPasswordRetrievalButton.setVisibility(View.GONE);
    forgotPasswordProgress.setIndeterminate(true);
  }

  @Override
  public void hideProgress() {
    forgotPasswordProgress.setVisibility(View.GONE);
    submitPasswordRetrievalButton.setVisibility(View.VISIBLE);
  }

}
