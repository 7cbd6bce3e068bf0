package com.bravatro.mobile.consumer.services.model.esb;

/**
 * Payment types
 */
public class PaymentType {

  /**
   * Value for cash payment. The other types cover new and saved credit cards.
   */
  public static final String CASH = "Cash";

  /**
   * Credit card payment type, use for creating new credit cards and
   * existing credit cards
   */
  public static final String CREDIT_CARD = "CreditCard";

  /**
   * Saved payment type, use only for existing credit cards
   */
  public static final String SAVED_PAYMENT = "SavedPayment";
}
