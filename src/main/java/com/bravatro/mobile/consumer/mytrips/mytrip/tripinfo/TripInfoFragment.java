/*
 * Shows the trip-information screen for one Ticket and acts as the passive view of a
 * TripInfoPresenter. newInstance stores the ticket in the fragment's arguments. onCreateView binds
 * the layout, injects the presenter, hands it the ticket and asks it to load. After that the
 * presenter drives the screen through the TripInfoView callbacks, such as journey time, map url
 * and the section visibility toggles. Taps go to the presenter, except the itinerary button, which
 * navigates directly with the stored ticket. The presenter and the bound views live only from
 * onCreateView to onDestroyView.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip.tripinfo;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.mytrips.mytrip.MyTripActivity;
import com.bravatro.mobile.consumer.widgets.MapNetworkImageFrameView;

import formatting.DurationFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import location.CalendarEvent;

import tickets.Ticket;

import mvp.TripInfoPresenter;
import mvp.TripInfoView;

import navigation.Navigator;

import ui.DateUtils;
import ui.StringUtils;

public class TripInfoFragment extends BaseFragment implements TripInfoView {

  /**
   * Filled by getComponent().inject in onCreateView rather than by a constructor, and set back to
   * null in onDestroyView.
   */
  TripInfoPresenter presenter;

  @BindView(R.id.schedule_info_label) TextView scheduleInfoLabel;
  @BindView(R.id.journey_time) TextView journeyTime;
  @BindView(R.id.journeyTime_label) TextView journeyTimeLabel;
  @BindView(R.id.bagpack_label) TextView bagPackLabel;
  @BindView(R.id.moreBags_lbl) TextView moreBagsLabel;
  @BindView(R.id.traveler_info_label) TextView travelerInfoLbl;
  @BindView(R.id.canada_label) TextView canadaLbl;
  @BindView(R.id.canada_message) TextView canadaMsg;
  @BindView(R.id.view_info_link) TextView viewInfoLink;
  @BindView(R.id.things_to_do) TextView thingsTodo;
  @BindView(R.id.arrive_label) TextView arriveLbl;
  @BindView(R.id.arrive_message) TextView arriveMsg;
  @BindView(R.id.bagCheck_lable) TextView bagCheckLbl;
  @BindView(R.id.bagCheck_message) TextView bagCheckMsg;
  @BindView(R.id.busTime_label) TextView busTimeLbl;
  @BindView(R.id.busTime_message) TextView busTimeMsg;
  @BindView(R.id.disability_label) TextView disabilityLbl;
  @BindView(R.id.disability_message_txt) TextView disabilityMsg;
  @BindView(R.id.disability_link_label) TextView disabilityLink;
  @BindView(R.id.disability_linear) LinearLayout disabilityLinear;
  @BindView(R.id.canada_mex_layout) LinearLayout canadaMXLayout;
  @BindView(R.id.canada_mex_line_separator) View canadaMxLineView;
  @BindView(R.id.disability_line_separator) View disabilityLineView;
  @BindView(R.id.map_image_trip) MapNetworkImageFrameView mapImage;
  @BindView(R.id.view_itinerary_button) Button viewItinerary;
  @BindView(R.id.add_to_cal_label) TextView addToCalLabel;

  /**
   * Read back from the arguments in onCreateView and reused by the itinerary button and by the
   * calendar event.
   */
  private Ticket ticket;
  private Unbinder unbinder;

  /**
   * The "key_ticket" key must match the one onCreateView reads. Passing the ticket through
   * arguments lets it survive when the system recreates the fragment.
   */
  public static TripInfoFragment newInstance(Ticket ticket) {
    Bundle arguments = new Bundle();
    arguments.putSerializable("key_ticket", ticket);
    TripInfoFragment second = new TripInfoFragment();
    second.setArguments(arguments);
    return second;
  }

  @Override public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_trip_info, container, false);
    // Views are bound and the presenter injected before attachView, so any callback the presenter
    // makes during loadTripInfo finds the fields already set.
    unbinder = ButterKnife.bind(this, view);
    getComponent().inject(this);
    // requireArguments throws when the fragment was created without arguments, so building it any
    // way other than with arguments fails here.
    ticket = (Ticket) requireArguments().getSerializable("key_ticket");
    presenter.attachView(this);
    presenter.setTicket(ticket);
    presenter.loadTripInfo();
    setupTypefaces();
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The presenter is detached before the views are unbound, so it stops calling back before the
    // bound fields go null.
    presenter.detachView();
    presenter = null;
    unbinder.unbind();
  }

  private void setupTypefaces() {
    Typeface regular = getRegularTypeface();
    Typeface medium = getMediumTypeface();
    Typeface medium1 = getHeaderTypeface();

    scheduleInfoLabel.setTypeface(medium1);
    bagPackLabel.setTypeface(medium1);
    travelerInfoLbl.setTypeface(medium1);
    thingsTodo.setTypeface(medium1);
    canadaLbl.setTypeface(regular);
    arriveLbl.setTypeface(regular);
    bagCheckLbl.setTypeface(regular);
    busTimeLbl.setTypeface(regular);
    disabilityLbl.setTypeface(regular);
    journeyTimeLabel.setTypeface(regular);
    moreBagsLabel.setTypeface(medium);
    moreBagsLabel.setTypeface(medium);
    canadaMsg.setTypeface(medium);
    viewInfoLink.setTypeface(medium);
    arriveMsg.setTypeface(medium);
    bagCheckMsg.setTypeface(medium);
    busTimeMsg.setTypeface(medium);
    disabilityMsg.setTypeface(medium);
    disabilityLink.setTypeface(medium);
    addToCalLabel.setTypeface(medium1);
  }

  /**
   * With transfers of 2, getQuantityString picks the plural form for 2 and fills its placeholder
   * with 2. Zero or a negative count uses the no-transfers string instead. Unlike setJourneyTime,
   * this hides the label.
   */
  @Override public void showTransferCount(int transfers) {
    if (transfers > 0) {
      Resources resources = getResources();
      String quantityString =
          resources.getQuantityString(R.plurals.trip_info_transfer_count, transfers, transfers);

      journeyTime.setText(quantityString);
    } else {
      journeyTime.setText(getString(R.string.trip_info_no_transfers));
    }

    journeyTime.setVisibility(View.VISIBLE);
    journeyTimeLabel.setVisibility(View.GONE);
  }

  @Override public void hideJourneyTime() {
    journeyTime.setVisibility(View.GONE);
    journeyTimeLabel.setVisibility(View.GONE);
  }

  @Override public void openWebPage(String url, String gaTag) {
    Bundle bundle = new Bundle();
    bundle.putString("key_url", url);
    bundle.putString("ga_tag", gaTag);
    Navigator.openPage(requireActivity(), "GeneralWebViewPage", 2, bundle);
  }

  /**
   * When StringUtils reports the url empty, the map shows its error state instead of attempting a
   * load.
   */
  @Override public void setMapUrl(String url) {
    if (!StringUtils.isEmpty(url)) {
      mapImage.loadImage(url);
    } else {
      mapImage.showError();
    }
  }

  @Override public void setJourneyTime(String journeyTimeContent) {
    journeyTime.setText(journeyTimeContent);
    journeyTime.setVisibility(View.VISIBLE);
    journeyTimeLabel.setVisibility(View.VISIBLE);
  }

  /**
   * duration and transfers fill the plural string's placeholders in that order; visibility is not
   * changed here, so journeyTime must already be shown for the text to appear.
   */
  @Override public void setDuration(String duration, int transfers) {
    String messageDuration;
    if (transfers > 0) {
      Resources resources = getResources();
      messageDuration = resources.getQuantityString(
          R.plurals.trip_info_duration_transfer_count, transfers, duration, transfers);

      journeyTime.setText(messageDuration);
    } else {
      messageDuration = getString(R.string.trip_info_duration_no_transfers, duration);
      journeyTime.setText(messageDuration);
    }
  }

  @Override public void disableViewItinerary() {
    viewItinerary.setEnabled(false);
  }

  @Override public void setRefreshing(boolean refreshing) {
    // The refresh indicator belongs to the host activity; under any other host the call does
    // nothing.
    if (requireActivity() instanceof MyTripActivity) {
      ((MyTripActivity) requireActivity()).setRefreshing(refreshing);
    }
  }

  /**
   * The separator line and the section are toggled together so no stray divider remains when the
   * section is hidden.
   */
  @Override public void setDisabilityVisible(boolean visible) {
    if (visible) {
      disabilityLineView.setVisibility(View.VISIBLE);
      disabilityLinear.setVisibility(View.VISIBLE);
    } else {
      disabilityLineView.setVisibility(View.GONE);
      disabilityLinear.setVisibility(View.GONE);
    }
  }

  @Override public void setTravelerInfoVisible(boolean visible) {
    if (visible) {
      travelerInfoLbl.setVisibility(View.VISIBLE);
      canadaMXLayout.setVisibility(View.VISIBLE);
      canadaMxLineView.setVisibility(View.VISIBLE);
    } else {
      travelerInfoLbl.setVisibility(View.GONE);
      canadaMXLayout.setVisibility(View.GONE);
      canadaMxLineView.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.add_to_cal_label)
  public void onAddToCalClick() {
    presenter.onAddToCalendarClick();
  }

  @OnClick(R.id.view_all_fees)
  public void onViewAllFeesClick() {
    presenter.onViewAllFeesClick();
  }

  @OnClick(R.id.disability_link_label)
  public void onDisabilityLinkClick() {
    presenter.onDisabilityLinkClick();
  }

  @OnClick(R.id.view_info_link)
  public void onViewInfoLinkClick() {
    presenter.onViewInfoLinkClick();
  }

  /**
   * Unlike the other taps, this bypasses the presenter and opens the itinerary with the ticket
   * read in onCreateView.
   */
  @OnClick(R.id.view_itinerary_button)
  public void onViewItineraryClick() {
    Navigator.openItinerary(requireActivity(), 2, ticket);
  }


  /**
   * Every field of the event comes from the stored ticket except the location. The location
   * prefers calendarEvent's location and falls back to the origin's address when calendarEvent is
   * null.
   */
  @Override public void addToCalendar(CalendarEvent calendarEvent) {
    // network parses the ticket's time strings and display renders the departure time for the
    // description; Locale.US keeps digits and the AM/PM marker independent of the device locale.
    SimpleDateFormat network =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    SimpleDateFormat display =
        new SimpleDateFormat("MM/dd/yyyy, h:mm a", Locale.US);
    // Both formats share one zone, so the departure time written in the description matches the
    // event's start time.
    network.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
    display.setTimeZone(TimeZone.getTimeZone("America/Chicago"));

    String title = String.format(getString(R.string.add_to_cal_title), ticket.getReferenceNumber(),
        ticket.getOrigin().getName(), ticket.getDestination().getName());

    String location = (calendarEvent != null)
        ? calendarEvent.getLocation()
        : ticket.getOrigin().getAddress();

    // The placeholders receive, in order, the reference number, the origin and destination names,
    // the schedule number, the formatted departure, the DurationFormatter result and the location.
    String description = String.format(getString(R.string.add_to_cal_desc),
        ticket.getReferenceNumber(), ticket.getOrigin().getName(), ticket.getDestination().getName(),
        ticket.getSchedule().getNumber(),
        display.format(DateUtils.parse(network, ticket.getDepartureTime(false))),
        DurationFormatter.format(ticket.getOrigin().getName(), ticket.getOrigin().getCode()), location);

    // These strings are read in America/Chicago, the zone of the server's times. getTime then
    // gives the epoch millis the calendar extras expect.
    Date startDate = DateUtils.parse(network, ticket.getDepartureTime(false));
    Date endDate = DateUtils.parse(network, ticket.getArrivalTime());

    // Asks a calendar app to open an event editor prefilled with the extras below; the begin and
    // end times are epoch millis from the parsed dates.
    final Intent intent = new Intent(Intent.ACTION_EDIT);
    intent.setType("vnd.android.cursor.item/event");
    intent.putExtra(CalendarContract.Events.TITLE, title); // title
    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.getTime()); // ST
    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.getTime()); // ED
    intent.putExtra(CalendarContract.Events.ALL_DAY, false); // FALSE
    intent.putExtra(CalendarContract.Events.DESCRIPTION, description);
    intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
    startActivity(intent);
  }


}
