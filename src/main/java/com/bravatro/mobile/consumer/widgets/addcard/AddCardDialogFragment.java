/*
 * Runs the add-card dialog as the view side of a CardPresenter. newInstance packs the passengers,
 * the card, the save-option flag and two values from AppParameters into the arguments, and
 * onCreateView reads them back, creates and attaches the presenter, and hands it those values. The
 * presenter then drives the screen through the CardView methods here, which mostly forward to the
 * embedded CardDetailsView, while user actions from CardDetailsView and the continue button flow
 * back to the presenter. Name edits are debounced through a Handler, and a chosen card is reported
 * to the host activity when it implements CreditCardListener.
 */
package com.bravatro.mobile.consumer.widgets.addcard;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.CardDetailsView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import location.Passenger;

import model.AppParameters;

import payment.CreditCard;

import fragment.BaseDialogFragment;

import ui.DialogHelper;
import ui.ErrorViewUtils;
import ui.StringUtils;

import form.CardFormListener;

public class AddCardDialogFragment extends BaseDialogFragment implements CardView, CardFormListener, CardDetailsView.CardDetailsListener {

    private static final String KEY_PASSENGERS = "key_passengers";
    private static final String KEY_PAYMENT_CARDS = "key_payment_cards";
    private static final String KEY_CREDIT_CARD = "key_credit_card";
    private static final String KEY_DISPLAY_SAVE_OPTION = "key_display_save_option";
    private static final String KEY_CHARGE_GTO_FEE = "key_charge_gto_fee";

    @BindView(R.id.add_new_card_label)
    TextView titleLabel;

    @BindView(R.id.card_details_view)
    CardDetailsView cardDetailsView;

    @BindView(R.id.continue_btn)
    Button continueButton;

    /**
     * Created in onCreateView and set to null in onDestroyView, so presenter calls are valid only
     * while the view exists.
     */
    private CardPresenter cardPresenter;

    private MessageHandler messageHandler;

    private CreditCardListener creditCardListener;

    /**
     * Input view and error view of the first field that reported an error, as kept by
     * rememberErrorView.
     */
    private View focusView;
    private View focusErrorView;

