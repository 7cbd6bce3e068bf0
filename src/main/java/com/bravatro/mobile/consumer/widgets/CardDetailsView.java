/*
 * Collects payment card details through three sections held in ViewStubs: a session warning with a
 * password field, a saved-card (token) display, and a card entry form. A section is inflated only
 * when its set...LayoutVisibility method is first asked for VISIBLE. That step looks up the
 * section's child views and applies the typefaces stored by the typeface setters, so those setters
 * must run first. Most methods that read or fill the entry form assume it has already been
 * inflated. User actions flow out through one CardDetailsListener, while buildCreditCard and
 * setCreditCard move data between the form and a CreditCard.
 */
package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import payment.CreditCard;

import java.util.ArrayList;

import ui.CardNumberNormalizer;
import ui.CardTypeMapper;

import cards.SavedCard;

import location.Passenger;

public class CardDetailsView extends LinearLayout implements
    SpinnerDialogTextView.OnItemSelectedListener, View.OnClickListener {

  /**
   * The stub is replaced by its layout on first show; the fields below stay null until
   * initSessionWarningViews runs.
   */
  @BindView(R.id.session_warning_viewstub) ViewStub sessionWarningViewStub;
  LinearLayout sessionWarningLayout;
  TextView confirmPasswordErrorView;
  EditText confirmPasswordEditText;
  TextView reauthErrorView;

  /**
   * The fields below stay null until initTokenSelectionViews inflates this stub.
   */
  @BindView(R.id.token_selection_viewstub) ViewStub tokenSelectionViewStub;
  LinearLayout tokenSelectionLayout;
  TextView tokenListErrorView;
  LinearLayout tokenCardLayout;
  TextView cardholderNameView;
  TextView cardCueView;
  ImageView cardTypeImageView;
  TextView cardholderFeeWarningView;
  TextView deleteErrorView;

  /**
   * The fields below stay null until initCardInputViews inflates this stub. Methods that use them
   * directly, such as buildCreditCard, setCreditCard and setCardholderEntries, require this
   * section to have been shown once.
   */
  @BindView(R.id.card_input_viewstub) ViewStub cardInputViewStub;
  LinearLayout cardInputLayout;
  TextView cardholderTravelingView;
  SpinnerDialogTextView cardholderSpinner;
  TextView cardholderWarningView;
  TextView firstNameErrorView;
  EditText firstNameEditText;
  TextView firstNameLabelView;
  TextView lastNameErrorView;
  EditText lastNameEditText;
  TextView lastNameLabelView;
  TextView cardNumberErrorView;
  EditText cardNumberEditText;
  TextView cardNumberLabelView;
  TextView ccvErrorView;
  EditText ccvEditText;
  TextView expireErrorView;
  MMYYEditText expireEditText;
  ImageView ccvInfoView;
  CheckBox saveCardCheckBox;

  /**
   * Receives clicks, name edits and cardholder choice changes; each callback is skipped while this
   * is null.
   */
  private CardDetailsListener cardDetailsListener;

  /**
   * The setters only store these typefaces, and they are read when a section is inflated. A
   * typeface set later leaves views that are already built unchanged.
   */
  private Typeface robotoLightTypeface, robotoMediumTypeface, robotoBoldTypeface;
  private Typeface gothamBoldTypeface, gothamMediumTypeface, gothamLightTypeface;

  /**
   * Implemented by the host to react to this view: the click callbacks come from onClick,
   * onNameChanged from edits to either name field, and onSomeoneElseSelected from cardholder
   * choices.
   */
  public interface CardDetailsListener {
    void onConfirmClick();
    void onTokenListClick();
    void onAddNewCardClick();
    void onDeleteCardClick();
    void onCcvInfoClick();
    void onNameChanged();
    void onSomeoneElseSelected(boolean someoneElse);
  }

  /**
   * Inflates the layout and binds the three stubs; no section is shown until its visibility setter
   * asks for it.
   */
  public CardDetailsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateView();
  }

  /**
   * Hides the name fields and their errors every time, unlike showCardholderDetails, which keeps
   * empty errors hidden.
   */
  private void hideCardholderDetails() {
    firstNameErrorView.setVisibility(View.GONE);
    firstNameEditText.setVisibility(View.GONE);
    lastNameErrorView.setVisibility(View.GONE);
    lastNameEditText.setVisibility(View.GONE);
    cardholderWarningView.setVisibility(View.GONE);
  }

  private void initCardInputViews() {   // call in setCardInputLayoutVisibility()
    // Making a ViewStub visible inflates its layout and swaps it into the hierarchy, so the
    // lookups below can find its children.
    cardInputViewStub.setVisibility(View.VISIBLE);

    cardInputLayout = findViewById(R.id.card_input_layout);
    cardholderTravelingView = findViewById(R.id.cardholder_traveling);
    cardholderSpinner = findViewById(R.id.cardholder_list);
    cardholderWarningView = findViewById(R.id.cardholder_fee_info);

    firstNameErrorView = findViewById(R.id.billable_first_name_error);
    firstNameEditText = findViewById(R.id.billable_first_name);
    firstNameLabelView = findViewById(R.id.billable_first_name_label);
    lastNameErrorView = findViewById(R.id.billable_last_name_error);
    lastNameEditText = findViewById(R.id.billable_last_name);
    lastNameLabelView = findViewById(R.id.billable_last_name_label);
    cardNumberErrorView = findViewById(R.id.credit_card_nbr_error);
    cardNumberEditText = findViewById(R.id.credit_card_nbr);
    cardNumberLabelView = findViewById(R.id.credit_card_nbr_label);
    ccvErrorView = findViewById(R.id.credit_card_ccv_error);
    ccvEditText = findViewById(R.id.credit_card_ccv);
    expireErrorView = findViewById(R.id.expiratiion_month_year_error);
    expireEditText = findViewById(R.id.expiratiion_month_year);
    ccvInfoView = findViewById(R.id.ccv_info);
    saveCardCheckBox = findViewById(R.id.save_card_checkbox);

    // One watcher serves both name fields and reports after every change, whatever the text is.
    TextWatcher nameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (cardDetailsListener != null) {
          cardDetailsListener.onNameChanged();
        }
      }
    };
    firstNameEditText.addTextChangedListener(nameTextWatcher);
    lastNameEditText.addTextChangedListener(nameTextWatcher);

    ccvInfoView.setOnClickListener(this);
    cardNumberEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        // Below 14 characters no icon is shown. At 14 or more the text is normalized and mapped to
        // a drawable, where 0 means no known type. For example, 13 typed characters clear the icon
        // and a 14th triggers the lookup. The count includes every character in the field,
        // separators too.
        if (s.length() >= 14) {
          String cardNumber = cardNumberEditText.getText().toString();
          String normalizedCardNumber = CardNumberNormalizer.normalize(cardNumber);
          int drawableRes = CardTypeMapper.getCardTypeResource(normalizedCardNumber);

          if (drawableRes == 0) {
            cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
          } else {
            // The icon goes in the end slot only; the start, top and bottom slots stay empty.
            cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
          }
        } else {
          cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
      }
    });

    // Typeface
    cardholderTravelingView.setTypeface(robotoMediumTypeface);
    // These calls use whatever typefaces are stored right now, so the matching setters must
    // already have been called.
    cardholderSpinner.setTypeface(gothamBoldTypeface);
    cardholderWarningView.setTypeface(robotoMediumTypeface);
    firstNameErrorView.setTypeface(robotoBoldTypeface);
    firstNameEditText.setTypeface(gothamBoldTypeface);
    lastNameErrorView.setTypeface(robotoBoldTypeface);
    lastNameEditText.setTypeface(gothamBoldTypeface);
    cardNumberErrorView.setTypeface(robotoBoldTypeface);
    cardNumberEditText.setTypeface(gothamBoldTypeface);
    ccvErrorView.setTypeface(robotoBoldTypeface);
    ccvEditText.setTypeface(gothamBoldTypeface);
    expireErrorView.setTypeface(robotoBoldTypeface);
    expireEditText.setTypeface(gothamBoldTypeface);
    saveCardCheckBox.setTypeface(gothamMediumTypeface);
  }

  private void initSessionWarningViews() {  // call in setSessionWarningLayoutVisibility()
    // Inflates this stub the same way initCardInputViews does.
    sessionWarningViewStub.setVisibility(View.VISIBLE);

    sessionWarningLayout = findViewById(R.id.session_warning_layout);
    final TextView sessionWarningTitleView = findViewById(R.id.session_warning_title);
    final TextView sessionWarningMessageView = findViewById(R.id.session_warning_message);
    confirmPasswordErrorView = findViewById(R.id.member_password_error);
    confirmPasswordEditText = findViewById(R.id.member_password_edit);
    final Button confirmButton = findViewById(R.id.confirm_btn);
    reauthErrorView = findViewById(R.id.reauth_error);

    // The confirm button reports through onClick as onConfirmClick.
    confirmButton.setOnClickListener(this);

    // Typeface
    sessionWarningTitleView.setTypeface(robotoBoldTypeface);
    sessionWarningMessageView.setTypeface(robotoLightTypeface);
    confirmPasswordErrorView.setTypeface(robotoBoldTypeface);
    confirmPasswordEditText.setTypeface(gothamBoldTypeface);
    reauthErrorView.setTypeface(robotoBoldTypeface);
    confirmButton.setTypeface(gothamMediumTypeface);
  }

  private void initTokenSelectionViews() {  // call in setTokenSelectionLayoutVisibility()
    tokenSelectionViewStub.setVisibility(View.VISIBLE);

    tokenSelectionLayout = findViewById(R.id.token_selection_layout);
    tokenListErrorView = findViewById(R.id.token_list_error);
    final LinearLayout tokenListLayout = findViewById(R.id.token_list_layout);
    tokenCardLayout = findViewById(R.id.card_layout);
    cardholderNameView = findViewById(R.id.cardholder_name_text);
    cardCueView = findViewById(R.id.card_cue_text);
    cardTypeImageView = findViewById(R.id.card_type_image);
    cardholderFeeWarningView = findViewById(R.id.cardholder_fee_warning);
    final TextView deleteCardButton = findViewById(R.id.delete_card);
    final TextView addNewCardButton = findViewById(R.id.add_new_card);
    deleteErrorView = findViewById(R.id.delete_error);

    // The list row and the delete and add buttons all go through onClick, which maps each id to
    // its callback.
    tokenListLayout.setOnClickListener(this);
    deleteCardButton.setOnClickListener(this);
    addNewCardButton.setOnClickListener(this);

    // Typeface
    tokenListErrorView.setTypeface(robotoBoldTypeface);
    cardholderNameView.setTypeface(gothamMediumTypeface);
    cardCueView.setTypeface(gothamLightTypeface);
    cardholderFeeWarningView.setTypeface(robotoMediumTypeface);
    deleteCardButton.setTypeface(robotoMediumTypeface);
    addNewCardButton.setTypeface(robotoMediumTypeface);
    deleteErrorView.setTypeface(robotoBoldTypeface);
  }

  private void inflateView() {  // use in constructor
    final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    // Inflates with this view as parent, so the layout's children, including the stubs, become its
    // own before ButterKnife binds them.
    layoutInflater.inflate(R.layout.view_card_details, this);

    ButterKnife.bind(this);
  }

  private int getSomeoneElsePosition() {
    // The last spinner entry is the someone-else choice; with three entries it is position 2, and
    // with none it is -1.
    return cardholderSpinner.getSize() - 1;
  }

  private void showCardholderDetails() {
    // An error view is shown only when it already holds text, so an empty error does not appear
    // just because the fields are shown.
    if (!firstNameErrorView.getText().toString().isEmpty()) {
      firstNameErrorView.setVisibility(View.VISIBLE);
    }
    firstNameEditText.setVisibility(View.VISIBLE);
    if (!lastNameErrorView.getText().toString().isEmpty()) {
      lastNameErrorView.setVisibility(View.VISIBLE);
    }
    lastNameEditText.setVisibility(View.VISIBLE);
    cardholderWarningView.setVisibility(View.VISIBLE);
  }

  /**
   * An unknown type hides the image. A known type sets the drawable and shows the image.
   */
  private void updateCardTypeImage(String cardNumber) {
    int drawableRes = CardTypeMapper.getCardTypeResource(cardNumber);
    if (drawableRes != 0) {
      cardTypeImageView.setImageResource(drawableRes);
      cardTypeImageView.setVisibility(View.VISIBLE);
    } else {
      cardTypeImageView.setVisibility(View.INVISIBLE);
    }
  }

  public CreditCard buildCreditCard(ArrayList<Passenger> passengerList) {
    CreditCard card = new CreditCard();

    // Selecting the last entry takes the names typed in the form and marks the card as not from a
    // saved card. Any other position indexes passengerList directly, so the list must line up with
    // the spinner entries. With passengers at 0 and 1 and someone else at 2, choosing 1 uses
    // passengerList.get(1).
    if (cardholderSpinner.getSelectedItemPosition() == getSomeoneElsePosition()) {
      card.setFirstName(getFirstName());
      card.setLastName(getLastName());
      card.setFromSavedCard(false);
    } else {
      Passenger passenger = passengerList.get(cardholderSpinner.getSelectedItemPosition());
      card.setFirstName(passenger.getFirstName());
      card.setLastName(passenger.getLastName());
      card.setFromSavedCard(true);
    }
    // The card number and expiry are copied untrimmed while the CCV is trimmed. The save flag is
    // true only when the checkbox is both visible and checked.
    card.setCardNumber(getCardNumber());
    card.setCcv(getCcv());
    card.setExpireMonthYear(getExpireMonthYear());
    card.setSaveCard(isSaveCardChecked());

    return card;
  }

  public String getCardNumber() {
    return cardNumberEditText.getText().toString();
  }

  public TextView getCardNumberErrorView() {
    return cardNumberErrorView;
  }

  public EditText getCardNumberView() {
    return cardNumberEditText;
  }

  public int getCardholderListSize() {
    return cardholderSpinner.getSize();
  }

  public SpinnerDialogTextView getCardholderListSpinnerView() {
    return cardholderSpinner;
  }

  public int getCardholderPosition() {
    return cardholderSpinner.getSelectedItemPosition();
  }

  public TextView getCardholderWarningView() {
    return cardholderWarningView;
  }

  /**
   * Returns the fee warning of the token selection section, not the card input one.
   */
  public TextView getCardholderWarningView2() {
    return cardholderFeeWarningView;
  }

  public String getCcv() {
    return ccvEditText.getText().toString().trim();
  }

  public TextView getCcvErrorView() {
    return ccvErrorView;
  }

  public EditText getCcvView() {
    return ccvEditText;
  }

  public TextView getConfirmPasswordErrorView() {
    return confirmPasswordErrorView;
  }

  public EditText getConfirmPasswordView() {
    return confirmPasswordEditText;
  }

  public TextView getDeleteErrorView() {
    return deleteErrorView;
  }

  public String getExpireMonthYear() {
    return expireEditText.getText().toString();
  }

  public TextView getExpireMonthYearErrorView() {
    return expireErrorView;
  }

  public EditText getExpireMonthYearView() {
    return expireEditText;
  }

  public String getFirstName() {
    // Returns an empty string before the card input section exists instead of failing.
    return firstNameEditText==null ? "" : firstNameEditText.getText().toString().trim();
  }

  public TextView getFirstNameErrorView() {
    return firstNameErrorView;
  }

  public EditText getFirstNameView() {
    return firstNameEditText;
  }

  public String getLastName() {
    return lastNameEditText==null ? "" : lastNameEditText.getText().toString().trim();
  }

  public TextView getLastNameErrorView() {
    return lastNameErrorView;
  }

  public EditText getLastNameView() {
    return lastNameEditText;
  }

  public String getPassword() {
    // Unlike the names, the password is not trimmed, so spaces count.
    return confirmPasswordEditText==null ? "" : confirmPasswordEditText.getText().toString();
  }

  public TextView getReauthErrorView() {
    return reauthErrorView;
  }

  public ViewGroup getTokenCardLayout() {
    return tokenCardLayout;
  }

  public TextView getTokenListErrorView() {
    return tokenListErrorView;
  }

  public boolean isCardInputVisible() {
    // Returns false before the first inflation as well as when the section is hidden.
    return cardInputLayout != null && cardInputLayout.getVisibility() == VISIBLE;
  }

  public boolean isSaveCardChecked() {
    // A hidden checkbox counts as unchecked even when its box is ticked.
    return saveCardCheckBox != null && saveCardCheckBox.getVisibility() == VISIBLE &&
        saveCardCheckBox.isChecked();
  }

  public boolean isTokenSelectionVisible() {
    return tokenSelectionLayout != null && tokenSelectionLayout.getVisibility() == VISIBLE;
  }

  public void refreshCardholderList() {
    // Redraws the spinner text and restates the content description, formatted from the selected
    // entry.
    cardholderSpinner.updateText();
    cardholderSpinner.setContentDescription(String.format(cardholderSpinner.getContext().getString(R.string
        .cardholder_content_description), cardholderSpinner.getSelectedItem()));
  }

  @Override
  public void onItemSelected(View view, int position) {
    // Choosing the last entry shows the name fields and any other entry hides them; the listener
    // then learns which case applied.
    boolean someoneElse = position == getSomeoneElsePosition();
    if (someoneElse) {
      showCardholderDetails();
    } else {
      hideCardholderDetails();
    }

    if (cardDetailsListener != null) {
      cardDetailsListener.onSomeoneElseSelected(someoneElse);
    }

    cardholderSpinner.setContentDescription(String.format(view.getContext().getString(R.string
        .cardholder_content_description), cardholderSpinner.getSelectedItem()));
  }

  @Override
  public void onClick(View view) {
    // Clicks are dropped while there is no listener, and ids not listed below are ignored.
    if (cardDetailsListener == null) {
      return;
    }

    switch (view.getId()) {
      case R.id.confirm_btn:
        cardDetailsListener.onConfirmClick();
        break;
      case R.id.token_list_layout:
        cardDetailsListener.onTokenListClick();
        break;
      case R.id.delete_card:
        cardDetailsListener.onDeleteCardClick();
        break;
      case R.id.add_new_card:
        cardDetailsListener.onAddNewCardClick();
        break;
      case R.id.ccv_info:
        cardDetailsListener.onCcvInfoClick();
        break;
    }
  }

  public void setCardInputLayoutVisibility(int visibility) {
    // The first request for VISIBLE inflates the section instead of setting its visibility. Any
    // other value before inflation does nothing, so hiding an uninflated section has no effect.
    // After inflation every call just sets the visibility.
    if (visibility == VISIBLE && cardInputLayout == null) {
      initCardInputViews();
    } else if (cardInputLayout != null) {
      cardInputLayout.setVisibility(visibility);
    }
  }

  public void setCardholderEntries(CharSequence[] entries) {
    // The listener is detached while the entries are replaced, so the change does not run
    // onItemSelected, and is then reattached.
    cardholderSpinner.setOnItemSelectedListener(null);
    cardholderSpinner.setEntries(entries);
    cardholderSpinner.setOnItemSelectedListener(this);

    // entries must hold at least one item. The name fields are shown when the first entry is the
    // someone-else string and hidden otherwise, so a list with passengers ahead of someone else
    // starts with them hidden.
    if (!entries[0].toString().equals(getResources().getString(R.string.someone_else))) {
      hideCardholderDetails();
    } else {
      showCardholderDetails();
    }
  }

  public void setCardholderSelection(int selection) {
    cardholderSpinner.setOnItemSelectedListener(null); // avoid triggering onItemSelected
    cardholderSpinner.setSelection(selection);
    // The description is refreshed here because onItemSelected, which normally does it, is
    // detached.
    cardholderSpinner.setContentDescription(String.format(cardholderSpinner.getContext().getString(R.string.
        cardholder_content_description), cardholderSpinner.getSelectedItem()));
    cardholderSpinner.setOnItemSelectedListener(this);
  }

  public void setCardItem(SavedCard card) {
    // Needs the token selection section shown. The cue text is the ending_x string filled with the
    // last four digits.
    cardholderNameView.setText(card.getCardholderName());
    cardCueView.setText(getContext().getString(R.string.ending_x, card.getLastFour()));
    updateCardTypeImage(card.getCardNumber());
  }

  public void setCreditCard(CreditCard card) {

    // A card not from a saved card restores the typed names and selects the last entry.
    if (!card.isFromSavedCard()) {
      firstNameEditText.setText(card.getFirstName());
      lastNameEditText.setText(card.getLastName());

      cardholderSpinner.setSelection(getSomeoneElsePosition());
    } else {
      // find index of card
      if (cardholderSpinner.getSize() > 0) {
        // Otherwise the name is rebuilt as first name, a space, then last name, and matched
        // against every entry except the last. The first match is selected, and no match leaves
        // the selection as it was.
        String selectedItem = card.getFirstName() + " " + card.getLastName();
        for (int ii=0; ii<cardholderSpinner.getSize() - 1; ++ii) {
          if (selectedItem.equals(cardholderSpinner.getEntry(ii))) {
            cardholderSpinner.setSelection(ii);
            break;
          }
        }
      }
    }

    // The label shows only when a card number is present; null or empty hides it.
    if (card.getCardNumber() != null && !card.getCardNumber().isEmpty()) {
      cardNumberLabelView.setVisibility(View.VISIBLE);
    } else {
      cardNumberLabelView.setVisibility(View.GONE);
    }
    cardNumberEditText.setText(card.getCardNumber());
    ccvEditText.setText(card.getCcv());
    expireEditText.setText(card.getExpireMonthYear());
    // Requires the card input section, since all these views are used directly.
    saveCardCheckBox.setChecked(card.isSaveCard());
  }

  public void setGothamBold(Typeface gothamBold) {
    gothamBoldTypeface = gothamBold;
  }

  public void setGothamLight(Typeface gothamLight) {
    gothamLightTypeface = gothamLight;
  }

  public void setGothamMedium(Typeface gothamMedium) {
    gothamMediumTypeface = gothamMedium;
  }

  public void setOnCardDetailsListener(CardDetailsListener listener) {
    cardDetailsListener = listener;
  }

  public void setRobotoBold(Typeface robotoBold) {
    robotoBoldTypeface = robotoBold;
  }

  public void setRobotoLight(Typeface robotoLight) {
    robotoLightTypeface = robotoLight;
  }

  public void setRobotoMedium(Typeface robotoMedium) {
    robotoMediumTypeface = robotoMedium;
  }

  public void setSaveCardVisibility(int visibility) {
    // Ignored before the card input section exists, and the value is not kept for later.
    if (saveCardCheckBox != null) {
      saveCardCheckBox.setVisibility(visibility);
    }
  }

  public void setSessionWarningLayoutVisibility(int visibility) {
    // Follows the same lazy rule as setCardInputLayoutVisibility, for the session warning section.
    if (visibility == VISIBLE && sessionWarningLayout == null) {
      initSessionWarningViews();
    } else if (sessionWarningLayout != null) {
      sessionWarningLayout.setVisibility(visibility);
    }
  }

  public void setTokenSelectionLayoutVisibility(int visibility) {
    // Follows the same lazy rule as setCardInputLayoutVisibility, for the token selection section.
    if (visibility == VISIBLE && tokenSelectionLayout == null) {
      initTokenSelectionViews();
    } else if (tokenSelectionLayout != null) {
      tokenSelectionLayout.setVisibility(visibility);
    }
  }

}
