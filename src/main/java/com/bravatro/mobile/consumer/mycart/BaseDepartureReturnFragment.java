/*
 * Drives the departure and return trip-picking screens: subclasses hand in the full schedule list,
 * the list adapter and the filter and sort labels through the setters, and the filter and sort
 * dialogs then rebuild the adapter's list from that stored list. Schedule searches go to a REST
 * service, either anonymously or with the customer's email and password. Results are narrowed to
 * available schedules and stored in the shared parameters, and either the departure list or the
 * return list is shown. A failed call becomes a one-button dialog whose button can log in again
 * and then always notifies the action-button listener. Successful calls store the first session
 * cookie in the parameters for later requests.
 */
package com.bravatro.mobile.consumer.mycart;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.FragmentParameters;
import com.bravatro.mobile.consumer.OnActionButtonPressedListener;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.model.Customer;
import com.bravatro.mobile.consumer.model.DepartureReturn;
import com.bravatro.mobile.consumer.model.ErrorDetail;
import com.bravatro.mobile.consumer.model.PurchaseFare;
import com.bravatro.mobile.consumer.model.Schedule;
import com.bravatro.mobile.consumer.mycart.sort.ArrivalComparator;
import com.bravatro.mobile.consumer.mycart.sort.DepartureComparator;
import com.bravatro.mobile.consumer.mycart.sort.DurationComparator;
import com.bravatro.mobile.consumer.mycart.sort.ExpressComparator;
import com.bravatro.mobile.consumer.mycart.sort.PriceComparator;
import com.bravatro.mobile.consumer.services.GreyhoundServices;
import com.bravatro.mobile.consumer.utility.Utility;
import com.squareup.okhttp.OkHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.OkClient;
import retrofit.client.Response;

public abstract class BaseDepartureReturnFragment extends BaseFragment implements FragmentParameters {
   /**
    * Weekday, month name, day and four-digit year; it is protected, so subclasses can use it.
    */
   protected static SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM d, yyyy");
   /**
    * Format of the date parameters sent to both search calls; a return date of 0 is sent as an
    * empty string instead.
    */
   protected static SimpleDateFormat searchDateFormat = new SimpleDateFormat("MM/dd/yyyy");
   /**
    * Year, month and day with no separators, used only as a same-day key by occursSameDay;
    * formatting uses the default time zone.
    */
   protected static SimpleDateFormat sameDayFormat = new SimpleDateFormat("yyyyMMdd");
   /**
    * Index chosen in the filter dialog; it also serves as the fare index passed to
    * Schedule.getFare, and 0 matches the "lowest" label in changeFilterText.
    */
   private int currentFilter = 0;
   /**
    * Index chosen in the sort dialog; 0 matches departure-time order in sortScheduleList.
    */
   private int currentSort = 0;
   private TextView filterLabel;
   /**
    * Called by every OK press in createOkDialog without a null check, so it must be set before any
    * error dialog can be dismissed.
    */
   protected OnActionButtonPressedListener onActionButtonPressedCallback;
   /**
    * Full, unfiltered list: the filter dialog filters from it, and the sort dialog sorts this same
    * list in place.
    */
   private ArrayList<Schedule> scheduleList;
   /**
    * Receives the list the dialogs and search callbacks produce; it is used without null checks,
    * so it must be set before either dialog or a search callback runs.
    */
   private ScheduleAdapter searchResultsListAdapter;
   private TextView sortLabel;

