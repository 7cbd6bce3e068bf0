/*
 * Applies a target visibility to a view when an animated transition ends, and keeps the parent's
 * layout suppressed while it runs. Construction suppresses layout at once. Pausing or ending
 * releases the suppression and applies the target visibility, while resuming suppresses again and
 * shows the view. A cancel blocks every later visibility change. The transition end and finish
 * callbacks only detach the listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class VisibilityTransitionListener extends AnimatorListenerAdapter implements TransitionCallback {
    /**
     * Despite its name, this holds whether parent layout is currently suppressed, so repeated
     * requests for the same state can be skipped.
     */
    public boolean visible;
    public boolean cancelled = false;
    public final View view;
    public final int visibility;
    public final ViewGroup parent;
    public final boolean suppressLayout;

    public VisibilityTransitionListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
        // The parent is captured once here; if the view has none, suppression and invalidation are
        // skipped.
        this.parent = (ViewGroup) view.getParent();
        this.suppressLayout = true;
        suppressParentLayout(true);
    }

    @Override
    public final void onTransitionEnd(TransitionHandle transition) {
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause(TransitionHandle transition) {
        suppressParentLayout(false);
        if (!cancelled) {
            ViewVisibility.setTransitionVisibility(view, visibility);
        }
    }

    @Override
    public final void onTransitionCancel(TransitionHandle transition) {}

    @Override
    public final void onTransitionFinish(TransitionHandle transition) {
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionBegin(TransitionHandle transition) {}

    @Override
    public final void onTransitionResume(TransitionHandle transition) {
        suppressParentLayout(true);
        if (!cancelled) {
            // 0 is View.VISIBLE, so the view is shown while the transition runs again.
            ViewVisibility.setTransitionVisibility(view, 0);
        }
    }

    public final void suppressParentLayout(boolean suppress) {
        // Acts only on a change of state, so two suppress calls in a row reach LayoutSuppressor
        // once; with no parent, not even the flag changes.
        if (suppressLayout && this.visible != suppress) {
            if (parent != null) {
                visible = suppress;
                LayoutSuppressor.suppressLayout(parent, suppress);
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        // A reversed run ends with no change here; its visibility was already set in
        // onAnimationStart.
        if (!isReverse) {
            if (!cancelled) {
                ViewVisibility.setTransitionVisibility(view, visibility);
                if (parent != null) {
                    parent.invalidate();
                }
            }
            // Runs even after a cancel, so a cancelled forward run still releases the parent's
            // layout.
            suppressParentLayout(false);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {}

    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        if (isReverse) {
            ViewVisibility.setTransitionVisibility(view, 0);
            if (parent != null) {
                parent.invalidate();
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            ViewVisibility.setTransitionVisibility(view, visibility);
            if (parent != null) {
                parent.invalidate();
            }
        }
        suppressParentLayout(false);
    }

    @Override
    public final void onTransitionStart(TransitionHandle transition) {
        throw null;
    }
}
