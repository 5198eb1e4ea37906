/*
 * Shows a vertical list of underlined, numbered text fields for the blanks of one test question,
 * and keeps the question's filled answers in step with them. setData works out how many blanks to
 * show, and setBlankCount grows or shrinks the children to that count, first from a pool of
 * detached fields and then by creating new ones. In read-only mode setData also fills each field
 * from the stored answers. saveData writes the field texts back to the question, as one answer for
 * a single blank or as a list of per-blank answers otherwise. Fields this group creates call
 * saveData when they lose focus.
 */
package com.melnofen.android.bblearnassessments.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.melnofen.android.BbFoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbFoundation.util.UiUtil;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.BbKit.view.BbEditText;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.mobile.models.student.outline.bean.BlankFilledAnswerBean;
import com.melnofen.mobile.models.student.outline.bean.StandardAnswerBean;
import com.melnofen.mobile.models.student.outline.bean.TestQuestionBean;

import java.util.ArrayList;
import java.util.LinkedList;

public class TestsMultiBlankViewGroup extends LinearLayout implements View.OnFocusChangeListener {

    private Context context;
    private Resources resources;

    private TestQuestionBean question;
    private int blankCount = 0;
    private int textColor;
    private int textSize;
    private int childMargin;

    private boolean readOnly = false;

    /**
     * Pool of detached fields that setBlankCount draws from and returns extras to. It may be
     * handed in, and so shared, through setCachedViews, or it is created empty on first growth.
     */
    private LinkedList<TestsMultiBlankViewGroup.UnderLineEditText> cachedViews;

