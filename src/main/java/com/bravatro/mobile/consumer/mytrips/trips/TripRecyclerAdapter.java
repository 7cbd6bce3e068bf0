/*
 * Drives the trip list in a RecyclerView. getItemLayout picks a layout id from the class of each
 * entry in items, and onCreateViewHolder turns that same id into one of five inner holder types or
 * an empty holder. onBindViewHolder then hands the raw entry to that holder's bind. The inner
 * holders read the adapter's context, typefaces, listener and tripStatus. The find-trip form also
 * shares static state with UpComingTripFragment, and the notification prompt with
 * NotificationPrefs. The trip-row and help-link clicks call the listener without a null check, so
 * setListener needs to run before those can fire.
 */
package com.bravatro.mobile.consumer.mytrips.trips;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import adapter.ItemListAdapter;
import items.FindTripHeaderItem;
import items.FindTripItem;
import items.TripTypeHeaderItem;
import model.TripItem;
import prefs.NotificationPrefs;
import ui.ErrorViewUtils;
import ui.NotificationActionCallback;
import base.BaseViewHolder;
import views.EmptyViewHolder;

public class TripRecyclerAdapter extends ItemListAdapter
{
    /**
     * Loaded once in the constructor and handed to holders. boldTypeface is also read directly by
     * FindTripViewHolder for its error labels.
     */
    private Typeface boldTypeface;
    private Typeface mediumTypeface;
    private Typeface gothamTypeface;
    /**
     * Used by the inner holders to resolve strings and resources.
     */
    private Context context;
    private OnTripActionListener listener;
    private NotificationActionCallback notificationCallback;
    /**
     * Shared by all holders. TripListViewHolder.bind writes 1 for a cancelled first trip, 2 for
     * Rebooked and 0 otherwise. TripRowViewHolder writes 1 or 0 on click and passes it straight to
     * onTripSelected, so the value sent never depends on an earlier header bind.
     */
    private int tripStatus = 0;


    String sessionKey;

    public interface OnTripActionListener
    {
        /**
         * isRefundValue receives 1 when the tapped trip's status is Cancelled in any letter case,
         * and 0 otherwise. position is the trip's own getPosition value, not the adapter position.
         */
        void onTripSelected(int position, boolean isReturn, int isRefundValue);


        /**
         * Called when a trip is attempted to searched
         *
         * @param confirmation confirmation number
         * @param lastName     last name
         */
        void onFindTripRequested(String confirmation, String lastName);


        /**
         * Fired from the clickable span that linkErrorMessage adds to the reservation-not-found
         * message.
         */
        void onHelpLinkClicked();


    }


    /**
     * Builds the three typefaces from the app's assets up front, so each holder reuses them
     * instead of loading a font per row.
     */
    public TripRecyclerAdapter(Context context, String sessionKey, NotificationActionCallback notificationCallback)
    {
        this.context = context;
        boldTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Bold.ttf");
        mediumTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Medium.ttf");
        gothamTypeface = Typeface.createFromAsset(context.getAssets(), "gotham/Gotham-Bold.otf");
        this.sessionKey = sessionKey;
        this.notificationCallback = notificationCallback;
    }

    /**
     * Maps an item's class to its layout id, checked in a fixed order; an object of any other
     * class gets empty_view. For example, a NotificationPrefs entry gives
     * layout_notification_modal_prompt, and onCreateViewHolder receives that same id as viewType.
     * Adding an item type means extending this chain and that switch together.
     */
    @Override
    protected int getItemLayout(int position)
    {
        Object item = items.get(position);

        if (item instanceof TripTypeHeaderItem) {
            return R.layout.item_trip_type_header;
        } else if (item instanceof TripItem) {
            return R.layout.item_trip_row;
        } else if (item instanceof FindTripHeaderItem) {
            return R.layout.item_find_trip_header;
        } else if (item instanceof FindTripItem) {
            return R.layout.item_find_trip;
        } else if (item instanceof NotificationPrefs) {
            return R.layout.layout_notification_modal_prompt;
        }
        return R.layout.empty_view;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position)
    {
        holder.bind(items.get(position));
    }

