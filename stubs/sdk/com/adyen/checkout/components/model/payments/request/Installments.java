/*
 * Stand-in for Adyen Checkout's installments of a card payment (components-core 4.x), which no
 * registry here serves: the plan and the number of installments.
 */
package com.adyen.checkout.components.model.payments.request;

import android.os.Parcel;
import android.os.Parcelable;

public class Installments implements Parcelable {

    private final String plan;
    private final Integer value;

    public Installments(String plan, Integer value) {
        this.plan = plan;
        this.value = value;
    }

    public String getPlan() {
        return plan;
    }

    public Integer getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plan);
        dest.writeValue(value);
    }

    public static final Creator<Installments> CREATOR = new Creator<Installments>() {
        @Override
        public Installments createFromParcel(Parcel in) {
            return new Installments(in.readString(), (Integer) in.readValue(Integer.class.getClassLoader()));
        }

        @Override
        public Installments[] newArray(int size) {
            return new Installments[size];
        }
    };
}
