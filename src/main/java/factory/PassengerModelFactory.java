package factory;

import java.util.ArrayList;

import location.Passenger;
import model.AppParameters;
import passengers.PassengerModel;

/**
 * The payment form's passenger rows, in the order of the trip's passengers.
 */
public final class PassengerModelFactory {

    private PassengerModelFactory() {
    }

    /** Each passenger's share of the trip's fares (the priced subtotal over the travellers). */
    public static ArrayList<PassengerModel> createPassengerModels(AppParameters model, ArrayList<Passenger> passengers) {
        ArrayList<PassengerModel> models = new ArrayList<>();
        double share = passengers.isEmpty() || model.getTripPrice() == null ? 0
                : model.getTripPrice().getSubtotal() / passengers.size();
        for (Passenger passenger : passengers) {
            String type = passenger.getType() == Passenger.CHILD ? "Child" : passenger.getType() == Passenger.SENIOR ? "Senior" : "Adult";
            models.add(new PassengerModel(type, share));
        }
        return models;
    }
}
