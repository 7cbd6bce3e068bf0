/*
 * Binds a HomeETicketCheckInView. Each required view is looked up by id in the source and stored
 * in the target's fields, and the arrow view is wired to call expandCollapse. unbind clears this
 * binding's target reference and the arrow's click listener but leaves the target's view fields
 * set. Calling it twice throws IllegalStateException.
 */
package com.bravatro.mobile.consumer.home.tripstates;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.expandablelayout.ExpandableLayout;

import binding.ClickAction;
import binding.ViewFinder;

public class HomeETicketCheckInView_ViewBinding implements Unbinder {
    private HomeETicketCheckInView target;
    /**
     * Kept so unbind can detach the arrow's click listener.
     */
    private View openCloseView;

    /**
     * target is final so the click listener below can call it; the listener keeps that reference
     * until unbind removes the listener.
     */
    public HomeETicketCheckInView_ViewBinding(final HomeETicketCheckInView target, View source) {
        this.target = target;

        View view;
        target.departureDateText = ViewFinder.findRequiredViewAsType(source, R.id.departing, "field 'departureDateText'", TextView.class);
        target.departureTimeText = ViewFinder.findRequiredViewAsType(source, R.id.depart_time_home, "field 'departureTimeText'", TextView.class);
        target.scheduleLabel = ViewFinder.findRequiredViewAsType(source, R.id.schedule_home, "field 'scheduleLabel'", TextView.class);
        target.departCityStateTxt = ViewFinder.findRequiredViewAsType(source, R.id.depart_city_state_home, "field 'departCityStateTxt'", TextView.class);
        target.getMeToStationText = ViewFinder.findRequiredViewAsType(source, R.id.get_me_to_station_home, "field 'getMeToStationText'", TextView.class);
        target.trackMyBusText = ViewFinder.findRequiredViewAsType(source, R.id.track_my_bus_home, "field 'trackMyBusText'", TextView.class);
        target.welcomeText = ViewFinder.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", TextView.class);
        target.viewTripDetails = ViewFinder.findRequiredViewAsType(source, R.id.check_in, "field 'viewTripDetails'", Button.class);
        target.viewMyTrip = ViewFinder.findRequiredViewAsType(source, R.id.view_my_trip_home, "field 'viewMyTrip'", TextView.class);
        target.mobileAppMessage = ViewFinder.findRequiredViewAsType(source, R.id.mobile_app_info, "field 'mobileAppMessage'", TextView.class);
        // Looked up as a plain View so the same object can be cast into openCloseIV and also get
        // the click listener; the label names both uses for the error message.
        view = ViewFinder.findRequiredView(source, R.id.open_close_view, "field 'openCloseIV' and method 'expandCollapse'");
        target.openCloseIV = ViewFinder.castView(view, R.id.open_close_view, "field 'openCloseIV'", ImageView.class);
        openCloseView = view;
        // Each click reaches the target's expandCollapse through ClickAction.doClick.
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View view) {
                target.expandCollapse();
            }
        });
        target.mobileInfoExpandableLayout = ViewFinder.findRequiredViewAsType(source, R.id.overlay, "field 'mobileInfoExpandableLayout'", ExpandableLayout.class);
        target.learnMoreLink = ViewFinder.findRequiredViewAsType(source, R.id.learn_more_link, "field 'learnMoreLink'", TextView.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Without this, the arrow would still call expandCollapse on the target after unbinding.
        openCloseView.setOnClickListener(null);
        openCloseView = null;
    }
}
