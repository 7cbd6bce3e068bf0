/*
 * Gson mapping for the geocode reply: the top-level JSON "results" array is read into
 * addressComponents as a list of Result entries.
 */
package com.bravatro.mobile.consumer.services.google;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PositionResult {
    @SerializedName("results")
    private ArrayList<Result> addressComponents;

    public PositionResult() {
    }

    public ArrayList<Result> getAddressComponents() {
        return addressComponents;
    }

    public void setAddressComponents(ArrayList<Result> addressComponents) {
        this.addressComponents = addressComponents;
    }

}