    public TestsMultiBlankViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.resources = this.context.getResources();
        // Text color, text size and child margin come from the MultiBlankView attributes, with
        // resource values as defaults. Size and margin are resolved to pixels here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiBlankView);
        this.textColor = a.getColor(R.styleable.MultiBlankView_android_textColor,resources.getColor(R.color.dark_grey));
        this.textSize = a.getDimensionPixelSize(R.styleable.MultiBlankView_android_textSize,resources.getDimensionPixelSize(R.dimen.multi_choice_text_size_text));
        this.childMargin = a.getDimensionPixelOffset(R.styleable.MultiBlankView_child_margin,resources.getDimensionPixelSize(R.dimen.multi_choice_child_margin));
        a.recycle();
        setVerticalOrientation();
    }
    public TestsMultiBlankViewGroup(Context context) {
        this (context,null);
    }
    private void setVerticalOrientation() {
        setOrientation(VERTICAL);
    }

    /**
     * Growing takes fields from the pool's end before creating any. For example, with 1 child, a
     * pool of 2 and a target of 4, two fields are reused and one is created. The created field is
     * labelled from the child count at that moment, here "4.".
     */
    private void setBlankCount(int blankCount) {
        this.blankCount = blankCount;
        int haveViews = getChildCount();
        if(haveViews < this.blankCount) {
            if (cachedViews == null) {
                cachedViews = new LinkedList<TestsMultiBlankViewGroup.UnderLineEditText>();
            }
            int cacheSize = cachedViews.size();
            int min = Math.min(cacheSize, this.blankCount - haveViews);
            for (int i=min-1; i>=0; i--) {
                TestsMultiBlankViewGroup.UnderLineEditText view = cachedViews.getLast();
                addView(view, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
                cachedViews.remove(view);
            }
            // If the pool holds more than is needed, this count is negative and nothing is
            // created.
            int createSize = this.blankCount - haveViews - cacheSize;
            for (int i=0; i<createSize; i++) {
                TestsMultiBlankViewGroup.UnderLineEditText editText = new TestsMultiBlankViewGroup.UnderLineEditText(context,TestsMultiBlankViewGroup.UnderLineEditText.LEFT_PADDING_DIP,(getChildCount()+1)+".");
                applyTextStyle(editText,textColor,textSize, FontFamily.OPEN_SANS, FontStyle.REGULAR);
                editText.setOnFocusChangeListener(this);
                addView(editText,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }

        // Walking backwards lets removeView drop trailing children without shifting the indexes
        // still to visit. Kept fields are cleared and enabled unless read-only, and only the last
        // kept field gets the bottom margin.
        for (int i=getChildCount()-1; i>=0; i--) {
            UnderLineEditText view = (UnderLineEditText)getChildAt(i);
            if(i < this.blankCount) {
                view.setText("");
                view.setEnabled(!readOnly);
                if(i == this.blankCount - 1)
                    UiUtil.setBottomMargin(view,childMargin);
            } else {
                removeView(view);
                cachedViews.add(view);
            }
        }
    }

    /**
     * readOnly is read by setBlankCount and by setData, so this must come before setData to take
     * effect there.
     */
    public void setCachedViews(LinkedList<TestsMultiBlankViewGroup.UnderLineEditText> cachedViews, boolean readOnly) {
        this.cachedViews = cachedViews;
        this.readOnly = readOnly;
    }

    public void setData(TestQuestionBean question, boolean isBeginTest) {
        this.question = question;

        ArrayList<StandardAnswerBean> answerBeans = this.question.getCorrectAnswers();

        // When a test is not beginning, one blank is shown. Otherwise the count starts at the
        // number of correct answers and is raised to the largest blank index below 100. For
        // example, two answers with indexes 1 and 3 give 3 blanks, while an index of 150 is
        // ignored.
        int maxBlankCount = 1;

        if (isBeginTest) {
            maxBlankCount = answerBeans.size();
            for (StandardAnswerBean bean : answerBeans) {
                int index = bean.getBlankIndex();
                if(index < 100 && maxBlankCount < index) {
                    maxBlankCount = bean.getBlankIndex();
                }
            }
        }

        setBlankCount(maxBlankCount);

        // Filled answers are matched to fields by blank index equal to the field's zero-based
        // position. If several beans share an index, the last one's text wins. With no beans, the
        // fields stay empty as setBlankCount left them.
        if(readOnly) {
            if (maxBlankCount == 1) {
                TestsMultiBlankViewGroup.UnderLineEditText view = (TestsMultiBlankViewGroup.UnderLineEditText) getChildAt(0);
                view.setText(HtmlUtil.getPlainText(this.question.getFilledAnswer()));
            } else {
                ArrayList<BlankFilledAnswerBean> beans = this.question.getFilledAnswers();
                if(beans != null) {
                    for (int i = 0; i < maxBlankCount; i++) {
                        TestsMultiBlankViewGroup.UnderLineEditText view = (TestsMultiBlankViewGroup.UnderLineEditText) getChildAt(i);
                        for (BlankFilledAnswerBean bean : beans) {
                            if (bean.getBlankIndex() == i) {
                                view.setText(HtmlUtil.getPlainText(bean.getText()));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing until setData has set a question.
     */
    public void saveData() {
        if (this.question != null) {
            if(this.blankCount == 1) {
                TestsMultiBlankViewGroup.UnderLineEditText view = (TestsMultiBlankViewGroup.UnderLineEditText) getChildAt(0);
                this.question.setFilledAnswer(StringUtil.getObjectString(view.getText()));
            }else {
                // Existing beans are reused and the list is only padded up to blankCount, so other
                // fields already on those beans are kept and only their text is overwritten. A new
                // bean gets its position as blank index, which setData matches it by.
                ArrayList<BlankFilledAnswerBean> beanArrayList = this.question.getFilledAnswers();
                if(beanArrayList == null) {
                    beanArrayList = new ArrayList<BlankFilledAnswerBean>(blankCount);
                }
                int loopSize = beanArrayList.size();
                for (int i=loopSize; i<blankCount; i++) {
                    BlankFilledAnswerBean bean = new BlankFilledAnswerBean();
                    bean.setBlankIndex(i);
                    beanArrayList.add(bean);
                }
                // Text is written to beans by list position, not by each bean's blank index.
                for(int index = 0; index < blankCount; index++) {
                    TestsMultiBlankViewGroup.UnderLineEditText view = (TestsMultiBlankViewGroup.UnderLineEditText) getChildAt(index);
                    beanArrayList.get(index).setText(StringUtil.getObjectString(view.getText()));
                }
                this.question.setFilledAnswers(beanArrayList);
            }
        }
    }


    /**
     * Saves only when focus is lost, so every edit is stored once the user leaves a field.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        if (!b) {
            saveData();
        }
    }

    /**
     * An edit field that draws a line under each of its text lines and an optional label to the
     * left of the first line, inside the left padding.
     */
    public static class UnderLineEditText extends BbEditText {

        private Rect lineBounds = new Rect();
        private String label = "";

        public final static int LEFT_PADDING_DIP = 30;
        private int leftPadding = 0;

        public UnderLineEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
            setupEditor();
        }

        /**
         * setupEditor runs twice. The first run, through this(...), sees a left padding of 0; this
         * second run widens the left padding to the converted value. Math.max keeps any larger
         * padding already set, so the label has room.
         */
        public UnderLineEditText(Context context, int leftPaddingDip, String label) {
            this(context,null);
            this.label = label;
            leftPadding = PixelUtil.getPXFromDIP(context, leftPaddingDip);
            setupEditor();
        }

        private void setupEditor() {
            int left = Math.max(leftPadding,getPaddingLeft());
            setPadding(left,getPaddingTop(),getPaddingRight(),getPaddingBottom());
            setBackgroundResource(getResources().getColor(R.color.transparent));
            setCursorVisible(true);
        }

        /**
         * getLineBounds fills lineBounds and returns that line's baseline. The label is drawn at x
         * 0 on the first baseline, and each underline sits one pixel below its line's bottom. Both
         * use the text paint, so they take the text color.
         */
        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int count = getLineCount(); // 返回textview的文本行数
            for (int i = 0; i < count; i++) {
                int baseline = getLineBounds(i, lineBounds);
                if(i == 0 && !StringUtil.isEmpty(label)) {
                    canvas.drawText(label,0,baseline,getPaint());
                }
                canvas.drawLine(lineBounds.left, lineBounds.bottom + 1, lineBounds.right, lineBounds.bottom + 1,
                        getPaint());
            }
        }
    }

    /**
     * The paint color is set as well as the text color because onDraw draws the label and
     * underlines with getPaint(). The size is applied in pixels because textSize was already
     * resolved to pixels in the constructor.
     */
    private void applyTextStyle(BbEditText view, int color, int size, FontFamily family, FontStyle style) {
        view.setTextColor(color);
        view.getPaint().setColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) size);
        view.setFontFamily(family);
        view.setFontStyle(style);
    }
}
