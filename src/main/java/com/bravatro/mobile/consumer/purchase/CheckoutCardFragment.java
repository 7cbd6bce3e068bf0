/*
 * Runs the credit-card step of checkout. onCreateView inflates the layout, binds the views,
 * applies fonts and attaches text watchers that cut the CCV and card number to the limits held in
 * ccv2FieldLength and cardNumberFieldLength, which card-type selection updates. Both the Next
 * button and the continue menu item call validateEntries, and only on success does the host
 * activity get the "CheckoutCard" to "CheckoutTicket" callback, after a CreditCard has been stored
 * through getParameters(). onAttach must run first, since it supplies that callback and requires
 * the activity to implement OnActionButtonPressedListener.
 */
package com.bravatro.mobile.consumer.purchase;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.OnActionButtonPressedListener;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.model.CreditCard;
import com.bravatro.mobile.consumer.utility.Utility;
import com.bravatro.mobile.consumer.widgets.NoDefaultSpinner;

import java.util.ArrayList;

/**
 * This fragment of the checkout process is where you enter in your credit card
 * for your purchase
 */
public class CheckoutCardFragment extends BaseFragment {

    /**
     * Loaded from assets in setFont each time the view is created.
     */
    private Typeface robotoTypeface;
    /**
     * Null until onAttach runs; nextTap and the menu listener dereference it.
     */
    private OnActionButtonPressedListener onActionButtonPressedCallback;
    /**
     * Card-type codes compared against both the spinner's selected position and its selected item
     * id, so the adapter's item order must match these numbers.
     */
    private int AMERICAN_EXPRESS = 0;
    private int DINERS_CLUB = 1;
    private int DISCOVER = 2;
    private int MASTERCARD = 3;
    private int VISA = 4;
    private int JCB = 5;
    /**
     * Defaults before any card type is chosen: a CCV of up to 4 characters passes the watcher
     * until cardTypeSelected replaces these values.
     */
    private int ccv2FieldLength = 4;
    private int cardNumberFieldLength = 16;

    @InjectView(R.id.checkout_label) TextView checkoutLabelText;
    @InjectView(R.id.checkout_step) TextView checkoutStepText;
    @InjectView(R.id.card_type) NoDefaultSpinner cardTypeSpinner;
    @InjectView(R.id.credit_card_nbr) EditText cardNumberEdit;
    @InjectView(R.id.expiration_date) NoDefaultSpinner expirationDateSpinner;
    @InjectView(R.id.credit_card_ccv) EditText ccv2Edit;
    @InjectView(R.id.ccv_info) ImageView ccvInfoImage;
    @InjectView(R.id.next_ticket_delivery) Button nextButton;

    /**
     * Position 0 (American Express) allows a 4-character CCV and a 15-character number; any other
     * position allows 3 and 16, e.g. position 4 gives 3 and 16. Text already entered is not cut
     * again until it next changes.
     */
    @OnItemSelected(R.id.card_type)
    public void cardTypeSelected(int selectedPosition) {
        if(selectedPosition == AMERICAN_EXPRESS) {
            ccv2FieldLength = 4;
            cardNumberFieldLength = 15;
        } else {
            ccv2FieldLength = 3;
            cardNumberFieldLength = 16;
        }
    }

