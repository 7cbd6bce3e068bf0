package model;

import java.util.List;

/**
 * The fares of one schedule by type; a type the schedule does not sell is null.
 */
public class FareOptions {

    private final List<Fare> fares;

    public FareOptions(List<Fare> fares) {
        this.fares = fares;
    }

    private Fare find(String type) {
        if (fares != null) {
            for (Fare fare : fares) {
                if (type.equals(fare.getFareType())) {
                    return fare;
                }
            }
        }
        return null;
    }

    public Fare getEconomy() {
        return find("Economy");
    }

    public Fare getEconomyExtra() {
        return find("EconomyExtra");
    }

    public Fare getFlexible() {
        return find("Flexible");
    }
}
