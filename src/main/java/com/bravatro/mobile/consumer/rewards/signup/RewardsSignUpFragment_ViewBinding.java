/*
 * Connects the widgets of a rewards sign-up form to fields of RewardsSignUpFragment, routes two
 * kinds of click to the fragment, and later undoes both. The constructor looks up each widget by
 * resource id under the source view. It stores each one, typed, in the matching fragment field. It
 * also attaches listeners: the sign-up button calls signUpTap, and the quick-questions layout,
 * when present, calls onQuestionsExpandClick. unbind reverses all of this by nulling every
 * fragment field and detaching both listeners. The binding holds the fragment as target between
 * the two calls, and unbind may run only once.
 */
package com.bravatro.mobile.consumer.rewards.signup;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.MMDDYYYYEditText;
import com.bravatro.mobile.consumer.widgets.PhoneNumberEditText;
import com.bravatro.mobile.consumer.widgets.SpinnerDialogTextView;

import binding.ClickAction;
import binding.ViewFinder;

/**
 * Implements the Unbinder interface, whose single unbind method is the counterpart to this class's
 * constructor.
 */
public class RewardsSignUpFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is non-null from the constructor until unbind, which sets it to null
   * and uses that null to reject a second call.
   */
  private RewardsSignUpFragment target;

  /**
   * Sign-up button kept as a plain View only so that unbind can remove its click listener. The
   * fragment's own signUpButton field is cleared separately.
   */
  private View signUpButtonView;
  /**
   * Stays null when the source hierarchy has no quick-questions layout, and unbind checks for that
   * before detaching.
   */
  private View quickQuestionsLayoutView;

  /**
   * The fragment parameter is final because both anonymous listeners capture it. source is the
   * root view searched for every id.
   */
  public RewardsSignUpFragment_ViewBinding(final RewardsSignUpFragment fragment, View source) {
    this.target = fragment;

    // Each lookup passes the id, a description of the field being filled and the expected class,
    // which fixes the returned type. The result goes straight into the fragment's field, so that
    // field's declared type must accept the class named here.
    fragment.parentScrollView = ViewFinder.findRequiredViewAsType(source, R.id.parent_scrollview, "field 'parentScrollView'",
        ScrollView.class);
    fragment.yourNameHeader = ViewFinder.findRequiredViewAsType(source, R.id.your_name_header, "field 'yourNameHeader'",
        TextView.class);
    fragment.nameWarning = ViewFinder.findRequiredViewAsType(source, R.id.name_warning, "field 'nameWarning'", TextView.class);
    fragment.firstNameEdit = ViewFinder.findRequiredViewAsType(source, R.id.reward_first_name, "field 'firstNameEdit'",
        EditText.class);
    fragment.lastNameEdit = ViewFinder.findRequiredViewAsType(source, R.id.reward_last_name, "field 'lastNameEdit'",
        EditText.class);
    fragment.dobEdit = ViewFinder.findRequiredViewAsType(source, R.id.reward_dob, "field 'dobEdit'", MMDDYYYYEditText.class);
    fragment.address1Edit = ViewFinder.findRequiredViewAsType(source, R.id.reward_address_1, "field 'address1Edit'",
        EditText.class);
    fragment.address2Edit = ViewFinder.findRequiredViewAsType(source, R.id.reward_address_2, "field 'address2Edit'",
        EditText.class);
    fragment.cityEdit = ViewFinder.findRequiredViewAsType(source, R.id.reward_city, "field 'cityEdit'", EditText.class);
    fragment.stateAndZipCodeLayout = ViewFinder.findRequiredViewAsType(source, R.id.state_and_zipcode_layout, "field 'stateAndZipCodeLayout'", LinearLayout.class);
    fragment.stateLabel = ViewFinder.findRequiredViewAsType(source, R.id.state_label, "field 'stateLabel'", TextView.class);
    fragment.stateEdit = ViewFinder.findRequiredViewAsType(source, R.id.reward_state, "field 'stateEdit'", SpinnerDialogTextView.class);
    fragment.regionLabel = ViewFinder.findRequiredViewAsType(source, R.id.reward_region_label, "field 'regionLabel'", TextView.class);
    fragment.regionEdit = ViewFinder.findRequiredViewAsType(source, R.id.reward_region, "field 'regionEdit'", EditText.class);
    fragment.zipCodeEdit = ViewFinder.findRequiredViewAsType(source, R.id.reward_zip, "field 'zipCodeEdit'", EditText.class);
    fragment.phoneEdit = ViewFinder.findRequiredViewAsType(source, R.id.reward_phone, "field 'phoneEdit'",
            PhoneNumberEditText.class);
    fragment.yourDetailsHeader = ViewFinder.findRequiredViewAsType(source, R.id.your_details_header, "field 'yourDetailsHeader'",
        TextView.class);
    fragment.emailEdit = ViewFinder.findRequiredViewAsType(source, R.id.reward_email, "field 'emailEdit'", EditText.class);
    fragment.confirmEmailEdit = ViewFinder.findRequiredViewAsType(source, R.id.reward_confirm_email, "field 'confirmEmailEdit'",
        EditText.class);
    fragment.passwordEdit = ViewFinder.findRequiredViewAsType(source, R.id.reward_password, "field 'passwordEdit'", EditText.class);
    fragment.confirmPasswordEdit = ViewFinder.findRequiredViewAsType(source, R.id.reward_confirm_password, "field 'confirmPasswordEdit'", EditText.class);
    // This lookup, and the survey and terms widgets further down, use findOptionalViewAsType
    // rather than findRequiredViewAsType. unbind clears both kinds of field the same way.
    fragment.quickQuestionsLabel = ViewFinder.findOptionalViewAsType(source, R.id.quick_questions_label, "field 'quickQuestionsLabel'", TextView.class);
    fragment.questionsToggle = ViewFinder.findOptionalViewAsType(source, R.id.questions_toggle, "field 'questionsToggle'", ImageView.class);
    fragment.questionsLayout = ViewFinder.findOptionalViewAsType(source, R.id.questions_layout, "field 'questionsLayout'", LinearLayout.class);
    // The button is fetched as a plain View first and cast afterwards because one reference serves
    // three uses: the typed fragment field, the stored signUpButtonView and the click listener.
    // Its description names both the field and the signUpTap method.
    View signUpClickView = ViewFinder.findRequiredView(source, R.id.sign_up,
        "field 'signUpButton' and method 'signUpTap'");
    fragment.signUpButton = ViewFinder.castView(signUpClickView, R.id.sign_up, "field 'signUpButton'",
        Button.class);
    this.signUpButtonView = signUpClickView;
    // Each click on the sign-up view calls fragment.signUpTap(). The view keeps this listener, and
    // through it the fragment, until unbind replaces it with null.
    signUpClickView.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View view) {
        fragment.signUpTap();
      }
    });
    fragment.errorsView = ViewFinder.findRequiredViewAsType(source, R.id.errors_textview, "field 'errorsView'", TextView.class);
    fragment.questionsLabel1 = ViewFinder.findOptionalViewAsType(source, R.id.questions_label1, "field 'questionsLabel1'", TextView.class);
    fragment.question1 = ViewFinder.findOptionalViewAsType(source, R.id.question1, "field 'question1'", TextView.class);
    // Question 1 has five checkbox answers, question 2 has four, and question 3 uses a single
    // RadioGroup. Adding an answer needs a new fragment field, a lookup here and a matching null
    // assignment in unbind.
    fragment.question1Answer1 = ViewFinder.findOptionalViewAsType(source, R.id.question1_answer1, "field 'question1Answer1'", CheckBox.class);
    fragment.question1Answer2 = ViewFinder.findOptionalViewAsType(source, R.id.question1_answer2, "field 'question1Answer2'", CheckBox.class);
    fragment.question1Answer3 = ViewFinder.findOptionalViewAsType(source, R.id.question1_answer3, "field 'question1Answer3'", CheckBox.class);
    fragment.question1Answer4 = ViewFinder.findOptionalViewAsType(source, R.id.question1_answer4, "field 'question1Answer4'", CheckBox.class);
    fragment.question1Answer5 = ViewFinder.findOptionalViewAsType(source, R.id.question1_answer5, "field 'question1Answer5'", CheckBox.class);
    fragment.question2 = ViewFinder.findOptionalViewAsType(source, R.id.question2, "field 'question2'", TextView.class);
    fragment.question2Answer1 = ViewFinder.findOptionalViewAsType(source, R.id.question2_answer1, "field 'question2Answer1'", CheckBox.class);
    fragment.question2Answer2 = ViewFinder.findOptionalViewAsType(source, R.id.question2_answer2, "field 'question2Answer2'", CheckBox.class);
    fragment.question2Answer3 = ViewFinder.findOptionalViewAsType(source, R.id.question2_answer3, "field 'question2Answer3'", CheckBox.class);
    fragment.question2Answer4 = ViewFinder.findOptionalViewAsType(source, R.id.question2_answer4, "field 'question2Answer4'", CheckBox.class);
    fragment.question3 = ViewFinder.findOptionalViewAsType(source, R.id.question3, "field 'question3'", TextView.class);
    fragment.question3RadioGroup = ViewFinder.findOptionalViewAsType(source, R.id.question3_radiogroup, "field 'question3RadioGroup'", RadioGroup.class);
    // Most inputs above get a matching error TextView here. address2Edit, regionEdit and
    // countrySpinner have none.
    fragment.firstNameError = ViewFinder.findRequiredViewAsType(source, R.id.reward_first_name_error, "field 'firstNameError'", TextView.class);
    fragment.lastNameError = ViewFinder.findRequiredViewAsType(source, R.id.reward_last_name_error, "field 'lastNameError'", TextView.class);
    fragment.dobError = ViewFinder.findRequiredViewAsType(source, R.id.reward_dob_error, "field 'dobError'", TextView.class);
    fragment.address1Error = ViewFinder.findRequiredViewAsType(source, R.id.reward_address_1_error, "field 'address1Error'", TextView.class);
    fragment.cityError = ViewFinder.findRequiredViewAsType(source, R.id.reward_city_error, "field 'cityError'", TextView.class);
    fragment.stateError = ViewFinder.findRequiredViewAsType(source, R.id.reward_state_error, "field 'stateError'", TextView.class);
    fragment.zipCodeError = ViewFinder.findRequiredViewAsType(source, R.id.reward_zip_error, "field 'zipCodeError'", TextView.class);
    fragment.phoneError = ViewFinder.findRequiredViewAsType(source, R.id.reward_phone_error, "field 'phoneError'", TextView.class);
    fragment.emailError = ViewFinder.findRequiredViewAsType(source, R.id.reward_email_error, "field 'emailError'", TextView.class);
    fragment.confirmEmailError = ViewFinder.findRequiredViewAsType(source, R.id.reward_confirm_email_error, "field 'confirmEmailError'", TextView.class);
    fragment.passwordError = ViewFinder.findRequiredViewAsType(source, R.id.reward_password_error, "field 'passwordError'", TextView.class);
    fragment.confirmPasswordError = ViewFinder.findRequiredViewAsType(source, R.id.reward_confirm_password_error, "field 'confirmPasswordError'", TextView.class);
    fragment.rewardTermsErrorTextView = ViewFinder.findOptionalViewAsType(source, R.id.reward_terms_error, "field 'rewardTermsErrorTextView'", TextView.class);
    fragment.signUpTermsTCLink = ViewFinder.findRequiredViewAsType(source, R.id.signup_terms_tc, "field 'signUpTermsTCLink'", TextView.class);
    fragment.signUpPrivacyPolicyLink = ViewFinder.findRequiredViewAsType(source, R.id.signup_terms_privacy, "field 'signUpPrivacyPolicyLink'", TextView.class);
    fragment.signUpError = ViewFinder.findRequiredViewAsType(source, R.id.sign_up_error, "field 'signUpError'", TextView.class);
    fragment.countrySpinner = ViewFinder.findRequiredViewAsType(source, R.id.reward_country, "field 'countrySpinner'", SpinnerDialogTextView.class);
    fragment.requiredFieldsText = ViewFinder.findRequiredViewAsType(source, R.id.required_fields, "field 'requiredFieldsText'", TextView.class);
    fragment.rewardTermsCheckbox = ViewFinder.findOptionalViewAsType(source, R.id.reward_terms_checkbox, "field 'rewardTermsCheckbox'", CheckBox.class);
    fragment.rewardTermsLabel = ViewFinder.findOptionalViewAsType(source, R.id.reward_terms_label, "field 'rewardTermsLabel'", TextView.class);
    fragment.emailOptCheckbox = ViewFinder.findOptionalViewAsType(source, R.id.email_opt_checkbox, "field 'emailOptCheckbox'", CheckBox.class);

    // Unlike every other lookup, this one calls findViewById directly and tolerates absence.
    // Android returns null when no view under source has the id; in that case no listener is
    // attached and quickQuestionsLayoutView stays null.
    View quickQuestionsLayout = source.findViewById(R.id.quick_questions_layout);
    if (quickQuestionsLayout != null) {
      this.quickQuestionsLayoutView = quickQuestionsLayout;
      // A tap anywhere on the layout calls onQuestionsExpandClick on the fragment.
      quickQuestionsLayoutView.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View view) {
          fragment.onQuestionsExpandClick();
        }
      });
    }

  }

  /**
   * Must be called at most once per binding. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the fragment's fields below can still
    // be cleared after the binding has dropped its own reference.
    RewardsSignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no references to
    // the old views. Any field added to the constructor needs a matching line here.
    target.parentScrollView = null;
    target.yourNameHeader = null;
    target.nameWarning = null;
    target.firstNameEdit = null;
    target.lastNameEdit = null;
    target.dobEdit = null;
    target.address1Edit = null;
    target.address2Edit = null;
    target.cityEdit = null;
    target.stateAndZipCodeLayout = null;
    target.stateLabel = null;
    target.stateEdit = null;
    target.regionLabel = null;
    target.regionEdit = null;
    target.zipCodeEdit = null;
    target.phoneEdit = null;
    target.yourDetailsHeader = null;
    target.emailEdit = null;
    target.confirmEmailEdit = null;
    target.passwordEdit = null;
    target.confirmPasswordEdit = null;
    target.quickQuestionsLabel = null;
    target.questionsToggle = null;
    target.questionsLayout = null;
    target.signUpButton = null;
    target.errorsView = null;
    target.questionsLabel1 = null;
    target.question1 = null;
    target.question1Answer1 = null;
    target.question1Answer2 = null;
    target.question1Answer3 = null;
    target.question1Answer4 = null;
    target.question1Answer5 = null;
    target.question2 = null;
    target.question2Answer1 = null;
    target.question2Answer2 = null;
    target.question2Answer3 = null;
    target.question2Answer4 = null;
    target.question3 = null;
    target.question3RadioGroup = null;
    target.firstNameError = null;
    target.lastNameError = null;
    target.dobError = null;
    target.address1Error = null;
    target.cityError = null;
    target.stateError = null;
    target.zipCodeError = null;
    target.phoneError = null;
    target.emailError = null;
    target.confirmEmailError = null;
    target.passwordError = null;
    target.confirmPasswordError = null;
    target.rewardTermsErrorTextView = null;
    target.signUpTermsTCLink = null;
    target.signUpPrivacyPolicyLink = null;
    target.signUpError = null;
    target.countrySpinner = null;
    target.requiredFieldsText = null;
    target.rewardTermsCheckbox = null;
    target.rewardTermsLabel = null;
    target.emailOptCheckbox = null;

    // The listeners are removed because each anonymous listener captures the fragment, and the
    // views would otherwise keep it reachable. The null check on the quick-questions view covers a
    // source that had no such layout.
    if (signUpButtonView != null) {
      signUpButtonView.setOnClickListener(null);
      signUpButtonView = null;
    }
    if (quickQuestionsLayoutView != null) {
      quickQuestionsLayoutView.setOnClickListener(null);
      quickQuestionsLayoutView = null;
    }
  }
}
