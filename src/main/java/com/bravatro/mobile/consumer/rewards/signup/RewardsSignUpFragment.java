/*
 * Runs a loyalty sign-up form whose validation and submission are driven by an injected presenter
 * through the SignUpView callbacks. onCreateView injects dependencies, binds the views, wires the
 * field listeners and the country-dependent switch between a state dropdown and a free-text
 * region, then attaches the presenter. The presenter reads input through the getters or
 * buildSignUpRequest and reports problems through paired show and clear calls, which tint a field,
 * show its error text and record a summary string. scrollToFirstError then moves focus to the
 * topmost visible error. regionMode and the state dropdown's tag carry the chosen country from the
 * country listener to the state lookups.
 */
package com.bravatro.mobile.consumer.rewards.signup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import navigation.ComponentProvider;
import navigation.DialogHost;
import navigation.Navigator;

import ui.EuCountryChecker;

import colors.ColorResolver;

import signup.SignUpView;
import signup.SignUpPresenter;

import model.SignUpRequest;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.DrawerActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.MMDDYYYYEditText;
import com.bravatro.mobile.consumer.widgets.PhoneNumberEditText;
import com.bravatro.mobile.consumer.widgets.SpinnerDialogTextView;

import java.util.ArrayList;

/**
 * Fragment that displays the Sign Up view
 */
public class RewardsSignUpFragment extends BaseFragment implements SignUpView {

    /**
     * Zip length applied before any country is picked; the country listener later replaces it with
     * 5 or 9 characters written directly.
     */
    private final static int ZIP_LIMIT = 5;

    /**
     * The host activity seen as a DialogHost, used for back navigation and login; set to null in
     * onDestroyView.
     */
    private DialogHost navigator;
    private ComponentProvider host;
    /**
     * First field to report an error, kept by markFirstError only while still null; nothing in
     * this class sets it back to null.
     */
    private View firstErrorView;
    /**
     * True when the selected country has no built-in state list (country position 3 or higher), so
     * a free-text region field replaces the state dropdown; getState and getSelectedState branch
     * on it.
     */
    private boolean regionMode = false;
    /**
     * Kept as a field rather than a local so the Runnable posted by scrollToFirstError can read
     * the chosen view.
     */
    private View focusTarget = null;

    /**
     * Filled by getInjector().inject in onCreateView and set to null in onDestroyView, which is
     * why signUpTap checks it.
     */
    @Inject
    SignUpPresenter presenter;

    @BindView(R.id.parent_scrollview)
    ScrollView parentScrollView;

    @BindView(R.id.your_name_header)
    TextView yourNameHeader;

    @BindView(R.id.reward_first_name)
    EditText firstNameEdit;

    @BindView(R.id.reward_first_name_error)
    TextView firstNameError;

    @BindView(R.id.reward_last_name)
    EditText lastNameEdit;

    @BindView(R.id.reward_last_name_error)
    TextView lastNameError;

    @BindView(R.id.name_warning)
    TextView nameWarning;

    @BindView(R.id.reward_dob)
    MMDDYYYYEditText dobEdit;

    @BindView(R.id.reward_dob_error)
    TextView dobError;

    @BindView(R.id.your_details_header)
    TextView yourDetailsHeader;

    @BindView(R.id.required_fields)
    TextView requiredFieldsText;

    @BindView(R.id.reward_address_1)
    EditText address1Edit;

    @BindView(R.id.reward_address_1_error)
    TextView address1Error;

    @BindView(R.id.reward_address_2)
    EditText address2Edit;

    @BindView(R.id.reward_city)
    EditText cityEdit;

    @BindView(R.id.reward_city_error)
    TextView cityError;

    @BindView(R.id.state_label)
    TextView stateLabel;

    @BindView(R.id.reward_state)
    SpinnerDialogTextView stateEdit;

    @BindView(R.id.reward_state_error)
    TextView stateError;

    @BindView(R.id.reward_region_label)
    TextView regionLabel;

    @BindView(R.id.reward_region)
    EditText regionEdit;

    @BindView(R.id.state_and_zipcode_layout)
    LinearLayout stateAndZipCodeLayout;

    @BindView(R.id.reward_zip)
    EditText zipCodeEdit;

    @BindView(R.id.reward_zip_error)
    TextView zipCodeError;

    @BindView(R.id.reward_phone)
    PhoneNumberEditText phoneEdit;

    @BindView(R.id.reward_phone_error)
    TextView phoneError;

    @BindView(R.id.reward_email)
    EditText emailEdit;

