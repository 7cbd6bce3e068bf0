/*
 * Binds the fragment container after the superclass constructor has bound the drawer views.
 */
package com.bravatro.mobile.consumer;

import android.view.View;
import android.widget.FrameLayout;

import binding.ViewFinder;

public class PlainDrawerActivity_ViewBinding extends DrawerActivity_ViewBinding {

    private PlainDrawerActivity target3;

    public PlainDrawerActivity_ViewBinding(final PlainDrawerActivity target3, final View source) {
        super(target3, source);
        this.target3 = target3;

        target3.parentContainer = ViewFinder.findRequired(source, R.id.parent_container, "field 'parentContainer'", FrameLayout.class);

    }

}
