package com.bravatro.mobile.consumer.services.model.esb;

import java.util.Date;

/**
 * Public interface for Stops model items.
 */
public interface IStop {

  /**
   * Gets the stop's code.
   */
  String getStopCode();

  /**
   * Get's the stop's user friendly name
   */
  String getStopName();

  /**
   * Retrieves the address of the stop
   *
   * @return String
   */
  String getAddress();

  /**
   * Retrieves the Whether the stop is a partner station
   *
   * @return boolean
   */
  boolean isPartnerStation();

  /**
   * Retrieves the Whether the stop is a station of the operator
   *
   * @return boolean
   */
  boolean isGreyhoundStation();

  /**
   * Gets stop type
   *
   * @return string containing stop type
   */
  String getStopType();

  /**
   * Get the stop's defined arrival time.
   */
  Date getArrivalTime();

  /**
   * Get the stop's defined departure time.
   */
  Date getDepartureTime();

  /**
   * Gets the stop's city.
   */
  String getCity();
}