    @BindView(R.id.reward_email_error)
    TextView emailError;

    @BindView(R.id.reward_confirm_email)
    EditText confirmEmailEdit;

    @BindView(R.id.reward_confirm_email_error)
    TextView confirmEmailError;

    @BindView(R.id.reward_password)
    EditText passwordEdit;

    @BindView(R.id.reward_password_error)
    TextView passwordError;

    @BindView(R.id.reward_confirm_password)
    EditText confirmPasswordEdit;

    @BindView(R.id.reward_confirm_password_error)
    TextView confirmPasswordError;

    @BindView(R.id.quick_questions_label)
    TextView quickQuestionsLabel;

    @BindView(R.id.questions_label1)
    TextView questionsLabel1;

    @BindView(R.id.question1)
    TextView question1;

    @BindView(R.id.question1_answer1)
    CheckBox question1Answer1;

    @BindView(R.id.question1_answer2)
    CheckBox question1Answer2;

    @BindView(R.id.question1_answer3)
    CheckBox question1Answer3;

    @BindView(R.id.question1_answer4)
    CheckBox question1Answer4;

    @BindView(R.id.question1_answer5)
    CheckBox question1Answer5;

    @BindView(R.id.question2)
    TextView question2;

    @BindView(R.id.question2_answer1)
    CheckBox question2Answer1;

    @BindView(R.id.question2_answer2)
    CheckBox question2Answer2;

    @BindView(R.id.question2_answer3)
    CheckBox question2Answer3;

    @BindView(R.id.question2_answer4)
    CheckBox question2Answer4;

    @BindView(R.id.question3)
    TextView question3;

    @BindView(R.id.question3_radiogroup)
    RadioGroup question3RadioGroup;

    @BindView(R.id.questions_toggle)
    ImageView questionsToggle;

    @BindView(R.id.questions_layout)
    LinearLayout questionsLayout;

    @BindView(R.id.reward_terms_checkbox)
    CheckBox rewardTermsCheckbox;

    @BindView(R.id.reward_terms_label)
    TextView rewardTermsLabel;

    @BindView(R.id.reward_terms_error)
    TextView rewardTermsErrorTextView;

    @BindView(R.id.email_opt_checkbox)
    CheckBox emailOptCheckbox;

    @BindView(R.id.signup_terms_tc)
    TextView signUpTermsTCLink;

    @BindView(R.id.signup_terms_privacy)
    TextView signUpPrivacyPolicyLink;

    @BindView(R.id.sign_up)
    Button signUpButton;

    @BindView(R.id.errors_textview)
    TextView errorsView;

    @BindView(R.id.sign_up_error)
    TextView signUpError;

    /**
     * Positions 0, 1 and 2 select the states, provinces and mex_states lists; any other position
     * puts the form in region mode.
     */
    @BindView(R.id.reward_country)
    SpinnerDialogTextView countrySpinner;

