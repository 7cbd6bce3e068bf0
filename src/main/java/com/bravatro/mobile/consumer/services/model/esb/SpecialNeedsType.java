/*
 * Lists the special-needs values as strings and turns each one into an upper-case display label.
 */
package com.bravatro.mobile.consumer.services.model.esb;

/**
 * Special needs types, as defined by the ESB.
 */
public class SpecialNeedsType {

  public static final String WHEELCHAIR = "Wheelchair";
  public static final String HEARING_IMPAIRED = "Hearing Impaired";
  public static final String SIGHT_IMPAIRED = "Sight Impaired";
  public static final String SERVICE_ANIMAL = "Service Animal";
  public static final String STOWED_WHEELCHAIR = "Stowed Wheelchair";
  public static final String OTHER_NEED = "Other Special Need";
  public static final String NO_SPECIAL_NEED = "No Special Need";

  /**
   * Maps each value to its label by exact, case-sensitive match. NO_SPECIAL_NEED and any unlisted
   * value give an empty string, and null throws NullPointerException. The labels are not plain
   * upper-casing: stowed wheelchair becomes "STOW-WHEELCHAIR" and other need becomes
   * "OTHERSPECIALNEED".
   */
  public static String toDisplayName(String ruleValue) {
    switch (ruleValue) {
      case WHEELCHAIR: return "WHEELCHAIR";
      case STOWED_WHEELCHAIR: return "STOW-WHEELCHAIR";
      case HEARING_IMPAIRED: return "HEARING IMPAIRED";
      case SIGHT_IMPAIRED: return "SIGHT IMPAIRED";
      case SERVICE_ANIMAL: return "SERVICE ANIMAL";
      case OTHER_NEED: return "OTHERSPECIALNEED";
      default: return "";
    }
  }

}
