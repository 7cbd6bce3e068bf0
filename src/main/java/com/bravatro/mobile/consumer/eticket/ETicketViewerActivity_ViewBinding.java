/*
 * Assigns the activity's toolbar, pager and dots indicator from the content view when
 * ButterKnife.bind(this) runs in onCreate. unbind drops only the activity reference and leaves the
 * three view fields assigned.
 */
package com.bravatro.mobile.consumer.eticket;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.DotsIndicator;

import binding.ViewFinder;

/**
 * View binding for ETicketViewerActivity
 */
public class ETicketViewerActivity_ViewBinding implements Unbinder {

    private ETicketViewerActivity target;

    public ETicketViewerActivity_ViewBinding(ETicketViewerActivity target, View source) {
        this.target = target;

        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pager = ViewFinder.findRequiredViewAsType(source, R.id.viewer, "field 'pager'", ViewPager.class);
        target.dotIndicator =
                ViewFinder.findRequiredViewAsType(source, R.id.indicator, "field 'dotIndicator'", DotsIndicator.class);
    }

    @Override
    public void unbind() {
        // There is no null check, so a repeated call just sets the reference to null again.
        target = null;
    }
}
