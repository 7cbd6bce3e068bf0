/*
 * Turns the booking state in AppParameters into a map order and sends it to one of two backends.
 * The remote-config flag "ESB_Endpoints" picks the backend on each call. The services arrive by
 * injection through setComponent, so it must run before purchase. The callback gets the response
 * data on "Success" with data, the backend's error code otherwise, "network_error" for a missing
 * body or an I/O failure, and "purchase_failure" for any other failure.
 */
package analytics;

import android.content.Context;

import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.LegacyApiService;
import com.bravatro.mobile.consumer.services.model.esb.responses.EsbResponse;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import di.AppComponent;
import location.Passenger;
import model.AppParameters;
import model.Callback;
import passenger.DiscountPassenger;
import payment.Address;
import payment.CreditCard;
import response.PurchaseResponse;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the order of the trip being booked (schedules, fares, passengers, payment, tickets,
 * contact) and reports the booking, or the backend's error code ("network_error" when there was
 * no answer).
 */
public class PurchaseManager {

    private final Context context;
    private final AppParameters parameters;
    /**
     * Package-private so the injector can set them; both stay null until setComponent runs.
     */
    EsbApiService esbApiService;
    LegacyApiService legacyApiService;

    public PurchaseManager(Context context, AppParameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    /** Takes the backend services from the object graph. */
    public void setComponent(AppComponent component) {
        component.inject(this);
    }

    public void purchase(final Callback<PurchaseResponse> callback) {
        // The flag is read on every purchase. When it is false, which is also its value when it is
        // not set, the legacy service is used.
        Call<EsbResponse<PurchaseResponse>> call = FirebaseRemoteConfig.getInstance().getBoolean("ESB_Endpoints")
                ? esbApiService.purchase(order()) : legacyApiService.purchase(order());
        call.enqueue(new retrofit2.Callback<EsbResponse<PurchaseResponse>>() {
            @Override
            public void onResponse(Call<EsbResponse<PurchaseResponse>> call, Response<EsbResponse<PurchaseResponse>> response) {
                EsbResponse<PurchaseResponse> body = response.body();
                // A success status without data is handled as a failure, with the body's error
                // code.
                if (body != null && "Success".equals(body.getStatus()) && body.getData() != null) {
                    callback.onSuccess(body.getData());
                } else {
                    callback.onFailure(body == null ? "network_error" : body.getErrorCode());
                }
            }

            @Override
            public void onFailure(Call<EsbResponse<PurchaseResponse>> call, Throwable t) {
                // IOException covers network trouble such as no connection or a timeout; anything
                // else, for example a conversion error, becomes purchase_failure.
                callback.onFailure(t instanceof IOException ? "network_error" : "purchase_failure");
            }
        });
    }

    private Map<String, Object> order() {
        Map<String, Object> order = new HashMap<>();
        // The depart trip and its selected fare must be set; a null here throws before any call is
        // made.
        order.put("departScheduleId", parameters.getDepartTrip().getScheduleId());
        order.put("departFareType", parameters.getDepartTrip().getSelectedFare().getFareType());
        // Only round trips get the return keys; a one-way order has none.
        if (parameters.getReturnTrip() != null) {
            order.put("returnScheduleId", parameters.getReturnTrip().getScheduleId());
            order.put("returnFareType", parameters.getReturnTrip().getSelectedFare().getFareType());
        }
        order.put("adults", parameters.getAdultCount());
        order.put("children", parameters.getChildCount());
        order.put("seniors", parameters.getSeniorCount());
        // A discount is sent only when it is a DiscountPassenger; any other value is left out.
        if (parameters.getDiscount() instanceof DiscountPassenger) {
            order.put("discount", ((DiscountPassenger) parameters.getDiscount()).getTypeCode());
        }
        List<Map<String, Object>> passengers = new ArrayList<>();
        // The passenger list must not be null; an empty list sends an empty array.
        for (Passenger passenger : parameters.getPassengers()) {
            Map<String, Object> traveller = new HashMap<>();
            traveller.put("firstName", passenger.getFirstName());
            traveller.put("lastName", passenger.getLastName());
            traveller.put("type", passenger.getType());
            traveller.put("specialNeed", passenger.getSpecialNeed());
            traveller.put("wheelchair", passenger.isWheelchair());
            passengers.add(traveller);
        }
        order.put("passengers", passengers);
        order.put("paymentType", parameters.getPaymentType());
        CreditCard card = parameters.getCreditCard();
        // Card details are left out for PayNearMe payments, even when a card is stored.
        if (card != null && !"PayNearMe".equals(parameters.getPaymentType())) {
            Map<String, Object> payment = new HashMap<>();
            payment.put("number", card.getCardNumber());
            payment.put("expiry", card.getExpireMonthYear());
            payment.put("cvv", card.getCcv());
            payment.put("firstName", card.getFirstName());
            payment.put("lastName", card.getLastName());
            order.put("card", payment);
        }
        Address address = parameters.getBillingAddress();
        if (address != null) {
            Map<String, Object> billing = new HashMap<>();
            billing.put("address1", address.getAddress1());
            billing.put("address2", address.getAddress2());
            billing.put("city", address.getCity());
            billing.put("state", address.getStateCode());
            billing.put("zipCode", address.getZipCode());
            billing.put("country", address.getCountryCode());
            order.put("address", billing);
        }
        order.put("email", parameters.getEmail());
        order.put("phone", parameters.getPhone());
        // For PayNearMe the ticket type is always "PayNearMe", whatever type was chosen.
        order.put("ticketType", "PayNearMe".equals(parameters.getPaymentType()) ? "PayNearMe" : parameters.getTicketType());
        order.put("pickupPassword", parameters.getPickupPassword());
        // Guests, who have no session data, send no userId.
        if (parameters.getSessionData() != null) {
            order.put("userId", parameters.getSessionData().getUserId());
        }
        return order;
    }
}
