/*
 * Lists what PassengerCountPresenter sets and reads on the passenger screen. That covers three
 * counters with plus and minus buttons, a wheelchair picker whose choices the presenter rebuilds
 * on every change, and one error message.
 */
package com.bravatro.mobile.consumer.bookatrip.passengercount;

/**
 * What PassengerCountPresenter shows on the passenger counts screen.
 */
public interface PassengerCountView {

    void showAdultsCount(int val);

    void showChildrenCount(int val);

    void showSeniorCount(int val);

    void setAdultPlusEnabled(boolean enabled);

    void setAdultMinusEnabled(boolean enabled);

    void setChildrenPlusEnabled(boolean enabled);

    void setChildrenMinusEnabled(boolean enabled);

    void setSeniorPlusEnabled(boolean enabled);

    void setSeniorMinusEnabled(boolean enabled);

    void setWheelchairCountEntries(CharSequence[] entries);

    void setWheelchairCount(int count);

    /**
     * The presenter keeps no wheelchair field and reads the current choice from here on every
     * change.
     */
    int getWheelchairCount();

    void showErrorMessage(int errorMessageResId);

    void hideErrorMessage();
}
