/*
 * Holds the texts for a single maintenance dialog and a flag saying whether the user has seen it.
 * The fields stay null until prepare fills them and clears the flag, and acknowledge then sets the
 * flag.
 */
package maintenance;

/**
 * Texts of the dialog shown while the service is down for maintenance, and whether the user has
 * seen it.
 */
public final class MaintenanceInfo {

    public static final MaintenanceInfo INSTANCE = new MaintenanceInfo();

    private String title;
    private String message;
    private String positiveLabel;
    private String negativeLabel;
    private String url;
    private boolean acknowledged;

    private MaintenanceInfo() {
    }

    /**
     * Also clears acknowledged, so every call makes the dialog count as unseen again.
     */
    public void prepare() {
        title = "Down for maintenance";
        message = "We are improving our service. Please try again later.";
        positiveLabel = "Close";
        negativeLabel = "More info";
        url = "https://mobile.coachline.example";
        acknowledged = false;
    }

    public void acknowledge() {
        acknowledged = true;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveLabel() {
        return positiveLabel;
    }

    public String getNegativeLabel() {
        return negativeLabel;
    }

    public String getUrl() {
        return url;
    }
}
