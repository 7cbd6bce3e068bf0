/*
 * A frame whose height follows an expansion fraction from 0 to 1. expand and collapse animate that
 * fraction over 300 ms from wherever it stands, while setExpanded jumps straight to an end. Every
 * new fraction passes through setExpansion, which updates the state, visibility and layout and
 * tells the listener. onMeasure then scales the children's measured height by the fraction. The
 * layout starts hidden at fraction 0.
 */
package com.bravatro.mobile.consumer.widgets.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that shows its content expanded or folds it away, animating between the two. Listeners
 * hear the fraction shown (0 to 1) and the state: 0 collapsed, 1 collapsing, 2 expanding,
 * 3 expanded.
 */
public class ExpandableLayout extends FrameLayout {

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    private float expansion;
    private int state = COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    /** Sets the state at once, without animating. */
    public void setExpanded(boolean expanded) {
        // Cancelling first stops a running animation from overwriting the end value with a later
        // frame.
        if (animator != null) {
            animator.cancel();
        }
        setExpansion(expanded ? 1f : 0f);
    }

    public void expand() {
        animateTo(1f);
    }

    public void collapse() {
        animateTo(0f);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // Already at the target, so nothing runs; setExpansion still re-applies the state and
        // notifies the listener once.
        if (expansion == target) {
            setExpansion(target);
            return;
        }
        // The direction comes from the current fraction. Collapsing from 0.4 gives COLLAPSING, and
        // a reversal part-way continues from 0.4 instead of restarting at an end.
        state = target > expansion ? EXPANDING : COLLAPSING;
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> setExpansion((Float) animation.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        // Only exactly 0 or 1 changes the state; fractions in between keep the EXPANDING or
        // COLLAPSING that animateTo set.
        if (expansion == 0f) {
            state = COLLAPSED;
        } else if (expansion == 1f) {
            state = EXPANDED;
        }
        // GONE at 0 takes the view out of layout entirely rather than leaving a zero-height gap.
        setVisibility(expansion == 0f ? GONE : VISIBLE);
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(expansion, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The children measure at full size first, and the height is then cut. Content measuring
        // 200 px at fraction 0.25 is given 50 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
