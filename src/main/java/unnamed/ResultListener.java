/*
 * Forwards AppAuth's token exchange answer, a response or an exception, to the view model that the
 * activity returns when the callback fires, which updates, saves and reports the sign-in state.
 */
package unnamed;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

import de.braberio.account.ui.login.LoginActivity;

/** Hands the token exchange's answer to the sign-in screen's view model. */
public final class ResultListener implements AuthorizationService.TokenResponseCallback {
    private final LoginActivity activity;

    public ResultListener(int kind, LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenRequestCompleted(TokenResponse response, AuthorizationException exception) {
        activity.getLoginViewModel().onTokenResponse(response, exception);
    }
}
