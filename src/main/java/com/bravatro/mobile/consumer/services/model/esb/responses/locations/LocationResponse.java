package com.bravatro.mobile.consumer.services.model.esb.responses.locations;

import java.util.List;

/**
 * The backend's answer to a station search: {status, locations:[...]}.
 */
public class LocationResponse {

    private String status;
    private List<Location> locations;

    public String getStatus() {
        return status;
    }

    public List<Location> getLocations() {
        return locations;
    }

    /** One station or stop as the backend describes it. */
    public static class Location {
        public int id;
        public String name;
        public String address;
        public String city;
        public String state;
        public String zipCode;
        public double latitude;
        public double longitude;
        /** Miles from the searched place, for searches near a ZIP code. */
        public Double distance;
    }
}
