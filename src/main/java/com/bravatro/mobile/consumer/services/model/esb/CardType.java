package com.bravatro.mobile.consumer.services.model.esb;

/**
 * Card type names, compared as exact, case-sensitive strings.
 */
public class CardType {

  /**
   * Card type Unknown
   */
  public static final String UNKNOWN = "Unknown";
  /**
   * Card type VISA
   */
  public static final String VISA = "Visa";
  /**
   * Card type AMEX
   */
  public static final String AMERICAN_EXPRESS = "AmericanExpress";
  /**
   * Card type DISCOVER
   */
  public static final String DISCOVER = "Discover";
  /**
   * Card type MASTERCARD
   */
  public static final String MASTERCARD = "Mastercard";
  /**
   * Card type DINERSCLUB
   */
  public static final String DINERS_CLUB = "DinersClub";
  /**
   * Card type UNIONPAY
   */
  public static final String UNION_PAY = "UnionPay";
  /**
   * Card type JCB
   */
  public static final String JCB = "Jcb";

  /**
   * Every card type uses a 3-digit CVV except AmericanExpress, which uses 4.
   */
  public static final int CVV_LENGTH= 3;
  public static final int AMERICAN_EXPRESS_CVV_LENGTH= 4;

}
