package com.bravatro.mobile.consumer.services.model.esb;

/**
 * Location search types.
 */
public class LocationSearchType {

  /**
   * Origin type of street search.
   */
  public static final String ORIGIN = "Origin";
  /**
   * Destination type of street search.
   */
  public static final String DESTINATION = "Destination";
}
