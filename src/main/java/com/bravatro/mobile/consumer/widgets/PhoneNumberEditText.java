/*
 * Edits phone numbers and, by default, reshapes input into groups of three, three and the rest,
 * separated by dashes, as the user types. PhoneNumberTextWatcher strips dashes, reinserts them,
 * writes the text back, places the cursor and calls FullPhoneNumberListener when the text reaches
 * full length. setFormatField(false) turns the reshaping off and raises that full length from 12
 * to 15. Autofill text longer than ten characters is cut to its last ten before it is set.
 */
package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.autofill.AutofillValue;

import androidx.appcompat.widget.AppCompatEditText;

public class PhoneNumberEditText extends AppCompatEditText {


    /**
     * The watcher calls this after a change that leaves the text at exactly its full length.
     */
    public interface FullPhoneNumberListener {
        void onFilled();
    }

    /**
     * The setter changes formatting only for the instance it is called on.
     */
    private boolean formatField = true;
    private FullPhoneNumberListener fullPhoneNumberListener;

    public void setFormatField(boolean formatField){
        this.formatField = formatField;
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new PhoneNumberTextWatcher());
    }

    public void setOnFullPhoneNumberFieldListener(FullPhoneNumberListener fullPhoneNumberListener) {
        this.fullPhoneNumberListener = fullPhoneNumberListener;
    }

    public class PhoneNumberTextWatcher implements TextWatcher {

        private int cursorPosition;
        private boolean updating;

        private String formatInput(CharSequence input) {
            String string = input.toString().replace("-", "");

            StringBuilder builder = new StringBuilder(string);

            // Thresholds count raw characters before any dash is added. Four or more put a dash
            // after the third character, and seven or more put one at index 7, which is after the
            // sixth raw character. So 1234567890 gives 123-456-7890, twelve characters long.
            int length = builder.length();
            if (length >= 4) {
                builder.insert(3, '-');
            }

            if (length >= 7) {
                builder.insert(7, '-');
            }

            String result = builder.toString();
            int resultLength = result.length();

            if (resultLength > 15) {
                result = result.substring(0, 15);
            }

            return result;
        }

        /**
         * Moves the cursor by the length change only when it is past 0, is not now on a dash, and
         * either was at the old end or the old text had no dash.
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
                    && (cursorPosition == oldText.length() || !oldText.contains("-"));
        }

        private boolean isCursorOnSeparator(String text) {
            return text.length() > cursorPosition && text.charAt(cursorPosition) == '-';
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!updating) {
                updating = true;

                cursorPosition = getSelectionStart();
                String newText;
                if (formatField) {
                    newText = formatInput(s);
                } else {
                    newText = s.toString();
                }

                setText(newText);
                // Full length is 12 when formatting, which is ten characters plus two dashes, and
                // 15 otherwise, which matches the cap in formatInput.
                int maxlength;
                if (formatField) {
                    maxlength = 12;
                } else {
                    maxlength = 15;
                }

                int value = updateCursorPosition(s.toString(), newText);

                setSelection(Math.min(value > maxlength ? maxlength : value, newText.length()));

                // This fires on every change that leaves the text at full length, not only the
                // first one.
                if (fullPhoneNumberListener != null && newText.length() == maxlength) {
                    fullPhoneNumberListener.onFilled();
                }
            }
            updating = false;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public void autofill(AutofillValue value) {
        // A 12-character value keeps only its final 10 characters and drops the leading part.
        // Values of ten characters or fewer get the default autofill.
        if(value.isText() && value.getTextValue().length() > 10){
            setText(value.getTextValue().toString().substring(value.getTextValue().length()-10));
        } else {
            super.autofill(value);
        }
    }
}
