/*
 * Prices the chosen schedules and leads on to checkout. start reads the booking from the view and
 * fills in the trip details. loadPrice then sends the schedule ids, fare types, passenger counts
 * and any discount code to one of two services chosen by remote config. A good reply is stored on
 * the booking and shown, with a conflict dialog when the quoted subtotal differs from the sum of
 * the selected fares. attachView and setNavigator must come before start, and detachView cancels
 * the request so late replies are dropped.
 */
package com.bravatro.mobile.consumer.mycart.confirmitinerary;

import android.content.Context;

import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.GreyhoundApplication;
import com.bravatro.mobile.consumer.LegacyApiService;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.services.model.esb.responses.EsbResponse;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;
import factory.ItineraryFactory;
import model.AppParameters;
import model.FeeItem;
import model.Schedule;
import passenger.DiscountPassenger;
import pricing.PriceDisplayListener;
import pricing.TripPrice;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.AccountSession;
import ui.DateUtils;
import ui.FindFaresMode;

/**
 * The itinerary of the chosen schedules and the backend's price for them (fares, fees, taxes,
 * total), then checkout.
 */
public class ConfirmItineraryPresenter {

    /** What the itinerary screen shows. */
    public interface ConfirmItineraryView {

        /** The trip being booked (the screen's host's). */
        AppParameters getBooking();

        void applyTypefaces();

        void updateTitle();

        void trackScreen(String screenName);

        void onBackPressed();

        void hideSignIn();

        void showTripType(String tripType);

        void showPassengerCounts(int adultCount, int childCount, int seniorCount);

        void showDepartDate(Date date);

        void showDepartCity(String city, Date depart);

        void showArriveDepartDetails(String city, Date arrive);

        void setReturnVisible(boolean visible);

        void showReturnDate(Date date);

        void showReturnDepartDetails(String city, Date depart);

        void showReturnArriveDetails(String city, Date arrive);

        void setFocusOrder(boolean r2r);

        void showProgress();

        void clearProgress();

        void setCheckoutVisible(boolean visible);

        void showSubtotal(double subtotal);

        void showTaxesAndFees(double total);

        void showFees(ArrayList<FeeItem> fees);

        void showStateTax(double stateTax);

        void showFederalTax(double federalTax);

        void showYourTotal(double total);

        void setRefundableDisclaimerVisible(boolean visible);

        boolean isBreakdownVisible();

        void setBreakdownVisible(boolean visible);

        void showFareConflictDialog(double fare, double newFare);

        void showSearchAgainDialog(int title, int message, boolean sameActivity);

        void showConfirmDialog(int message);

        void showPromotionalBanner(String ribbon, String promo);
    }

    private final Context context;
    private final Analytics analytics;
    /**
     * Null after detachView; the request callbacks check it before touching the screen.
     */
    private ConfirmItineraryView view;
    private PriceDisplayListener navigator;
    /**
     * Assigned only in start, so restoreState and every action method depend on start having run
     * first.
     */
    private AppParameters booking;
    /**
     * The in-flight price request; it is cleared on a reply or failure and cancelled by
     * detachView.
     */
    private Call<EsbResponse<TripPrice>> pending;

    public ConfirmItineraryPresenter(Context context, Analytics analytics) {
        this.context = context;
        this.analytics = analytics;
    }

    public void attachView(ConfirmItineraryView view) {
        this.view = view;
    }

    public void detachView() {
        if (pending != null) {
            pending.cancel();
            pending = null;
        }
        view = null;
    }

    public void setNavigator(PriceDisplayListener navigator) {
        this.navigator = navigator;
    }

