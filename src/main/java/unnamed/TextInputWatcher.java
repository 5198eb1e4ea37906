/*
 * Watches an EditText inside a TextInputLayout, and only after each change does it do any work. It
 * calls the layout's u with the negation of F0, then calls n and v with the text when flags p and
 * x are set. It then compares the line count with the last one seen; when the text loses lines,
 * the minimum height is set back to the layout's y0.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputWatcher implements TextWatcher {
    public final TextInputLayout inputLayout;
    public final EditText editText;
    /**
     * watch line count so that we can compare the editText line count to see if it shrunk, so that we can reset the
     * height of the edit text as needed
     */
    public int lineCount;

    public TextInputWatcher(TextInputLayout inputLayout, EditText editText) {
        this.inputLayout = inputLayout;
        this.editText = editText;
        // TextView.getLineCount returns 0 before the first layout, so the starting count may be 0.
        lineCount = editText.getLineCount();
    }

    @Override
    public final void afterTextChanged(Editable s) {
        final TextInputLayout inputLayout = this.inputLayout;
        inputLayout.u(!inputLayout.F0, false);
        if (inputLayout.p) {
            inputLayout.n(s);
        }
        if (inputLayout.x) {
            inputLayout.v(s);
        }

        int editTextLineCount = editText.getLineCount();
        final int lineCount = TextInputWatcher.this.lineCount;
        // Example: going from 3 lines to 2 sets the minimum height to y0, while going from 2 to 3
        // only records the new count.
        if (editTextLineCount != lineCount) {
            if (editTextLineCount < lineCount) {
                int minHeight = ViewCompat.getMinimumHeight(editText);
                int adjustHeight = inputLayout.y0;
                // The minimum height is only set when it differs, which avoids a needless layout
                // request.
                if (minHeight != adjustHeight) {
                    editText.setMinimumHeight(adjustHeight);
                }
            }
            TextInputWatcher.this.lineCount = editTextLineCount;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
