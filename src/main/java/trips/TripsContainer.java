/*
 * Holds the signed-in member's name, email, points, points expiry, rewards summary and trip list,
 * each read through a getter. No constructor or setter here fills the fields, so they keep
 * whatever the code that builds the object puts in.
 */
package trips;

import java.util.ArrayList;

/**
 * The signed-in member's account data with the trips on record.
 */
public class TripsContainer {

    private String userId;
    private String firstName;
    private String lastName;
    private String email;
    private int points;
    /**
     * Stays null when nothing fills it; getTrips hands out this list itself, so a caller's changes
     * change it here.
     */
    private ArrayList<TripSummary> trips;

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public int getPoints() {
        return points;
    }

    public ArrayList<TripSummary> getTrips() {
        return trips;
    }

    private String pointsExpirationDate;
    private session.RewardsSummary rewards;

    public String getPointsExpirationDate() {
        return pointsExpirationDate;
    }

    public session.RewardsSummary getRewards() {
        return rewards;
    }
}