    /** Shows the chosen schedules and asks the backend for their price. */
    public void start() {
        // The booking comes from the view, which is why attachView has to be called before start.
        booking = view.getBooking();
        view.applyTypefaces();
        view.updateTitle();
        if (AccountSession.from(context).isSignedIn()) {
            view.hideSignIn();
        }
        view.showTripType(booking.getTripType());
        view.showPassengerCounts(booking.getAdultCount(), booking.getChildCount(), booking.getSeniorCount());
        Schedule depart = booking.getDepartTrip();
        view.showDepartDate(DateUtils.parseDateTime(depart.getDepartureTime()));
        view.showDepartCity(booking.getOrigin().getName(), DateUtils.parseDateTime(depart.getDepartureTime()));
        view.showArriveDepartDetails(booking.getDestination().getName(), DateUtils.parseDateTime(depart.getArrivalTime()));
        Schedule ret = booking.getReturnTrip();
        view.setReturnVisible(ret != null);
        if (ret != null) {
            view.showReturnDate(DateUtils.parseDateTime(ret.getDepartureTime()));
            // On the return leg the cities swap: it leaves from the booking's destination and
            // arrives at its origin.
            view.showReturnDepartDetails(booking.getDestination().getName(), DateUtils.parseDateTime(ret.getDepartureTime()));
            view.showReturnArriveDetails(booking.getOrigin().getName(), DateUtils.parseDateTime(ret.getArrivalTime()));
        }
        view.setFocusOrder(ret != null);
        // The disclaimer shows if either leg's chosen fare is refundable; a one-way trip checks
        // only the departure.
        view.setRefundableDisclaimerVisible(depart.getSelectedFare().isRefundable()
                || (ret != null && ret.getSelectedFare().isRefundable()));
        loadPrice();
    }

    public void restoreState() {
        // Re-shows a price already stored on the booking without a new request; does nothing if no
        // quote has arrived yet.
        if (booking.getTripPrice() != null) {
            showPrice(booking.getTripPrice());
        }
    }

    private void loadPrice() {
        // Checkout stays hidden while pricing runs; showPrice makes it visible again.
        view.setCheckoutVisible(false);
        view.showProgress();
        Map<String, Object> trip = new HashMap<>();
        trip.put("departScheduleId", booking.getDepartTrip().getScheduleId());
        trip.put("departFareType", booking.getDepartTrip().getSelectedFare().getFareType());
        // The return keys are sent only for a round trip; a one-way request leaves them out
        // entirely.
        if (booking.getReturnTrip() != null) {
            trip.put("returnScheduleId", booking.getReturnTrip().getScheduleId());
            trip.put("returnFareType", booking.getReturnTrip().getSelectedFare().getFareType());
        }
        trip.put("adults", booking.getAdultCount());
        trip.put("children", booking.getChildCount());
        trip.put("seniors", booking.getSeniorCount());
        // A discount code is added only when the booking's discount is a DiscountPassenger;
        // otherwise the key is absent.
        if (booking.getDiscount() instanceof DiscountPassenger) {
            trip.put("discount", ((DiscountPassenger) booking.getDiscount()).getTypeCode());
        }
        GreyhoundApplication application = (GreyhoundApplication) context.getApplicationContext();
        // The remote-config boolean "ESB_Endpoints" picks the service; both return the same call
        // type, so one callback serves either.
        pending = FirebaseRemoteConfig.getInstance().getBoolean("ESB_Endpoints")
                ? application.getAppComponent().get(EsbApiService.class).getTripPrice(trip)
                : application.getAppComponent().get(LegacyApiService.class).getTripPrice(trip);
        pending.enqueue(new Callback<EsbResponse<TripPrice>>() {
            @Override
            public void onResponse(Call<EsbResponse<TripPrice>> call, Response<EsbResponse<TripPrice>> response) {
                // After detachView the view is null and the reply is dropped without touching the
                // screen.
                if (view == null) {
                    return;
                }
                pending = null;
                view.clearProgress();
                EsbResponse<TripPrice> body = response.body();
                // A non-2xx reply, an empty body, a status other than exactly "Success", or
                // missing data all lead to the same dialog; its true is the sameActivity flag that
                // searchAgain uses.
                if (!response.isSuccessful() || body == null || !"Success".equals(body.getStatus()) || body.getData() == null) {
                    // The schedules can no longer be sold as chosen (sold out meanwhile).
                    view.showSearchAgainDialog(R.string.information, R.string.itinerary_unavailable, true);
                    return;
                }
                TripPrice quote = body.getData();
                // The price the user saw: the selected fare totals added up, e.g. departure 45.00
                // and return 39.50 give 84.50; a one-way trip adds 0.
                double shown = booking.getDepartTrip().getSelectedFare().getTotal()
                        + (booking.getReturnTrip() == null ? 0 : booking.getReturnTrip().getSelectedFare().getTotal());
                booking.setTripPrice(quote);
                showPrice(quote);
                // The quote is stored and shown first in every case. Then, e.g., 84.50 against a
                // quoted 86.00 differs by 1.50, which is at least 0.01, so the dialog shows both
                // amounts.
                if (Math.abs(shown - quote.getSubtotal()) >= 0.01) {
                    view.showFareConflictDialog(shown, quote.getSubtotal());
                }
            }

            @Override
            public void onFailure(Call<EsbResponse<TripPrice>> call, Throwable t) {
                // A call cancelled by detachView ends silently; any other failure shows the
                // network error.
                if (view == null || call.isCanceled()) {
                    return;
                }
                pending = null;
                view.clearProgress();
                view.showSearchAgainDialog(R.string.error, R.string.schedule_network_error, true);
            }
        });
    }

