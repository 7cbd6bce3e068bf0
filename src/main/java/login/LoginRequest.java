/*
 * Carries one username and password pair, fixed at construction and read back through its two
 * getters.
 */
package login;

/**
 * The credentials sent to the sign-in endpoint.
 */
public class LoginRequest {

    private final String username;
    private final String password;

    public LoginRequest(String username, String password) {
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
