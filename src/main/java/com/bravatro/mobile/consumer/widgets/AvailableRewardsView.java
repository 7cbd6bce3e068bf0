/*
 * Shows one reward card. populate inflates the layout, binds the views, applies typefaces, and
 * fills in title, description, expiry, promo code and image from the Reward through
 * RewardFormatter. The claim button is either hidden or opens ScheduleMain with the promo code.
 * The typeface setters must be called before populate, because applyTypefaces reads those fields
 * during populate.
 */
package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import rewards.Reward;

import butterknife.BindView;
import butterknife.ButterKnife;

import navigation.Navigator;

import com.bravatro.mobile.consumer.R;

import presentation.RewardFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class AvailableRewardsView extends LinearLayout {

    @BindView(R.id.claim_button)
    Button claimButton;

    @BindView(R.id.expire_date)
    TextView expireDate;

    @BindView(R.id.promo_code)
    TextView promoCode;

    @BindView(R.id.promo_code_label)
    TextView promoLabel;

    @BindView(R.id.rewards_name_desc)
    TextView rewardsNameDesc;

    @BindView(R.id.rewards_name_image)
    ImageView rewardsNameImage;

    @BindView(R.id.rewards_name_title)
    TextView rewardsNameTitle;

    private Typeface gothamBold;
    private Typeface gothamMedium;
    private Typeface robotoMedium;
    private Reward reward;

    /**
     * Only the reward is stored; nothing is inflated until populate runs.
     */
    public AvailableRewardsView(Context context, Reward reward) {
        super(context);
        this.reward = reward;
    }

    /**
     * A typeface that has not been set is passed on as null.
     */
    private void applyTypefaces() {
        rewardsNameTitle.setTypeface(gothamBold);
        rewardsNameDesc.setTypeface(robotoMedium);

        promoLabel.setTypeface(gothamBold);
        promoCode.setTypeface(gothamBold);

        expireDate.setTypeface(robotoMedium);
        claimButton.setTypeface(gothamBold);
    }

    /**
     * The context must be an AppCompatActivity, since the claim click casts it to one for
     * navigation.
     */
    public void populate(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.available_rewards, this);
        ButterKnife.bind(this);
        applyTypefaces();

        if (reward != null) {
            rewardsNameTitle.setText(RewardFormatter.formatTitle(context, reward.getRewardType()));
            rewardsNameDesc.setText(RewardFormatter.formatDescription(context, reward.getRewardType()));

            // Both formats use the America/Chicago zone, so the expiry is read and printed in the
            // same zone and the day does not shift. The month name follows the default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy");
            SimpleDateFormat parsedf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
            parsedf.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
            // Starts as the current time, so a text that fails to parse shows today's date as the
            // expiry.
            Date expireDate = new Date();
            try {
                expireDate = parsedf.parse(reward.getExpireDateText());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            this.expireDate.setText(context.getString(R.string.expires_x, sdf.format(expireDate)));
            this.promoCode.setText(reward.getPromoCode());
            int imageResource = RewardFormatter.getImageResource(reward.getRewardType());
            // Only non-negative values are used as a drawable resource. Otherwise the layout's own
            // image stays.
            if (imageResource > -1) {
                rewardsNameImage.setImageResource(imageResource);
            }

            if (RewardFormatter.isClaimed(reward.getRewardType())) {
                claimButton.setVisibility(GONE);
            } else {
                // The click hands the promo code to the next screen under the key "reward_code".
                claimButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle params = new Bundle();
                        params.putString("reward_code", reward.getPromoCode());

                        Navigator.navigate((AppCompatActivity) context, "ScheduleMain", 0, params);
                    }
                });
            }
        }
    }

    public void setGothamBold(Typeface gothamBold) {
        this.gothamBold = gothamBold;
    }

    public void setGothamMedium(Typeface gothamMedium) {
        this.gothamMedium = gothamMedium;
    }

    public void setRobotoMedium(Typeface robotoMedium) {
        this.robotoMedium = robotoMedium;
    }
}
