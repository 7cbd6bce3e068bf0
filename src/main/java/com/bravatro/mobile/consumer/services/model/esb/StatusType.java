package com.bravatro.mobile.consumer.services.model.esb;

/**
 * Status Types used for API responses
 */
public class StatusType {

  /**
   * The exact status string that marks a successful API response.
   */
  public static final String SUCCESS = "Success";


}
