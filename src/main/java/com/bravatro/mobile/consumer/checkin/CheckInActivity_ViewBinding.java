/*
 * Fills CheckInActivity's toolbar, pager and tab layout fields from the given root view. Each
 * lookup throws an exception naming the field if the id is missing or the view has another type.
 * unbind only drops the activity reference and leaves the three view fields set, and a second call
 * throws IllegalStateException.
 */
package com.bravatro.mobile.consumer.checkin;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.bravatro.mobile.consumer.R;

public class CheckInActivity_ViewBinding implements Unbinder {
    private CheckInActivity target;

    public CheckInActivity_ViewBinding(CheckInActivity target, View source) {
        this.target = target;

        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.check_in_viewpager, "field 'viewPager'", ViewPager.class);
        target.checkInTabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.check_in_tablayout, "field 'checkInTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
