package model;

import android.content.Context;

import com.bravatro.mobile.consumer.R;

import java.io.Serializable;

/**
 * One fare type of a schedule ("Economy", "EconomyExtra" or "Flexible") as the backend prices it
 * for the searched passengers: the total and the average per passenger.
 */
public class Fare implements Serializable {

    private String fareType;
    private double amount;
    private double total;
    private boolean refundable;

    public String getFareType() {
        return fareType;
    }

    /** The average per passenger. */
    public double getAmount() {
        return amount;
    }

    public double getPrice() {
        return amount;
    }

    /** The value compared with Schedule.FARE_LIMIT: fares at or above it are not sold. */
    public double getLimitValue() {
        return amount;
    }

    /** All the searched passengers together. */
    public double getTotal() {
        return total;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public String getDisplayName(Context context) {
        switch (fareType) {
            case "EconomyExtra":
                return context.getString(R.string.fare_type_economy_extra);
            case "Flexible":
                return context.getString(R.string.fare_type_flexible);
            default:
                return context.getString(R.string.fare_type_economy);
        }
    }
}
