/*
 * Fills an attached ETicketView from one item of an e-ticket. setTicketData stores the booking,
 * the e-ticket and the item index, and loadTicket reads that item and pushes each field to the
 * view. attachView and setTicketData must both run before loadTicket. The barcode is drawn in
 * memory as a QR code, and the signed-in account decides whether a reward id is shown.
 */
package ticketviewer;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Date;

import di.AppComponent;
import fare.FareInfo;
import session.AccountSession;
import session.SessionData;
import ticketdata.ETicket;
import ticketdata.ETicketItem;
import tickets.Ticket;
import ui.DateUtils;
import ui.StringUtils;

/**
 * One e-ticket page: the passenger, boarding group, bus, stations, gate and fare, and the barcode
 * drawn from the ticket's barcode text. A passenger with no barcode yet gets the check-in button.
 */
public class ETicketPresenter {

    /**
     * Width and height of the QR bitmap in pixels; draw's pixel buffer is this squared, 230,400
     * ints.
     */
    private static final int BARCODE_SIZE = 480;

    private final Application application;
    private ETicketView view;
    private Ticket ticket;
    private ETicket eticket;
    private int passengerNo;

    public ETicketPresenter(AppComponent component) {
        application = component.get(Application.class);
    }

    public void attachView(ETicketView view) {
        this.view = view;
    }

    public void setTicketData(Ticket ticket, ETicket eticket, int passengerNo, int legNum, String scheduleNumber) {
        this.ticket = ticket;
        this.eticket = eticket;
        this.passengerNo = passengerNo;
    }

    public void loadTicket() {
        // passengerNo is the pager position and indexes the items; a value outside the list
        // throws.
        ETicketItem item = eticket.getItems().get(passengerNo);
        view.setPassengerName(item.getPassengerName());
        // Passes the zero-based index and the item count, for example 0 and 3 on the first of
        // three pages.
        view.setPassengerPosition(passengerNo, eticket.getItems().size());
        // WHEELCHAIR must match exactly. Any other non-empty type is shown as text, and null or
        // empty hides the indicator.
        if ("WHEELCHAIR".equals(item.getAssistanceType())) {
            view.showWheelchair();
        } else if (!StringUtils.isEmpty(item.getAssistanceType())) {
            view.showSpecialNeed(item.getAssistanceType());
        } else {
            view.hideWheelchair();
        }
        // Only the exact value Priority gives priority boarding; null or any other value falls to
        // general.
        if ("Priority".equals(item.getBoardingGroup())) {
            view.showPriorityBoarding();
        } else {
            view.showGeneralBoarding();
        }
        view.setSuperNumber(String.valueOf(item.getBoardingNumber()));
        view.setDepartureLabel(item.getOrigin());
        view.setArrivalLabel(item.getDestination());
        view.setScheduleTrack(item.getScheduleNumber());
        // Parsed from the API format and shown as the date, a space, then the time.
        Date departure = DateUtils.parseApi(item.getDepartureTime());
        view.setScheduleDateTime(DateUtils.formatDate(departure) + " " + DateUtils.formatTime(departure));
        view.setGateNumber(item.getGate());
        // The fare text depends on both the fare type and whether the booking has a return.
        view.setFareInfo(FareInfo.of(application, item.getFareType(), ticket.hasReturn()));
        SessionData account = AccountSession.from(application).getAccount();
        // Shows the reward id only when the passenger name equals the account's first and last
        // name joined by one space, ignoring case. A name in capitals on the ticket still matches.
        if (account != null && item.getPassengerName().equalsIgnoreCase(account.getFirstName() + " " + account.getLastName())) {
            view.setRoadRewardId(account.getUserId());
        } else {
            view.hideRoadReward();
        }
        // With no barcode yet, the method stops here, so no code is drawn.
        if (StringUtils.isEmpty(item.getBarcode())) {
            view.showCheckInButton();
            return;
        }
        try {
            // The caption joins the confirmation number and the passenger id with a hyphen.
            view.showBarcode(draw(item.getBarcode()), eticket.getConfirmationNumber() + "-" + item.getPassengerId());
        } catch (WriterException e) {
            // An encoding failure shows the error state instead of an image.
            view.showBarcodeError();
        }
    }

    /** The barcode text as a QR code picture. */
    private static Bitmap draw(String text) throws WriterException {
        // Encodes the text as a QR code into a 480 by 480 matrix, read below one cell per pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, BARCODE_SIZE, BARCODE_SIZE);
        int[] pixels = new int[BARCODE_SIZE * BARCODE_SIZE];
        for (int y = 0; y < BARCODE_SIZE; y++) {
            for (int x = 0; x < BARCODE_SIZE; x++) {
                // A row-major fill: pixel (x, y) goes to index y × 480 + x, so (5, 2) lands at
                // 965. Set cells are black and the rest white.
                pixels[y * BARCODE_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 keeps the opaque black and white exact.
        return Bitmap.createBitmap(pixels, BARCODE_SIZE, BARCODE_SIZE, Bitmap.Config.ARGB_8888);
    }

    /** The check-in button of a passenger with no barcode: check-in happens on the check-in screen. */
    public void onCheckIn() {
        // Only asks the view to shake its check-in control; no check-in happens here.
        view.startCheckInShake();
    }
}