    /**
     * appParameters and its features object must be non-null because both are read here;
     * passengers and creditCard may be null and are stored as given. The fee flag is stored as a
     * boolean, and onCreateView reads it back as a Boolean through getSerializable.
     */
    public static AddCardDialogFragment newInstance(final ArrayList<Passenger> passengers,
                                                    final CreditCard creditCard,
                                                    final boolean displaySaveCardOption,
                                                    final AppParameters appParameters) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_PASSENGERS, passengers);
        args.putSerializable(KEY_PAYMENT_CARDS, appParameters.getPaymentCards());
        args.putSerializable(KEY_CREDIT_CARD, creditCard);
        args.putBoolean(KEY_DISPLAY_SAVE_OPTION, displaySaveCardOption);
        args.putBoolean(KEY_CHARGE_GTO_FEE, appParameters.getFeatures().isChargeGtoFee());

        AddCardDialogFragment fragment = new AddCardDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delivers the debounced update from onNameChanged. The presenter is held weakly, so a pending
     * message does not keep it alive; once it is gone, the message is dropped.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<CardPresenter> presenterRef;

        public MessageHandler(CardPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            final CardPresenter presenter = presenterRef.get();
            if (presenter != null) {
                presenter.onDelayedUpdate();
            }
        }
    }

    /**
     * Turns passengers into cardholder choices. It skips null entries and any entry whose first or
     * last name StringUtils.isEmpty reports, and it always ends with the someone-else entry. For
     * example, a passenger named First Last, a null entry and a passenger with an empty last name
     * give two items: "First Last" and someone-else. A null or empty list gives only someone-else.
     */
    private CharSequence[] buildCardholderNames(final ArrayList<Passenger> passengers) {
        CharSequence[] cardholderList;
        if (passengers == null || passengers.isEmpty()) {
            cardholderList = new CharSequence[1];
            cardholderList[0] = getString(R.string.someone_else);
        } else {
            final ArrayList<String> passengerNames = new ArrayList<>();

            for (final Passenger passenger : passengers) {
                if (passenger == null
                        || StringUtils.isEmpty(passenger.getFirstName())
                        || StringUtils.isEmpty(passenger.getLastName())) {
                    continue;
                }
                final String passengerName = passenger.getFirstName() + " " + passenger.getLastName();
                passengerNames.add(passengerName);
            }
            passengerNames.add(getString(R.string.someone_else));
            cardholderList = passengerNames.toArray(new CharSequence[passengerNames.size()]);
        }
        return cardholderList;
    }

    @Override
    public void applyTypefaces() {
        final Typeface robotoMedium = Typeface.createFromAsset(getActivity().getAssets(),
                "Roboto/Roboto-Medium.ttf");
        final Typeface robotoBold = Typeface.createFromAsset(getActivity().getAssets(),
                "Roboto/Roboto-Bold.ttf");
        final Typeface gothamMedium = Typeface.createFromAsset(getContext().getAssets(),
                "gotham/Gotham-Medium.otf");
        final Typeface gothamBold = Typeface.createFromAsset(getContext().getAssets(),
                "gotham/Gotham-Bold.otf");

        cardDetailsView.setRobotoBold(robotoBold);
        cardDetailsView.setRobotoMedium(robotoMedium);

        cardDetailsView.setGothamBold(gothamBold);
        cardDetailsView.setGothamMedium(gothamMedium);

        cardDetailsView.setCardInputLayoutVisibility(View.VISIBLE);
        titleLabel.setTypeface(gothamMedium);
        continueButton.setTypeface(gothamBold);
    }

    @Override
    public void showFirstNameError(int messageId) {
        ErrorViewUtils.showError(
                messageId,
                cardDetailsView.getFirstNameView(),
                cardDetailsView.getFirstNameErrorView());
        rememberErrorView(cardDetailsView.getFirstNameView(),
                cardDetailsView.getFirstNameErrorView());
    }

    @Override
    public void showLastNameError(int messageId) {
        ErrorViewUtils.showError(
                messageId,
                cardDetailsView.getLastNameView(),
                cardDetailsView.getLastNameErrorView());
        rememberErrorView(cardDetailsView.getLastNameView(),
                cardDetailsView.getLastNameErrorView());
    }

    @Override
    public void showCardNumberError(int messageId) {
        ErrorViewUtils.showError(
                messageId,
                cardDetailsView.getCardNumberView(),
                cardDetailsView.getCardNumberErrorView());
        rememberErrorView(cardDetailsView.getCardNumberView(),
                cardDetailsView.getCardNumberErrorView());
    }

    @Override
    public void showExpireError(int messageId) {
        ErrorViewUtils.showError(
                messageId,
                cardDetailsView.getExpireMonthYearView(),
                cardDetailsView.getExpireMonthYearErrorView()
        );
        rememberErrorView(cardDetailsView.getExpireMonthYearView(),
                cardDetailsView.getExpireMonthYearErrorView());
    }

    @Override
    public void showCcvError(int messageId) {
        ErrorViewUtils.showError(
                messageId,
                cardDetailsView.getCcvView(),
                cardDetailsView.getCcvErrorView());
        rememberErrorView(cardDetailsView.getCcvView(),
                cardDetailsView.getCcvErrorView());
    }

    @Override
    public void showDialog(int title, int message) {
        DialogHelper.showDialog(getActivity(), title, message);
    }

    @Override
    public void clearFirstNameError() {
        ErrorViewUtils.clearError(
                cardDetailsView.getFirstNameView(),
                cardDetailsView.getFirstNameErrorView());
    }

    @Override
    public void clearLastNameError() {
        ErrorViewUtils.clearError(
                cardDetailsView.getLastNameView(),
                cardDetailsView.getLastNameErrorView());
    }

    @Override
    public void clearCardNumberError() {
        ErrorViewUtils.clearError(
                cardDetailsView.getCardNumberView(),
                cardDetailsView.getCardNumberErrorView());
    }

    @Override
    public void clearExpireError() {
        ErrorViewUtils.clearError(
                cardDetailsView.getExpireMonthYearView(),
                cardDetailsView.getExpireMonthYearErrorView());
    }

    @Override
    public void clearCardNumberFocusError() {
        ErrorViewUtils.clearError(
                cardDetailsView.getCardNumberView(),
                cardDetailsView.getCardNumberErrorView());
    }

    @Override
    public void clearCcvError() {
        ErrorViewUtils.clearError(
                cardDetailsView.getCcvView(),
                cardDetailsView.getCcvErrorView());
    }

    @Override
    public int getCardholderPosition() {
        return cardDetailsView.getCardholderPosition();
    }

    @Override
    public CreditCard buildCreditCard() {
        return cardDetailsView.buildCreditCard(getPassengers());
    }

    @Override
    public void setCreditCard(CreditCard creditCard) {
        // A null card leaves the current field contents untouched.
        if (creditCard != null) {
            cardDetailsView.setCreditCard(creditCard);
        }
    }

    @Override
    public int getCardholderCount() {
        return cardDetailsView.getCardholderListSize();
    }

    @Override
    public void setCardholderSelection(int position) {
        cardDetailsView.setCardholderSelection(position);
    }

    @Override
    public void setSaveCardVisible(boolean visible) {
        // Hidden uses GONE, so the save option takes no space.
        cardDetailsView.setSaveCardVisibility(
                visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCardholderWarningVisible(boolean visible) {
        TextView cardholderWarningView = cardDetailsView.getCardholderWarningView();
        // The warning view may be absent, and then this call does nothing.
        if (cardholderWarningView != null) {
            cardholderWarningView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public ArrayList<Passenger> getPassengers() {
        // Returns the stored list, which is null when newInstance received null; an empty list
        // comes back only when the fragment has no arguments at all.
        if (getArguments() != null) {
            return (ArrayList<Passenger>) getArguments().getSerializable(KEY_PASSENGERS);
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public String getFirstName() {
        return cardDetailsView.getFirstName();
    }

    @Override
    public String getLastName() {
        return cardDetailsView.getLastName();
    }

    @Override
    public String getCardNumber() {
        return cardDetailsView.getCardNumber();
    }

    @Override
    public String getExpireMonthYear() {
        return cardDetailsView.getExpireMonthYear();
    }

    @Override
    public String getCcv() {
        return cardDetailsView.getCcv();
    }

    @Override
    public String getFirstNameValue() {
        return cardDetailsView.getFirstName();
    }

    @Override
    public String getLastNameValue() {
        return cardDetailsView.getLastName();
    }

    @Override
    public void setCardholders(ArrayList<Passenger> passengers) {
        // Replaces the cardholder entries with names built from passengers, so the someone-else
        // entry is always last.
        cardDetailsView.setCardholderEntries(
                buildCardholderNames(passengers)
        );
    }

    // Keeps only the first field that reported a validation error
    private void rememberErrorView(View focusView, View focusErrorView) {
        if (this.focusView == null && this.focusErrorView == null) {
            this.focusView = focusView;
            this.focusErrorView = focusErrorView;
        }
    }

    @Override
    public void showCardNumberErrorNoFocus(int messageId) {
        ErrorViewUtils.showError(
                messageId,
                cardDetailsView.getCardNumberView(),
                cardDetailsView.getCardNumberErrorView());
    }

    @Override
    public void notifyCreditCardSelected(CreditCard creditCard) {
        // Without a CreditCardListener host, the selection is not reported anywhere.
        if (creditCardListener != null) {
            creditCardListener.onCreditCardChanged(creditCard);
        }
    }

    @Override
    public void onCardholdersUpdated(CharSequence[] passengers) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog to full width with content height and pins it to the bottom. The
        // keyboard stays hidden when the dialog opens, and the window resizes when the keyboard
        // appears.
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is taken only from a host activity that implements CreditCardListener;
        // onDetach clears it.
        if (getActivity() instanceof CreditCardListener) {
            this.creditCardListener = (CreditCardListener) getActivity();
        }
    }

    @OnClick
    public void onContinueClick() {
        cardPresenter.onConfirmClicked();
    }

    @Override
    public void onDeleteCardClick() {

    }

    @Override
    public void onCcvInfoClick() {
        cardPresenter.onCcvInfoClicked();
    }

    @Override
    public void onAddNewCardClick() {

    }

    @Override
    public void onTokenListClick() {

    }

    @Override
    public void onConfirmClick() {

    }

    @Override
    public void onSomeoneElseSelected(boolean isVisible) {
        cardPresenter.onSomeoneElseSelected(isVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_add_card, container, false);
        // Binding comes first so cardDetailsView exists before the listener is set.
        ButterKnife.bind(this, rootView);

        cardDetailsView.setOnCardDetailsListener(this);

        // The presenter is attached before the handler wraps it and before initialize, so it
        // already has this fragment as its view when initialize runs.
        cardPresenter = new CardPresenter();
        cardPresenter.attachView(this);
        messageHandler = new MessageHandler(cardPresenter);

        // Despite its name, this is the arguments bundle. The fragment must therefore be created
        // through newInstance or given the same arguments; a missing bundle throws
        // NullPointerException on the next line.
        final Bundle savedState = getArguments();
        final CreditCard creditCard = (CreditCard) savedState.getSerializable(KEY_CREDIT_CARD);
        final boolean displaySaveOption = savedState.getBoolean(KEY_DISPLAY_SAVE_OPTION);
        final ArrayList paymentCards = (ArrayList) savedState.getSerializable(KEY_PAYMENT_CARDS);
        final Boolean isChargeGtoFee = (Boolean) savedState.getSerializable(KEY_CHARGE_GTO_FEE);

        cardPresenter.initialize(creditCard, displaySaveOption, paymentCards, isChargeGtoFee);

        applyTypefaces();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cardPresenter.release();
        cardPresenter = null;
    }

    @Override
    public void onNameChanged() {
        // Debounce: each change cancels the pending message and starts a new 400 ms wait, so
        // onDelayedUpdate runs once typing pauses. Changes at 0 ms and 300 ms give one update near
        // 700 ms.
        messageHandler.removeMessages(0);
        messageHandler.sendEmptyMessageDelayed(0, 400L);
    }

    @Override
    public void onTokenListSelectionChanged() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment no longer reports to it.
        creditCardListener = null;
    }

    public interface CreditCardListener {
        void onCreditCardChanged(final CreditCard creditCard);
    }
}
