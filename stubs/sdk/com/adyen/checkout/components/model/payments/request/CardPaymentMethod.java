/*
 * Stand-in for Adyen Checkout's card payment details (components-core 4.x), which no registry here
 * serves: the card fields as the shopper entered them. The real component encrypts them for the
 * backend; this one carries them as entered, and the backend (the stand-in server) checks them.
 * It approves nothing by itself.
 */
package com.adyen.checkout.components.model.payments.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike Adyen's class, which extends PaymentMethodDetails and has a JSON serializer, this stub
 * only implements Parcelable. It writes its five fields to the parcel in the order CREATOR reads
 * them back.
 */
public class CardPaymentMethod implements Parcelable {

    public static final String PAYMENT_METHOD_TYPE = "scheme";

    private String encryptedCardNumber;
    private String encryptedExpiryMonth;
    private String encryptedExpiryYear;
    private String encryptedSecurityCode;
    private String holderName;

    public CardPaymentMethod() {
    }

    public String getType() {
        return PAYMENT_METHOD_TYPE;
    }

    public String getEncryptedCardNumber() {
        return encryptedCardNumber;
    }

    public void setEncryptedCardNumber(String encryptedCardNumber) {
        this.encryptedCardNumber = encryptedCardNumber;
    }

    public String getEncryptedExpiryMonth() {
        return encryptedExpiryMonth;
    }

    public void setEncryptedExpiryMonth(String encryptedExpiryMonth) {
        this.encryptedExpiryMonth = encryptedExpiryMonth;
    }

    public String getEncryptedExpiryYear() {
        return encryptedExpiryYear;
    }

    public void setEncryptedExpiryYear(String encryptedExpiryYear) {
        this.encryptedExpiryYear = encryptedExpiryYear;
    }

    public String getEncryptedSecurityCode() {
        return encryptedSecurityCode;
    }

    public void setEncryptedSecurityCode(String encryptedSecurityCode) {
        this.encryptedSecurityCode = encryptedSecurityCode;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(encryptedCardNumber);
        dest.writeString(encryptedExpiryMonth);
        dest.writeString(encryptedExpiryYear);
        dest.writeString(encryptedSecurityCode);
        dest.writeString(holderName);
    }

    public static final Creator<CardPaymentMethod> CREATOR = new Creator<CardPaymentMethod>() {
        @Override
        public CardPaymentMethod createFromParcel(Parcel in) {
            CardPaymentMethod method = new CardPaymentMethod();
            method.encryptedCardNumber = in.readString();
            method.encryptedExpiryMonth = in.readString();
            method.encryptedExpiryYear = in.readString();
            method.encryptedSecurityCode = in.readString();
            method.holderName = in.readString();
            return method;
        }

        @Override
        public CardPaymentMethod[] newArray(int size) {
            return new CardPaymentMethod[size];
        }
    };
}
