/*
 * Binds the main activity's fragment container and bottom navigation bar after the superclass
 * constructor has bound the drawer views; findRequired is given a field description along with
 * each view id and type.
 */
package com.bravatro.mobile.consumer;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import binding.ViewFinder;

public class MainActivity_ViewBinding extends DrawerActivity_ViewBinding {

    private MainActivity target2;

    public MainActivity_ViewBinding(final MainActivity target2, final View source) {
        super(target2, source);
        this.target2 = target2;

        target2.parentContainer = ViewFinder.findRequired(source, R.id.parent_container, "field 'parentContainer'", FrameLayout.class);
        target2.bottomNav = ViewFinder.findRequired(source, R.id.cat_bottom_nav, "field 'bottomNav'", BottomNavigationView.class);

    }

}
