package models;

import java.util.ArrayList;

import paynearme.Retailer;

/**
 * The retailers near a place, nearest first, and a map of them (mapUrl; empty without one).
 */
public class PayNearMeRetailersResponse {

    private String mapUrl;
    private ArrayList<Retailer> retailers;

    public String getMapUrl() {
        return mapUrl;
    }

    public ArrayList<Retailer> getRetailers() {
        return retailers;
    }
}
