package session;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rewards.Reward;

/**
 * The member's rewards as the sign-in answers them: how many can be claimed, and the list.
 */
public class RewardsSummary implements Serializable {

    private int availableCount;
    private ArrayList<Reward> rewards = new ArrayList<>();

    public int getAvailableCount() {
        return availableCount;
    }

    /** Orders the rewards for showing: the soonest to expire first. */
    public void prepareRewards() {
        Collections.sort(rewards, new Comparator<Reward>() {
            @Override
            public int compare(Reward first, Reward second) {
                return String.valueOf(first.getExpireDateText()).compareTo(String.valueOf(second.getExpireDateText()));
            }
        });
    }

    public ArrayList<Reward> getRewardList() {
        return rewards;
    }
}