   /**
    * Starts an asynchronous login and returns at once. Each credential is read from shared values
    * first and falls back on its own to the customer in the parameters. A successful call stores
    * the session cookie and sends an analytics hit, and a failed call shows an error dialog.
    */
   protected void authenticateUser(final String fragmentType) {
      OkHttpClient okHttpClient = new OkHttpClient();
      RestAdapter.Builder builder = new RestAdapter.Builder().setEndpoint("https://www.coachline.example").setClient(new OkClient(okHttpClient));
      GreyhoundServices service = builder.build().create(GreyhoundServices.class);
      String userId = Utility.getSharedValue(this.getActivity(), "username");
      String password = Utility.getSharedValue(this.getActivity(), "password");
      // Blank means null or whitespace only; with no customer in the parameters the blank value is
      // sent as it is.
      if ((userId == null || userId.trim().length() == 0) && this.getParameters().getCustomer() != null) {
         userId = this.getParameters().getCustomer().getEmail();
      }

      if ((password == null || password.trim().length() == 0) && this.getParameters().getCustomer() != null) {
         password = this.getParameters().getCustomer().getPassword();
      }

      service.authenticate(userId, password, new Callback<Customer>() {
         public void failure(RetrofitError retrofitError) {
            // The callback can arrive after the fragment has left its activity; then getActivity
            // is null and no resources can be read, so the error is dropped.
            if (BaseDepartureReturnFragment.this.getActivity() == null) {
               return;
            }

            String errorTitle = BaseDepartureReturnFragment.this.getActivity().getResources().getString(R.string.error);
            String errorMessage = BaseDepartureReturnFragment.this.getActivity().getResources().getString(R.string.could_not_establish_session);
            // reAuthenticate is false, so pressing OK only navigates; true would call this method
            // again from the dialog.
            Dialog dialog = BaseDepartureReturnFragment.this.createOkDialog(fragmentType, errorTitle, errorMessage, false);
            dialog.show();
         }

         public void success(Customer customer, Response response) {
            List<Header> headers = response.getHeaders();
            // The cookie is kept only when a customer body came back; a null body still reaches
            // the analytics hit below.
            if (customer != null) {
               // keep the first ASP.NET session cookie returned by the server
               for (Header header : headers) {
                  if ("Set-Cookie".equals(header.getName()) && header.getValue().contains("ASP.NET_SessionId")) {
                     BaseDepartureReturnFragment.this.getParameters().setSessionId(header.getValue());
                     break;
                  }
               }
            }

            // Custom dimension 1 is set to "loggedInUser" on each success, including when the
            // customer body was null.
            BaseDepartureReturnFragment.this.getTracker().send(new HitBuilders.AppViewBuilder().setCustomDimension(1, "loggedInUser").build());
         }
      });
   }

   /**
    * Builds the label "<filter> (<choice>)" from resources. Index 0 to 4 gives lowest, advance
    * purchase, refundable, standard or web, and any other value gives "Unknown"; for example, 2
    * yields the filter string, " (", the refundable string and ")".
    */
   protected String changeFilterText(int which) {
      StringBuilder filterText = new StringBuilder();
      filterText.append(this.getActivity().getResources().getString(R.string.filter));
      filterText.append(" (");
      switch(which) {
      case 0:
         filterText.append(this.getResources().getString(R.string.lowest));
         break;
      case 1:
         filterText.append(this.getResources().getString(R.string.advance_purchase));
         break;
      case 2:
         filterText.append(this.getResources().getString(R.string.refundable));
         break;
      case 3:
         filterText.append(this.getResources().getString(R.string.standard));
         break;
      case 4:
         filterText.append(this.getResources().getString(R.string.web));
         break;
      default:
         filterText.append("Unknown");
      }

      filterText.append(")");
      return filterText.toString();
   }

   /**
    * Same pattern for the sort label, and its order matches sortScheduleList: 0 departing, 1
    * arriving, 2 price, 3 duration, 4 express. Other values give "Unknown".
    */
   protected String changeSortText(int which) {
      StringBuilder filterText = new StringBuilder();
      filterText.append(this.getActivity().getResources().getString(R.string.sort_icon_label));
      filterText.append(" (");
      switch(which) {
      case 0:
         filterText.append(this.getResources().getString(R.string.departing));
         break;
      case 1:
         filterText.append(this.getResources().getString(R.string.arriving));
         break;
      case 2:
         filterText.append(this.getResources().getString(R.string.price));
         break;
      case 3:
         filterText.append(this.getResources().getString(R.string.duration));
         break;
      case 4:
         filterText.append(this.getResources().getString(R.string.express));
         break;
      default:
         filterText.append("Unknown");
      }

      filterText.append(")");
      return filterText.toString();
   }

