/*
 * Keeps typed text in MM/DD/YYYY shape: on each change, MMDDYYYYTextWatcher strips every slash,
 * puts one back after the second and fourth characters, trims to ten characters, writes the result
 * back and restores the cursor. Only slashes are stripped, so any other character passes through.
 * Autofill date values are formatted through DateUtils with the same pattern, and other autofill
 * values get the default handling.
 */
package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.autofill.AutofillValue;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Date;

import ui.DateUtils;

/**
 * An EditText field for inserting the date in MM/DD/YYYY format.
 */
public class MMDDYYYYEditText extends AppCompatEditText {

    public MMDDYYYYEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        addTextChangedListener(new MMDDYYYYTextWatcher());
    }

    /**
     * Turns the epoch-millisecond value carried by an autofill date into the same MM/dd/yyyy text
     * that the watcher produces.
     */
    private String formatDate(long date){
        return DateUtils.format(new Date(date), "MM/dd/yyyy");
    }

    @Override
    public void autofill(AutofillValue value) {
        if(value.isDate()){
            setText(formatDate(value.getDateValue()));
        } else {
            super.autofill(value);
        }
    }

    /**
     * Declaring the date type lets the autofill framework hand this field date values, which
     * autofill() then formats.
     */
    @Override
    public int getAutofillType() {
        return AUTOFILL_TYPE_DATE;
    }

    public class MMDDYYYYTextWatcher implements TextWatcher {

        private int cursorPosition;
        private boolean updating;

        private String formatInput(CharSequence input) {
            String string = input.toString().replace("/", "");

            StringBuilder builder = new StringBuilder(string);

            // Length is taken before any slash goes in, so both thresholds count raw characters:
            // 123456789 becomes 12/34/56789, which the cap below cuts to 12/34/5678.
            int length = builder.length();
            if (length >= 3) {
                builder.insert(2, '/');
            }

            if (length >= 5) {
                builder.insert(5, '/');
            }

            String result = builder.toString();
            int resultLength = result.length();

            if (resultLength > 10) {
                result = result.substring(0, 10);
            }

            return result;
        }

        /**
         * Shifts the cursor by the length change only when it is past 0, does not now sit on a
         * slash, and either was at the old end or the old text had no slash. For example, old 123
         * with the cursor at 3 becomes 12/3, a delta of 1, so the cursor goes to 4.
         */
        private int updateCursorPosition(String oldText, String newText) {
            int delta = newText.length() - oldText.length();

            if (!isCursorOnSeparator(newText) && shouldAdjustCursor(delta, oldText)) {
                cursorPosition += delta;
            }

            return cursorPosition;
        }

        private boolean shouldAdjustCursor(int delta, String oldText) {
            return cursorPosition > 0 && delta != 0
                    && (cursorPosition == oldText.length() || !oldText.contains("/"));
        }

        private boolean isCursorOnSeparator(String text) {
            return text.length() > cursorPosition && text.charAt(cursorPosition) == '/';
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // setText below re-enters this method, and the updating flag makes that nested call
            // skip. The flag is cleared on every exit.
            if (!updating) {
                updating = true;

                cursorPosition = getSelectionStart();
                String newText = formatInput(s);
                setText(newText);
                setSelection(Math.min(updateCursorPosition(s.toString(), newText), newText.length()));
            }
            updating = false;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