    /**
     * viewType is one of the layout ids from getItemLayout, and every id it can return has a case
     * here. empty_view and anything else fall to EmptyViewHolder. Trip rows and trip-type headers
     * get the bold and medium fonts, the form and notification prompt get gothamTypeface, and the
     * find-trip header gets medium.
     */
    @Override
    protected BaseViewHolder onCreateViewHolder(int viewType, View view)
    {
        switch (viewType) {
            case R.layout.item_find_trip:
                return new FindTripViewHolder(view, gothamTypeface);

            case R.layout.item_find_trip_header:
                return new FindTripHeaderViewHolder(view, mediumTypeface);

            case R.layout.item_trip_row:
                return new TripRowViewHolder(view, boldTypeface, mediumTypeface);

            case R.layout.item_trip_type_header:
                return new TripListViewHolder(view, boldTypeface, mediumTypeface);

            case R.layout.layout_notification_modal_prompt:
                return new NotificationRowViewHolder(view, gothamTypeface, notificationCallback);
            default:
                return new EmptyViewHolder(view);
        }

    }

    public void setListener(OnTripActionListener listener)
    {
        this.listener = listener;
    }

    /**
     * Acts only when the first entry is the notification item. It raises the class-level
     * NotificationPrefs.promptVisible flag and calls notifyItemChanged(0), so
     * NotificationRowViewHolder.bind runs again and calls showPrompt. Nothing else in this file
     * sets the flag to true.
     */
    public void showNotificationPrompt()
    {
        if (items.get(0) instanceof NotificationPrefs) {
            NotificationPrefs notificationPrefs = (NotificationPrefs) items.get(0);
            NotificationPrefs.promptVisible = true;
            notifyItemChanged(0);
        }
    }

    /**
     * Drives the confirmation-number and last-name form. bind restores field and error state from
     * a FindTripItem, and the button click trims, validates and forwards the input.
     */
    class FindTripViewHolder extends BaseViewHolder
    {
        @BindView(R.id.error_message)
        TextView errorMessageText;
        @BindView(R.id.comfirmation_number_error)
        TextView confirmationNumberErrorText;
        @BindView(R.id.comfirmation_number)
        EditText confirmationNumberEdit;
        @BindView(R.id.last_name_error)
        TextView lastNameErrorText;
        @BindView(R.id.last_name)
        EditText lastNameEdit;
        @BindView(R.id.find)
        Button findTripsButton;
        @BindView(R.id.required_fields)
        TextView requiredFieldsText;

        FindTripViewHolder(View view, Typeface typeface)
        {
            super(view);
            ButterKnife.bind(this, view);
            findTripsButton.setTypeface(typeface);
            confirmationNumberEdit.setTypeface(typeface);
            lastNameEdit.setTypeface(typeface);
            requiredFieldsText.setTypeface(typeface);

            confirmationNumberErrorText.setTypeface(boldTypeface);
            lastNameErrorText.setTypeface(boldTypeface);
        }

        /**
         * setText must come before linkErrorMessage, which spans the text the view already holds.
         * The TYPE_VIEW_FOCUSED event makes accessibility services move to the error.
         */
        private void showErrorMessage(int message, TextView textView, boolean includeLink)
        {
            textView.setText(message);
            if (includeLink) {
                linkErrorMessage(message, textView);
            }
            textView.setVisibility(View.VISIBLE);

            textView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }

        private void hideErrorMessage(TextView errorText)
        {
            errorText.setText("");
            errorText.setVisibility(View.GONE);
        }

