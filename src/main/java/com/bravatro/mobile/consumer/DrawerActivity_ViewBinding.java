/*
 * Binds a DrawerActivity's drawer layout, toolbar and drawer list to the views found in a source
 * view, and clears those three fields again on unbind. The constructor does all the lookups at
 * once, and unbind can succeed only once per binding object.
 */
package com.bravatro.mobile.consumer;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import binding.ViewFinder;

public class DrawerActivity_ViewBinding implements Unbinder {

    private DrawerActivity target;

    public DrawerActivity_ViewBinding(final DrawerActivity target, final View source) {
        this.target = target;

        target.drawerLayout = ViewFinder.findRequired(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.toolbar = ViewFinder.findRequired(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawerList = ViewFinder.findRequired(source, R.id.drawer_list, "field 'drawerList'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is cleared before the fields are nulled. A second unbind therefore hits the
        // null check and throws instead of touching the activity again.
        final DrawerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.drawerLayout = null;
        target.toolbar = null;
        target.drawerList = null;
    }
}
