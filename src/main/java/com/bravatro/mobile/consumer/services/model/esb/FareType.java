package com.bravatro.mobile.consumer.services.model.esb;

/**
 * Values for fare types.
 */
public final class FareType {

  /** When present, represents the Economy fare type */
  public static final String ECONOMY = "Economy";

  /** When present, represents the Economy Extra fare type */
  public static final String ECONOMY_EXTRA = "EconomyExtra";

  /** When present, represents the Flexible fare type */
  public static final String FLEXIBLE = "Flexible";

}
