package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import android.content.res.TypedArray;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field that shows its choices in a dialog, like a spinner.
 */
public class SpinnerDialogTextView extends AppCompatTextView {

    public SpinnerDialogTextView(Context context) {
        super(context);
        setOnClickListener(v -> showChoices());
    }

    public SpinnerDialogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readEntries(context, attrs);
    }

    /** Told the position the user picked in the dialog. */
    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position);
    }

    private CharSequence[] entries = new CharSequence[0];
    private int selection = -1;
    private OnItemSelectedListener onItemSelectedListener;

    /** The choices may come from the layout's android:entries, as for a Spinner. */
    private void readEntries(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.entries});
        CharSequence[] layoutEntries = array.getTextArray(0);
        array.recycle();
        if (layoutEntries != null) {
            setEntries(layoutEntries);
        }
        setOnClickListener(v -> showChoices());
    }

    /** The choices; the first one is selected when there was no selection in range. */
    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
        setSelection(selection >= 0 && selection < entries.length ? selection : 0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Shows the entry at position; positions out of range select nothing. */
    public void setSelection(int position) {
        selection = position >= 0 && position < entries.length ? position : -1;
        setText(selection >= 0 ? entries[selection] : null);
    }

    public int getSelectedItemPosition() {
        return selection;
    }

    /** The selected entry's text, or null when nothing is selected. */
    public String getSelectedItem() {
        return selection >= 0 ? entries[selection].toString() : null;
    }

    /** A listener of a spinner in a form (the same callback). */
    public interface SpinnerSelectionListener extends OnItemSelectedListener {
    }

    public CharSequence getEntry(int position) {
        return entries[position];
    }

    public int getSize() {
        return entries.length;
    }

    /** Shows the selected entry again (after the entries' texts changed). */
    public void updateText() {
        setSelection(selection);
    }

    private void showChoices() {
        if (entries.length == 0) {
            return;
        }
        // An entry that repeats an earlier one's text is one choice, listed at its first position.
        List<String> choices = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < entries.length; i++) {
            if (!choices.contains(entries[i].toString())) {
                choices.add(entries[i].toString());
                positions.add(i);
            }
        }
        new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(choices.toArray(new CharSequence[0]), choices.indexOf(getSelectedItem()), (dialog, which) -> {
                    dialog.dismiss();
                    setSelection(positions.get(which));
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(this, positions.get(which));
                    }
                })
                .show();
    }
}
