/*
 * Holds one fixed agency number as a shared string constant.
 */
package com.bravatro.mobile.consumer.services.model.esb;

/**
 * Agency number.
 */
public class AgencyNumber {

  public static final String AGENCY_NUMBER = "9908";
}
