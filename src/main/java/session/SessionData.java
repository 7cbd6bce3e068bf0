package session;

import java.io.Serializable;
import java.util.ArrayList;
import cart.CartItem;

/**
 * The signed-in member, kept in preferences between launches.
 */
public class SessionData implements Serializable {

    private final String userId;
    private final String firstName;
    private final String lastName;
    private final String email;
    private final int points;

    public SessionData(String userId, String firstName, String lastName, String email, int points) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.points = points;
    }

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

    private Cart cart;
    private long lastUsed;

    /** The member's cart (empty until trips are put in it). */
    public Cart getCart() {
        if (cart == null) {
            cart = new Cart();
        }
        return cart;
    }

    public void setCartItems(ArrayList<CartItem> items) {
        getCart().setItems(items);
    }

    /** Marks the session as used now, after an order. */
    public void refresh() {
        lastUsed = System.currentTimeMillis();
    }

    public long getLastUsed() {
        return lastUsed;
    }

    /** The key the backend knows the member's session by: the member's id. */
    public String getSessionToken() {
        return userId;
    }

    public static boolean isValidEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private String pointsExpirationDate;
    private RewardsSummary rewards;

    /** The member's rewards number: the user id. */
    public String getMemberNumber() {
        return userId;
    }

    /** When the points expire (yyyy-MM-dd'T'HH:mm:ss), or null while there are none. */
    public String getPointsExpirationDate() {
        return pointsExpirationDate;
    }

    public RewardsSummary getRewards() {
        return rewards;
    }

    public void setRewards(RewardsSummary rewards, String pointsExpirationDate) {
        this.rewards = rewards;
        this.pointsExpirationDate = pointsExpirationDate;
    }
}
