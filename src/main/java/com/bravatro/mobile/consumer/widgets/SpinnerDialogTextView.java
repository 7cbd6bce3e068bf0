package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text field that shows its choices in a dialog, like a spinner.
 */
public class SpinnerDialogTextView extends AppCompatTextView {

    public SpinnerDialogTextView(Context context) {
        super(context);
    }

    public SpinnerDialogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Home, trips and check-in

    // Booking and purchase

    // Rewards and sign-in

    // Reminders and push
}
