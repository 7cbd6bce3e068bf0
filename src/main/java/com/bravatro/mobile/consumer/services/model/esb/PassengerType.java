/*
 * Converts between passenger-type names and integer codes, with adult as the fallback in both
 * directions.
 */
package com.bravatro.mobile.consumer.services.model.esb;

/**
 * Passenger types
 */
public class PassengerType {

  public static final String ADULT = "Adult";
  public static final String CHILD = "Child";
  public static final String SENIOR = "Senior";

  /**
   * Child maps to 3, senior to 2, and any other name to 1. A null argument throws
   * NullPointerException from the string switch.
   */
  public static int toCode(final String passengerType) {
    switch(passengerType) {
      case CHILD:
        return 3;
      case SENIOR:
        return 2;
      default:
        return 1;
    }
  }

  /**
   * Inverse of toCode: 3 gives child and 2 gives senior, while any other code, such as 0 or 7,
   * gives adult.
   */
  public static String fromCode(final int passengerTypeCode) {
    switch(passengerTypeCode) {
      case 3:
        return PassengerType.CHILD;
      case 2:
        return PassengerType.SENIOR;
      default:
        return PassengerType.ADULT;
    }
  }
}
