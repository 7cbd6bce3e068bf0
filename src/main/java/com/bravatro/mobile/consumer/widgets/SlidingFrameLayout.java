/*
 * Lets a frame be positioned by fractions of its own size. setXFraction and setYFraction store the
 * fraction and translate the frame by its width or height times that fraction. Before the frame
 * has a size, the translation waits for a one-time pre-draw listener that reapplies the stored
 * fraction, so the latest value set wins.
 */
package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SlidingFrameLayout extends FrameLayout {

    private float yFraction = 0;
    private float xFraction = 0;

    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    private ViewTreeObserver.OnPreDrawListener yPreDrawListener;

    public SlidingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getXFraction() {
        return xFraction;
    }

    public float getYFraction() {
        return this.yFraction;
    }

    /**
     * For example, a width of 400 with fraction -0.5 gives translationX -200, and fraction 1 moves
     * the frame one full width to the right.
     */
    public void setXFraction(float fraction) {
        this.xFraction = fraction;
        if (getWidth() == 0) {
            if (preDrawListener == null) {
                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first so that it runs once, then reads the
                        // field rather than the original argument.
                        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                        setXFraction(xFraction);
                        // Returning true lets the pending draw go ahead with the new translation.
                        return true;
                    }
                };
                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        } else {
            setTranslationX(getWidth() * fraction);
        }
    }

    public void setYFraction(float fraction) {
        this.yFraction = fraction;
        if (getHeight() == 0) {
            if (yPreDrawListener == null) {
                yPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        getViewTreeObserver().removeOnPreDrawListener(yPreDrawListener);
                        setYFraction(yFraction);
                        return true;
                    }
                };
                getViewTreeObserver().addOnPreDrawListener(yPreDrawListener);
            }
        } else {
            setTranslationY(getHeight() * fraction);
        }
    }
}
