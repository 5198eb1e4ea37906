/*
 * Inline score editor: it inflates an input field and a total-score label into itself.
 * setEditContent copies text size, typeface and maximum width from a BbKitGradablePickerView,
 * fills in both values, focuses the input and toggles the soft keyboard. Taps reported by
 * BbKitFullScreenHelper either refocus the input or clear focus and call
 * keyListener.onGradeFocusLost. Input goes through a number filter and a 15-character cap.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeFormatter;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitFullScreenHelper;

import unnamed.FocusChangeListener;
import unnamed.FragmentTextWatcher;

/**
 * view of editable score pill
 */
public class BbKitEditablePillView extends LinearLayout implements BbKitFullScreenHelper.OnFullScreenClickListener {

    /**
     * with Input method panel
     */
    public interface OnEditableViewKeyListener<V> {
        void onBackKey();
        void onKeyboardDone();
        void onGradeFocusLost();
    }

    /**
     * Pixel width of the total text, measured with the picker's paint in setEditContent.
     */
    public int totalScoreWidth = 0;
    public boolean editing = false;
    /**
     * Stays null until setOnEditableViewKeyListener is called; the code null-checks it before use.
     */
    public OnEditableViewKeyListener keyListener;

    public final BbKitEditText scoreInput;
    public final BbKitTextView totalScoreView;
    public final BbKitFullScreenHelper fullScreenHelper;
    public GradeFormatter gradeFormatter;

    public BbKitEditablePillView(Context context) {
        this(context, null);
    }

    public BbKitEditablePillView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbKitEditablePillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.bbkit_grade_editable_pill_view, this);
        scoreInput = (BbKitEditText) findViewById(R.id.bbkit_editable_input_score);
        totalScoreView = (BbKitTextView) findViewById(R.id.bbkit_editable_total_score);

        // This view implements the helper's OnFullScreenClickListener and receives
        // onFullScreenClicked.
        fullScreenHelper = new BbKitFullScreenHelper(this, this);

        //init EditText listeners and watchers
        scoreInput.setKeyPreImeListener(new BbKitEditablePillBackKeyListener(this));
        scoreInput.setOnEditorActionListener(new BbKitEditablePillDoneActionListener(this));
        scoreInput.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        // setRawInputType changes only what the keyboard is told, here plain text with no
        // suggestions, not how typed keys are interpreted.
        scoreInput.setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);
        // Filters run in array order: the number filter first, then the length cap of 15
        // characters.
        scoreInput.setFilters(new InputFilter[]{new BbKitNumberInputFilter(),
                new InputFilter.LengthFilter(15)});
        scoreInput.addTextChangedListener(new FragmentTextWatcher(2, this));
    }

    public void setInputGradeFormatter(GradeFormatter gradeFormatter) {
        this.gradeFormatter = gradeFormatter;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Focus is dropped after detaching so the removed input does not keep it.
        scoreInput.clearFocus();
    }

    /**
     * full screen click listener
     */
    @Override
    public void onFullScreenClicked(boolean isShowing) {
        // make sure the pill view is visible
        if (this.getVisibility() != VISIBLE || !scoreInput.hasFocus()) {
            fullScreenHelper.setFullScreenVisible(false);
            return;
        }
        if (isShowing) {
            // toggleSoftInput shows the keyboard if it is hidden and hides it if it was shown
            // implicitly.
            InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
            scoreInput.requestFocus();
        } else {
            scoreInput.clearFocus();
            if (keyListener != null) {
                keyListener.onGradeFocusLost();
            }
        }
    }

    /**
     * setup the edit content of pill view
     * @param pickerView view of pill to show edit content
     */
    public void setEditContent(String value, String total, BbKitGradablePickerView pickerView) {
        //width of the total score text
        totalScoreWidth = (int) (pickerView.getPaint().measureText(total));
        // Label and input take the picker's pixel text size and typeface so the edited score
        // matches the picker's look.
        float tX = pickerView.getTextSize();
        totalScoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tX);
        totalScoreView.setTypeface(pickerView.getTypeface());
        scoreInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, pickerView.getTextSize());
        // Example: a picker with maxWidth 200 and 12px padding on each side gives the input a
        // maximum width of 176px.
        int mId = (pickerView.getMaxWidth() - pickerView.getPaddingStart() - pickerView.getPaddingEnd());
        scoreInput.setMaxWidth(mId);
        scoreInput.setTypeface(pickerView.getTypeface());
        int paddingId = getPaddingStart();
        setPaddingRelative(paddingId, getPaddingTop(), getPaddingEnd(), getPaddingBottom());

        totalScoreView.setText(total);

        // Set before setText, so any watcher running on that change already sees editing as true.
        editing = true;
        scoreInput.setText(value);
        scoreInput.requestFocus();
        // Puts the cursor after the last character so typing continues the score.
        scoreInput.setSelection(scoreInput.getText().length());
        InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * @return text input
     */
    public String getScoreText() {
        return scoreInput.getText().toString();
    }

    public void setOnEditableViewKeyListener(OnEditableViewKeyListener listener) {
        this.keyListener = listener;
    }
}
