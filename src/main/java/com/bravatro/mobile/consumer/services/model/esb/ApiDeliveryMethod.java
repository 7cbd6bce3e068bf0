/*
 * Names the delivery-method strings used by the API and maps an arbitrary string onto one of them.
 */
package com.bravatro.mobile.consumer.services.model.esb;

// -----------------------------------------------------------------------------
/**
 * Delivery methods supported by the API.
 */
public final class ApiDeliveryMethod {

  // ------------------------------------------------------------------------
  // Constants.
  // ------------------------------------------------------------------------

  /** Electronic ticket. */
  public static final String ETICKET = "ETicket";

  /** Print at home. */
  public static final String PRINT_AT_HOME = "PrintAtHome";

  /** Will call. */
  public static final String WILL_CALL = "WillCall";

  /** Pay Near Me. */
  public static final String PAY_NEAR_ME = "PayNearMe";


  /**
   * Returns the matching constant when the input equals one exactly, case included, and an empty
   * string otherwise. For example, "WillCall" gives WILL_CALL, while "willcall" gives "".
   */
  public static String normalizeDeliveryMethod(String deliveryMethod) {
    // Needed because a switch on a null String throws NullPointerException.
    if (null == deliveryMethod) {
      return "";
    }

    switch (deliveryMethod) {
      case WILL_CALL: return WILL_CALL;
      case ETICKET: return ETICKET;
      case PRINT_AT_HOME: return PRINT_AT_HOME;
      case PAY_NEAR_ME: return PAY_NEAR_ME;
      default: return "";
    }
  }
}