    /**
     * One summary string is appended per show...Error call, in call order; clearErrors replaces it
     * with a new empty list.
     */
    private ArrayList<String> errorMessages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rewards_sign_up, container, false);
        getInjector().inject(this);
        // The result of requireActivity() is cast to both DialogHost and ComponentProvider, so it must
        // implement both. Injection comes first because presenter and the component are used
        // below.
        navigator = (DialogHost) requireActivity();
        host = (ComponentProvider) requireActivity();
        // Pushes the host's component into the base fragment before any view setup runs.
        setComponent(host.getComponent());
        // Binding must precede setupViews, which reads every bound field.
        ButterKnife.bind(this, v);
        setupToolbar();
        setupViews();
        // Attached only after the views are wired, so presenter callbacks find bound views.
        presenter.attachView(this);
        presenter.setSession(getSession());
        analytics.trackScreen("Road Rewards Sign-Up");
        return v;
    }

    /**
     * Requires the host to be a DrawerActivity; any other activity fails the cast.
     */
    private void setupToolbar() {
        final DrawerActivity drawerActivity = (DrawerActivity) requireActivity();
        drawerActivity.showBackNavigation();
        drawerActivity.setTitle(R.string.join_road_rewards_title);
    }

    /**
     * Sets the fonts and the listeners of the form's input fields
     */
    private void setupViews() {
        applyTypefaces();

        // Swaps the date-of-birth hint between focused and normal text and re-announces the field
        // so screen readers read the new hint.
        dobEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                dobEdit.setHint(hasFocus ? R.string.dob_hint_focused : R.string.dob_hint_normal);
                dobEdit.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            }
        });

        // IME Next from the city field skips the state dropdown and lands on the zip field; other
        // actions fall through to default handling.
        cityEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    zipCodeEdit.requestFocus();
                    return true;
                }
                return false;
            }
        });

        // Initial limit matching the US default selected below.
        zipCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ZIP_LIMIT)});
        // Region mode's Next action moves to zip, clicks it and explicitly asks the input method
        // to show the keyboard on it.
        regionEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    zipCodeEdit.requestFocus();
                    zipCodeEdit.performClick();
                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(zipCodeEdit, 0);
                    handled = true;
                }
                return handled;

            }
        });

        // Tag 0 marks the US list, so getSelectedState looks up state_codes even before any
        // country is chosen.
        stateEdit.setTag(0);
        stateEdit.setEntries(getContext().getResources().getStringArray(R.array.states));
        // After a state is chosen it is recoloured and focus jumps to zip with the keyboard
        // opened, keeping the form flowing left to right.
        stateEdit.setOnItemSelectedListener(new SpinnerDialogTextView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                stateEdit.setTextColor(ColorResolver.getColor(requireActivity(), R.color.font_gh_blue));
                zipCodeEdit.requestFocus();
                zipCodeEdit.performClick();
                final InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(zipCodeEdit, 0);
            }
        });

        // Once the phone field reports it is full, focus moves on to email.
        phoneEdit.setOnFullPhoneNumberFieldListener(new PhoneNumberEditText.FullPhoneNumberListener() {
            @Override
            public void onFilled() {
                emailEdit.requestFocus();
                emailEdit.performClick();
            }
        });

        // These defaults match what onCountryChanged applies for position 0, so the form starts
        // consistent with the first country.
        phoneEdit.setFormatField(true);

        presenter.setPhoneFormatEnabled(true);
        presenter.setUsAddressValidation(true);

        countrySpinner.setSelection(0);
        // Runs on each country pick; the id check limits the country-specific work to this
        // dropdown while the opt-in update and focus move run regardless.
        countrySpinner.setOnItemSelectedListener(new SpinnerDialogTextView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                if (view.getId() == R.id.reward_country) {
                    onCountryChanged(position);
                    // Position 0 allows 5 zip characters and every other position 9; for example
                    // position 1 gives 9. The text is cleared so a value typed for one country
                    // does not carry into another.
                    zipCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(position == 0 ? 5 : 9)});
                    zipCodeEdit.setText("");
                }
                // Re-evaluated on each selection because the opt-in default depends on whether the
                // country is in the EU.
                updateEmailOptIn();
                address1Edit.requestFocus();
            }
        });

        markAsHeading(yourNameHeader);
        markAsHeading(yourDetailsHeader);
    }

    /**
     * regionMode is set before updateStateInput because that method branches on it. Example:
     * position 4 sets regionMode true, hides the dropdown, shows and clears the region field, and
     * turns phone formatting off in both the field and the presenter.
     */
    private void onCountryChanged(int position) {
        switch (position) {
            case 0:
                regionMode = false;
                updateStateInput(position, -1, getResources().getStringArray(R.array.states));
                phoneEdit.setFormatField(true);
                presenter.setPhoneFormatEnabled(true);
                presenter.setUsAddressValidation(true);
                break;
            case 1:
                regionMode = false;
                updateStateInput(position, -1, getResources().getStringArray(R.array.provinces));
                phoneEdit.setFormatField(true);
                presenter.setPhoneFormatEnabled(true);
                presenter.setUsAddressValidation(false);
                break;
            case 2:
                regionMode = false;
                updateStateInput(position, -1, getResources().getStringArray(R.array.mex_states));
                phoneEdit.setFormatField(true);
                presenter.setPhoneFormatEnabled(true);
                presenter.setUsAddressValidation(false);
                break;
            default:
                regionMode = true;
                updateStateInput(position, 0, new String[] {getResources().getString(R.string.no_states_available) });
                phoneEdit.setFormatField(false);
                presenter.setPhoneFormatEnabled(false);
                presenter.setUsAddressValidation(false);
        }

        // The phone is cleared because its formatting may have just changed and old text could be
        // in the wrong format.
        phoneEdit.setText("");
    }

    /**
     * In region mode position, selection and values are ignored, so the dropdown keeps its
     * previous entries and tag while hidden. Otherwise the dropdown gets the new list, its tag
     * records the country position for getSelectedState, and selection is set to the value passed,
     * -1 from every list country.
     */
    private void updateStateInput(int position, int selection, String[] values) {
        if (regionMode) {
            stateEdit.setVisibility(View.GONE);
            regionEdit.setVisibility(View.VISIBLE);
            regionLabel.setVisibility(View.VISIBLE);
            stateLabel.setVisibility(View.GONE);
            regionEdit.setText("");
        } else {
            stateEdit.setEntries(values);
            stateEdit.setTag(position);
            stateEdit.setSelection(selection);
            stateEdit.setVisibility(View.VISIBLE);
            stateLabel.setVisibility(View.VISIBLE);
            regionEdit.setVisibility(View.GONE);
            regionLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Gets The question 1 answers
     *
     * @return String answers formatted
     */
    private String getQuestion1Answers() {
        // Builds the 1-based numbers of the checked boxes joined by commas; for example boxes 1, 3
        // and 5 checked gives "1,3,5", and none checked gives "".
        StringBuilder builder = new StringBuilder();
        if (question1Answer1.isChecked()) {
            builder.append("1,");
        }
        if (question1Answer2.isChecked()) {
            builder.append("2,");
        }
        if (question1Answer3.isChecked()) {
            builder.append("3,");
        }
        if (question1Answer4.isChecked()) {
            builder.append("4,");
        }
        if (question1Answer5.isChecked()) {
            builder.append("5,");
        }

        //remove trailing ','
        if (builder.length() > 0) {
            // Every appended number ends in a comma, so only the last character needs removing;
            // skipped when nothing was checked.
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();
    }

    /**
     * Gets the question 2 answers
     *
     * @return String answers formatted
     */
    private String getQuestion2Answers() {
        // Same format as question 1 over four boxes; for example boxes 2 and 4 give "2,4".
        StringBuilder builder = new StringBuilder();
        if (question2Answer1.isChecked()) {
            builder.append("1,");
        }
        if (question2Answer2.isChecked()) {
            builder.append("2,");
        }
        if (question2Answer3.isChecked()) {
            builder.append("3,");
        }
        if (question2Answer4.isChecked()) {
            builder.append("4,");
        }

        //remove trailing ','
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();
    }

    /**
     * Get the question 3 answers
     *
     * @return String answer formatted
     */
    private String getQuestion3Answer() {
        // RadioGroup reports -1 when nothing is checked, which yields an empty answer.
        int checkedId = question3RadioGroup.getCheckedRadioButtonId();
        if (checkedId < 0) {
            return "";
        }
        // The answer is the checked button's position among the group's children plus one; for
        // example the third child gives "3".
        return String.valueOf(question3RadioGroup.indexOfChild(requireView().findViewById(checkedId)) + 1);
    }

    /**
     * Get the code of the currently selected state, or the typed region
     *
     * @return the state selected
     */
    private String getSelectedState()
    {
        // In region mode a blank region is sent as "NONE" rather than an empty string. Otherwise
        // the code is looked up by the position within the list the dropdown is showing, in the
        // code array of the country its tag names.
        if (regionMode) {
            String region = regionEdit.getText().toString().trim();
            if (region != null && region.length() < 1) {
                region = "NONE";
            }
            return region;
        } else {
            // The tag was written by updateStateInput: 1 selects province_codes, 2 selects
            // mex_state_codes, and anything else, including the initial 0, selects state_codes.
            int country = (Integer) stateEdit.getTag();
            String[] states = requireActivity().getResources().getStringArray(
                    country == 1 ? R.array.province_codes : country == 2 ? R.array.mex_state_codes : R.array.state_codes);
            // Relies on each code array being index-aligned with the display list the dropdown
            // shows.
            return states[stateEdit.getSelectedItemPosition()];
        }
    }

    /**
     * Customize the background of text fields showing errors
     *
     * @param error is the error when function is called (true) or not (false)
     * @param view  the field view
     */
    private void setFieldBackground(boolean error, View view) {
        // Error state uses one red background for all field kinds; the normal state differs for
        // text fields and for other views such as the state dropdown.
        if (error) {
            view.setBackgroundResource(R.drawable.text_field_red);
        } else {
            if (view instanceof EditText) {
                view.setBackgroundResource(R.drawable.text_field);
            } else {
                view.setBackgroundResource(R.drawable.text_field_button);
            }
        }
    }

    /**
     * Shows an error on any text field
     *
     * @param resId     Error message to show
     * @param view      Field with the error
     * @param errorView Msg displayed to the users
     */
    private void showFieldError(int resId, View view, TextView errorView) {
        // Tints the field, then shows the message in its paired error view.
        setFieldBackground(true, view);
        errorView.setText(resId);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Clear the error of a field
     *
     * @param view      Field with the error
     * @param errorView Error view paired with the Field
     */
    private void clearFieldError(View view, TextView errorView) {
        // Restores the normal background and both empties and hides the paired error view.
        setFieldBackground(false, view);
        errorView.setText("");
        errorView.setVisibility(View.GONE);
    }

    /**
     * Sets up the clickable links for Terms/Conditions and Privacy Policy
     */
    private void setupLegalLinks() {
        // The terms link opens its page and also logs a screen view; the privacy link only opens
        // its page.
        signUpTermsTCLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage("https://www.coachline.example/legal/terms-and-conditions-of-purchase-and-carriage?redirectFrom=App", "Web - Terms and Conditions");
                analytics.trackScreen("Web - Terms and Conditions");
            }
        });

        signUpPrivacyPolicyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage("https://www.coachline.example/legal/privacy-policy/", "Web - Privacy Policy");
            }
        });
    }

    /**
     * Sets the typeface on the form's views
     */
    private void applyTypefaces() {
        // Four typefaces from the base fragment: headers, body text, labels and error text.
        final Typeface body = getBodyTypeface();
        final Typeface header = getHeaderTypeface();
        final Typeface error = getErrorTypeface();
        final Typeface label = getLabelTypeface();

        // Your Name Section contents
        yourNameHeader.setTypeface(header);
        nameWarning.setTypeface(label);
        firstNameEdit.setTypeface(body);
        lastNameEdit.setTypeface(body);
        dobEdit.setTypeface(body);

        //Your Details Section contents
        yourDetailsHeader.setTypeface(header);
        address1Edit.setTypeface(body);
        address2Edit.setTypeface(body);
        cityEdit.setTypeface(body);
        stateEdit.setTypeface(body);
        regionEdit.setTypeface(body);
        zipCodeEdit.setTypeface(body);
        phoneEdit.setTypeface(body);
        emailEdit.setTypeface(body);
        confirmEmailEdit.setTypeface(body);
        passwordEdit.setTypeface(body);
        confirmPasswordEdit.setTypeface(body);

        // Questions section labels
        quickQuestionsLabel.setTypeface(body);
        questionsLabel1.setTypeface(body);
        question1.setTypeface(body);
        question1Answer1.setTypeface(header);
        question1Answer2.setTypeface(header);
        question1Answer3.setTypeface(header);
        question1Answer4.setTypeface(header);
        question1Answer5.setTypeface(header);
        question2.setTypeface(body);
        question2Answer1.setTypeface(header);
        question2Answer2.setTypeface(header);
        question2Answer3.setTypeface(header);
        question2Answer4.setTypeface(header);
        question3.setTypeface(body);
        // Each child of the question 3 group is cast to RadioButton, so any other view type added
        // to the group would throw here.
        int count = question3RadioGroup.getChildCount();
        for (int index = 0; index < count; index++) {
            ((RadioButton) question3RadioGroup.getChildAt(index)).setTypeface(header);
        }

        //Terms & Conditions
        rewardTermsLabel.setTypeface(label);
        // Legal link listeners are attached here as part of typeface setup, so setupViews wires
        // them through this call.
        setupLegalLinks();
        emailOptCheckbox.setTypeface(label);

        //Buttons
        signUpButton.setTypeface(body);

        // Field errors
        errorsView.setTypeface(error);
        firstNameError.setTypeface(error);
        lastNameError.setTypeface(error);
        dobError.setTypeface(error);
        address1Error.setTypeface(error);
        cityError.setTypeface(error);
        stateError.setTypeface(error);
        zipCodeError.setTypeface(error);
        phoneError.setTypeface(error);
        emailError.setTypeface(error);
        confirmEmailError.setTypeface(error);
        passwordError.setTypeface(error);
        confirmPasswordError.setTypeface(error);
        rewardTermsErrorTextView.setTypeface(error);
        signUpError.setTypeface(error);

        countrySpinner.setTypeface(body);
        requiredFieldsText.setTypeface(body);
    }

    /**
     * Keeps only the first view passed since this.firstErrorView was last null, so the order of
     * the presenter's show...Error calls decides which field wins.
     */
    private void markFirstError(View firstErrorView) {
        if (this.firstErrorView == null) {
            this.firstErrorView = firstErrorView;
        }
    }

    /**
     * SignUpView implementation methods below
     */
    @Override
    public void scrollToFirstError() {
        // Checks the error views in the form's top-to-bottom order and takes the first visible
        // one; for example with city and email errors showing, the city error is chosen. Nothing
        // is done when no error view is visible.
        focusTarget = null;
        if (isViewVisible(firstNameError)) {
            focusTarget = firstNameError;
        } else if (isViewVisible(lastNameError)) {
            focusTarget = lastNameError;
        } else if (isViewVisible(dobError)) {
            focusTarget = dobError;
        } else if (isViewVisible(address1Error)) {
            focusTarget = address1Error;
        } else if (isViewVisible(cityError)) {
            focusTarget = cityError;
        } else if (isViewVisible(stateError)) {
            focusTarget = stateError;
        } else if (isViewVisible(zipCodeError)) {
            focusTarget = zipCodeError;
        } else if (isViewVisible(phoneError)) {
            focusTarget = phoneError;
        } else if (isViewVisible(emailError)) {
            focusTarget = emailError;
        } else if (isViewVisible(confirmEmailError)) {
            focusTarget = confirmEmailError;
        } else if (isViewVisible(passwordError)) {
            focusTarget = passwordError;
        } else if (isViewVisible(confirmPasswordError)) {
            focusTarget = confirmPasswordError;
        } else if (isViewVisible(rewardTermsErrorTextView)) {
            focusTarget = rewardTermsErrorTextView;
        }
        if (focusTarget != null) {
            // Posted to the scroll view's queue so it runs after the current call returns, once
            // newly shown error views have been laid out.
            parentScrollView.post(new Runnable() {
                public void run() {
                    // requestChildFocus scrolls the view into sight; the three events then make
                    // accessibility services move to and announce the error.
                    parentScrollView.requestChildFocus(focusTarget, focusTarget);
                    focusTarget.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    focusTarget.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                    focusTarget.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
                }
            });
        }
    }

    @Override
    public void showMessage(final String message, final int length) {
        // Toast shown against the host activity with the presenter's chosen duration.
        Navigator.showToast(requireActivity(), message, length);
    }

    @Override
    public void goBack() {
        navigator.navigateBack();
    }

    /**
     * Signals completion by resetting the drawer in the host activity; the cast requires a
     * DrawerActivity.
     */
    @Override
    public void finishSignUp() {
        ((DrawerActivity) requireActivity()).resetDrawer();
    }

    @Override
    public void openLogin() {
        // Opens login with a null argument.
        navigator.showLogin(null);
    }

    /**
     * Views implementation methods below to get from inputs
     */
    @Override
    public String getFirstName() {
        // Text getters trim surrounding spaces.
        return firstNameEdit.getText().toString().trim();
    }

    @Override
    public String getLastName() {
        return lastNameEdit.getText().toString().trim();
    }

    @Override
    public String getDob() {
        // Returned untrimmed, exactly as the date widget formats it.
        return dobEdit.getText().toString();
    }

    @Override
    public String getAddress1() {
        return address1Edit.getText().toString().trim();
    }

    @Override
    public String getCity() {
        return cityEdit.getText().toString().trim();
    }

    @Override
    public String getState() {
        // Returns the display text of the selected dropdown item, whereas getSelectedState returns
        // its code; both send a blank region as "NONE".
        if (regionMode) {
            String region = regionEdit.getText().toString().trim();
            if (region != null && region.length() < 1) {
                region = "NONE";
            }
            return region;
        } else {
            return stateEdit.getSelectedItem();
        }
    }

    public String getSelectedCountry() {
        return countrySpinner.getSelectedItem();
    }

    /**
     * The spinner's position indexes country_codes, so that array must stay aligned with the
     * spinner's entries.
     */
    public String getSelectedCountryCode() {
        String[] countries = getContext().getResources().getStringArray(R.array.country_codes);
        return countries[countrySpinner.getSelectedItemPosition()];
    }

    @Override
    public String getZipCode() {
        return zipCodeEdit.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        // Returned untrimmed, with whatever formatting the phone widget applied.
        return phoneEdit.getText().toString();
    }

    @Override
    public String getEmail() {
        return emailEdit.getText().toString().trim();
    }

    @Override
    public String getConfirmEmail() {
        return confirmEmailEdit.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passwordEdit.getText().toString().trim();
    }

    @Override
    public String getConfirmPassword() {
        return confirmPasswordEdit.getText().toString().trim();
    }

    @Override
    public boolean isRewardTermsChecked() {
        return rewardTermsCheckbox.isChecked();
    }

    @Override
    public SignUpRequest buildSignUpRequest() {
        // Assembles the request from the same getters the presenter validates, except that state
        // is sent as a code from getSelectedState rather than display text.
        SignUpRequest signUpRequest = new SignUpRequest();
        signUpRequest.setFirstName(getFirstName());
        signUpRequest.setLastName(getLastName());
        signUpRequest.setDob(getDob());
        signUpRequest.setAddress1(getAddress1());
        signUpRequest.setAddress2(address2Edit.getText().toString().trim());
        signUpRequest.setCity(getCity());
        signUpRequest.setState(getSelectedState());
        signUpRequest.setCountry(getSelectedCountryCode());
        signUpRequest.setZipCode(getZipCode());
        signUpRequest.setPhone(getPhone());
        signUpRequest.setEmail(getEmail());
        signUpRequest.setPassword(getPassword());
        signUpRequest.setCountry(getSelectedCountryCode());
        // Opt-in is sent as "Y" or "N".
        signUpRequest.setEmailOptIn(emailOptCheckbox.isChecked() ? "Y" : "N");

        //question answers
        signUpRequest.setQuestion1Answers(getQuestion1Answers());
        signUpRequest.setQuestion2Answers(getQuestion2Answers());
        signUpRequest.setQuestion3Answer(getQuestion3Answer());

        return signUpRequest;
    }

    /**
     * Sign up errors per field
     */
    @Override
    public void clearErrors() {
        // Hides the summary view and starts a fresh summary list; individual field errors and
        // firstErrorView are left as they are.
        errorsView.setVisibility(View.GONE);
        errorMessages = new ArrayList<>();
    }

    @Override
    public void showSignUpErrorMessage(String message) {
        // General submission error shown below the form; hideSignUpError hides it but leaves its
        // text.
        signUpError.setText(message);
        signUpError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSignUpError(int msgId) {
        signUpError.setText(msgId);
        signUpError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSignUpError() {
        signUpError.setVisibility(View.GONE);

    }

    @Override
    public void clearFirstNameError() {
        clearFieldError(firstNameEdit, firstNameError);
    }

    @Override
    public void showFirstNameError(int msgId) {
        // Each show...Error follows the same three steps: add a summary string, tint the field and
        // show the message, then offer the field to markFirstError.
        errorMessages.add(getString(R.string.errors_first_name));
        showFieldError(msgId, firstNameEdit, firstNameError);
        markFirstError(firstNameEdit);
    }

    @Override
    public void clearLastNameError() {
        clearFieldError(lastNameEdit, lastNameError);
    }

    @Override
    public void showLastNameError(int msgId) {
        errorMessages.add(getString(R.string.errors_last_name));
        showFieldError(msgId, lastNameEdit, lastNameError);
        markFirstError(lastNameEdit);
    }

    @Override
    public void clearDobError() {
        clearFieldError(dobEdit, dobError);
    }

    @Override
    public void showDobError(int msgId) {
        errorMessages.add(getString(R.string.errors_dob));
        showFieldError(msgId, dobEdit, dobError);
        markFirstError(dobEdit);
    }

    @Override
    public void clearAddress1Error() {
        clearFieldError(address1Edit, address1Error);
    }

    @Override
    public void showAddress1Error(int msgId) {
        errorMessages.add(getString(R.string.errors_address1));
        showFieldError(msgId, address1Edit, address1Error);
        markFirstError(address1Edit);
    }

    @Override
    public void clearCityError() {
        clearFieldError(cityEdit, cityError);
    }

    @Override
    public void showCityError(int msgId) {
        errorMessages.add(getString(R.string.errors_city));
        showFieldError(msgId, cityEdit, cityError);
        markFirstError(cityEdit);
    }

    @Override
    public void clearStateError() {
        // Also brings back the state label that showStateError hides.
        clearFieldError(stateEdit, stateError);
        stateLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStateError(int msgId) {
        errorMessages.add(getString(R.string.errors_state));
        // The state label is hidden while the error shows, presumably so the error text takes its
        // place in the row.
        showFieldError(msgId, stateEdit, stateError);
        stateLabel.setVisibility(View.GONE);
        // State and zip errors both mark the shared row layout rather than their own field.
        markFirstError(stateAndZipCodeLayout);
    }

    @Override
    public void clearZipError() {
        clearFieldError(zipCodeEdit, zipCodeError);
    }

    @Override
    public void showZipError(int msgId) {
        errorMessages.add(getString(R.string.errors_zip));
        showFieldError(msgId, zipCodeEdit, zipCodeError);
        markFirstError(stateAndZipCodeLayout);
    }

    @Override
    public void clearPhoneError() {
        clearFieldError(phoneEdit, phoneError);
    }

    @Override
    public void showPhoneError(int msgId) {
        errorMessages.add(getString(R.string.errors_phone));
        showFieldError(msgId, phoneEdit, phoneError);
        markFirstError(phoneEdit);
    }

    @Override
    public void clearEmailError() {
        clearFieldError(emailEdit, emailError);
    }

    @Override
    public void showEmailError(int msgId) {
        errorMessages.add(getString(R.string.errors_email));
        showFieldError(msgId, emailEdit, emailError);
        markFirstError(emailEdit);
    }

    @Override
    public void clearConfirmEmailError() {
        clearFieldError(confirmEmailEdit, confirmEmailError);
    }

    @Override
    public void showConfirmEmailError(int msgId, boolean setEmailError) {
        errorMessages.add(getString(R.string.errors_email_confirmation));
        showFieldError(msgId, confirmEmailEdit, confirmEmailError);
        if (setEmailError) {
            setFieldBackground(true, emailEdit);
        }
        markFirstError(confirmEmailEdit);
    }

    @Override
    public void clearPasswordError() {
        clearFieldError(passwordEdit, passwordError);
    }

    @Override
    public void showPasswordError(int msgId) {
        errorMessages.add(getString(R.string.errors_password));
        showFieldError(msgId, passwordEdit, passwordError);
        markFirstError(passwordEdit);
    }

    @Override
    public void clearConfirmPasswordError() {
        clearFieldError(confirmPasswordEdit, confirmPasswordError);
    }

    @Override
    public void showConfirmPasswordError(int msgId, boolean setPasswordError) {
        errorMessages.add(getString(R.string.errors_password_confirmation));
        showFieldError(msgId, confirmPasswordEdit, confirmPasswordError);
        if (setPasswordError) {
            setFieldBackground(true, passwordEdit);
        }
        markFirstError(confirmPasswordEdit);
    }

    /**
     * Checkbox errors.
     */
    @Override
    public void clearRewardTermsError() {
        // The checkbox has no background change, so clearing only empties and hides the text.
        rewardTermsErrorTextView.setText("");
        rewardTermsErrorTextView.setVisibility(View.GONE);
    }

    @Override
    public void showRewardTermsError(int msgId) {
        errorMessages.add(getString(R.string.errors_tc));
        rewardTermsErrorTextView.setText(msgId);
        rewardTermsErrorTextView.setVisibility(View.VISIBLE);
        // The checkbox itself, not the error text, is offered as the first error.
        markFirstError(rewardTermsCheckbox);
    }

    /**
     * Questions expanded wiegets and their animations
     */
    @OnClick
    @Optional
    public void onQuestionsExpandClick() {
        // Collapsing fades to transparent and only sets GONE when the fade ends; expanding makes
        // the layout visible at alpha 0 and fades it in.
        if (questionsLayout.getVisibility() == View.VISIBLE) {
            questionsToggle.setImageResource(R.drawable.plus_vector);
            questionsLayout.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    questionsLayout.setVisibility(View.GONE);
                }
            });
            // The content description names the action the next tap will perform.
            questionsToggle.setContentDescription(questionsToggle.getContext().getString(R.string.question_toggle_expand_description));
        } else {
            questionsLayout.setVisibility(View.VISIBLE);
            questionsToggle.setImageResource(R.drawable.minus_vector);
            questionsLayout.setAlpha(0.0f);
            // Clearing the listener keeps a collapse listener left on the animator from hiding the
            // layout again when the expand fade ends.
            questionsLayout.animate().alpha(1.0f).setListener(null);
            questionsToggle.setContentDescription(questionsToggle.getContext().getString(R.string.question_toggle_collapse_description));
        }
    }

    @OnClick
    public void signUpTap() {
        // presenter is set to null in onDestroyView, so a tap after that does nothing.
        if (presenter != null) {
            presenter.signUp();
        }
    }

    public void updateEmailOptIn() {
        // EU countries, matched by display name, start unchecked with EU wording; all others start
        // checked.
        if (EuCountryChecker.isEuCountry(requireActivity(), getSelectedCountry())) {
            emailOptCheckbox.setChecked(false);
            emailOptCheckbox.setText(getResources().getString(R.string.optin_email_message_eu));
        } else {
            emailOptCheckbox.setChecked(true);
            emailOptCheckbox.setText(getResources().getString(R.string.optin_email_message));
        }
    }

    /**
     * Fragment Lifecycle
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is detached before the reference is dropped, so it stops calling into
        // views that no longer exist.
        presenter.detachView();
        presenter = null;
        host = null;
        navigator = null;
    }
}