   /**
    * Subclasses clear their own row selection here; the filter dialog calls it before replacing
    * the list, because chosen rows may disappear.
    */
   public abstract void clearRowsOfSelection();

   /**
    * Single-choice dialog that applies a filter as soon as a row is tapped; the Done button only
    * closes it. The title and the preselected row reflect currentFilter when the dialog is built.
    */
   public Dialog createFilterDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
      View filterTitleView = LayoutInflater.from(this.getActivity().getApplicationContext()).inflate(R.layout.filter_title, null);
      TextView filterTitleText = (TextView)filterTitleView.findViewById(R.id.filter_title);
      filterTitleText.setText(this.changeFilterText(this.currentFilter));
      builder.setCustomTitle(filterTitleView).setSingleChoiceItems(R.array.filter_options, this.currentFilter, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int which) {
            // Filters the full list, not what is shown now, so switching filters never compounds;
            // for example, going from web to refundable starts again from every schedule.
            ArrayList<Schedule> filteredResults = BaseDepartureReturnFragment.this.filterScheduleList(BaseDepartureReturnFragment.this.getScheduleList(), which);
            // If no schedule has a positive fare of the chosen type, only an alert is shown: the
            // adapter, label, parameters and currentFilter keep their previous values.
            if (filteredResults.size() > 0) {
               // The chosen departure and return are cleared because the new list may not contain
               // them.
               BaseDepartureReturnFragment.this.getParameters().setDeparture(null);
               BaseDepartureReturnFragment.this.getParameters().setReturnSchedule(null);
               BaseDepartureReturnFragment.this.clearRowsOfSelection();
               BaseDepartureReturnFragment.this.searchResultsListAdapter.clearCurrentRowSelected();
               BaseDepartureReturnFragment.this.searchResultsListAdapter.setScheduleList(filteredResults);
               // The adapter keeps the filter index so the sort dialog can reapply the same filter
               // after sorting.
               BaseDepartureReturnFragment.this.searchResultsListAdapter.setCurrentFilter(which);
               BaseDepartureReturnFragment.this.searchResultsListAdapter.notifyDataSetChanged();
               BaseDepartureReturnFragment.this.getFilterLabel().setText(BaseDepartureReturnFragment.this.changeFilterText(which));
               // The index is saved in the parameters and in the field; the field sets the
               // preselected row the next time the dialog is built.
               BaseDepartureReturnFragment.this.getParameters().setCurrentFilter(which);
               BaseDepartureReturnFragment.this.currentFilter = which;
            } else {
               Utility.getAlert(BaseDepartureReturnFragment.this.getActivity(), BaseDepartureReturnFragment.this.getActivity().getResources().getString(R.string.filter_error), BaseDepartureReturnFragment.this.getActivity().getResources().getString(R.string.filter_no_fares_error_msg)).show();
            }

         }
      }).setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int id) {
         }
      });
      return builder.create();
   }

   /**
    * Builds a custom dialog with a title, a message and an OK button. Pressing OK dismisses it
    * and, if reAuthenticate is set, starts a new login; it then always calls the listener with
    * fragmentType and "ScheduleFragment".
    */
   public Dialog createOkDialog(final String fragmentType, String title, String message, final boolean reAuthenticate) {
      final Dialog dialog = new Dialog(this.getActivity(), R.style.ThemeDialogCustom);
      // Feature id 1 is Window.FEATURE_NO_TITLE, which drops the platform title bar so the
      // layout's own title view is used; it has to be requested before setContentView.
      dialog.requestWindowFeature(1);
      dialog.setContentView(R.layout.greyhound_inform_dialog);
      TextView titleView = (TextView)dialog.findViewById(R.id.dialog_title);
      titleView.setText(title);
      TextView messageView = (TextView)dialog.findViewById(R.id.dialog_content);
      messageView.setText(message);
      Button dialogButton = (Button)dialog.findViewById(R.id.dialog_ok);
      dialogButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            dialog.dismiss();
            // Login is asynchronous, so navigation below runs at once without waiting for its
            // result.
            if (reAuthenticate) {
               BaseDepartureReturnFragment.this.authenticateUser(fragmentType);
            }

            BaseDepartureReturnFragment.this.onActionButtonPressedCallback.buttonPressed(fragmentType, "ScheduleFragment");
         }
      });
      return dialog;
   }

   /**
    * Single-choice dialog that sorts the full list in place, then re-filters it with the adapter's
    * current filter so the sort order carries into the shown list. Unlike the filter dialog, it
    * does not clear the current selection.
    */
   public Dialog createSortDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
      View sortTitleView = LayoutInflater.from(this.getActivity().getApplicationContext()).inflate(R.layout.sort_title, null);
      TextView sortTitleText = (TextView)sortTitleView.findViewById(R.id.sort_title);
      sortTitleText.setText(this.changeSortText(this.currentSort));
      builder.setCustomTitle(sortTitleView).setSingleChoiceItems(R.array.sort_options, this.currentSort, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int which) {
            // Sorting happens before filtering because filterScheduleList keeps input order. For
            // example, choosing 2 while the adapter filter is 1 sorts by PriceComparator(1), then
            // keeps schedules whose fare 1 total is above zero.
            BaseDepartureReturnFragment.this.sortScheduleList(BaseDepartureReturnFragment.this.getScheduleList(), which, BaseDepartureReturnFragment.this.searchResultsListAdapter.getCurrentFilter());
            BaseDepartureReturnFragment.this.searchResultsListAdapter.setScheduleList(BaseDepartureReturnFragment.this.filterScheduleList(BaseDepartureReturnFragment.this.getScheduleList(), BaseDepartureReturnFragment.this.searchResultsListAdapter.getCurrentFilter()));
            BaseDepartureReturnFragment.this.searchResultsListAdapter.notifyDataSetChanged();
            BaseDepartureReturnFragment.this.getSortLabel().setText(BaseDepartureReturnFragment.this.changeSortText(which));
            BaseDepartureReturnFragment.this.currentSort = which;
         }
      }).setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int id) {
         }
      });
      return builder.create();
   }

   /**
    * Keeps returns that depart strictly after the given time; one leaving at exactly that time is
    * dropped. For example, with an arrival of 14:00, returns at 14:00 and 15:30 leave only 15:30.
    * A null list gives an empty list.
    */
   protected ArrayList<Schedule> filterAfterDeparture(Date arriveDateTime, ArrayList<Schedule> returnSchedules) {
      ArrayList<Schedule> filteredList = new ArrayList<>();
      if (returnSchedules != null) {
         for (Schedule schedule : returnSchedules) {
            if (schedule.getDepartureDate().after(arriveDateTime)) {
               filteredList.add(schedule);
            }
         }
      }

      return filteredList;
   }

   /**
    * Returns a new list, in the same order, of schedules whose fare for the given type totals more
    * than zero; zero or negative totals are dropped, and the input list is left as it is.
    */
   protected ArrayList<Schedule> filterScheduleList(ArrayList<Schedule> currentList, int filter) {
      ArrayList<Schedule> filteredList = new ArrayList<>();
      if (currentList != null) {
         for (Schedule schedule : currentList) {
            PurchaseFare fare = schedule.getFare(filter);
            if (fare.getTotal() > 0.0D) {
               filteredList.add(schedule);
            }
         }
      }

      return filteredList;
   }

   /**
    * Keeps only schedules whose isAvailable is true, in order; a null input gives an empty list
    * rather than null.
    */
   protected ArrayList<Schedule> filterToday(ArrayList<Schedule> schedules) {
      ArrayList<Schedule> filteredList = new ArrayList<>();
      if (schedules != null) {
         for (Schedule schedule : schedules) {
            if (schedule.isAvailable()) {
               filteredList.add(schedule);
            }
         }
      }

      return filteredList;
   }

   // maps a displayed time interval to its military-time value at the same index
   private String formattedTime(String displayTime) {
      // Stays null when the input is null, blank or not in the interval array; that null goes
      // straight into the search call as the time parameter.
      String formattedTime = null;
      if (displayTime != null && displayTime.trim().length() > 0) {
         String[] timeIntervals = this.getResources().getStringArray(R.array.time_intervals);
         String[] militaryTime = this.getResources().getStringArray(R.array.time_military);

         // Linear scan with exact, case-sensitive matching; the first match wins, and the
         // military-time array must hold an entry at every index the interval array has.
         for(int idx = 0; idx < timeIntervals.length; ++idx) {
            if (timeIntervals[idx].equals(displayTime)) {
               formattedTime = militaryTime[idx];
               break;
            }
         }
      }

      return formattedTime;
   }

   private TextView getFilterLabel() {
      return this.filterLabel;
   }

   private ArrayList<Schedule> getScheduleList() {
      return this.scheduleList;
   }

   protected ScheduleAdapter getSearchResultsListAdapter() {
      return this.searchResultsListAdapter;
   }

   private TextView getSortLabel() {
      return this.sortLabel;
   }

   /**
    * Compares the two instants by their formatted day key, not their distance apart: 23:30 and
    * 00:10 the next day differ although they are 40 minutes apart, while 00:05 and 23:55 on one
    * day match.
    */
   protected boolean occursSameDay(long departureDateMilli, long returnDateMilli) {
      Date departureDate = new Date(departureDateMilli);
      Date returnDate = new Date(returnDateMilli);
      return sameDayFormat.format(departureDate).equals(sameDayFormat.format(returnDate));
   }

   /**
    * Picks the error text by substring checks on the error message, in order, and the first match
    * wins. Only the session time-out message passes true, so its OK button logs in again before
    * navigating. Any other error uses the detail from the response body, or a generic message when
    * none can be read.
    */
   private void processErrorMessage(RetrofitError retrofitError, String fragmentType) {
      String errorTitle;
      String errorMessage;
      Dialog dialog;
      if (retrofitError.getMessage().contains("The coupon code you entered is not valid or was entered incorrectly")) {
         errorTitle = this.getActivity().getResources().getString(R.string.error);
         errorMessage = this.getActivity().getResources().getString(R.string.bad_promotion_code_error_msg);
         dialog = this.createOkDialog(fragmentType, errorTitle, errorMessage, false);
         dialog.show();
      } else if (retrofitError.getMessage().contains("Student Advantage Number")) {
         errorTitle = this.getActivity().getResources().getString(R.string.error);
         errorMessage = this.getActivity().getResources().getString(R.string.bad_student_advantage_code_error_msg);
         dialog = this.createOkDialog(fragmentType, errorTitle, errorMessage, false);
         dialog.show();
      } else if (retrofitError.getMessage().contains("Session has timed out")) {
         errorTitle = this.getActivity().getResources().getString(R.string.error);
         errorMessage = this.getActivity().getResources().getString(R.string.session_time_out_msg);
         dialog = this.createOkDialog(fragmentType, errorTitle, errorMessage, true);
         dialog.show();
      } else {
         errorTitle = this.getActivity().getResources().getString(R.string.error);
         // The error body is read as ErrorDetail; a null result or null detail falls back to the
         // generic unknown-error string.
         ErrorDetail errorDetail = (ErrorDetail)retrofitError.getBodyAs(ErrorDetail.class);
         if (errorDetail != null && errorDetail.getDetail() != null) {
            errorMessage = errorDetail.getDetail();
         } else {
            errorMessage = this.getActivity().getResources().getString(R.string.unknown_system_error);
         }

         dialog = this.createOkDialog(fragmentType, errorTitle, errorMessage, false);
         dialog.show();
      }

   }

   /**
    * Same search as retrieveSchedule, but it also sends the stored session id and the customer's
    * email and password. The customer is dereferenced without a check, so it must be present. The
    * progress dialog shown before the call is dismissed in both callbacks.
    */
   protected void retrieveAuthenticatedSchedule(final String fragmentType) {
      String username = this.getParameters().getCustomer().getEmail();
      String password = this.getParameters().getCustomer().getPassword();
      OkHttpClient okHttpClient = new OkHttpClient();
      RestAdapter.Builder builder = new RestAdapter.Builder().setEndpoint("https://www.coachline.example").setClient(new OkClient(okHttpClient));
      GreyhoundServices service = builder.build().create(GreyhoundServices.class);
      this.showLoadingProgressDialog(this.getActivity().getResources().getString(R.string.searching_msg));
      // A return date of 0 means a one-way trip and is sent as an empty string; the time arguments
      // pass through formattedTime and may be null.
      service.searchAuthenticatedSchedule(this.getParameters().getSessionId(), this.getParameters().getNbrAdults(), this.getParameters().getNbrSeniors(), this.getParameters().getNbrChildren(), searchDateFormat.format(new Date(this.getParameters().getDepartureDate())), this.getParameters().getReturnDate() > 0L ? searchDateFormat.format(new Date(this.getParameters().getReturnDate())) : "", this.formattedTime(this.getParameters().getDepartureTime()), this.formattedTime(this.getParameters().getReturnTime()), this.getParameters().getOriginLocationId(), this.getParameters().getDestinationLocationId(), this.getParameters().getPromotionCode(), this.getParameters().getDiscountType(), this.getParameters().getDiscountCardNumber(), this.getParameters().getDiscountCardExpiration(), username, password, new Callback<DepartureReturn>() {
         public void failure(RetrofitError retrofitError) {
            BaseDepartureReturnFragment.this.dismissProgressDialog();
            BaseDepartureReturnFragment.this.processErrorMessage(retrofitError, fragmentType);
         }

         public void success(DepartureReturn departureReturn, Response response) {
            try {
               // Both lists are stored in the parameters whatever fragmentType is; only the list
               // for this screen goes into the adapter.
               BaseDepartureReturnFragment.this.getParameters().setReturnList(BaseDepartureReturnFragment.this.filterToday(departureReturn.getReturns()));
               BaseDepartureReturnFragment.this.getParameters().setDepartureList(BaseDepartureReturnFragment.this.filterToday(departureReturn.getDepartures()));
               Dialog dialog;
               String errorTitle;
               String errorMessage;
               // "SelectDeparture" shows departures; any other type is handled as the return
               // screen. Unlike retrieveSchedule, returns here are not narrowed by the departure's
               // arrival time.
               if ("SelectDeparture".equals(fragmentType)) {
                  if (BaseDepartureReturnFragment.this.getParameters().getDepartureList().size() > 0) {
                     BaseDepartureReturnFragment.this.getSearchResultsListAdapter().setScheduleList(BaseDepartureReturnFragment.this.getParameters().getDepartureList());
                  } else {
                     errorTitle = BaseDepartureReturnFragment.this.getActivity().getResources().getString(R.string.schedule_error);
                     errorMessage = BaseDepartureReturnFragment.this.getActivity().getResources().getString(R.string.schedule_not_found_error_msg);
                     dialog = BaseDepartureReturnFragment.this.createOkDialog(fragmentType, errorTitle, errorMessage, false);
                     dialog.show();
                  }
               } else if (BaseDepartureReturnFragment.this.getParameters().getReturnList().size() > 0) {
                  BaseDepartureReturnFragment.this.getSearchResultsListAdapter().setScheduleList(BaseDepartureReturnFragment.this.getParameters().getReturnList());
               } else {
                  errorTitle = BaseDepartureReturnFragment.this.getActivity().getResources().getString(R.string.schedule_error);
                  errorMessage = BaseDepartureReturnFragment.this.getActivity().getResources().getString(R.string.schedule_not_found_error_msg);
                  dialog = BaseDepartureReturnFragment.this.createOkDialog(fragmentType, errorTitle, errorMessage, false);
                  dialog.show();
               }

               // Runs even after a not-found dialog, in which case the adapter keeps its previous
               // list.
               BaseDepartureReturnFragment.this.getSearchResultsListAdapter().notifyDataSetChanged();
               List<Header> headers = response.getHeaders();
               // keep the first ASP.NET session cookie returned by the server
               for (Header header : headers) {
                  if ("Set-Cookie".equals(header.getName()) && header.getValue().contains("ASP.NET_SessionId")) {
                     BaseDepartureReturnFragment.this.getParameters().setSessionId(header.getValue());
                     break;
                  }
               }
            } finally {
               // Dismissal sits in finally so the progress dialog closes even if handling the
               // response throws.
               BaseDepartureReturnFragment.this.dismissProgressDialog();
            }
         }
      });
   }

   /**
    * Anonymous search with the same parameters as the authenticated one, minus session and
    * credentials. For a same-day round trip, the return list shown is narrowed to trips leaving
    * after the chosen departure arrives.
    */
   protected void retrieveSchedule(final String fragmentType) {
      OkHttpClient okHttpClient = new OkHttpClient();
      RestAdapter.Builder builder = new RestAdapter.Builder().setEndpoint("https://www.coachline.example").setClient(new OkClient(okHttpClient));
      GreyhoundServices service = builder.build().create(GreyhoundServices.class);
      this.showLoadingProgressDialog(this.getActivity().getResources().getString(R.string.searching_msg));
      service.searchSchedule(this.getParameters().getNbrAdults(), this.getParameters().getNbrSeniors(), this.getParameters().getNbrChildren(), searchDateFormat.format(new Date(this.getParameters().getDepartureDate())), this.getParameters().getReturnDate() > 0L ? searchDateFormat.format(new Date(this.getParameters().getReturnDate())) : "", this.formattedTime(this.getParameters().getDepartureTime()), this.formattedTime(this.getParameters().getReturnTime()), this.getParameters().getOriginLocationId(), this.getParameters().getDestinationLocationId(), this.getParameters().getPromotionCode(), this.getParameters().getDiscountType(), this.getParameters().getDiscountCardNumber(), this.getParameters().getDiscountCardExpiration(), new Callback<DepartureReturn>() {
         public void failure(RetrofitError retrofitError) {
            BaseDepartureReturnFragment.this.dismissProgressDialog();
            BaseDepartureReturnFragment.this.processErrorMessage(retrofitError, fragmentType);
         }

         public void success(DepartureReturn departureReturn, Response response) {
            try {
               // Stored lists hold only available schedules, so the size checks below count what
               // can actually be shown.
               BaseDepartureReturnFragment.this.getParameters().setReturnList(BaseDepartureReturnFragment.this.filterToday(departureReturn.getReturns()));
               BaseDepartureReturnFragment.this.getParameters().setDepartureList(BaseDepartureReturnFragment.this.filterToday(departureReturn.getDepartures()));
               Dialog dialog;
               String errorTitle;
               String errorMessage;
               if ("SelectDeparture".equals(fragmentType)) {
                  if (BaseDepartureReturnFragment.this.getParameters().getDepartureList().size() > 0) {
                     BaseDepartureReturnFragment.this.getSearchResultsListAdapter().setScheduleList(BaseDepartureReturnFragment.this.getParameters().getDepartureList());
                  } else {
                     errorTitle = BaseDepartureReturnFragment.this.getActivity().getResources().getString(R.string.schedule_error);
                     errorMessage = BaseDepartureReturnFragment.this.getActivity().getResources().getString(R.string.schedule_not_found_error_msg);
                     dialog = BaseDepartureReturnFragment.this.createOkDialog(fragmentType, errorTitle, errorMessage, false);
                     dialog.show();
                  }
               } else if (BaseDepartureReturnFragment.this.getParameters().getReturnList().size() > 0) {
                  // When departure and return dates fall on the same day, the chosen departure
                  // must be set, because its arrival time is read here without a null check. For
                  // example, with an arrival at 11:00, a 10:30 return is hidden and a 12:00 return
                  // is shown.
                  if (BaseDepartureReturnFragment.this.occursSameDay(BaseDepartureReturnFragment.this.getParameters().getDepartureDate(), BaseDepartureReturnFragment.this.getParameters().getReturnDate())) {
                     BaseDepartureReturnFragment.this.getSearchResultsListAdapter().setScheduleList(BaseDepartureReturnFragment.this.filterAfterDeparture(BaseDepartureReturnFragment.this.getParameters().getDeparture().getArrivalDate(), BaseDepartureReturnFragment.this.getParameters().getReturnList()));
                  } else {
                     // On different days every available return is shown, with no time check.
                     BaseDepartureReturnFragment.this.getSearchResultsListAdapter().setScheduleList(BaseDepartureReturnFragment.this.getParameters().getReturnList());
                  }
               } else {
                  errorTitle = BaseDepartureReturnFragment.this.getActivity().getResources().getString(R.string.schedule_error);
                  errorMessage = BaseDepartureReturnFragment.this.getActivity().getResources().getString(R.string.schedule_not_found_error_msg);
                  dialog = BaseDepartureReturnFragment.this.createOkDialog(fragmentType, errorTitle, errorMessage, false);
                  dialog.show();
               }

               // Notified even when the not-found dialog was shown; the adapter then keeps
               // whatever list it had.
               BaseDepartureReturnFragment.this.getSearchResultsListAdapter().notifyDataSetChanged();
               List<Header> headers = response.getHeaders();
               // keep the first ASP.NET session cookie returned by the server
               for (Header header : headers) {
                  if ("Set-Cookie".equals(header.getName()) && header.getValue().contains("ASP.NET_SessionId")) {
                     BaseDepartureReturnFragment.this.getParameters().setSessionId(header.getValue());
                     break;
                  }
               }
            } finally {
               BaseDepartureReturnFragment.this.dismissProgressDialog();
            }
         }
      });
   }

   protected void setFilterLabel(TextView filterLabel) {
      this.filterLabel = filterLabel;
   }

   /**
    * The reference is stored as given, so the sort dialog reorders the caller's own list.
    */
   protected void setScheduleList(ArrayList<Schedule> scheduleList) {
      this.scheduleList = scheduleList;
   }

   protected void setSearchResultsListAdapter(ScheduleAdapter scheduleAdapter) {
      this.searchResultsListAdapter = scheduleAdapter;
   }

   protected void setSortLabel(TextView sortLabel) {
      this.sortLabel = sortLabel;
   }

   /**
    * Sorts the list in place; an index outside 0 to 4 leaves the order unchanged. Collections.sort
    * is stable, so schedules with equal keys keep their previous relative order, and whichFilter
    * only matters for the price sort.
    */
   private void sortScheduleList(ArrayList<Schedule> scheduleList, int whichSort, int whichFilter) {
      switch(whichSort) {
      case 0:
         Collections.sort(scheduleList, new DepartureComparator());
         break;
      case 1:
         Collections.sort(scheduleList, new ArrivalComparator());
         break;
      case 2:
         Collections.sort(scheduleList, new PriceComparator(whichFilter));
         break;
      case 3:
         Collections.sort(scheduleList, new DurationComparator());
         break;
      case 4:
         Collections.sort(scheduleList, new ExpressComparator());
      }

   }
}
