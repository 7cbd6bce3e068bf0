/*
 * Holds the adult, child and senior counts in fields, while the wheelchair count lives only in the
 * view. Every change reads the wheelchair count back from the view and re-renders the whole screen
 * through show. Call attachView before setCounts or any button handler. The host calls hasError
 * before reading getPassengerCounts.
 */
package com.bravatro.mobile.consumer.bookatrip.passengercount;

import android.os.Bundle;

import com.bravatro.mobile.consumer.R;

/**
 * The passenger counts of a search: at most MAX_PASSENGERS travellers in all, at least one, and
 * children only with an adult or senior; as many wheelchair users as travellers at most.
 */
public class PassengerCountPresenter {

    /**
     * The cap applies to the sum of adults, children and seniors. Wheelchair users are counted
     * within those travellers.
     */
    static final int MAX_PASSENGERS = 5;

    private PassengerCountView view;
    private int adults;
    private int children;
    private int seniors;

    public void attachView(PassengerCountView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void setCounts(int adults, int children, int seniors, int wheelchairs) {
        this.adults = adults;
        this.children = children;
        this.seniors = seniors;
        show(wheelchairs);
    }

    public void incrementAdults() {
        // A plus press at the cap changes nothing, but the screen still re-renders. Each increment
        // method works this way.
        if (total() < MAX_PASSENGERS) {
            adults++;
        }
        // The wheelchair count is read from the view, so show can clamp it to the new total.
        show(view.getWheelchairCount());
    }

    public void decrementAdults() {
        if (adults > 0) {
            adults--;
        }
        show(view.getWheelchairCount());
    }

    public void incrementChildren() {
        if (total() < MAX_PASSENGERS) {
            children++;
        }
        show(view.getWheelchairCount());
    }

    public void decrementChildren() {
        if (children > 0) {
            children--;
        }
        show(view.getWheelchairCount());
    }

    public void incrementSeniors() {
        if (total() < MAX_PASSENGERS) {
            seniors++;
        }
        show(view.getWheelchairCount());
    }

    public void decrementSeniors() {
        if (seniors > 0) {
            seniors--;
        }
        show(view.getWheelchairCount());
    }

    /** Shows what is wrong with the counts, if anything; true when something is. */
    public boolean hasError() {
        // The empty case is checked first. Zero passengers reports passenger_required, never the
        // accompaniment error.
        if (total() == 0) {
            view.showErrorMessage(R.string.passenger_required);
            return true;
        }
        // One child with no adult or senior fails. One child with one senior passes.
        if (children > 0 && adults + seniors == 0) {
            view.showErrorMessage(R.string.passenger_accompany_required);
            return true;
        }
        view.hideErrorMessage();
        return false;
    }

    /** The counts under the keys the search form reads. */
    public Bundle getPassengerCounts() {
        Bundle counts = new Bundle();
        counts.putInt("adultCount", adults);
        counts.putInt("childCount", children);
        counts.putInt("seniorCount", seniors);
        // The wheelchair value comes from the view, already clamped to the total by the last show
        // call.
        counts.putInt("wheelchairCount", view.getWheelchairCount());
        return counts;
    }

    private int total() {
        return adults + children + seniors;
    }

    private void show(int wheelchairs) {
        view.hideErrorMessage();
        view.showAdultsCount(adults);
        view.showChildrenCount(children);
        view.showSeniorCount(seniors);
        // Plus buttons are disabled once the total reaches MAX_PASSENGERS. Each minus button is
        // disabled only at zero for its own type.
        boolean room = total() < MAX_PASSENGERS;
        view.setAdultPlusEnabled(room);
        view.setChildrenPlusEnabled(room);
        view.setSeniorPlusEnabled(room);
        view.setAdultMinusEnabled(adults > 0);
        view.setChildrenMinusEnabled(children > 0);
        view.setSeniorMinusEnabled(seniors > 0);
        // The choices run from 0 to the total. For 3 travellers the entries are "0", "1", "2" and
        // "3".
        CharSequence[] entries = new CharSequence[total() + 1];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = String.valueOf(i);
        }
        view.setWheelchairCountEntries(entries);
        // Removing a traveller can lower the wheelchair count. With 4 wheelchairs and a new total
        // of 3, it is set to 3.
        view.setWheelchairCount(Math.min(wheelchairs, total()));
    }
}
