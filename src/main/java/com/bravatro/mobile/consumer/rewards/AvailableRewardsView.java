/*
 * A card that shows one reward. It inflates the available_rewards layout into itself, styles
 * itself as a vertical blue rectangle, binds its child views with ButterKnife, and fills them from
 * the Reward given to the constructor. The claim button opens ScheduleActivity with the reward's
 * code. All of this setup runs once, from the constructor.
 */
package com.bravatro.mobile.consumer.rewards;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.ScheduleActivity;
import com.bravatro.mobile.consumer.model.Reward;
import com.bravatro.mobile.consumer.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class AvailableRewardsView extends LinearLayout {

    @InjectView(R.id.rewards_name)
    TextView rewardsName;

    @InjectView(R.id.claim_button)
    Button claimButton;

    @InjectView(R.id.promo_code_label)
    TextView promoLabel;

    @InjectView(R.id.expire_date)
    TextView expireDate;

    @InjectView(R.id.promo_code)
    TextView promoCode;

    private Reward reward;

    private LayoutInflater inflater;

    public AvailableRewardsView(final Context context, Reward rewardParam) {
        super(context);
        // The reward must be stored before init runs, because init reads it to fill the views.
        reward = rewardParam;
        init(context);
    }

    private void init(final Context context) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.available_rewards, this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 10dp bottom margin separates cards stacked in a vertical parent.
        lp.setMargins(0, 0, 0, Utility.convertDpToPixel(10, context));
        this.setLayoutParams(lp);

        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundResource(R.drawable.rectangle_blue);
        this.setPadding(Utility.convertDpToPixel(5, context), Utility.convertDpToPixel(10, context), Utility.convertDpToPixel(10, context), Utility.convertDpToPixel(7, context)); //(left, top, right, bottom)
        Typeface roboto_light = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Light.ttf");
        Typeface roboto_medium = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Medium.ttf");
        Typeface roboto_italic = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Italic.ttf");

        // Injection must come after the inflate above and before the typeface calls below; until
        // then the bound fields are null.
        ButterKnife.inject(this);

        this.rewardsName.setTypeface(roboto_medium);
        this.claimButton.setTypeface(roboto_medium);
        this.promoLabel.setTypeface(roboto_light);
        this.expireDate.setTypeface(roboto_italic);
        this.promoCode.setTypeface(roboto_medium);

        // With a null reward the card keeps whatever text the layout defines, and the claim button
        // gets no listener.
        if (reward != null) {
            this.rewardsName.setText(reward.getDescription());
            // Long names shrink. Over 20 characters uses xxsmall_textsize, 13 to 20 uses
            // small_textsize, and 12 or fewer keeps the layout size. A null description throws
            // NullPointerException here.
            if(reward.getDescription().length()>20) {
                this.rewardsName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.xxsmall_textsize));
            }
            else if(reward.getDescription().length()>12) {
                this.rewardsName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.small_textsize));
            }
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM d, yyyy");
            // Dates are formatted in the America/Chicago zone, so the day shown can differ from
            // the device's local day near midnight.
            sdf.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
            // substring(6,19) needs an expiration string at least 19 characters long with digits
            // in that range. Otherwise it throws StringIndexOutOfBoundsException or
            // NumberFormatException.
            Date date = new Date();
            // the expiration date carries the epoch milliseconds at characters 6..19
            date.setTime(Long.valueOf(reward.getExpirationDate().substring(6,19)));

            this.expireDate.setText(sdf.format(date));
            this.promoCode.setText(reward.getPromotionCode());

            claimButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ScheduleActivity.class);
                    // ScheduleActivity must read the "reward_code" extra. Its value comes from
                    // getNumbericCode, not from the promotion code shown on the card.
                    intent.putExtra("reward_code", reward.getNumbericCode());
                    context.startActivity(intent);
                }
            });
        }
    }
}
