/*
 * Binds the location detail fragment's view fields to views in an inflated layout, and clears them
 * again. inject looks up each of 26 ids in source through the ButterKnife finder, casts each
 * result, and stores it in the fragment field of the same name. reset sets the same 26 fields back
 * to null. The fragment calls ButterKnife.inject after inflating its layout, and ButterKnife
 * dispatches that call to this class, so no format method may read a field before then.
 */
package com.bravatro.mobile.consumer.location;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

/**
 * The name is the fragment's class name plus $$ViewInjector so that ButterKnife can find this
 * class by name at runtime; renaming either class breaks that lookup.
 */
public class LocationDetailFragment$$ViewInjector {
  /**
   * source is the inflated root view the fragment passes in, and finder resolves each id against
   * it. findRequiredView throws if an id is missing, and its message includes the quoted field
   * description, so every id here must exist in that layout. Each cast throws ClassCastException
   * if the view in the layout has a different type from the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.bravatro.mobile.consumer.location.LocationDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.location_info_label, "field 'locationInfoLabel'");
    target.locationInfoLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.city_state_label, "field 'cityStateLabel'");
    target.cityStateLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.station_name, "field 'stationName'");
    target.stationName = (TextView) view;
    view = finder.findRequiredView(source, R.id.address_label, "field 'addressLabel'");
    target.addressLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.address_street, "field 'addressStreet'");
    target.addressStreet = (TextView) view;
    view = finder.findRequiredView(source, R.id.address_city, "field 'addressCity'");
    target.addressCity = (TextView) view;
    // This is the only view cast to RelativeLayout rather than TextView. The fragment adds
    // inflated bus stop views into it, so the layout element with this id must be a
    // RelativeLayout.
    view = finder.findRequiredView(source, R.id.tickets_not_sold, "field 'ticketsNotSoldLayout'");
    target.ticketsNotSoldLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.phone_label, "field 'phoneLabel'");
    target.phoneLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_fare_sche, "field 'phoneFare'");
    target.phoneFare = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_main, "field 'phoneMain'");
    target.phoneMain = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_baggage, "field 'phoneBaggage'");
    target.phoneBaggage = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_package_express, "field 'phonePackageExpress'");
    target.phonePackageExpress = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_cust_service, "field 'phoneCustomerService'");
    target.phoneCustomerService = (TextView) view;
    view = finder.findRequiredView(source, R.id.hours_label, "field 'hoursLabel'");
    target.hoursLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.hours_disclaimer, "field 'hoursDisclaimer'");
    target.hoursDisclaimer = (TextView) view;
    view = finder.findRequiredView(source, R.id.hours_weekday, "field 'hoursWeekday'");
    target.hoursWeekday = (TextView) view;
    view = finder.findRequiredView(source, R.id.hours_holiday, "field 'hoursHoliday'");
    target.hoursHoliday = (TextView) view;
    view = finder.findRequiredView(source, R.id.package_label, "field 'packageLabel'");
    target.packageLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.package_weekday, "field 'packageWeekday'");
    target.packageWeekday = (TextView) view;
    view = finder.findRequiredView(source, R.id.package_holiday, "field 'packageHoliday'");
    target.packageHoliday = (TextView) view;
    view = finder.findRequiredView(source, R.id.cust_service_label, "field 'custServiceLabel'");
    target.custServiceLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.cust_service_weekday, "field 'custServiceWeekday'");
    target.custServiceWeekday = (TextView) view;
    view = finder.findRequiredView(source, R.id.cust_service_holiday, "field 'custServiceHoliday'");
    target.custServiceHoliday = (TextView) view;
    view = finder.findRequiredView(source, R.id.ticketing_label, "field 'ticketingLabel'");
    target.ticketingLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.ticketing_weekday, "field 'ticketingWeekday'");
    target.ticketingWeekday = (TextView) view;
    view = finder.findRequiredView(source, R.id.ticketing_holiday, "field 'ticketingHoliday'");
    target.ticketingHoliday = (TextView) view;
  }

  /**
   * Drops every reference set by inject, in the same field order, so the fragment no longer holds
   * the view tree. After this, any format method that touches these fields would throw
   * NullPointerException until inject runs again.
   */
  public static void reset(com.bravatro.mobile.consumer.location.LocationDetailFragment target) {
    target.locationInfoLabel = null;
    target.cityStateLabel = null;
    target.stationName = null;
    target.addressLabel = null;
    target.addressStreet = null;
    target.addressCity = null;
    target.ticketsNotSoldLayout = null;
    target.phoneLabel = null;
    target.phoneFare = null;
    target.phoneMain = null;
    target.phoneBaggage = null;
    target.phonePackageExpress = null;
    target.phoneCustomerService = null;
    target.hoursLabel = null;
    target.hoursDisclaimer = null;
    target.hoursWeekday = null;
    target.hoursHoliday = null;
    target.packageLabel = null;
    target.packageWeekday = null;
    target.packageHoliday = null;
    target.custServiceLabel = null;
    target.custServiceWeekday = null;
    target.custServiceHoliday = null;
    target.ticketingLabel = null;
    target.ticketingWeekday = null;
    target.ticketingHoliday = null;
  }
}
