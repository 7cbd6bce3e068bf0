/*
 * Draws a row of page dots. createDots inflates one ImageView per page and shows the first as
 * selected, and selectDot later swaps the selected and unselected drawables read from the view's
 * attributes. Both methods set the content description as a page string, a one-based number, an of
 * string and the dot count. Taps on a dot are forwarded with its zero-based index.
 */
package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import navigation.DotsIndicatorStyleable;

import com.bravatro.mobile.consumer.R;

import indicator.BaseDotsIndicator;

public class DotsIndicator extends BaseDotsIndicator {
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    private DotClickListener dotClickListener;

    public interface DotClickListener {
        void onDotClicked(int position);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, DotsIndicatorStyleable.attributes);
            // Index 1 of the styled attributes gives the selected drawable and index 0 the
            // unselected one. Without attrs both stay null and the dots show no image.
            selectedDrawable = ta.getDrawable(1);
            unselectedDrawable = ta.getDrawable(0);
            ta.recycle();
        }
    }

    public void createDots(int dotsCount) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Dots are appended to any existing children, so a second call adds more, and the count in
        // the description includes them all.
        for (int i = 0; i < dotsCount; i++) {
            final ImageView dot = (ImageView) inflater.inflate(R.layout.dot_indicator, this, false);
            if (i == 0) {
                dot.setImageDrawable(selectedDrawable);
            } else {
                dot.setImageDrawable(unselectedDrawable);
            }
            final int position = i;
            // The click listener must be set before createDots for the dots to get one; the inner
            // check covers a listener later set to null.
            if (dotClickListener != null) {
                dot.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dotClickListener != null) {
                            dotClickListener.onDotClicked(position);
                        }
                    }
                });
            }
            addView(dot);
        }

        // Lets TalkBack read the page number, starting at page 1
        setContentDescription(getContext().getString(R.string.page) + 1 +
                getContext().getString(R.string.of) + getChildCount());
    }

    public void selectDot(int position) {
        final int dotsCount = getChildCount();
        // An out-of-range position is ignored and leaves the current dot and description. For
        // example, with three dots, selectDot(2) marks the third dot and the description reads
        // page, 3, of, 3.
        if (position < 0 || position >= dotsCount) {
            return;
        }

        for (int i = 0; i < dotsCount; i++) {
            ImageView dot = (ImageView) getChildAt(i);
            if (i == position) {
                dot.setImageDrawable(selectedDrawable);
            } else {
                dot.setImageDrawable(unselectedDrawable);
            }
        }

        setContentDescription(getContext().getString(R.string.page) + (position + 1) +
                getContext().getString(R.string.of) + dotsCount);
    }

    public void setDotsIndicatorListener(DotClickListener listener) {
        this.dotClickListener = listener;
    }
}
