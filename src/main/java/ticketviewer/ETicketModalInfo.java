/*
 * Fixed English text for the e-ticket info dialog, served by a single shared instance. Every
 * getter returns a constant, so none of it comes from string resources.
 */
package ticketviewer;

/**
 * The information dialog about e-tickets.
 */
public final class ETicketModalInfo {

    public static final ETicketModalInfo INSTANCE = new ETicketModalInfo();

    private ETicketModalInfo() {
    }

    public String getTitle() {
        return "About your e-ticket";
    }

    public String getMessage() {
        return "Show this e-ticket to the driver when you board. Keep the screen bright so the barcode reads.";
    }

    public String getTrackingName() {
        return "E-Ticket Info";
    }

    public String getUrl() {
        return "https://mobile.coachline.example/travel-info/e-tickets";
    }

    public String getButtonText() {
        return "Learn more";
    }
}
