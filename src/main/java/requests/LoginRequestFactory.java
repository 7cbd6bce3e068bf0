package requests;

import login.LoginRequest;

public final class LoginRequestFactory {

    private LoginRequestFactory() {
    }

    /** User names are e-mail addresses, so surrounding blanks are dropped. */
    public static LoginRequest create(String username, String password) {
        return new LoginRequest(username == null ? null : username.trim(), password);
    }
}