        /**
         * Makes part of the displayed message tappable: the span starts at the first '1' in the
         * resource text and ends 11 characters past its first '0'. For example, a '1' at index 20
         * and a '0' at index 25 give a span from 20 to 36. The cast needs the TextView to hold
         * Spannable text. setSpan throws if either end falls outside the text or the end precedes
         * the start, as when a character is missing and indexOf returns -1.
         */
        private void linkErrorMessage(int message, TextView errorMessageText)
        {
            TextView errorMessage = errorMessageText;
            String messageStr = context.getString(message);

            final int startIndexHelp = messageStr.indexOf("1");
            final int endIndexHelp = messageStr.indexOf("0");

            Spannable spanText = (Spannable) errorMessage.getText();
            ClickableSpan clickableSpan = new ClickableSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    listener.onHelpLinkClicked();
                }
            };
            spanText.setSpan(clickableSpan, startIndexHelp, endIndexHelp + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * Returns isEmpty unchanged, so callers can both style the field and learn whether it
         * failed. Errors shown here never carry the help link.
         */
        private boolean setFieldError(boolean isEmpty, View fieldView, TextView error, int errorMessageId)
        {
            if (isEmpty) {
                fieldView.setBackgroundResource(R.drawable.text_field_red);
                showErrorMessage(errorMessageId, error, false);
            } else {
                fieldView.setBackgroundResource(R.drawable.text_field);
                hideErrorMessage(error);
            }

            return isEmpty;
        }

        /**
         * Both fields are checked every time, so an empty last name and an empty confirmation
         * number show their errors together. Example: lastName "" with confirmation "ABC" marks
         * only the last-name field and returns false, while two non-empty values return true. On
         * any failure the general message is cleared, so a server error from a previous attempt
         * does not stay beside the field errors.
         */
        private boolean validateFields(String confirmationNumber, String lastName)
        {
            boolean nameError = false;
            boolean confirmationNumberError = false;

            nameError = setFieldError(TextUtils.isEmpty(lastName), lastNameEdit, lastNameErrorText, R.string.errors_passanger_last_name);
            if (nameError) {
                lastNameErrorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }

            confirmationNumberError = setFieldError(TextUtils.isEmpty(confirmationNumber), confirmationNumberEdit, confirmationNumberErrorText, R.string.errors_confirmation_number);
            if (confirmationNumberError) {
                confirmationNumberErrorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }

            if (nameError || confirmationNumberError) {
                hideErrorMessage(errorMessageText);
                return false;
            }

            return true;
        }

        /**
         * Order matters here: the form reset comes first, then the item's error, then the click
         * handler, then any prefill from UpComingTripFragment.cancelledTripIds. The prefill
         * overwrites whatever the reset left in the fields.
         */
        @Override
        public void bind(Object item)
        {
            FindTripItem findTripItem = (FindTripItem) item;

            // Runs only for an item that has never had input stored, with both values empty; it
            // clears field errors, inputs and the general message. getConfirmationNumber must not
            // return null, and getLastName is read only if that number is empty.
            if (findTripItem.getConfirmationNumber().equals("") && (findTripItem).getLastName().equals("")) // Check if fields are empty
            {
                setFieldError(false, lastNameEdit, lastNameErrorText, R.string.errors_passanger_last_name);
                setFieldError(false, confirmationNumberEdit, confirmationNumberErrorText, R.string.errors_confirmation_number);
                fillFields("", "");
                hideErrorMessage(errorMessageText);
            }

            // Each error string is compared with the constant first, so a null or unrecognized
            // error matches nothing and leaves errorMessageText as it was.
            if ("offline".equals(findTripItem.getError())) {
                showErrorMessage(R.string.internet_offline_msg, errorMessageText, false);
            } else if ("network_error".equals(findTripItem.getError())) {
                showErrorMessage(R.string.network_error, errorMessageText, false);
            } else if ("Unable to locate Reservation".equals(findTripItem.getError())) {
                // Only this case adds the help link, and it also marks both inputs through
                // ErrorViewUtils.
                showErrorMessage(R.string.find_trip_failure_detail, errorMessageText, true);
                ErrorViewUtils.setErrorState(true, confirmationNumberEdit);
                ErrorViewUtils.setErrorState(true, lastNameEdit);
            } else if ("Trip already added to device".equals(findTripItem.getError())) {
                showErrorMessage(R.string.trip_already_added, errorMessageText, false);
            }

            findTripsButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null) {

                        String confirmationNumber = confirmationNumberEdit.getText().toString().trim();
                        String lastName = lastNameEdit.getText().toString().trim();

                        fillFields(confirmationNumber, lastName);

                        // The trimmed values were already written back into the inputs. They are
                        // stored on the item only after they pass validation, so later binds skip
                        // the empty-item reset and the typed input survives a rebind.
                        if (validateFields(confirmationNumber, lastName)) {

                            (findTripItem).setLastName(lastName);
                            (findTripItem).setConfirmationNumber(confirmationNumber);
                            listener.onFindTripRequested(confirmationNumber, lastName);
                        }
                    }
                }
            });
            // cancelledTripIds is read as confirmation number at index 0 and last name at index 1.
            // Whenever it is non-empty it needs at least two entries, or get(1) fails.
            if (UpComingTripFragment.cancelledTripIds.size() > 0) {
                fillFields(UpComingTripFragment.cancelledTripIds.get(0), UpComingTripFragment.cancelledTripIds.get(1));
            }
        }

        public void fillFields(String confirmationNumber, String lastName) {
            confirmationNumberEdit.setText(confirmationNumber);
            lastNameEdit.setText(lastName);
        }
    }

    /**
     * Shows or hides the notification prompt according to the class-level
     * NotificationPrefs.promptVisible flag. Closing the prompt or opening notification settings
     * hides it and records the dismissal through NotificationPrefs.INSTANCE.saveDismissed.
     */
    class NotificationRowViewHolder extends BaseViewHolder
    {
        @BindView(R.id.layout_notification_prompt)
        LinearLayout notificationPromptLayout;

        @BindView(R.id.bt_close)
        ImageView closeButton;
        @BindView(R.id.txt_notification_prompt_message)
        TextView notificationPromptMessage;
        @BindView(R.id.bt_notification_settings)
        TextView notificationSettingsButton;
        NotificationActionCallback callback;
        SharedPreferences preferences;

        View itemView;

        public NotificationRowViewHolder(View itemView, Typeface typeface, NotificationActionCallback callback)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            this.callback = callback;
            // Each dismissal passes this private preferences file to saveDismissed.
            preferences = itemView.getContext().getSharedPreferences("com.bravatro.consumer.data", Context.MODE_PRIVATE);
            notificationPromptMessage.setTypeface(typeface);
            notificationSettingsButton.setTypeface(typeface);
        }

        /**
         * Besides setting GONE, this zeroes width and height in the existing params object;
         * showPrompt sets them back to MATCH_PARENT and WRAP_CONTENT. Clearing promptVisible keeps
         * the prompt hidden on later binds until showNotificationPrompt raises it again.
         */
        private void hidePrompt()
        {
            notificationPromptLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = notificationPromptLayout.getLayoutParams();
            params.width = 0;
            params.height = 0;
            NotificationPrefs.promptVisible = false;
        }

        private void showPrompt()
        {
            notificationPromptLayout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = notificationPromptLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }


        @Override
        public void bind(Object item)
        {
            NotificationPrefs prefs = (NotificationPrefs) item;
            notificationPromptMessage.setText(prefs.getMessage());
            notificationSettingsButton.setText(prefs.getButtonText());



            // Visibility is set on every bind, since a recycled holder may have been hidden for an
            // earlier item.
            if (NotificationPrefs.promptVisible)
            {
                showPrompt();
            }
            else {
                hidePrompt();
            }


            // Hides the prompt at once and persists the dismissal. promptVisible is now false, so
            // later binds keep the prompt hidden.
            closeButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    hidePrompt();
                    NotificationPrefs.INSTANCE.saveDismissed(preferences);
                }
            });

            notificationSettingsButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    // These are the platform's Settings.ACTION_APP_NOTIFICATION_SETTINGS action
                    // and Settings.EXTRA_APP_PACKAGE extra, which open this app's notification
                    // settings screen.
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", v.getContext().getPackageName());
                    v.getContext().startActivity(intent);

                    hidePrompt();
                    NotificationPrefs.INSTANCE.saveDismissed(preferences);

                    if (callback != null) {
                        callback.onNotificationSettingsOpened();
                    }
                }
            });
        }
    }

    /**
     * Shows one trip's origin, departure date and destination, and reports a tap through
     * onTripSelected.
     */
    class TripRowViewHolder extends BaseViewHolder
    {
        @BindView(R.id.trip_row)
        ConstraintLayout tripRow;
        @BindView(R.id.origin_location)
        TextView origin;
        @BindView(R.id.depart_date)
        TextView departDate;
        @BindView(R.id.destination_location)
        TextView destination;

        View itemView;

        public TripRowViewHolder(View itemView, Typeface boldTypeface, Typeface mediumTypeface)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            origin.setTypeface(boldTypeface);
            departDate.setTypeface(mediumTypeface);
            destination.setTypeface(boldTypeface);
        }

        @Override
        public void bind(Object item)
        {
            final TripItem trip = (TripItem) item;
            origin.setText(trip.getOrigin());
            destination.setText(trip.getDestination());
            departDate.setText(trip.getDepartDate());
            departDate.setContentDescription(trip.getDepartDate() + itemView.getContext().getString(R.string.trip_list_item_content_description_suffix));


            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    // getStatus must not be null. Example: a status of "CANCELLED" sets tripStatus
                    // to 1 and any other status sets 0; that value is passed on at once as
                    // isRefundValue.
                    if (trip.getStatus().equalsIgnoreCase("Cancelled")) {
                        tripStatus = 1;
                    } else {
                        tripStatus = 0;
                    }

                    listener.onTripSelected(trip.getPosition(), trip.isReturn(), tripStatus);
                }
            });
        }
    }

    /**
     * Heads an upcoming or previous trip group by setting its count and title. For a non-empty
     * group it also shows the cancellation and cash-payment bars according to the group's first
     * trip.
     */
    class TripListViewHolder extends BaseViewHolder
    {
        View itemView;
        /**
         * Both formatters use Locale.US, so digits and the AM/PM marker do not change with the
         * device language. The API pattern carries no zone, so values are parsed in the device's
         * default time zone.
         */
        SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat displayDateFormat = new SimpleDateFormat("MM/dd/yyyy, h:mm a", Locale.US);
        @BindView(R.id.trip_count)
        TextView headerNumber;
        @BindView(R.id.find_trip_header)
        TextView headerText;
        @BindView(R.id.header_expand)
        ImageView expandButton;

        @BindView(R.id.cancel_trip_bar)
        RelativeLayout cancel_trip_bar;
        @BindView(R.id.txt_canceled_booking_message)
        TextView txtCanceledBookingMessage;
        @BindView(R.id.txt_cash_booking_message)
        TextView txtCashBookingMessage;
        @BindView(R.id.txt_cash_booking_deadline)
        TextView txtCashBookingDeadline;
        @BindView(R.id.cash_trip_bar)
        LinearLayout layoutCashTripBar;


        public TripListViewHolder(View itemView, Typeface boldTypeface, Typeface mediumTypeface)
        {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            headerNumber.setTypeface(boldTypeface);
            headerText.setTypeface(mediumTypeface);
            txtCanceledBookingMessage.setTypeface(boldTypeface);
            txtCashBookingMessage.setTypeface(boldTypeface);
            txtCashBookingDeadline.setTypeface(mediumTypeface);
        }

        private void hideExpandButton(int tripCount)
        {
            expandButton.setVisibility(View.GONE);
        }

        @Override
        public void bind(Object item)
        {

            TripTypeHeaderItem tripTypeHeaderItem = (TripTypeHeaderItem) item;
            headerNumber.setText(Integer.toString(tripTypeHeaderItem.getTripCount()));

            // This branch reads trips.get(0) only when the header has at least one trip. The
            // count is always hidden here.
            if (tripTypeHeaderItem.isUpcoming()) {
                // With zero trips the title becomes no_upcoming_trips, but if trips is still
                // non-empty the confirmation text below replaces it.
                if (tripTypeHeaderItem.getTripCount() == 0) {
                    headerText.setText(R.string.no_upcoming_trips);
                }

                headerNumber.setVisibility(View.GONE);
                headerNumber.setText(Integer.toString(tripTypeHeaderItem.getTripCount()));
                if (!tripTypeHeaderItem.getTrips().isEmpty()) {
                    String confirmation = (tripTypeHeaderItem.getTrips().get(0)).getConfirmationNumber();
                    headerText.setText(context.getResources().getString(R.string.confirmation) + confirmation);

                    // Non-breaking spaces make screen readers spell the confirmation number out
                    StringBuilder contentDescriptionConfirmation = new StringBuilder();
                    // Example: confirmation AB12 yields A, B, 1 and 2, each followed by U+00A0,
                    // prefixed with the confirmation label.
                    for (int i = 0; i < confirmation.length(); i++) {
                        char confirmationNumberChar = confirmation.charAt(i);
                        contentDescriptionConfirmation.append(confirmationNumberChar);
                        contentDescriptionConfirmation.append("\u00A0");
                    }
                    headerText.setContentDescription(context.getResources().getString(R.string.confirmation) + contentDescriptionConfirmation);
                }

            } else {
                // For previous trips, a count of 0 hides the number, 1 shows "1" with the singular
                // title, and any other count, for example 3, shows the number with previous_trips.
                if (tripTypeHeaderItem.getTripCount() == 0) {
                    headerNumber.setVisibility(View.GONE);
                    headerText.setText(R.string.no_previous_trips);
                } else if (tripTypeHeaderItem.getTripCount() == 1) {
                    headerNumber.setVisibility(View.VISIBLE);
                    headerNumber.setText(Integer.toString(tripTypeHeaderItem.getTripCount()));
                    headerText.setText(R.string.no_previous_trip);
                } else {
                    headerNumber.setVisibility(View.VISIBLE);
                    headerNumber.setText(Integer.toString(tripTypeHeaderItem.getTripCount()));
                    headerText.setText(R.string.previous_trips);
                }
            }

            // hideExpandButton is called for every header, whatever its trip count.
            hideExpandButton(tripTypeHeaderItem.getTripCount());

            expandButton.setImageResource(tripTypeHeaderItem.isExpanded() ? R.drawable.minus_vector : R.drawable.plus_vector);

            // Holders are recycled, so both bars are hidden explicitly before returning. Returning
            // here also guards the get(0) reads below.
            if (tripTypeHeaderItem.getTrips().isEmpty()) {
                cancel_trip_bar.setVisibility(View.GONE);
                layoutCashTripBar.setVisibility(View.GONE);
                return;
            }


            // Only the first trip decides. "Cancelled" matches in any case and shows the
            // cancellation bar, while "Rebooked" must match exactly and hides it, as does any
            // other status. getStatus must not be null.
            if ((tripTypeHeaderItem.getTrips().get(0)).getStatus().equalsIgnoreCase("Cancelled")) {
                cancel_trip_bar.setVisibility(View.VISIBLE);
                tripStatus = 1;
            } else if ((tripTypeHeaderItem.getTrips().get(0)).getStatus().equals("Rebooked")) {
                cancel_trip_bar.setVisibility(View.GONE);
                tripStatus = 2;
            } else {
                cancel_trip_bar.setVisibility(View.GONE);
                tripStatus = 0;
            }

            // A first trip with payment status "NotPaid" shows the cash bar, with its deadline
            // re-rendered through displayDateFormat and inserted into the
            // cash_order_un_paid_deadline format string. If the deadline does not match
            // apiDateFormat, the stack trace is printed and the deadline text keeps whatever it
            // held before. On a recycled holder that may be another group's deadline.
            if ("NotPaid".equals((tripTypeHeaderItem.getTrips().get(0)).getPaymentStatus())) {
                layoutCashTripBar.setVisibility(View.VISIBLE);

                Date deadline;
                try {
                    deadline = apiDateFormat.parse(tripTypeHeaderItem.getTrips().get(0).getPaymentDeadline());
                    String deadlineStr = displayDateFormat.format(deadline);
                    String message = String.format(itemView.getContext().getString(R.string.cash_order_un_paid_deadline), deadlineStr);
                    txtCashBookingDeadline.setText(message);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                layoutCashTripBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header of the find-trip section. The icon and spoken description follow isExpanded, and a
     * tap on the whole row toggles the section.
     */
    class FindTripHeaderViewHolder extends BaseViewHolder
    {
        @BindView(R.id.find_trip_header)
        TextView findTripsHeader;
        @BindView(R.id.header_expand)
        ImageView expand;

        View itemView;

        FindTripHeaderViewHolder(View itemView, Typeface typeface)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            findTripsHeader.setTypeface(typeface);
        }

        @Override
        public void bind(Object item)
        {
            // headerItem is captured final, so the click chooses between expandSection and
            // collapseSection from its state at tap time, not at bind time.
            final FindTripHeaderItem headerItem = (FindTripHeaderItem) item;

            expand.setImageResource(headerItem.isExpanded() ? R.drawable.minus_vector : R.drawable.plus_vector);
            findTripsHeader.setContentDescription(headerItem.isExpanded()
                    ? itemView.getContext().getString(R.string.find_trip_collapse_description)
                    : itemView.getContext().getString(R.string.find_trip_expand_description));
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!headerItem.isExpanded()) {
                        expandSection(headerItem);
                    } else {
                        collapseSection(headerItem);
                    }
                }
            });
        }
    }
}
