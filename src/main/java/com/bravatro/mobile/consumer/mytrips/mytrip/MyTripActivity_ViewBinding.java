/*
 * Connects MyTripActivity's fields to views in the given root view and connects five of those
 * views to click handlers on the activity. A field with no handler is filled by one lookup, typed
 * or plain. A view that also has a handler is first looked up as a plain View, then cast to its
 * field's type and kept in a field of this binding. It then gets a ClickAction that calls the
 * matching activity method. The constructor needs a root that holds every id, and unbind clears
 * the activity reference once and throws if called again.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.bravatro.mobile.consumer.R;

import binding.ClickAction;
import binding.ViewFinder;

public class MyTripActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled, kept until unbind sets it to null.
     */
    private MyTripActivity target;

    /**
     * These five fields hold the views that received click listeners, one per handler the activity
     * exposes.
     */
    private View transparentViewRef;
    private View cancelButtonView;
    private View imgCloseView;
    private View closeButtonView;
    private View notificationSettingsView;

    /**
     * target is final so the anonymous listeners can capture it. They call through this parameter,
     * not through the field, so clearing the field does not change what they call.
     */
    public MyTripActivity_ViewBinding(final MyTripActivity target, View source) {
        this.target = target;
        target.swipeRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field is a plain View, so no cast is needed; the same view then gets the tap
        // handler.
        target.transparentView = ViewFinder.findRequiredView(source, R.id.transparent_view, "field 'transparentView' and method 'onTransparentViewClick'");
        transparentViewRef = target.transparentView;
        // Taps on the transparent view go to onTransparentViewClick, with the clicked view
        // ignored.
        transparentViewRef.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View source) {
                target.onTransparentViewClick();
            }
        });
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = ViewFinder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.headerLayout = ViewFinder.findRequiredViewAsType(source, R.id.header, "field 'headerLayout'", LinearLayout.class);
        target.departureDateText = ViewFinder.findRequiredViewAsType(source, R.id.departure_date, "field 'departureDateText'", TextView.class);
        target.originCityStateText = ViewFinder.findRequiredViewAsType(source, R.id.origin_city_state, "field 'originCityStateText'", TextView.class);
        target.departureTimeText = ViewFinder.findRequiredViewAsType(source, R.id.departure_time, "field 'departureTimeText'", TextView.class);
        target.destCityStateText = ViewFinder.findRequiredViewAsType(source, R.id.dest_city_state, "field 'destCityStateText'", TextView.class);
        target.arrivalTimeText = ViewFinder.findRequiredViewAsType(source, R.id.arrival_time, "field 'arrivalTimeText'", TextView.class);
        target.headerContentLayout = ViewFinder.findRequiredViewAsType(source, R.id.header_content, "field 'headerContentLayout'", FrameLayout.class);
        target.expandView = ViewFinder.findRequiredViewAsType(source, R.id.expand_view, "field 'expandView'", ImageView.class);
        target.coordinatorLayout = ViewFinder.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.parent_layout = ViewFinder.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", RelativeLayout.class);
        target.collapsingToolbar = ViewFinder.findRequiredViewAsType(source, R.id.htab_collapse_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appBarLayout = ViewFinder.findRequiredViewAsType(source, R.id.htab_appbar, "field 'appBarLayout'", AppBarLayout.class);
        // bottomSheet is kept as a plain View with no narrower type.
        target.bottomSheet = ViewFinder.findRequiredView(source, R.id.layout_bottom_sheet, "field 'bottomSheet'");
        target.homeOption = ViewFinder.findRequiredViewAsType(source, R.id.home, "field 'homeOption'", TextView.class);
        target.bookTripOption = ViewFinder.findRequiredViewAsType(source, R.id.book_a_trip, "field 'bookTripOption'", TextView.class);
        target.tripsOption = ViewFinder.findRequiredViewAsType(source, R.id.trips, "field 'tripsOption'", TextView.class);
        target.bottomNavigation = ViewFinder.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
        target.modalText = ViewFinder.findRequiredViewAsType(source, R.id.modal_text, "field 'modalText'", TextView.class);
        target.closeIcon = ViewFinder.findRequiredViewAsType(source, R.id.close_icon, "field 'closeIcon'", ImageView.class);
        target.modalNotification = ViewFinder.findRequiredViewAsType(source, R.id.notification_modal, "field 'modalNotification'", ConstraintLayout.class);
        target.modalCancelTicket = ViewFinder.findRequiredViewAsType(source, R.id.cancel_ticket_modal, "field 'modalCancelTicket'", ConstraintLayout.class);
        // The plain View is kept for the listener, and the Button-typed copy goes into the
        // activity's field.
        View btCancelView = ViewFinder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onCancelTicketCancelButtonClick'");
        // castView narrows the found view to Button, the type of btCancel.
        target.btCancel = ViewFinder.castView(btCancelView, R.id.bt_cancel, "field 'btCancel'", Button.class);
        cancelButtonView = btCancelView;
        cancelButtonView.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View source) {
                target.onCancelTicketCancelButtonClick();
            }
        });
        // The close image uses the same pattern and goes to onCancelTicketCloseButtonClick.
        View btImgCloseView = ViewFinder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onCancelTicketCloseButtonClick'");
        target.imgClose = ViewFinder.castView(btImgCloseView, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = btImgCloseView;
        imgCloseView.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View source) {
                target.onCancelTicketCloseButtonClick();
            }
        });
        target.saveOptionLayout = ViewFinder.findRequiredViewAsType(source, R.id.save_option_layout, "field 'saveOptionLayout'", ConstraintLayout.class);
        target.saveOptionText = ViewFinder.findRequiredViewAsType(source, R.id.save_option, "field 'saveOptionText'", TextView.class);
        target.saveSwitch = ViewFinder.findRequiredViewAsType(source, R.id.save_switch, "field 'saveSwitch'", Switch.class);
        target.expandViewContainer = ViewFinder.findRequiredViewAsType(source, R.id.expand_view_container, "field 'expandViewContainer'", RelativeLayout.class);
        target.timeLayout = ViewFinder.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
        // These field names are used as declared on the activity, so the lookups must match them
        // exactly.
        target.cancel_tittle = ViewFinder.findRequiredViewAsType(source, R.id.cancel_tittle, "field 'cancel_tittle'", TextView.class);
        target.cancel_detail = ViewFinder.findRequiredViewAsType(source, R.id.cancel_detail, "field 'cancel_detail'", TextView.class);
        target.cancel_add_to_trip = ViewFinder.findRequiredViewAsType(source, R.id.cancel_add_to_trip, "field 'cancel_add_to_trip'", TextView.class);
        target.cancel_header = ViewFinder.findRequiredViewAsType(source, R.id.cancel_header, "field 'cancel_header'", FrameLayout.class);
        // Kept as a plain View like bottomSheet.
        target.bottom_bar_options_layout = ViewFinder.findRequiredView(source, R.id.bottom_bar_options_layout, "field 'bottom_bar_options_layout'");
        // Same lookup-cast-listen pattern for the close button, typed as ImageView and handled by
        // onCloseButtonClick.
        View btCloseView = ViewFinder.findRequiredView(source, R.id.bt_close, "field 'closeButton' and method 'onCloseButtonClick'");
        target.closeButton = ViewFinder.castView(btCloseView, R.id.bt_close, "field 'closeButton'", ImageView.class);
        closeButtonView = btCloseView;
        closeButtonView.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View source) {
                target.onCloseButtonClick();
            }
        });
        target.notificationPromptMessage = ViewFinder.findRequiredViewAsType(source, R.id.txt_notification_prompt_message, "field 'notificationPromptMessage'", TextView.class);
        // The notification settings control is a TextView that acts as a button and is handled by
        // onNotificationSettingsClick.
        View btNotificationSettingsView = ViewFinder.findRequiredView(source, R.id.bt_notification_settings, "field 'notificationSettingsButton' and method 'onNotificationSettingsClick'");
        target.notificationSettingsButton = ViewFinder.castView(btNotificationSettingsView, R.id.bt_notification_settings, "field 'notificationSettingsButton'", TextView.class);
        notificationSettingsView = btNotificationSettingsView;
        notificationSettingsView.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View source) {
                target.onNotificationSettingsClick();
            }
        });
        // The prompt container is bound last, as a LinearLayout.
        target.notificationPromptLayout = ViewFinder.findRequiredViewAsType(source, R.id.layout_notification_prompt, "field 'notificationPromptLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A repeated unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the reference is cleared; the listeners set above stay attached and the activity's
        // fields keep their views.
        target = null;
    }
}
