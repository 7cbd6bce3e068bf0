package model;

import java.io.Serializable;

/**
 * The values that screens hand on to each other through intents ("AppParameters"). They belong to
 * one app session: after half an hour they are stale and the host starts afresh.
 */
public class AppParameters implements Serializable {

    private static final long SESSION_LENGTH = 30 * 60 * 1000L;

    private final long createdAt = System.currentTimeMillis();

    public boolean needsReset() {
        return System.currentTimeMillis() - createdAt > SESSION_LENGTH;
    }

    // Home, trips and check-in

    // Booking and purchase

    // Rewards and sign-in
    private String currentFragmentTag;
    private session.SessionData rewardsMember;

    /** True while no screen has put anything in it. */
    public boolean isEmpty() {
        return currentFragmentTag == null && rewardsMember == null;
    }

    public void setCurrentFragmentTag(String currentFragmentTag) {
        this.currentFragmentTag = currentFragmentTag;
    }

    /** The member who has joined rewards in this session, or null. */
    public session.SessionData getRewardsMember() {
        return rewardsMember;
    }

    public void setRewardsMember(session.SessionData rewardsMember) {
        this.rewardsMember = rewardsMember;
    }

    // Reminders and push
}
