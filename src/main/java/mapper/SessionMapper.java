/*
 * Builds session data from a trips container's member fields.
 */
package mapper;

import session.SessionData;
import trips.TripsContainer;

public final class SessionMapper {

    private SessionMapper() {
    }

    /**
     * The container must not be null, and the rewards and their expiry are added after
     * construction.
     */
    public static SessionData map(TripsContainer container) {
        SessionData sessionData = new SessionData(container.getUserId(), container.getFirstName(), container.getLastName(),
                container.getEmail(), container.getPoints());
        sessionData.setRewards(container.getRewards(), container.getPointsExpirationDate());
        return sessionData;
    }
}
