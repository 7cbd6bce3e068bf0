/*
 * Holds the fixed texts of the priority boarding dialog in one shared instance: its title, its
 * message, its analytics tracking name, the page it links to and that link's button label.
 */
package ticketviewer;

/**
 * The information dialog about priority boarding.
 */
public final class PriorityBoardingInfo {

    public static final PriorityBoardingInfo INSTANCE = new PriorityBoardingInfo();

    /**
     * The private constructor leaves INSTANCE as the only object.
     */
    private PriorityBoardingInfo() {
    }

    public String getTitle() {
        return "Priority boarding";
    }

    public String getMessage() {
        return "Your fare boards first. Be at the gate when boarding starts.";
    }

    public String getTrackingName() {
        return "Priority Boarding Info";
    }

    public String getUrl() {
        return "https://mobile.coachline.example/travel-info/priority-boarding";
    }

    public String getButtonText() {
        return "Learn more";
    }
}