    private void showPrice(TripPrice quote) {
        view.showSubtotal(quote.getSubtotal());
        view.showFees(quote.getFees());
        view.showStateTax(quote.getStateTax());
        view.showFederalTax(quote.getFederalTax());
        view.showTaxesAndFees(quote.getTaxesAndFees());
        view.showYourTotal(quote.getTotal());
        view.setCheckoutVisible(true);
        // Logged on each showPrice, including re-shows from restoreState.
        analytics.trackAction("Itinerary priced");
    }

    public void toggleBreakdown() {
        // Flips whatever visibility the view currently reports.
        view.setBreakdownVisible(!view.isBreakdownVisible());
    }

    public void signIn() {
        // setNavigator must have been called before any of the navigation methods.
        navigator.openSignIn();
    }

    public void changeDeparture() {
        // The screen name depends on the find-fares mode and is stored on the booking first.
        // SelectDepartureReturnPresenter.start reads it, and a name not starting with
        // "SelectOwpReturn" means the departure leg.
        String screen = booking.getFindFaresMode() == FindFaresMode.PRIMARY ? "SelectOwpDeparture" : "SelectOwpDeparture2";
        booking.setCurrentScreen(screen);
        navigator.openScreen(screen, 1);
    }

    public void changeReturn() {
        String screen = booking.getFindFaresMode() == FindFaresMode.PRIMARY ? "SelectOwpReturn" : "SelectOwpReturn2";
        booking.setCurrentScreen(screen);
        navigator.openScreen(screen, 1);
    }

    /** Members go on to payment; guests confirm first that they book without signing in. */
    public void checkout() {
        if (AccountSession.from(context).isSignedIn()) {
            onDialogConfirmed();
        } else {
            view.showConfirmDialog(R.string.checkout_as_guest);
        }
    }

    /** Payment, for the itinerary of the priced trip (its passengers still to be named). */
    public void onDialogConfirmed() {
        // Builds the itinerary from the booking's current choices just before payment opens.
        booking.setItinerary(ItineraryFactory.buildFromParameters(booking, null));
        navigator.openPaymentDetails(2);
    }

    /** Back to the search form (sameActivity), else back to the schedules to choose others. */
    public void searchAgain(boolean sameActivity) {
        if (sameActivity) {
            // Recorded on the booking before navigating, as the other screen changes are.
            booking.setCurrentScreen("ScheduleMain");
            navigator.openScreen("ScheduleMain", 1);
        } else {
            view.onBackPressed();
        }
    }
}
