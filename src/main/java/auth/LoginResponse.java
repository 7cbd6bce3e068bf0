package auth;

import trips.TripsContainer;

/**
 * Body of the sign-in answer: the member's account and trips, under "data".
 */
public class LoginResponse {

    private TripsContainer data;

    public TripsContainer getData() {
        return data;
    }
}
