/*
 * Runs the trip-search form as a passive view for an injected presenter. Taps on origin,
 * destination, dates, passengers, return-trip controls, sign-in and find-fares go to the
 * presenter, and the presenter calls back through BookATripView to set texts, toggle visibility
 * and show or clear per-field errors. Departure and return dates are held here: they are seeded
 * from the host's trip search in onCreateView, changed through date picker dialogs and reported
 * with onDatesChanged. Results from the passenger and station pages arrive in onActivityResult and
 * become presenter calls. The presenter is attached in onCreateView and released in onDestroyView,
 * after which the guarded click handlers do nothing.
 */
package com.bravatro.mobile.consumer.bookatrip.bookatrip;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.DrawerActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.SpinnerDialogTextView;

import analytics.Analytics;
import flags.FeatureFlags;
import location.CalendarEvent;
import model.CalendarDate;
import navigation.ComponentProvider;
import navigation.DialogHost;
import navigation.HostCallbacks;
import navigation.Navigator;
import session.AccountSession;
import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.LegacyApiService;
import text.HtmlFormatter;
import ui.DialogHelper;
import ui.ErrorViewUtils;
import ui.FindFaresMode;
import ui.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class BookATripFragment extends BaseFragment implements BookATripView,
    SpinnerDialogTextView.OnItemSelectedListener {

  // Full class name.
  public static final String TAG = BookATripFragment.class.getName();

  // Host activity.
  private ComponentProvider hostActivity;
  /**
   * Set in onCreateView and nulled in onDestroyView; the cancelable dialog methods skip their work
   * while it is null.
   */
  private DialogHost dialogHost;
  /**
   * Same host activity, told when this fragment pauses.
   */
  private HostCallbacks navigationHost;

  @BindView(R.id.member_signin)
  TextView signInMsgText;

  // Service variables.
  @Inject
  EsbApiService tripStore;
  @Inject
  LegacyApiService preferenceStore;
  @Inject
  Analytics analytics;


  // Trip information.
  @BindView(R.id.passengers_num_total)
  TextView numPassengersTotal;
  @BindView(R.id.wheelchair_passengers_num_total)
  TextView numWheelchairPassengersTotal;
  @BindView(R.id.origin)
  TextView origin;
  @BindView(R.id.destination)
  TextView destination;
  @BindView(R.id.departure_date_text)
  TextView departureDayText;
  @BindView(R.id.return_date_text)
  TextView returnDayText;
  @BindView(R.id.signin_button)
  LinearLayout signInButton;
  @BindView(R.id.add_return_trip)
  TextView addReturnTripButton;
  @BindView(R.id.remove_round_trip)
  TextView removeRoundTripText;
  @BindView(R.id.return_date_layout)
  View returnDateButton;
  @BindView(R.id.find_fares)
  Button findFares;
  @BindView(R.id.ll_promotional_banner)
  LinearLayout llPromotionalBanner;
  @BindView(R.id.txt_promotional_header)
  TextView txtPromotionalHeader;
  @BindView(R.id.txt_promotional_message)
  TextView txtPromotionalMessage;
  /**
   * Injected in onCreateView and set to null in onDestroyView, which is why the click handlers and
   * the spinner callback check it before forwarding.
   */
  @Inject
  BookATripPresenter presenter;

  @BindView(R.id.switch_charge_gto_fee)
  Switch switchChargeGtoFee;

  // Discount spinner.
  @BindView(R.id.discount_type)
  SpinnerDialogTextView discountTypeSpinner;

  // Discount card layout.
  private TextView discountCardNumberError;
  /**
   * These card views are assigned only when showDiscountCard inflates a card, so they stay null
   * until then. They keep pointing at the last card after hideDiscountCard removes it, and the
   * card getters and setters need a card shown first.
   */
  private TextView discountCardExpireError;
  private EditText discountCardNumberEdit;
  private EditText discountCardExpireEdit;

  // This view will hold the dynamically added discount_card.
  @BindView(R.id.discount_card_layout)
  LinearLayout discountCardLayout;

  @BindView(R.id.promo_code)
  EditText promoCodeEditText;

  // Claim rewards spinner.
  @BindView(R.id.claim_rewards)
  SpinnerDialogTextView claimRewardsSpinner;

  /**
   * Seeded from the host trip search in onCreateView, replaced by setDate when the user picks a
   * day, and used to seed and bound both pickers; may be null.
   */
  private CalendarDate departureDate;
  /**
   * Same life cycle as departureDate, and also cleared when setReturnDateVisible(false) hides the
   * return row.
   */
  private CalendarDate returnDate;

    // Layout errors.
    @BindView(R.id.top_error)
    TextView topErrorText;
    @BindView(R.id.origin_error)
    TextView originErrorText;
    @BindView(R.id.destination_error)
    TextView destinationErrorText;
    @BindView(R.id.dates_error)
    TextView datesErrorText;
    @BindView(R.id.claim_rewards_error)
    TextView claimRewardsErrorText;
    @BindView(R.id.discount_error)
    TextView discountErrorText;
    @BindView(R.id.bottom_error)
    TextView bottomErrorText;
    /**
     * True while a card from showDiscountCard is in the layout; showDiscountCard uses it to
     * replace the card rather than stack a second one.
     */
    private boolean discountCardAdded = false;
    /**
     * Rebuilt each time showDatePicker opens a picker; each one routes the chosen day to setDate
     * with its own date type.
     */
    private DatePickerDialog.OnDateSetListener returnListener;
    private DatePickerDialog.OnDateSetListener departureListener;

    /**
     * Sets up the ActionBar with the correct title and home button.
     */
    private void setupTitle() {
        // Requires the host to be a DrawerActivity; any other host throws ClassCastException here.
        DrawerActivity drawerActivity = (DrawerActivity) requireActivity();
        drawerActivity.enableDrawerToggle();
        drawerActivity.setTitle(R.string.book_a_trip);
    }

  /**
   * Latest selectable date for both pickers: the current clock time plus a fixed millisecond
   * offset, recomputed on every call so it moves with the clock.
   */
  private long getMaxDate() {
  return System.currentTimeMillis()+31363200000l;
  }

  /**
   * Optional reward code from the arguments given to newInstance; null when there are no arguments
   * or no such key, and onCreateView hands the result to the presenter.
   */
  private String getRewardCode() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      return arguments.getString("reward_code");
    }
    return null;
  }

  /**
   * Undoes showFieldError for one field: drops the highlight and hides its message.
   */
  private void clearFieldError(View invalidField, TextView errorText) {
    ErrorViewUtils.setErrorState(false, invalidField);
    ErrorViewUtils.hideError(errorText);
  }

  /**
   * Called once from onCreateView; nothing in this class makes the switch visible again.
   */
  private void hideChargeFeeSwitch() {
    switchChargeGtoFee.setVisibility(View.GONE);
  }

  /**
   * Pairs the field highlight with the message in its own error label, so both always change
   * together.
   */
  private void showFieldError(View invalidField, TextView errorText, int errorMessage) {
    ErrorViewUtils.setErrorState(true, invalidField);
    ErrorViewUtils.showError(errorMessage, errorText);
  }

  /**
   * Creates a new Book a Trip instance.
   *
   * @param arguments The Bundle of arguments for the fragment.
   *
   * @return Returns a new BookATripFragment instance.
   */
  public static BookATripFragment newInstance(Bundle arguments) {
    BookATripFragment bookATripFragment = new BookATripFragment();
    bookATripFragment.setArguments(arguments);
    return bookATripFragment;
  }

    /**
     * Starts from the current moment, so hour, minute and second stay those of now while year,
     * month and day are replaced. The month arrives zero-based from DatePickerDialog, so 0 is
     * January.
     */
    private void setDate(String dateType, int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, day);
        // Only the matching field changes; the other date keeps its value.
        if (dateType == "return") {
            returnDate = new CalendarDate(date.getTime());
        } else if (dateType == "departure") {
            departureDate = new CalendarDate(date.getTime());
        }
        // The presenter always receives both dates, either of which may be null, so it can
        // revalidate the pair.
        notifyDatesChanged(departureDate, returnDate);
    }

  /**
   * The emphasis typeface goes to the find-fares button and banner header, the error typeface to
   * every error label, and the default to the rest. Discount card fields get theirs in
   * showDiscountCard because they do not exist yet.
   */
  private void applyTypefaces() {
    Typeface defaultTypeface = getDefaultTypeface();
    Typeface errorTypeFace = getErrorTypeface();
    Typeface findFaresTypeFace = getEmphasisTypeface();
    numPassengersTotal.setTypeface(defaultTypeface);
    numWheelchairPassengersTotal.setTypeface(defaultTypeface);
    signInMsgText.setTypeface(defaultTypeface);
    origin.setTypeface(defaultTypeface);
    destination.setTypeface(defaultTypeface);
    departureDayText.setTypeface(defaultTypeface);
    returnDayText.setTypeface(defaultTypeface);
    addReturnTripButton.setTypeface(defaultTypeface);
    removeRoundTripText.setTypeface(defaultTypeface);
    discountTypeSpinner.setTypeface(defaultTypeface);
    promoCodeEditText.setTypeface(defaultTypeface);
    findFares.setTypeface(findFaresTypeFace);
    claimRewardsSpinner.setTypeface(defaultTypeface);
    topErrorText.setTypeface(errorTypeFace);
    originErrorText.setTypeface(errorTypeFace);
    destinationErrorText.setTypeface(errorTypeFace);
    datesErrorText.setTypeface(errorTypeFace);
    claimRewardsErrorText.setTypeface(errorTypeFace);
    discountErrorText.setTypeface(errorTypeFace);
    bottomErrorText.setTypeface(errorTypeFace);
    txtPromotionalHeader.setTypeface(findFaresTypeFace);
    txtPromotionalMessage.setTypeface(defaultTypeface);
  }

  @Override
  public void setClaimRewardsEntries(ArrayList<String> labels) {
    // With saving off, the spinner does not restore its own selection after recreation; the
    // presenter sets it through setClaimRewardsSelection.
    claimRewardsSpinner.setSaveEnabled(false);
    claimRewardsSpinner.setEntries(labels.toArray(new CharSequence[labels.size()]));
    claimRewardsSpinner.setOnItemSelectedListener(this);
  }

  @Override
  public void hideBottomError() {
    ErrorViewUtils.hideError(bottomErrorText);
  }

  @Override
  public void setPromoCodeErrorState(boolean hasError) {
    ErrorViewUtils.setErrorState(hasError, promoCodeEditText);
  }

  @Override
  public String getBottomErrorText() {
    return bottomErrorText.getText().toString();
  }

  @Override
  public void showDatesError(int errorMessage) {
    showFieldError(returnDayText, datesErrorText, errorMessage);
  }

  @Override
  public void setClaimRewardsVisible(boolean show) {
    // Hiding also hides any error under the spinner; showing leaves the error label as it was.
    if (!show) {
      claimRewardsErrorText.setVisibility(View.GONE);
    }
    claimRewardsSpinner.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onItemSelected(View v, int selection) {
    // presenter is set to null in onDestroyView, so callbacks arriving after that return early.
    if (presenter == null) {
      return;
    }
    // Negative positions are ignored. The view id decides which presenter callback gets the index,
    // since both spinners share this listener.
    if (selection >= 0) {
      if (v.getId() == R.id.claim_rewards) {
        presenter.onClaimRewardSelected(selection);
      }
      else if (v.getId() == R.id.discount_type) {
        presenter.onDiscountTypeSelected(selection);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every return to the foreground, so the tracker's account status follows sign-ins
    // made on other pages.
    eventTracker.setAccountStatus(AccountSession.from(getContext()).getStatus());
  }

  @Override
  public void setDiscountVisible(boolean show) {
    if (!show) {
      discountErrorText.setVisibility(View.GONE);
    }
    discountTypeSpinner.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onPause() {
    super.onPause();
    // The host and presenter are told first, then screen exit is tracked. The presenter is used
    // without a null check, relying on onPause coming before onDestroyView.
    navigationHost.onFragmentPaused();
    presenter.onViewPaused();
    trackScreenExit("Book A Trip");
  }

  @Override
  public void showBottomError(int errorMessage) {
    ErrorViewUtils.showError(errorMessage, bottomErrorText);
  }

    @Override
    public void showDatePicker(String dateType,
                               boolean isReturnTripEnabled, CalendarDate minDepartureDate,
                               CalendarDate maxReturnDate, String author) {
        if (dateType == "departure") {
            int year, month, day;
            departureListener = (picker, selectedYear, selectedMonth, selectedDay) ->
                    setDate("departure", selectedYear, selectedMonth, selectedDay);
            Calendar now = Calendar.getInstance();
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);
            day = now.get(Calendar.DAY_OF_MONTH);
            // Opens on the chosen departure day if there is one, otherwise on today.
            if (departureDate != null) {
                year = departureDate.getYear();
                month = departureDate.getMonth();
                day = departureDate.getDayOfMonth();
            }
            DatePickerDialog departure = new DatePickerDialog(getContext(), departureListener, year, month, day);
            // Departure may not be later than the return date, unless the return is past the cap.
            // Example: with a return date before getMaxDate(), the latest departure is the return
            // date itself; with no return date, or one past the cap, it is getMaxDate().
            if (returnDate != null && returnDate.toDate().getTime()<getMaxDate()) {
               departure.getDatePicker().setMaxDate(returnDate.toDate().getTime());
            } else {
                departure.getDatePicker().setMaxDate(getMaxDate());
            }
            // The earliest departure is now, so past days cannot be picked.
            departure.getDatePicker().setMinDate(now.getTimeInMillis());
            departure.show();
        } else if (dateType == "return") {
            int year, month, day;
            returnListener = (picker, selectedYear, selectedMonth, selectedDay) ->
                    setDate("return", selectedYear, selectedMonth, selectedDay);
            Calendar now = Calendar.getInstance();
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);
            day = now.get(Calendar.DAY_OF_MONTH);
            // Opens on the chosen return day if there is one, otherwise on today.
            if (returnDate != null) {
                year = returnDate.getYear();
                month = returnDate.getMonth();
                day = returnDate.getDayOfMonth();
            }
            DatePickerDialog departure = new DatePickerDialog(getContext(), returnListener, year, month, day);
            // Return may not be earlier than departure; with no departure chosen, now is the lower
            // bound, and getMaxDate() is the upper bound in both cases.
            if (departureDate != null) {
                departure.getDatePicker().setMinDate(departureDate.toDate().getTime());
            } else {
                departure.getDatePicker().setMinDate(now.getTimeInMillis());
            }
            departure.getDatePicker().setMaxDate(getMaxDate());
            departure.show();
        }
    }

  @Override
  public void showDestinationError(int errorMessage) {
    showFieldError(destination, destinationErrorText, errorMessage);
    // Fires an accessibility event from the error label so assistive services pick up the new
    // error.
    destinationErrorText.sendAccessibilityEvent(8);
  }

  @Override
  public void setDiscountSelection(int index) {
    discountTypeSpinner.setSelection(index);
  }

  @Override
  public int getClaimRewardsSelection() {
    return claimRewardsSpinner.getSelectedItemPosition();
  }

  @Override
  public void setReturnDateVisible(boolean show) {
    returnDateButton.setVisibility(show ? View.VISIBLE : View.GONE);
    // Hiding the return row also forgets the return date, so the next departure picker is bounded
    // only by getMaxDate() and a one-way search carries no old return.
    if (!show) {
      returnDate = null;
    }
  }

  @Override
  public void clearAllErrors() {
    // Includes the discount card fields, which are null until showDiscountCard has run.
    clearFieldError(origin, originErrorText);
    clearFieldError(destination, destinationErrorText);
    clearFieldError(returnDayText, datesErrorText);
    clearFieldError(claimRewardsSpinner, claimRewardsErrorText);
    clearFieldError(discountTypeSpinner, discountErrorText);
    clearFieldError(discountCardNumberEdit, discountCardNumberError);
    clearFieldError(discountCardExpireEdit, discountCardExpireError);
  }

  @Override
  public void showStationAlert(Spanned message, DialogInterface.OnClickListener listener) {
    DialogHelper.showTwoButtonDialog(getContext(),
        getString(R.string.station_alert_dialog_title),
        message,
        getString(R.string.continue_label),
        getString(R.string.dismiss), false, listener, null);
  }

  @Override
  public void showPromotionalBanner(String title, String message) {
    // An empty message hides the whole banner even when a title is given; the title alone is
    // optional.
    if(StringUtils.hasText(message)){
      llPromotionalBanner.setVisibility(View.VISIBLE);
      // Link movement makes links in the HTML message tappable.
      txtPromotionalMessage.setMovementMethod(LinkMovementMethod.getInstance());
      txtPromotionalMessage.setText(HtmlFormatter.fromHtml(message, 63));
      if(StringUtils.hasText(title)) {
        txtPromotionalHeader.setVisibility(View.VISIBLE);
        txtPromotionalHeader.setText(title);
      } else {
        txtPromotionalHeader.setVisibility(View.GONE);
      }
    } else {
      llPromotionalBanner.setVisibility(View.GONE);
    }
  }

  @Override
  public void setClaimRewardsSelection(int index) {
    claimRewardsSpinner.setSelection(index);
  }

  @OnClick(R.id.add_return_trip)
  public void addReturnTripTap() {
    if (presenter != null) {
      presenter.onAddReturnTripTapped();
    }
  }

  @Override
  public void showMessage(String message, int duration) {
    Navigator.showMessage(requireActivity(), message, duration);
  }

  @Override
  public void showDiscountError(int errorMessage) {
    showFieldError(discountTypeSpinner, discountErrorText, errorMessage);
  }

  @Override
  public void setDiscountCardExpire(String expire) {
    discountCardExpireEdit.setText(expire);
  }

  @OnClick(R.id.departure_date_text)
  public void departureDateTap() {
    if (presenter != null) {
      presenter.onDepartureDateTapped();
    }
  }

  @OnClick(R.id.destination)
  public void destinationTap() {
    if (presenter != null) {
      // Old errors are cleared before the presenter opens station search.
      clearAllErrors();
      presenter.onDestinationTapped();
    }
  }

  @Override
  public void dismissDialog() {
    dialogHost.dismissDialog();
  }

  @Override
  public void showPromoCode() {
    promoCodeEditText.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.passengers_button)
  public void editPassengersTap() {
    if (presenter != null) {
      presenter.onEditPassengersTapped();
    }
  }

  @OnClick(R.id.find_fares)
  public void findFaresTap() {
    if (presenter != null) {
      // The mode is stored on the booking flow before the presenter runs, so its find-fares
      // handling sees the current flag.
      if(FeatureFlags.isEnabled()) {
        getBookingFlow().setFindFaresMode(FindFaresMode.FEATURE_ENABLED);
      } else {
        getBookingFlow().setFindFaresMode(FindFaresMode.DEFAULT);
      }
      presenter.onFindFaresTapped();
    }
  }

  @Override
  public void logEvent(String name) {
    eventTracker.logEvent(name);
  }

  @Override
  public void hidePromoCode() {
    promoCodeEditText.setVisibility(View.GONE);
  }

  @Override
  public void showCancelableDialog() {
    if (dialogHost != null){
      // Cancelling is reported to the presenter only if it is still attached; without a dialog
      // host nothing is shown.
      dialogHost.showCancelableDialog(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
          if (presenter != null) {
            presenter.onDialogCancelled();
          }
        }
      });
    }
  }

  @Override
  public void openStationSearch(String origin, CalendarEvent originLocation, CalendarEvent destLocation) {
    // The String parameter names the page to open and hides the origin field inside this method.
    // The current locations go along so the page can start from them, and 2 is the request code
    // given to Navigator.
    Bundle mArgs = new Bundle();
    mArgs.putSerializable("originLocation", originLocation);
    mArgs.putSerializable("destLocation",destLocation);
    Navigator.openPage(requireActivity(), origin, 2, mArgs);
  }

  @Override
  public String getDiscountCardExpire() {
    return discountCardExpireEdit.getText().toString();
  }

  @Override
  public int getDiscountSelection() {
    return discountTypeSpinner.getSelectedItemPosition();
  }

  @Override
  public void onActivityResult(int c, int r, Intent intent) {
    super.onActivityResult(c, r, intent);
    // Only OK results that carry a "data" bundle are handled: request code 2 brings passenger
    // counts, 5 brings chosen stations, and other codes are ignored.
    if (r != Activity.RESULT_OK) {
      return;
    }

    Bundle mArgs = intent.getBundleExtra("data");
    if (mArgs == null){
      return;
    }
    switch(c) {
      case 2:
        onPassengerCountsResult(mArgs);
        break;
      case 5:
        onLocationsSelected(mArgs);
        break;
    }
  }

  @Override
  public void showInfoDialog(final String title, String message, final String proceedTo,
      final String url, String yes) {
    // The button gets a handler only when a URL is given: it opens the page and logs the action
    // with the button label. Otherwise null is passed.
    DialogInterface.OnClickListener listener = (StringUtils.isNotEmpty(url)) ? new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface arg0, int arg1) {
        openWebPage(url, "Web - Other Details");
        eventTracker.trackAction(String.format("Farefinder Screen Modal - %s", proceedTo));
      }

    } : null;

    DialogHelper.showMessageDialog(getContext(), title, message, proceedTo, yes, true, listener);
  }

  @Override
  public void setDiscountCardEnabled(boolean enabled) {
    // Both card fields are switched together; a card must have been shown first.
    discountCardNumberEdit.setEnabled(enabled);
    discountCardExpireEdit.setEnabled(enabled);
  }

  @Override
  public void openSignIn() {
    // The flag tells the sign-in page that it was opened from here; the request code 0 is not one
    // onActivityResult handles.
    Bundle bundle = new Bundle();
    bundle.putBoolean("isFromBookATrip", true);
    Navigator.openPage(requireActivity(), "SignInPage", 0, bundle);
  }

  @Override
  public void setupDiscountSpinner() {
    discountTypeSpinner.setSaveEnabled(false);
    discountTypeSpinner.setOnItemSelectedListener(this);
    // The AllCaps filter upper-cases promo code letters as they are typed or pasted, replacing any
    // filters set earlier.
    promoCodeEditText.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
  }

  @Override
  public String getDiscountCardNumber() {
    return discountCardNumberEdit.getText().toString();
  }

    /**
     * Informs the presenter that the user has tapped OK on the Date Picker Dialog.
     *
     * @param departureDate The departure date the user selected.
     * @param returnDate    The return date the user selected.
     */
    public void notifyDatesChanged(CalendarDate departureDate, CalendarDate returnDate) {
        // Called from setDate after each picker choice with the full current pair.
        presenter.onDatesChanged(departureDate, returnDate);
    }

  @Override
  public void setPassengerCounts(int passengerCount, int wheelchairPassengerCount) {
    // The plural form is chosen by passengerCount, which is also the format argument.
    numPassengersTotal.setText(getResources().getQuantityString(R.plurals.passenger_count, passengerCount,passengerCount));
    ImageSpan wheelChairSpan = new ImageSpan(requireActivity(), R.drawable.wheelchair);
    CharSequence wheelChairString = getString(R.string.wheelchair_passenger_count,
            wheelchairPassengerCount);
    SpannableString wheelchairSpannableString = new SpannableString(wheelChairString);
    // Replaces the character at index 4 of the formatted wheelchair text with the icon. The
    // position is fixed, so the string resource must keep a placeholder character there for every
    // count.
    wheelchairSpannableString.setSpan(wheelChairSpan,4,5, 0);
    numWheelchairPassengersTotal.setText(wheelchairSpannableString);

  }

  @Override
  public boolean isPromoCodeVisible() {
    return promoCodeEditText.getVisibility() == View.VISIBLE;
  }

  /**
   * Sets the origin and destination locations of the trip.  The resultData Bundle should have two
   * CalendarEvent objects: "originLocation" and "destLocation".
   *
   * @param resultData The Bundle containing the origin and destination locations.
   */
  public void onLocationsSelected(Bundle resultData) {
    // A missing key yields null, which goes to the presenter as is.
    CalendarEvent originLocation = (CalendarEvent) resultData.getSerializable("originLocation");
    CalendarEvent destLocation = (CalendarEvent) resultData.getSerializable("destLocation");
    presenter.onLocationsSelected(originLocation, destLocation);
  }

  @OnClick(R.id.member_signin)
  public void memberSigninButtonTap() {
    if (presenter != null) {
      presenter.onSignInTapped();
    }
  }

  @OnClick(R.id.signin_button)
  public void memberSigninTap() {
    if (presenter != null) {
      presenter.onSignInTapped();
    }
  }

  @Override
  public void setReturnTripButtonVisible(boolean show) {
    addReturnTripButton.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /**
   * Passes the counts by passenger type to the presenter.
   *
   * @param resultData The Bundle of counts by passenger type.
   */
  public void onPassengerCountsResult(Bundle resultData) {
    // Missing counts read as 0, the Bundle default for getInt.
    int adultCount = resultData.getInt("adultCount");
    int childCount = resultData.getInt("childCount");
    int seniorCount = resultData.getInt("seniorCount");
    int wheelchairCount = resultData.getInt("wheelchairCount");

    presenter.onPassengerCountsChanged(adultCount, childCount, seniorCount, wheelchairCount);
  }

  @Override
  public void showAlert(String title, String message) {
    // The screen title string is passed as the third argument of showAlertDialog.
    showAlertDialog(title, message, getString(R.string.book_a_trip));
  }

  @Override
  public void showCardExpireError(int errorMessage) {
    showFieldError(discountCardExpireEdit, discountCardExpireError, errorMessage);
  }


  @Override
  public void openPassengerPicker(int adultCount, int childCount, int seniorCount, int wheelchairCount) {
    Navigator.openPassengerPicker(requireActivity(), adultCount, childCount, seniorCount, wheelchairCount);
  }


  @Override
  public void showClaimRewardsError(int errorMessage) {
    showFieldError(claimRewardsSpinner, claimRewardsErrorText, errorMessage);
  }

    @OnClick(R.id.origin)
    public void originTap() {
        if (presenter != null) {
            // Old errors are cleared before the presenter opens station search.
            clearAllErrors();
            presenter.onOriginTapped();
        }
    }

  @Override
  public Context getHostContext() {
    return getContext();
  }

  @Override
  public void setDepartureDayText(String departureDay) {
    departureDayText.setText(departureDay);
  }

    /**
     * Informs the presenter that the user has tapped the Remove Round Trip button.
     */
    @OnClick(R.id.remove_round_trip)
    public void removeRoundTripTap() {
        if (presenter != null) {
            presenter.onRemoveRoundTrip();
        }
    }

    @OnClick(R.id.return_date_text)
    public void returnDateTap() {
        if (presenter != null) {
            presenter.onReturnDateTapped();
        }
    }

  @Override
  public void showCancelableMessage(String title, String message) {
    if (dialogHost != null) {
      dialogHost.showCancelableMessage(title, message, new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
          if (presenter != null) {
            presenter.onDialogCancelled();
          }
        }
      });
    }
  }

  @Override
  public void setOriginText(String originDescription) {
    origin.setText(originDescription);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_bookatrip, container, false);

    // Inject Butterknife.
    ButterKnife.bind(this, view);

    // Inject this fragment.
    getInjector().inject(this);

    // Keep references to the host activity.
    dialogHost = (DialogHost) requireActivity();
    // Each cast throws ClassCastException if the host activity lacks that interface.
    navigationHost = (HostCallbacks) requireActivity();

    this.hostActivity = (ComponentProvider) requireActivity();
    // The trip search is given to the base fragment before the dates are copied out of it.
    setTripSearch(hostActivity.getTripSearch());

    // Set up the departure/return dates from the host's trip search.
    departureDate = hostActivity.getTripSearch().getDepartureDate();
    returnDate = hostActivity.getTripSearch().getReturnDate();
    // The charge-fee switch is hidden each time the view is created.
    hideChargeFeeSwitch();

    // Set up the ActionBar.
    setupTitle();
    applyTypefaces();
    // Attaching comes after binding, injection and date setup, so the presenter's first calls find
    // bound views; the booking flow and reward code follow right after.
    presenter.attachView(this);
    presenter.setBookingFlow(getBookingFlow());
    presenter.setRewardCode(getRewardCode());

    eventTracker.trackScreen("Book a Trip");
    return view;
  }

  @Override
  public void showRetryDialog(String error) {
    showErrorDialog(null, error, new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The dialog's click listener asks the presenter to remove the round trip.
        presenter.onRemoveRoundTrip();
      }
    }, false);
  }

  @Override
  public void showCardNumberError(int errorMessage) {
    showFieldError(discountCardNumberEdit, discountCardNumberError, errorMessage);
  }

  @Override
  public String getPromoCode() {
    return promoCodeEditText.getText().toString();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Detach and release the presenter.
    presenter.detachView();
    // Nulled after detaching so the guarded click handlers and the spinner callback become no-ops
    // if they fire after the view is gone.
    presenter = null;

    // Release other variables.
    hostActivity = null;
    navigationHost = null;
    dialogHost = null;
  }

  @Override
  public void showOriginError(int errorMessage, boolean hasDestinationError) {
    showFieldError(origin, originErrorText, errorMessage);
    originErrorText.sendAccessibilityEvent(8);
    // When both fields are invalid, destination gets only the highlight, without message text.
    if (hasDestinationError) {
      ErrorViewUtils.setErrorState(true, destination);
    }
  }


  @Override
  public void hideDiscountCard() {
    // Hide the discount card and remove the view.
    discountCardAdded = false;
    discountCardLayout.setVisibility(View.GONE);
    // The card field references survive the removal, so card setters still touch the detached
    // views until the next showDiscountCard.
    if (discountCardLayout.getChildCount() > 0) {
      discountCardLayout.removeAllViews();
    }
  }

  @Override
  public void setReturnDayText(String returnDay) {
    returnDayText.setText(returnDay);
  }

  @Override
  public void clearClaimRewardsError() {
    clearFieldError(claimRewardsSpinner, claimRewardsErrorText);
  }

  @Override
  public void setDiscountCardNumber(String discountCardNumber) {
    discountCardNumberEdit.setText(discountCardNumber);
  }

  @Override
  public void setDestinationText(String destinationDescription) {
    destination.setText(destinationDescription);
  }


  @Override
  public void showDiscountCard() {
    // Inflate a new set of discount fields.
    discountCardLayout.setVisibility(View.VISIBLE);
    LayoutInflater layoutInflater = LayoutInflater.from(requireActivity());
    // Inflated against the layout for its layout params but not attached, because it is added
    // below only after any old card is removed.
    View newCard = layoutInflater.inflate(R.layout.discount_card, discountCardLayout, false);
    discountCardNumberEdit = (EditText) newCard.findViewById(R.id.discount_card_number);
    discountCardExpireEdit = (EditText) newCard.findViewById(R.id.discount_card_expire);
    discountCardNumberError = (TextView) newCard.findViewById(R.id.discount_card_number_error);
    discountCardExpireError = (TextView) newCard.findViewById(R.id.discount_card_expire_error);

    // Set the type faces.
    discountCardNumberEdit.setTypeface(getDefaultTypeface());
    discountCardExpireEdit.setTypeface(getDefaultTypeface());
    discountCardNumberError.setTypeface(getErrorTypeface());
    discountCardExpireError.setTypeface(getErrorTypeface());

    // Clear errors.
    ErrorViewUtils.setErrorState(false, discountCardNumberEdit);
    ErrorViewUtils.setErrorState(false, discountCardExpireEdit);

    // The old card is removed before adding, so at most one card is in the layout; the fields
    // above already point at the new card.
    if (discountCardAdded && discountCardLayout.getChildCount() > 0) {
      discountCardLayout.removeAllViews();
    }
    discountCardLayout.addView(newCard);
    discountCardAdded = true;
  }

  @Override
  public void setWelcomeMessage(String memberName) {
    // After sign-in the icon is removed, the text keeps its case and the sign-in row is disabled;
    // nothing in this class restores them.
    signInMsgText.setText(getString(R.string.welcome, memberName));
    signInMsgText.setCompoundDrawables(null, null, null, null);
    signInMsgText.setAllCaps(false);
    signInButton.setEnabled(false);
  }
}
