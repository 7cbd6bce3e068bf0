package unnamed;

import net.openid.appauth.AuthorizationRequest;

/** An authorization request for the screen to hand to the browser. */
public final class AuthRequestAction {
    public final AuthorizationRequest request;

    public AuthRequestAction(AuthorizationRequest request) {
        this.request = request;
    }
}