    /**
     * Picks the CCV help text from the selected item id. Visa, MasterCard and JCB share one
     * message, and any id matching none of the constants, such as when nothing is chosen yet,
     * prompts the user to choose a card.
     */
    @OnClick(R.id.ccv_info)
    public void ccvInfoTap() {
        if(cardTypeSpinner.getSelectedItemId() == AMERICAN_EXPRESS) {
            Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.information),
                    getActivity().getResources().getString(R.string.amex_ccv)).show();
        } else if(cardTypeSpinner.getSelectedItemId() == VISA || cardTypeSpinner.getSelectedItemId() == MASTERCARD ||
                cardTypeSpinner.getSelectedItemId() == JCB) {
            Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.information),
                    getActivity().getResources().getString(R.string.mc_visa_ccv)).show();
        } else if(cardTypeSpinner.getSelectedItemId() == DINERS_CLUB) {
            Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.information),
                    getActivity().getResources().getString(R.string.diners_club_ccv)).show();
        } else if(cardTypeSpinner.getSelectedItemId() == DISCOVER) {
            Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.information),
                    getActivity().getResources().getString(R.string.discover_ccv)).show();
        } else {
            Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.information),
                    getActivity().getResources().getString(R.string.choose_credit_card)).show();
        }
    }

    @OnClick(R.id.next_ticket_delivery)
    public void nextTap() {
        if(validateEntries())
            onActionButtonPressedCallback.buttonPressed("CheckoutCard", "CheckoutTicket");
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * OnActionButtonPressedListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Needed so the framework calls onCreateOptionsMenu and onPrepareOptionsMenu for this
        // fragment.
        setHasOptionsMenu(true);
        this.onActionButtonPressedCallback = (OnActionButtonPressedListener) activity;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.checkout_card, container, false);

        // Must come before setFont and the listeners below, because the view fields stay null
        // until injection.
        ButterKnife.inject(this, view);

        setupActionBar();

        setFont();

        getActivity().getActionBar().show();

        ccv2Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // When the CCV exceeds the current limit it is cut back to the limit. setText fires
            // this watcher again, but the new length equals the limit, so it stops there. For
            // example, with a Visa limit of 3, typing "1234" leaves "123" and shows the error; for
            // American Express the cut happens silently.
            @Override
            public void afterTextChanged(Editable ccvEntry) {
                if(ccvEntry != null && ccvEntry.length() > ccv2FieldLength) {
                    ccv2Edit.setText(ccvEntry.toString().substring(0, ccv2FieldLength));

                    if(cardTypeSpinner.getSelectedItemPosition() != AMERICAN_EXPRESS) {
                        Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.error),
                                getActivity().getResources().getString(R.string.ccv2_digits_max)).show();
                    }
                }
            }
        });

        cardNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Only American Express input is cut here: a sixteenth character is removed and an
            // error shown. Other card types are not truncated while typing; their length is
            // checked later in validateEntries.
            @Override
            public void afterTextChanged(Editable cardNumberEntry) {
                if(cardTypeSpinner.getSelectedItemPosition() == AMERICAN_EXPRESS &&
                        cardNumberEntry != null && cardNumberEntry.length() > cardNumberFieldLength) {
                    cardNumberEdit.setText(cardNumberEntry.toString().substring(0, cardNumberFieldLength));

                    Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.error),
                            getActivity().getResources().getString(R.string.amex_card_number_digits_max)).show();
                }
            }
        });

        // With a system font scale above 1.0, fixed smaller sizes are applied. getDimension
        // already returns pixels, which is why COMPLEX_UNIT_PX is used.
        float scale = getResources().getConfiguration().fontScale;
        if(scale > 1.0) {
            cardNumberEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xsmall_textsize));
            ccv2Edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xsmall_textsize));
            cardTypeSpinner.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xxxsmall_textsize));
            expirationDateSpinner.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xxxsmall_textsize));
        }

        setTracker("Checkout Credit Card");

        return view;
    }

    /**
     * Makes the continue item visible and sets its listener every time the menu is prepared. It
     * assumes R.menu.main contains continue_next, otherwise findItem returns null.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem continueMenuItem = menu.findItem(R.id.continue_next);
        continueMenuItem.setVisible(true);
        continueMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if(validateEntries()) {
                    onActionButtonPressedCallback.buttonPressed("CheckoutCard", "CheckoutTicket");
                }

                // Returning false leaves the click unconsumed, so normal menu dispatch still runs
                // after validation.
                return false;
            }
        });
    }

    /**
     * Needs an attached activity for its assets and is called after injection; the spinner text
     * colour is set here along with the typeface.
     */
    private void setFont() {
        robotoTypeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
        checkoutLabelText.setTypeface(robotoTypeface);
        checkoutStepText.setTypeface(robotoTypeface);
        cardTypeSpinner.setTypeface(robotoTypeface);
        expirationDateSpinner.setTypeface(robotoTypeface);
        cardTypeSpinner.setTextColor(getResources().getColor(R.color.GreyhoundDarkBlue));
        expirationDateSpinner.setTextColor(getResources().getColor(R.color.GreyhoundDarkBlue));
    }

    /**
     * Checks the card number and CCV entries for the selected card type and,
     * if they are valid, stores the credit card in the parameters
     *
     * @return true if the entries are valid
     */
    public boolean validateEntries() {
        // Collects every problem instead of stopping at the first one, so the user sees all
        // messages at once.
        boolean inputValid = false;
        ArrayList<String> errors = new ArrayList<String>();

        // A negative position means no card type has been chosen, so the per-type length checks
        // are skipped.
        if(cardTypeSpinner.getSelectedItemPosition() < 0) {
            errors.add(getActivity().getResources().getString(R.string.choose_credit_card) + "\n");
        } else if(cardTypeSpinner.getSelectedItemId() == AMERICAN_EXPRESS) {
            if(cardNumberEdit == null || cardNumberEdit.getText().toString().trim().length() != 15)
                errors.add(getActivity().getResources().getString(R.string.amex_card_number_digits_required) + "\n");
            if(ccv2Edit == null || ccv2Edit.getText().toString().trim().length() != 4)
                errors.add(getActivity().getResources().getString(R.string.amex_ccv_invalid_length) + "\n");
        } else if(cardTypeSpinner.getSelectedItemId() == DINERS_CLUB) {
            if(cardNumberEdit == null || cardNumberEdit.getText().toString().trim().length() < 14
                    || cardNumberEdit.getText().toString().trim().length() > 16)
                errors.add(getActivity().getResources().getString(R.string.diners_card_number_digits_required) + "\n");
            if(ccv2Edit == null || ccv2Edit.getText().toString().trim().length() != 3)
                errors.add(getActivity().getResources().getString(R.string.diners_ccv2_digits_required) + "\n");
        } else {
            if(cardNumberEdit == null || cardNumberEdit.getText().toString().trim().length() != 16)
                errors.add(getActivity().getResources().getString(R.string.card_number_digits_required) + "\n");
            if(ccv2Edit == null || ccv2Edit.getText().toString().trim().length() != 3)
                errors.add(getActivity().getResources().getString(R.string.ccv2_digits_required) + "\n");
        }

        // A missing expiration date adds the generic missing-information message.
        if(expirationDateSpinner.getSelectedItemPosition() < 0)
            errors.add(getActivity().getResources().getString(R.string.missing_information) + "\n");

        // Each entry already ends in a newline before Utility.generateErrorMessage combines them
        // into one alert.
        if(errors.size() > 0) {
            Utility.getAlert(CheckoutCardFragment.this.getActivity(), getActivity().getResources().getString(R.string.missing_information),
                    Utility.generateErrorMessage(errors)).show();
        } else {
            // Stores the untrimmed text, the spinner item id as the card type, and the selected
            // expiration item cast to String, so the expiration adapter must hold Strings.
            CreditCard creditCard = new CreditCard();
            creditCard.setCardNumber(cardNumberEdit.getText().toString());
            creditCard.setCvv2(ccv2Edit.getText().toString());
            int selectedCardType = (int) cardTypeSpinner.getSelectedItemId();
            creditCard.setCardType(selectedCardType);
            creditCard.setExpiration((String) expirationDateSpinner.getSelectedItem());
            // The card is stored before true is returned, so callers fire the next-step callback
            // only after the parameters hold it.
            getParameters().setCreditCard(creditCard);

            inputValid = true;
        }

        return inputValid;
    }
}
