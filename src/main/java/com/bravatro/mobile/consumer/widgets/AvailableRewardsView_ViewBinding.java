/*
 * Fills the seven view fields of an AvailableRewardsView by id from a source view, and sets them
 * back to null on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which
 * fails when the id is absent or the view has a different type.
 */
package com.bravatro.mobile.consumer.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravatro.mobile.consumer.R;

public class AvailableRewardsView_ViewBinding implements Unbinder {
  private AvailableRewardsView target;

  /**
   * The target is kept so unbind can reach the same fields later.
   */
  public AvailableRewardsView_ViewBinding(AvailableRewardsView target, View source) {
    this.target = target;

    target.rewardsNameTitle = Utils.findRequiredViewAsType(source, R.id.rewards_name_title, "field 'rewardsNameTitle'", TextView.class);
    target.rewardsNameDesc = Utils.findRequiredViewAsType(source, R.id.rewards_name_desc, "field 'rewardsNameDesc'", TextView.class);
    target.rewardsNameImage = Utils.findRequiredViewAsType(source, R.id.rewards_name_image, "field 'rewardsNameImage'", ImageView.class);
    target.promoLabel = Utils.findRequiredViewAsType(source, R.id.promo_code_label, "field 'promoLabel'", TextView.class);
    target.promoCode = Utils.findRequiredViewAsType(source, R.id.promo_code, "field 'promoCode'", TextView.class);
    target.expireDate = Utils.findRequiredViewAsType(source, R.id.expire_date, "field 'expireDate'", TextView.class);
    target.claimButton = Utils.findRequiredViewAsType(source, R.id.claim_button, "field 'claimButton'", Button.class);
  }

  @Override
  public void unbind() {
    AvailableRewardsView target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardsNameTitle = null;
    target.rewardsNameDesc = null;
    target.rewardsNameImage = null;
    target.promoLabel = null;
    target.promoCode = null;
    target.expireDate = null;
    target.claimButton = null;
  }
}
