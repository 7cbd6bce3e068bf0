/*
 * Binds the plain activity's fragment container and toolbar, and clears both fields when unbound.
 */
package com.bravatro.mobile.consumer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import binding.ViewFinder;

public class PlainActivity_ViewBinding implements Unbinder {

    private PlainActivity target;

    public PlainActivity_ViewBinding(final PlainActivity target, final View source) {
        this.target = target;

        target.parentContainer = ViewFinder.findRequired(source, R.id.parent_container, "field 'parentContainer'", FrameLayout.class);
        target.toolbar = ViewFinder.findRequired(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);

    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        final PlainActivity target = this.target;
        // The target is set to null on the first unbind, so a second call throws instead of
        // clearing fields on an activity that is already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.parentContainer = null;
        target.toolbar = null;

    }
}
