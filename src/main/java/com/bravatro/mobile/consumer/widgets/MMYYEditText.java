/*
 * Keeps typed text in MM/YY shape: on every change, MMYYTextWatcher strips slashes, inserts one
 * after the second character once three or more remain, trims to five characters, writes the text
 * back and moves the cursor. Its updating flag makes the nested change raised by setText skip
 * reformatting.
 */
package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MMYYEditText extends AppCompatEditText {

    public MMYYEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        addTextChangedListener(new MMYYTextWatcher());
    }

    public class MMYYTextWatcher implements TextWatcher {

        private int cursorPosition;
        private boolean updating;

        private String formatInput(CharSequence input) {
            String string = input.toString().replace("/", "");

            StringBuilder builder = new StringBuilder(string);

            // Measured before the insert, so 1225 becomes 12/25, and 122503 becomes 12/2503, which
            // is cut to 12/25 below.
            int length = builder.length();
            if (length >= 3) {
                builder.insert(2, '/');
            }

            String result = builder.toString();
            int resultLength = result.length();

            if (resultLength > 5) {
                result = result.substring(0, 5);
            }

            return result;
        }

        /**
         * The cursor moves by the length change only if it was past 0, was at the old end or the
         * old text had no slash, and is not now on a slash. For example, old 122 with the cursor
         * at 3 becomes 12/2, and the cursor goes to 4.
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
            if (!updating) {
                updating = true;

                cursorPosition = getSelectionStart();
                String newText = formatInput(s);
                setText(newText);
                // Math.min keeps the cursor inside the new text, which trimming can make shorter
                // than the old.
                setSelection(Math.min(updateCursorPosition(s.toString(), newText), newText.length()));
            }
            updating = false;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
