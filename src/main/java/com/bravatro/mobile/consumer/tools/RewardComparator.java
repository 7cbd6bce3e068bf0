/*
 * Orders rewards by expiration date, falling back to description when the dates compare equal.
 * Both fields are compared with their own compareTo, so neither may be null.
 */
package com.bravatro.mobile.consumer.tools;

import com.bravatro.mobile.consumer.model.Reward;

import java.util.Comparator;

public class RewardComparator implements Comparator<Reward> {
    @Override
    public int compare(Reward reward1, Reward reward2) {
        if (reward1.getExpirationDate().compareTo(reward2.getExpirationDate()) == 0) {
            return reward1.getDescription().compareTo(reward2.getDescription());
        }
        else {
            return reward1.getExpirationDate().compareTo(reward2.getExpirationDate());
        }
    }
}
