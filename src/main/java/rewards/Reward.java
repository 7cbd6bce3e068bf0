package rewards;

import java.io.Serializable;

/**
 * One reward of a member: its type (see RewardFormatter), promotion code and expiry
 * (yyyy-MM-dd'T'HH:mm:ss, Chicago time).
 */
public class Reward implements Serializable {

    private String rewardType;
    private String promoCode;
    private String expireDate;

    public String getRewardType() {
        return rewardType;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getExpireDateText() {
        return expireDate;
    }
}
