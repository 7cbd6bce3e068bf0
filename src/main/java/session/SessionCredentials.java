package session;

/**
 * The user name and password remembered for the automatic sign-in at launch.
 */
public class SessionCredentials {

    private final String username;
    private final String password;

    public SessionCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
