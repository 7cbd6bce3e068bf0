package tracking;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * What the app asks users who don't like it (remote config "Feedback_*"): a message and where to
 * write.
 */
public final class FeedbackContent {

    public static final FeedbackContent INSTANCE = new FeedbackContent();

    private FeedbackContent() {
    }

    public String getMessage() {
        return FirebaseRemoteConfig.getInstance().getString("Feedback_Message");
    }

    public String getButtonText() {
        return FirebaseRemoteConfig.getInstance().getString("Feedback_Button");
    }

    public String getEmail() {
        return FirebaseRemoteConfig.getInstance().getString("Feedback_Email");
    }
}
