package com.bravatro.mobile.consumer.services.model.esb;

import discount.Discount;
import discount.DiscountPassenger;
import discount.CouponDiscount;
import discount.RoadRewardDiscount;
import discount.VeteransAdvantageDiscount;

// -----------------------------------------------------------------------------
public final class DiscountType {
  
  // ---------------------------------------------------------------------------
  // Constants.
  // ---------------------------------------------------------------------------
  /** Value for the coupons discount type. */
  private static final String COUPON = "coupon";
  /** Value for the Veterans Advantage discount type. */
  private static final String VETERANS_ADVANTAGE = "VeteransAdvantage";
  /** Value for the Student Advantage discount type. */
  private static final String STUDENT_ADVANTAGE = "StudentAdvantage";
  /** Value for the RoadRewards discount type. */
  private static final String ROAD_REWARD = "RoadReward";
  
  // ---------------------------------------------------------------------------
  // Public interface.
  // ---------------------------------------------------------------------------
  /**
   * Get the discount type of this discount.
   * @param discount  The discount.
   * @return  The discount type, for example "VeteransAdvantage".  May be empty
   * if unknown.
   */
  public static String getDiscountTypeName(Discount discount) {
    // Stays empty when discount is null or of no listed class, because instanceof is false for
    // null.
    String discountType = "";
    
    // The first matching branch wins. If one of these classes extends another, reordering the
    // checks changes the result. DiscountPassenger maps to StudentAdvantage.
    if (discount instanceof DiscountPassenger) {
      discountType = STUDENT_ADVANTAGE;
    } else if (discount instanceof VeteransAdvantageDiscount) {
      discountType = VETERANS_ADVANTAGE;
    } else if (discount instanceof RoadRewardDiscount) {
      discountType = ROAD_REWARD;
    } else if (discount instanceof CouponDiscount) {
      discountType = COUPON;
    }
    
    return discountType;
  }
  
}
