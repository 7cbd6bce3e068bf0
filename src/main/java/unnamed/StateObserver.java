package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.lifecycle.Observer;

import de.braberio.account.ui.login.LoginActivity;
import events.SingleEvent;

/**
 * The sign-in screen's observers. Kind 0: a request opens the browser (AppAuth relaunches the
 * screen with the result, or with "cancelled" when the user backs out) and this screen closes.
 * Kind 1: the token exchange's outcome closes the screen, with RESULT_OK once signed in.
 */
public final class StateObserver implements Observer<SingleEvent<?>> {
    private final LoginActivity activity;
    private final int kind;

    public StateObserver(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(SingleEvent<?> event) {
        Object content = event.getContentIfNotHandled();
        if (content == null) {
            return;
        }
        if (kind == 0) {
            Intent completed = new Intent(activity, LoginActivity.class);
            Intent cancelled = new Intent(activity, LoginActivity.class).putExtra("cancelled", true);
            activity.authService.performAuthorizationRequest(((AuthRequestAction) content).request,
                    PendingIntent.getActivity(activity, 0, completed, PendingIntent.FLAG_MUTABLE),
                    PendingIntent.getActivity(activity, 1, cancelled, PendingIntent.FLAG_MUTABLE));
        } else if ((Boolean) content) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }
}
