/*
 * Collects an email and password for joining the rewards program. onAttach keeps the host activity
 * as the continue callback, and onCreateView inflates and binds the form, styles it, turns part of
 * the terms label into a link, and wires the join button. A press runs validateEntries. Only when
 * validation passes are the email and password written into the CreateAccountCustomer given
 * through setRewardCustomer, after which the host's continuePressed runs. A failed check shows one
 * alert listing every problem found.
 */
package com.bravatro.mobile.consumer.rewards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.OnActionButtonPressedListener;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.model.CreateAccountCustomer;
import com.bravatro.mobile.consumer.utility.Utility;

import java.util.ArrayList;

public class MyRewardsGuestJoinFragment extends BaseFragment {
  @InjectView(R.id.join_rewards_personal_label)
  TextView joinRewardsJoinLabel;

  @InjectView(R.id.step_2_text)
  TextView step2;

  @InjectView(R.id.reward_email)
  EditText emailEdit;

  @InjectView(R.id.reward_confirm_email)
  EditText confirmEmailEdit;

  @InjectView(R.id.reward_password)
  EditText passwordEdit;

  @InjectView(R.id.reward_confirm_password)
  EditText confirmPasswordEdit;

  @InjectView(R.id.terms_condition)
  CheckBox checkedBox;

  @InjectView(R.id.terms_condition_label)
  TextView checkboxLabel;

  @InjectView(R.id.join)
  Button joinButton;

  private OnActionButtonPressedListener onActionButtonPressedCallback;

  /**
   * Must be supplied through setRewardCustomer before the join button is pressed, because the
   * click handler writes into it without a null check.
   */
  private CreateAccountCustomer rewardCustomer;

  /**
   * @return the rewardCustomer
   */
  public CreateAccountCustomer getRewardCustomer() {
    return rewardCustomer;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host activity must implement OnActionButtonPressedListener; otherwise this cast throws
    // ClassCastException when the fragment attaches.
    onActionButtonPressedCallback = (OnActionButtonPressedListener) activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(
        R.layout.join_rewards_login, container, false);

    getActivity().getActionBar().show();

    // Binding has to happen before setTypeface and the click listener, since both use the injected
    // fields.
    ButterKnife.inject(this, view);

    setTypeface();

    // Join button execution
    joinButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {

        if (validateEntries()) {

          rewardCustomer.setEmail(emailEdit.getText().toString());
          rewardCustomer.setPassword(passwordEdit.getText().toString());

          onActionButtonPressedCallback.continuePressed();
        }
      }
    });
    // Records this screen as the current tag name in the shared parameters.
    getParameters().setCurrentTagName("MyRewardsGuestJoin");
    setTracker("Road Rewards Join");
    return view;
  }

  private void setTypeface() {
    Typeface robotoTypeface = Typeface.createFromAsset(getActivity()
        .getAssets(), "Roboto/Roboto-Light.ttf");

    joinRewardsJoinLabel.setTypeface(robotoTypeface);
    step2.setTypeface(robotoTypeface);
    emailEdit.setTypeface(robotoTypeface);
    confirmEmailEdit.setTypeface(robotoTypeface);
    passwordEdit.setTypeface(robotoTypeface);
    confirmPasswordEdit.setTypeface(robotoTypeface);
    checkboxLabel.setTypeface(robotoTypeface);
    joinButton.setTypeface(robotoTypeface);

    // The link covers characters 42 to 61 of the label text, with end index 62 exclusive. A label
    // shorter than 62 characters makes setSpan throw IndexOutOfBoundsException, so these offsets
    // must follow the string resource. Tapping the span opens the terms page through an
    // ACTION_VIEW intent.
    SpannableString span = new SpannableString(checkboxLabel.getText().toString());
    span.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        Uri uri = Uri.parse("http://www.roadcoach.example/roadrewards/terms.aspx");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
      }
    }, 42, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.GreyhoundDarkBlue)), 42, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    span.setSpan(new UnderlineSpan(), 42, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    span.setSpan(new StyleSpan(Typeface.BOLD), 42, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    checkboxLabel.setText(span);
    // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
    checkboxLabel.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * @param rewardCustomer the rewardCustomer to set
   */
  public void setRewardCustomer(CreateAccountCustomer rewardCustomer) {
    this.rewardCustomer = rewardCustomer;
  }

  /**
   * Checks three groups (password, email and terms) independently and takes at most one message
   * from each, so one alert can list up to three problems. It returns true only when no message
   * was collected.
   */
  public boolean validateEntries() {
    ArrayList<String> errorMessageList = new ArrayList<String>();
    boolean isValid = true;

    // Password checks stop at the first failure: empty after trimming, then fewer than 6 trimmed
    // characters, then a mismatch with the untrimmed confirmation. For example, "abc" gets the
    // length message and " abcde " trims to 5 and fails. "abcdef" with a confirmation of "abcdef "
    // fails the match check.
    if (passwordEdit == null || passwordEdit.getText().toString().trim().length() == 0) {
      errorMessageList.add(getActivity().getResources().getString(R.string.password_required) + "\n");
    } else if ((!(passwordEdit.getText().toString().trim().length() >= 6))){
      errorMessageList.add(getActivity().getResources().getString(R.string.password_digits_required) + "\n");
    } else if (!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
      errorMessageList.add(getActivity().getResources().getString(R.string.passwords_must_match) + "\n");
    }

    // The email is checked only for presence and for exact equality with the confirmation; its
    // format is not checked.
    if (emailEdit == null || emailEdit.getText().toString().trim().length() == 0) {
      errorMessageList.add(getActivity().getResources().getString(R.string.email_required) + "\n");
    } else if (!emailEdit.getText().toString().equals(confirmEmailEdit.getText().toString())) {
      errorMessageList.add(getActivity().getResources().getString(R.string.email_must_match) + "\n");
    }

    // Unlike the fields above, checkedBox is not null-checked, so this assumes the view has been
    // bound.
    if (!checkedBox.isChecked()) {
      errorMessageList.add(getActivity().getResources().getString(R.string.accept_terms_required) + "\n");
    }

    // Utility.generateErrorMessage builds the dialog body from the list, and each entry already
    // ends in a newline.
    if (errorMessageList.size() > 0){
      Dialog alertDialog = Utility.getAlert(getActivity(),
          getResources().getString(R.string.validation_failed), Utility.generateErrorMessage(errorMessageList));
      alertDialog.show();
      isValid = false;
    }


    return isValid;
  }
}
