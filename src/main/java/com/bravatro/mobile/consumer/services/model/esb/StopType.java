package com.bravatro.mobile.consumer.services.model.esb;

import ui.StringUtils;

/**
 * Stop types
 */
public final class StopType {

  /**
   * The matching below is case-sensitive. "Curbside" is known, but "CurbSide" is not.
   */
  public final static String GreyhoundStation = "GreyhoundStation";

  public final static String PartnerStation = "PartnerStation";

  public final static String CurbSide = "Curbside";

  /**
   * Returns a boolean indicating whether the specified stop type is a known type.
   * @param stopType
   * @return true if stopType is a known stop type, false otherwise.
   */
  public static boolean isKnownStopType(String stopType) {

    // Starts as true and is cleared for empty input or any value outside the three constants.
    boolean result = true;

    if (StringUtils.isEmpty(stopType) || (!GreyhoundStation.equals(stopType) &&
        !PartnerStation.equals(stopType) && !CurbSide.equals(stopType))) {
      result = false;
    }

    return result;
  }

}
