/*
 * A billing-address form that inflates its own layout, binds its fields with ButterKnife, and
 * reads them back either as an Address or as trimmed strings. The country spinner drives the rest
 * of the form. Selecting a country calls updateForCountry, which sets countryHasStates, shows
 * either the state spinner or a free-text region field, and reports to the AddressListener.
 * getStateCode later turns the chosen state position into a code from the matching array, or
 * returns the region text. The programmatic setters clear the spinner listener while they change a
 * selection and restore it afterwards.
 */
package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import payment.Address;

import ui.StringUtils;
import ui.EuCountryChecker;
import ui.MoneyFormatter;
import ui.ErrorViewUtils;

/**
 * Both spinners register this view as their listener, so onItemSelected tells them apart by view
 * id.
 */
public class AddressView extends LinearLayout
        implements SpinnerDialogTextView.SpinnerSelectionListener {

    @BindView(R.id.billable_address1)
    EditText address1Edit;
    @BindView(R.id.billable_address1_error)
    TextView address1Error;
    @BindView(R.id.billable_address2)
    EditText address2Edit;
    @BindView(R.id.billable_city)
    EditText cityEdit;
    @BindView(R.id.billable_city_error)
    TextView cityError;
    @BindView(R.id.billable_country_error)
    TextView countryError;
    @BindView(R.id.billable_country)
    SpinnerDialogTextView countrySpinner;
    @BindView(R.id.billable_region)
    EditText regionEdit;
    @BindView(R.id.billable_state_error)
    TextView stateError;
    @BindView(R.id.billable_state)
    SpinnerDialogTextView stateSpinner;
    @BindView(R.id.billable_zip)
    EditText zipCodeEdit;
    @BindView(R.id.billable_zip_error)
    TextView zipCodeError;
    /**
     * Kept so later code can resolve strings and system services.
     */
    private Context context;
    /**
     * Chooses between the state spinner and the region field. It is read by getStateCode and by
     * the city Next action.
     */
    private boolean countryHasStates;
    private AddressListener listener;

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_billing_address, this);
        ButterKnife.bind(this);

        setupListeners();
    }

    private void setupListeners() {
        countrySpinner.setOnItemSelectedListener(this);
        // Starts at a 5-character limit, which matches country position 0. onItemSelected and
        // setZipCode later switch between 5 and 9.
        zipCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        // The city editor-action listener is attached from a Runnable posted to this thread's
        // looper. It is therefore not in place until a later pass of the message loop, after
        // construction has finished.
        Handler h = new Handler();
        h.post(new Runnable() {
            @Override
            public void run() {
                cityEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                        // Next on the city field goes to whichever state input is visible for the
                        // current country.
                        if (id == EditorInfo.IME_ACTION_NEXT) {
                            if (countryHasStates) {
                                stateSpinner.requestFocus();
                            } else {
                                regionEdit.requestFocus();
                            }
                            return true;
                        }
                        return false;
                    }
                });
            }
        });

        regionEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Focus alone does not raise the keyboard, so the zip field is also clicked and
                // the soft input is shown for it explicitly.
                if (id == EditorInfo.IME_ACTION_NEXT) {

                    zipCodeEdit.requestFocus();
                    zipCodeEdit.performClick();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(zipCodeEdit, 0);
                    return true;
                }
                return false;
            }
        });

        stateSpinner.setOnItemSelectedListener(this);
    }

    /**
     * resId carries the entry strings themselves, not a resource id. The spinner's tag records
     * which country the entries belong to. For example, selecting country 1 twice rebuilds the
     * list only the first time, because the second time the tag already equals 1. The else branch
     * leaves the tag alone, so going back to the same country keeps its earlier entries and
     * selection.
     */
    private void updateStateSpinner(int country, int selected,
                                    String[] resId) {

        if (countryHasStates) {
            stateSpinner.setVisibility(View.VISIBLE);
            regionEdit.setVisibility(View.GONE);

            // The tag holds the boxed country int set below, so the cast and unboxing compare the
            // values.
            if ((stateSpinner.getTag() == null || ((Integer) stateSpinner.getTag()) != country)) {

                stateSpinner.setEntries(resId);
                stateSpinner.setTag(country);

                // The listener is cleared while the selection is set and restored afterwards, so
                // any callback from setSelection is not handled by onItemSelected.
                stateSpinner.setOnItemSelectedListener(null);
                stateSpinner.setSelection(selected);
                if (StringUtils.hasValue(stateSpinner.getSelectedItem())) {
                    stateSpinner.setContentDescription(String.format(context.getString(R.string.state_prompt_content_description), stateSpinner.getSelectedItem()));
                } else {
                    stateSpinner.setContentDescription(context.getString(R.string.state_prompt_content_description_empty));
                }

                stateSpinner.setOnItemSelectedListener(this);
            }
        } else {
            stateSpinner.setVisibility(View.GONE);
            regionEdit.setVisibility(View.VISIBLE);
            regionEdit.setText("");
        }
    }

    /**
     * Country branch: rebuilds the state input, reports whether the chosen country counts as EU,
     * resets the zip limit and clears the zip text. State branch: moves on to the zip field with
     * the keyboard. Both branches end by reporting countryHasStates.
     */
    @Override
    public void onItemSelected(View view, int position) {
        if (view.getId() == R.id.billable_country) {
            updateForCountry(position);

            if (listener != null) {
                listener.onCountrySelected(EuCountryChecker.isEuCountry(context, countrySpinner.getSelectedItem()));
            }

            // Position 0 allows 5 characters and any other position allows 9. For example,
            // position 2 gives 9. The text is cleared so a code typed for the previous country
            // does not remain.
            zipCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(position == 0 ? 5 : 9)});
            zipCodeEdit.setText("");
            if (StringUtils.hasValue(stateSpinner.getSelectedItem())) {
                stateSpinner.setContentDescription(String.format(context.getString(R.string.state_prompt_content_description), stateSpinner.getSelectedItem()));
            } else {
                stateSpinner.setContentDescription(context.getString(R.string.state_prompt_content_description_empty));
            }
        } else if (view.getId() == R.id.billable_state) {
            zipCodeEdit.performClick();
            MoneyFormatter.showKeyboard(getContext(), zipCodeEdit);
            stateSpinner.setContentDescription(String.format(context.getString(R.string.state_prompt_content_description), stateSpinner.getSelectedItem()));
        }

        // This also runs for a state selection, where countryHasStates has not changed.
        if (listener != null) {
            listener.onCountryHasStatesChanged(countryHasStates);
        }
    }

    /**
     * Only country positions 0, 1 and 2 have code arrays; any other position returns an empty
     * string. Each code array must line up index for index with the matching name array used in
     * updateForCountry: states, provinces or mex_states.
     */
    public String lookupStateCode(int selectionCountryPosition, int selectionStatePosition) {
        switch (selectionCountryPosition) {
            case 0:
                return getContext().getResources().getStringArray(R.array.state_codes)[selectionStatePosition];
            case 1:
                return getContext().getResources().getStringArray(R.array.province_codes)[selectionStatePosition];
            case 2:
                return getContext().getResources().getStringArray(R.array.mex_state_codes)[selectionStatePosition];
        }
        return "";
    }

    /**
     * Sets up country 0 directly, without updateForCountry. The tag is set to 0, so a later
     * updateForCountry(0) keeps these entries. The zip limit is not changed, and onStatesAvailable
     * and onCountrySelected are not called.
     */
    public void selectUnitedStates() {
        stateSpinner.setTag(0);
        stateSpinner.setEntries(getContext().getResources().getStringArray(R.array.states));
        countryHasStates = true;
        stateSpinner.setVisibility(View.VISIBLE);
        regionEdit.setVisibility(View.GONE);

        countrySpinner.setOnItemSelectedListener(null);
        countrySpinner.setSelection(0);
        countrySpinner.setContentDescription(String.format(context.getString(R.string.country_prompt_content_description), countrySpinner.getSelectedItem()));
        countrySpinner.setOnItemSelectedListener(this);

        if (listener != null) {
            listener.onCountryHasStatesChanged(countryHasStates);
        }
    }

    /**
     * Error labels get the medium face and input fields get the light face.
     */
    public void applyTypefaces(Typeface robotoLightTypeface, Typeface robotoMediumTypeface) {
        address1Error.setTypeface(robotoMediumTypeface);
        address1Edit.setTypeface(robotoLightTypeface);
        address2Edit.setTypeface(robotoLightTypeface);

        cityError.setTypeface(robotoMediumTypeface);
        cityEdit.setTypeface(robotoLightTypeface);

        countryError.setTypeface(robotoMediumTypeface);
        countrySpinner.setTypeface(robotoLightTypeface);

        stateError.setTypeface(robotoMediumTypeface);
        stateSpinner.setTypeface(robotoLightTypeface);

        zipCodeError.setTypeface(robotoMediumTypeface);
        zipCodeEdit.setTypeface(robotoLightTypeface);

        regionEdit.setTypeface(robotoLightTypeface);
    }

    /**
     * The state and country codes are derived through getStateCode and getCountryCode. Every text
     * field is trimmed.
     */
    public Address getAddress() {
        Address address = new Address();
        address.setAddress1(address1Edit.getText().toString().trim());
        address.setAddress2(address2Edit.getText().toString().trim());
        address.setCity(cityEdit.getText().toString().trim());
        address.setStateCode(getStateCode());
        address.setZipCode(zipCodeEdit.getText().toString().trim());
        address.setCountryCode(getCountryCode());
        return address;
    }

    public String getAddress1() {
        return address1Edit.getText().toString().trim();
    }

    public EditText getAddress1EditText() {
        return address1Edit;
    }

    public TextView getAddress1ErrorView() {
        return address1Error;
    }

    public String getAddress2() {
        return address2Edit.getText().toString().trim();
    }

    public String getCity() {
        return cityEdit.getText().toString().trim();
    }

    public EditText getCityEditText() {
        return cityEdit;
    }

    public TextView getCityErrorView() {
        return cityError;
    }

    /**
     * Indexes country_codes by the spinner position, so that array must follow the same order as
     * the country spinner's entries.
     */
    public String getCountryCode() {
        String[] countryCodes = getContext().getResources().getStringArray(R.array.country_codes);
        return countryCodes[countrySpinner.getSelectedItemPosition()];
    }

    public TextView getCountryErrorView() {
        return countryError;
    }

    public int getCountryPosition() {
        return countrySpinner.getSelectedItemPosition();
    }

    public SpinnerDialogTextView getCountrySpinner() {
        return countrySpinner;
    }

    public EditText getRegionEditText() {
        return regionEdit;
    }

    /**
     * The spinner's code lookup applies only while countryHasStates is true; otherwise the typed
     * region is returned as the state code.
     */
    public String getStateCode() {
        if (countryHasStates) {
            return lookupStateCode(countrySpinner.getSelectedItemPosition(), stateSpinner.getSelectedItemPosition());
        } else {
            return regionEdit.getText().toString().trim();
        }

    }

    public TextView getStateErrorView() {
        return stateError;
    }

    public int getStatePosition() {
        return stateSpinner.getSelectedItemPosition();
    }

    public SpinnerDialogTextView getStateSpinner() {
        return stateSpinner;
    }

    public String getZipCode() {
        return zipCodeEdit.getText().toString().trim();
    }

    public EditText getZipCodeEditText() {
        return zipCodeEdit;
    }

    public TextView getZipCodeErrorView() {
        return zipCodeError;
    }

    /**
     * Positions 0–2 load their own state list with selection -1. Any other position sets
     * countryHasStates to false, which makes updateStateSpinner hide the spinner and clear the
     * region text. A listener must be set first, because onStatesAvailable is called on it without
     * a null check.
     */
    public void updateForCountry(int position) {

        switch (position) {
            case 0:
                countryHasStates = true;
                updateStateSpinner(position, -1, getResources().getStringArray(R.array.states));
				listener.onStatesAvailable(true);
                zipCodeEdit.setHint(R.string.zip_hint_rq);
                break;
            case 1:
                countryHasStates = true;
                updateStateSpinner(position, -1, getResources().getStringArray(R.array.provinces));
				listener.onStatesAvailable(true);
                zipCodeEdit.setHint(R.string.zip_hint_rq);
                break;
            case 2:
                countryHasStates = true;
                updateStateSpinner(position, -1, getResources().getStringArray(R.array.mex_states));
				listener.onStatesAvailable(true);
                zipCodeEdit.setHint(R.string.zip_hint_rq);
                break;

            // The state spinner is hidden here, so any error still shown on it is cleared.
            default:
                countryHasStates = false;
                updateStateSpinner(position, 0, new String[]{
                        getResources().getString(R.string.no_states_available)
                });
				listener.onStatesAvailable(false);
                ErrorViewUtils.clearError(stateSpinner, stateError);
                zipCodeEdit.setHint(R.string.zip_hint_rq);
                break;
        }

        countrySpinner.setContentDescription(String.format(context.getString(R.string.country_prompt_content_description), countrySpinner.getSelectedItem()));
    }

    public void setAddress1(String address1) {
        address1Edit.setText(address1);
    }

    public void setAddress2(String address2) {
        address2Edit.setText(address2);
    }

    public void setCity(String city) {
        cityEdit.setText(city);
    }

    /**
     * Changes only the spinner selection and its description. countryHasStates, the state list and
     * the zip limit stay as they were until updateForCountry or setCountryHasStates runs.
     */
    public void setCountry(int position) {
        countrySpinner.setOnItemSelectedListener(null);
        countrySpinner.setSelection(position);
        countrySpinner.setContentDescription(String.format(context.getString(R.string.country_prompt_content_description), countrySpinner.getSelectedItem()));
        countrySpinner.setOnItemSelectedListener(this);
    }

    /**
     * Sets only the flag. Spinner and region visibility are not changed.
     */
    public void setCountryHasStates(boolean countryHasStates) {
        this.countryHasStates = countryHasStates;
    }

    public void setListener(AddressListener listener) {
        this.listener = listener;
    }

    /**
     * Same listener-suspension pattern as updateStateSpinner, so restoring a saved state does not
     * move focus to the zip field.
     */
    public void setState(int position) {
        stateSpinner.setOnItemSelectedListener(null);
        stateSpinner.setSelection(position);
        if (StringUtils.hasValue(stateSpinner.getSelectedItem())) {
            stateSpinner.setContentDescription(String.format(context.getString(R.string.state_prompt_content_description), stateSpinner.getSelectedItem()));
        } else {
            stateSpinner.setContentDescription(context.getString(R.string.state_prompt_content_description_empty));
        }
        stateSpinner.setOnItemSelectedListener(this);
    }

    /**
     * The length filter is reset from the current country before the text is set, because
     * InputFilters also apply to setText. At position 0 a 9-character code would be cut to 5
     * characters.
     */
    public void setZipCode(String zipCode) {
        zipCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getCountryPosition() == 0 ? 5 : 9)});
        zipCodeEdit.setText(zipCode);
    }

    /**
     * onStatesAvailable is sent only from updateForCountry. onCountryHasStatesChanged is also sent
     * after every spinner selection and from selectUnitedStates.
     */
    public interface AddressListener {
        void onCountryHasStatesChanged(boolean hasStates);
		
		void onStatesAvailable(boolean statesAvailable);

        void onCountrySelected(boolean selectedEuCountry);
    }
}
