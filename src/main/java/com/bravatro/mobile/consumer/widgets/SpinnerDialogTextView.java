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
        readEntries(attrs);
    }

    // Home, trips and check-in

    // Booking and purchase

    // Rewards and sign-in
    public interface OnItemSelectedListener {
        void onItemSelected(android.view.View view, int position);
    }

    private CharSequence[] entries = new CharSequence[0];

    /** The layout's android:entries, when it names them. */
    private void readEntries(AttributeSet attrs) {
        android.content.res.TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] fromLayout = array.getTextArray(0);
        array.recycle();
        if (fromLayout != null) {
            setEntries(fromLayout);
        }
    }

    private int selectedPosition = -1;
    private OnItemSelectedListener onItemSelectedListener;

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
        setClickable(true);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Shows the entry at position; -1 shows none (the hint). */
    public void setSelection(int position) {
        selectedPosition = position >= 0 && position < entries.length ? position : -1;
        setText(selectedPosition < 0 ? "" : entries[selectedPosition]);
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public String getSelectedItem() {
        return selectedPosition < 0 ? null : entries[selectedPosition].toString();
    }

    /** A tap shows the entries in a dialog; the one chosen is selected and reported. */
    @Override
    public boolean performClick() {
        super.performClick();
        new androidx.appcompat.app.AlertDialog.Builder(getContext())
                .setItems(entries, (dialog, which) -> {
                    setSelection(which);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(this, which);
                    }
                })
                .show();
        return true;
    }

    // Reminders and push
}
