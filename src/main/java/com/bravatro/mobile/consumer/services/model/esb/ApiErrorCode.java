package com.bravatro.mobile.consumer.services.model.esb;

/**
 * Constants for ESB error codes and subcodes.
 */
public class ApiErrorCode {

  /**
   * This is an int, while every other code here is a String, so it must be compared as a number.
   */
  public static final int STOPS_TIMEOUT_ERROR_CODE = 101003;

  /** Promotional code error */
  public static final String PROMO_CODE_ERROR_CODE = "400026";

  /** Bookings made against an unknown requestID. */
  public static final String INVALID_REQUEST_ID = "400259";

  /** No student advantage discounts available */
  public static final String STUDENT_ADVANTAGE_ERROR_CODE = "400032";

  /** Error code disallows a veteran advantage discount. */
  public static final String VETERANS_ADVANTAGE_ERROR_CODE = "400034";

  /** Error code disallows a veteran advantage discount due to expiration*/
  public static final String VETERANS_ADVANTAGE_EXPIRE_ERROR_CODE = "400035";

  /** Veterans advantage seats were reported for this trip */
  public static final String TRIPS_REPORTED_FOR_VETERANS_ADVANTAGE_ERROR = "100072";

  /** Veterans advantage seats was not part of this purchase. */
  public static final String VETERANS_ADVANTAGE_INVALID_PURCHASE_ERROR_CODE = "1763";

  public static final String MOBILE_PURCHASE_NOT_AVAIL_ERROR_CODE = "1771";

  /** Error code disallows a purchase due to not being able to locate a reservation. */
  public static final String UNABLE_TO_LOCATE_RESERVATION = "400223";

  /** Error code disallows Trips from proceeding due to not being able to locate a reservation. */
  public static final String UNABLE_TO_LOCATE_RESERVATION_TRIPS = "400224";

  /** Error code for authentication */
  public static final String NOT_AUTHORIZED = "400301";

  /** Error code for e-ticket eligibility */
  public static final String NOT_E_TICKET_ELIGIBLE = "400302";

  /** Error code for Trips cannot purchase while Distribution payment status is unclear */
  public static final String PAYMENT_STATUS_UNCLEAR = "400303";

  /** Error code to identify returns that are not allowed as they overlap the depart date */
  public static final String RETURNS_DATE_OVERLAP_ERROR_CODE = "100098";

  /** Error code to identify returns that are not allowed as return time is prior to the arrival time */
  public static final String RETURN_TIME_PRIOR_TO_ARRIVAL = "100097";

  /** There is no service between the two cities for a given date, no results should be shown */
  public static final String NO_SERVICE_BETWEEN_CITIES_ERROR_CODE = "100057";

  /** There are no routes between the two cities for a given date, attempt to parse available routes */
  public static final String NO_ROUTES_1 = "100055";

  /** Another error code for no routes attempt to parse available routes */
  public static final String NO_ROUTES_2 = "100050";

  /**
   * These are calendar availability status words, not numeric codes. They are compared as exact
   * strings.
   */
  public static final String CALENDAR_SOLD_OUT = "SoldOut";
  public static final String CALENDAR_NO_PRICE_AVAILABLE = "NoneAvailable";

  /**
   * This code is text rather than digits.
   */
  public static final String MEMBER_KEY_EXPIRED = "MTEXP";

  /**
   * This sits beside the login codes 500001 to 500004. Keep the values distinct, because callers
   * tell the errors apart by value alone.
   */
  public static final String SIGNUP_MEMBER_ALREADY_EXISTS_ERROR = "500005";

  /**
   * The two no-context codes differ only in their leading digits ("10012" for price quote,
   * "110012" for purchase), so they must not be merged.
   */
  public static final String TRIPS_CONTEXT_EXPIRED = "100091";
  public static final String TRIPS_NO_CONTEXT_FOUND_PRICEQUOTE = "10012";
  public static final String TRIPS_NO_CONTEXT_FOUND_PURCHASE = "110012";

  /** Free wheelchair seat already exists on the current session. */
  public static final String ONE_SEAT_FOR_WHEELCHAIR = "1370";

  /** Could not send wheelchair - not enough capacity. */
  public static final String NO_WHEELCHAIR_CAPACITY = "1367";

  public static final String PURCHASE_SOLD_OUT_ERROR_CODE = "1371";

  /**
   * Separate codes for sign-in and sign-up deprecation, so each flow can react on its own.
   */
  public static final String RR_SIGN_IN_DEPRECATE = "590001";
  public static final String RR_SIGN_UP_DEPRECATE = "590002";

  public static final String LOGIN_ERROR_EMAIL_EXISTS = "500001";
  public static final String LOGIN_ERROR_EMAIL_DOES_NOT_EXIST = "500002";
  public static final String LOGIN_ERROR_LOGIN_FAIL = "500003";
  public static final String LOGIN_INVALID_EMAIL_OR_ID_ERROR = "500004";

  /**
   * Error for cash payment Cancellation Failure.
   */
  public static final String CANCEL_CASH_FAIL = "CASH_CANCEL_FAIL";

  /*
  Non-catchable error code received from API
   */
  public static final String CREDIT_CARD_FRAUD_NEW = "5945";
  /*
  Non-catchable error code received from API
   */
  public static final String CREDIT_CARD_FRAUD_OLD = "000000";

  /**
   * This is a status word, not a numeric code. It can match a different field than the numeric
   * codes.
   */
  public static final String RR_SIGN_UP_FAILURE = "Failure";
}
