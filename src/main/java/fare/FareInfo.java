/*
 * Turns a fare type and a trip direction into display strings once, so the object can be
 * serialized and read later without a Context. Only of() can build one, and a single flexible flag
 * chooses almost every resource. Boarding and exchange are stored as resource ids rather than
 * text, and economy fares get 0 for both.
 */
package fare;

import android.content.Context;

import com.bravatro.mobile.consumer.R;

import java.io.Serializable;

/**
 * The rules of a booking's fare type (Economy, Flexible) as the trip screens show them.
 */
public class FareInfo implements Serializable {

    private final String fareType;
    private final String refund;
    private final String bagFee;
    private final String dateChangeFee;
    private final int boarding;
    private final int feeExchange;
    private final String tripType;
    private final String tripSpecialty;

    /**
     * Private, so of() is the only way to build a FareInfo and each field is fixed at creation.
     */
    private FareInfo(String fareType, String refund, String bagFee, String dateChangeFee, int boarding, int feeExchange,
                     String tripType, String tripSpecialty) {
        this.fareType = fareType;
        this.refund = refund;
        this.bagFee = bagFee;
        this.dateChangeFee = dateChangeFee;
        this.boarding = boarding;
        this.feeExchange = feeExchange;
        this.tripType = tripType;
        this.tripSpecialty = tripSpecialty;
    }

    /** A flexible fare refunds in full, changes free and boards first; any other is economy. */
    public static FareInfo of(Context context, String fareType, boolean roundTrip) {
        // The match ignores case, so "flexible" and "FLEXIBLE" both count. Null or any other text,
        // such as "Economy" or "Basic", falls through to economy.
        boolean flexible = "Flexible".equalsIgnoreCase(fareType);
        // Arguments follow the constructor's order: fare name, refund text, bag rule (the same for
        // both fares), change fee, boarding id, exchange id, trip type, and the fare name again as
        // the specialty. Strings are resolved in the Context's current locale.
        return new FareInfo(context.getString(flexible ? R.string.fare_flexible : R.string.fare_economy),
                context.getString(flexible ? R.string.fare_refund_flexible : R.string.fare_refund_economy),
                context.getString(R.string.fare_bag_fee_rule),
                context.getString(flexible ? R.string.fare_change_fee_flexible : R.string.fare_change_fee_economy),
                flexible ? R.string.fare_priority_boarding : 0,
                flexible ? R.string.fare_exchange : 0,
                context.getString(roundTrip ? R.string.trip_type_round_trip : R.string.trip_type_one_way),
                context.getString(flexible ? R.string.fare_flexible : R.string.fare_economy));
    }

    public String getFareType() {
        return fareType;
    }

    public String getRefund() {
        return refund;
    }

    public String getBagFee() {
        return bagFee;
    }

    public String getDateChangeFee() {
        return dateChangeFee;
    }

    /** A string resource, 0 for none. */
    public int getBoarding() {
        return boarding;
    }

    /** A string resource, 0 for none. */
    public int getFeeExchange() {
        return feeExchange;
    }

    public String getTripType() {
        return tripType;
    }

    public String getTripSpecialty() {
        return tripSpecialty;
    }
}
