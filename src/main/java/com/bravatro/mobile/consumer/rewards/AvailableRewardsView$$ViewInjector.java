/*
 * Binds the five view fields of AvailableRewardsView by resource id, and clears them again, in the
 * shape ButterKnife.inject uses for that class.
 */
package com.bravatro.mobile.consumer.rewards;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

public class AvailableRewardsView$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails and reports the quoted field name when
   * the id is absent from source. The found view is cast to the field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.bravatro.mobile.consumer.rewards.AvailableRewardsView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rewards_name, "field 'rewardsName'");
    target.rewardsName = (TextView)view;
    view = finder.findRequiredView(source, R.id.claim_button, "field 'claimButton'");
    target.claimButton = (Button)view;
    view = finder.findRequiredView(source, R.id.promo_code_label, "field 'promoLabel'");
    target.promoLabel = (TextView)view;
    view = finder.findRequiredView(source, R.id.expire_date, "field 'expireDate'");
    target.expireDate = (TextView)view;
    view = finder.findRequiredView(source, R.id.promo_code, "field 'promoCode'");
    target.promoCode = (TextView)view;
  }

  /**
   * Sets every bound field back to null so the card drops its child view references.
   */
  public static void reset(com.bravatro.mobile.consumer.rewards.AvailableRewardsView target) {
    target.rewardsName = null;
    target.claimButton = null;
    target.promoLabel = null;
    target.expireDate = null;
    target.promoCode = null;
  }
}
