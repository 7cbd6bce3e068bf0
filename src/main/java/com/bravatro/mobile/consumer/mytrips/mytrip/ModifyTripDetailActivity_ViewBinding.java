/*
 * Sets each of the activity's ten text fields and its toolbar by looking up the matching id in the
 * given root view through ViewFinder. It holds the activity until unbind. Build it after the
 * activity's layout is set so every id can be found, and call unbind no more than once.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class ModifyTripDetailActivity_ViewBinding implements Unbinder {

    /**
     * Stays non-null from construction until unbind, and unbind uses null to tell that the
     * bindings are already cleared.
     */
    private ModifyTripDetailActivity target;

    /**
     * source is the root searched for each id; each lookup passes the id, a text naming the field
     * it fills and the expected view class.
     */
    public ModifyTripDetailActivity_ViewBinding(ModifyTripDetailActivity target, View source) {
        this.target = target;
        target.txtModifyTripDetailTitle = ViewFinder.findRequiredViewAsType(source, R.id.txt_modify_trip_detail_title, "field 'txtModifyTripDetailTitle'", TextView.class);
        target.txtModifyTripTitle1 = ViewFinder.findRequiredViewAsType(source, R.id.txt_modify_trip_title1, "field 'txtModifyTripTitle1'", TextView.class);
        target.txtModifyTripTitle2 = ViewFinder.findRequiredViewAsType(source, R.id.txt_modify_trip_title2, "field 'txtModifyTripTitle2'", TextView.class);
        target.txtModifyTripTitle3 = ViewFinder.findRequiredViewAsType(source, R.id.txt_modify_trip_title3, "field 'txtModifyTripTitle3'", TextView.class);
        target.txtModifyTripMessage1 = ViewFinder.findRequiredViewAsType(source, R.id.txt_modify_trip_message1, "field 'txtModifyTripMessage1'", TextView.class);
        target.txtModifyTripMessage2 = ViewFinder.findRequiredViewAsType(source, R.id.txt_modify_trip_message2, "field 'txtModifyTripMessage2'", TextView.class);
        target.txtModifyTripMessage3 = ViewFinder.findRequiredViewAsType(source, R.id.txt_modify_trip_message3, "field 'txtModifyTripMessage3'", TextView.class);
        target.txtModifyTripMessage4 = ViewFinder.findRequiredViewAsType(source, R.id.txt_modify_trip_message4, "field 'txtModifyTripMessage4'", TextView.class);
        target.txtModifyTripMessage5 = ViewFinder.findRequiredViewAsType(source, R.id.txt_modify_trip_message5, "field 'txtModifyTripMessage5'", TextView.class);
        target.txtModifyTripMessage6 = ViewFinder.findRequiredViewAsType(source, R.id.txt_modify_trip_message6, "field 'txtModifyTripMessage6'", TextView.class);
        // The toolbar is looked up last and cast to the androidx Toolbar, which the activity sets
        // as its action bar.
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // A second call throws IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only this binding's reference is dropped; the activity's fields keep the views they were
        // given.
        target = null;
    }
}
