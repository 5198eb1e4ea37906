/*
 * Renders one multiple-choice test question as a vertical list of answer rows, in one of two modes
 * chosen by setCachedViews: an editable mode where tapping rows records the answer, and a
 * read-only mode that shows a graded verdict above a collapsible list of choices. setCachedViews
 * must run before setData, because it builds the child layout and receives the row pool and the
 * per-question expanded flags; setData then binds a question and index. Rows are taken from that
 * pool before new ones are created, and surplus rows go back into it. In editable mode each click
 * clears the other selections of a single-select question and reports the selected option ids
 * through the data handler.
 */
package com.melnofen.android.bblearnassessments.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.HtmlUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbFoundation.util.UiUtil;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.BbKit.view.BbAnimatedMultipleChoiceView;
import com.melnofen.android.BbKit.view.BbAnimatedMultipleChoiceView.StateType;
import com.melnofen.android.BbKit.view.BbAnimatedMultipleChoiceView.ViewType;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.mobile.models.student.outline.bean.AnswerOptionBean;
import com.melnofen.mobile.models.student.outline.bean.TestQuestionBean;
import com.melnofen.mobile.models.student.outline.bean.TestViewCriteriaBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import unnamed.ExpandToggleListener;

/**
 * Acts as the click listener for its own editable choice rows; the expand row gets a separate
 * listener that is handed this group.
 */
public class TestsMultiChoiceViewGroup extends LinearLayout
    implements View.OnClickListener
{
    /**
     * Receives each editable-mode change: the option ids of the selected rows in row order,
     * whether several answers are allowed, and the bound question.
     */
    public static interface TestsMultiChoiceViewDataHandler
    {
        public abstract void saveDataByTestMultiChoiceView(ArrayList<String> selectedIds, boolean multiSelect, TestQuestionBean testQuestionBean);
    }


    private int childMargin;
    private LinearLayout choicesContainer;
    private int choiceCount;
    private TestsMultiChoiceViewDataHandler dataHandler;
    /**
     * Expanded state per question, read at selectedFlags[questionIndex]; it is the array passed to
     * setCachedViews, and getSelectedFlags hands back that same object.
     */
    private boolean[] selectedFlags;
    private ImageView expandIcon;
    private LinearLayout expandRow;
    private Context context;
    /**
     * Switches every answer comparison between the question's id lists (true) and its single id
     * fields (false).
     */
    private boolean multiSelect;
    /**
     * Exists only in read-only mode, where it shows the verdict built by applyResultState.
     */
    private BbAnimatedMultipleChoiceView titleView;
    private TestQuestionBean question;
    private int questionIndex;
    /**
     * Verdict labels read by index in applyResultState: 0 for correct, 1 for almost, 2 for
     * incorrect.
     */
    private String resultStrings[];
    private int textColor;
    private int textSize;
    /**
     * True means read-only title mode; it starts true but setCachedViews overwrites it with its
     * readOnly argument.
     */
    private boolean showTitle;
    private BbTextView showHideText;
    /**
     * Pool of detached rows; syncChoiceViews draws from it, and both it and setDetailsVisible
     * return removed rows to it.
     */
    private LinkedList<BbAnimatedMultipleChoiceView> recycledViews;
    private Resources resources;
    /**
     * One builder reused for every verdict; applyResultState clears it before each rebuild.
     */
    private SpannableStringBuilder resultText;
    private TestViewCriteriaBean viewCriteria;

    /**
     * These static methods let code outside the class toggle the details and read the private
     * index and expanded flags.
     */
    public static void applyDetailsVisible(TestsMultiChoiceViewGroup group, boolean visible)
    {
        group.setDetailsVisible(visible);
    }

    /**
     * Returns the field itself, not a copy, so the caller sees and shares the same array.
     */
    public static boolean[] getSelectedFlags(TestsMultiChoiceViewGroup group)
    {
        return group.selectedFlags;
    }

    public static int getQuestionIndex(TestsMultiChoiceViewGroup group)
    {
        return group.questionIndex;
    }

    public TestsMultiChoiceViewGroup(Context context1)
    {
        this(context1, null);
    }

    public TestsMultiChoiceViewGroup(Context context1, AttributeSet attributeset)
    {
        this(context1, attributeset, 0);
    }

    /**
     * Reads text colour, text size and row margin from the layout attributes, falling back to
     * resource values when an attribute is absent.
     */
    public TestsMultiChoiceViewGroup(Context context1, AttributeSet attributeset, int defStyleAttr)
    {
        super(context1, attributeset, defStyleAttr);
        choiceCount = 0;
        showTitle = true;
        multiSelect = false;
        resultText = new SpannableStringBuilder();
        context = context1;
        resources = context.getResources();
        android.content.res.TypedArray typedarray = context1.obtainStyledAttributes(attributeset, com.melnofen.android.bblearnassessments.R.styleable.MultiBlankView);
        textColor = typedarray.getColor(com.melnofen.android.bblearnassessments.R.styleable.TestsMultiChoiceViewGroup_android_textColor, resources.getColor(com.melnofen.android.bblearnassessments.R.color.middle_grey));
        textSize = typedarray.getDimensionPixelOffset(com.melnofen.android.bblearnassessments.R.styleable.TestsMultiChoiceViewGroup_android_textSize, resources.getDimensionPixelSize(com.melnofen.android.bblearnassessments.R.dimen.multi_choice_text_size_text));
        childMargin = typedarray.getDimensionPixelOffset(com.melnofen.android.bblearnassessments.R.styleable.TestsMultiChoiceViewGroup_child_margin, resources.getDimensionPixelSize(com.melnofen.android.bblearnassessments.R.dimen.multi_choice_child_margin));
        // The TypedArray is released only after all three reads, since reading after recycle is
        // not allowed.
        typedarray.recycle();
        loadResultStrings();
    }

    public void setTestsMultiChoiceViewDataHandler(TestsMultiChoiceViewDataHandler handler)
    {
        dataHandler = handler;
    }

    /**
     * Also sets vertical orientation, so the title, expand row and choice container stack from top
     * to bottom.
     */
    private void loadResultStrings()
    {
        setOrientation(LinearLayout.VERTICAL);
        resultStrings = resources.getStringArray(com.melnofen.android.bblearnassessments.R.array.assessments_take_test_item_choice_result);
    }

    /**
     * Builds the children, so it must precede setData, which uses choicesContainer; each call adds
     * another set of children, since nothing earlier is removed.
     */
    public void setCachedViews(LinkedList<BbAnimatedMultipleChoiceView> cachedViews, boolean[] expandedFlags, boolean readOnly)
    {
        recycledViews = cachedViews;
        showTitle = readOnly;
        selectedFlags = expandedFlags;
        if (showTitle)
        {
            titleView = new BbAnimatedMultipleChoiceView(context, null);
            titleView.setViewType(ViewType.TITLE);
            titleView.setEnabled(false);
            // The title uses a fixed grey and the standard text size instead of the attribute
            // values used for rows.
            styleText(titleView, resources.getColor(com.melnofen.android.bblearnassessments.R.color.middle_grey), resources.getDimensionPixelSize(com.melnofen.android.bblearnassessments.R.dimen.multi_choice_text_size_text), FontFamily.OPEN_SANS, FontStyle.REGULAR);
            addView(titleView, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            expandRow = new LinearLayout(context);
            expandRow.setOrientation(LinearLayout.HORIZONTAL);
            // Gravity.END, so the show/hide text and icon sit at the trailing edge.
            expandRow.setGravity(Gravity.END);
            showHideText = new BbTextView(context);
            styleText(showHideText, textColor, resources.getDimensionPixelSize(com.melnofen.android.bblearnassessments.R.dimen.multi_choice_text_size_tiny), FontFamily.OPEN_SANS, FontStyle.REGULAR);
            showHideText.setTextAppearance(context, com.melnofen.android.bblearnassessments.R.style.TestQuestionItemTiny);
            showHideText.setFontStyle(FontStyle.REGULAR);
            showHideText.setFontFamily(FontFamily.OPEN_SANS);
            // Starts with the collapsed-state label, matching what setDetailsVisible(false) sets.
            setShowHideText(true);
            expandRow.addView(showHideText);
            // After addView the text view carries LinearLayout params generated by expandRow, so
            // the cast holds; its right margin puts a gap between the label and the icon.
            android.widget.LinearLayout.LayoutParams layoutparams = (android.widget.LinearLayout.LayoutParams)showHideText.getLayoutParams();
            layoutparams.rightMargin = childMargin;
            expandRow.setLayoutParams(layoutparams);
            expandIcon = new ImageView(context);
            expandIcon.setImageResource(com.melnofen.android.bblearnassessments.R.drawable.assessments_attachments_expander_show);
            expandRow.addView(expandIcon);
            expandRow.setOnClickListener(new ExpandToggleListener(this));
            expandRow.setPadding(0, childMargin, 0, childMargin);
            addView(expandRow, new android.view.ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Holds only choice rows, so child index i always matches the i-th answer option during
        // binding.
        choicesContainer = new LinearLayout(context, null);
        choicesContainer.setOrientation(LinearLayout.VERTICAL);
        addView(choicesContainer, new android.view.ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Precondition: the question and its answer option list are non-null. In title mode,
     * selectedFlags must have an entry at the given index.
     */
    public void setData(TestQuestionBean questionBean, TestViewCriteriaBean criteria, int index, boolean isMultiSelect)
    {
        boolean showSubmitted = false;
        boolean showAll;
        int expandRowVisibility;
        if (criteria != null && criteria.isShowAllAnswers())
            showAll = true;
        else
            showAll = false;
        if (criteria != null && criteria.isShowSubmittedAnswers())
            showSubmitted = true;
        // The expand row is GONE unless all answers or submitted answers may be shown, since
        // collapsing would reveal nothing otherwise.
        if (!showAll && !showSubmitted)
            expandRowVisibility = View.GONE;
        else
            expandRowVisibility = View.VISIBLE;
        if (expandRow != null)
            expandRow.setVisibility(expandRowVisibility);
        multiSelect = isMultiSelect;
        question = questionBean;
        viewCriteria = criteria;
        // choiceCount decides how many rows syncChoiceViews keeps attached.
        choiceCount = question.getAnswerOptions().size();
        questionIndex = index;
        if (showTitle)
        {
            // question and viewCriteria are assigned first because setDetailsVisible reads both;
            // this index must be valid in selectedFlags.
            setDetailsVisible(selectedFlags[questionIndex]);
            boolean showCorrect;
            if (viewCriteria != null)
                showCorrect = viewCriteria.isShowCorrectAnswers();
            else
                showCorrect = false;
            // The read-only branch returns here without setting click listeners, so those rows
            // never reach onClick.
            applyResultState(titleView, showCorrect);
            return;
        } else
        {
            // Ensures exactly choiceCount rows exist before they are bound by position below.
            syncChoiceViews();
            int j = 0;
            Iterator iterator = question.getAnswerOptions().iterator();
            while (iterator.hasNext()) 
            {
                AnswerOptionBean answeroptionbean = (AnswerOptionBean)iterator.next();
                BbAnimatedMultipleChoiceView bbanimatedmultiplechoiceview = (BbAnimatedMultipleChoiceView)choicesContainer.getChildAt(j);
                int k = j + 1;
                bbanimatedmultiplechoiceview.setOptionText(answeroptionbean.getDisplaySeq());
                // Row ids follow position starting at 1: the third option's row gets id 3.
                bbanimatedmultiplechoiceview.setId(k);
                bbanimatedmultiplechoiceview.setOnClickListener(this);
                // Option text is HTML, so only its plain text is shown.
                bbanimatedmultiplechoiceview.setText(HtmlUtil.getPlainText(answeroptionbean.getText()));
                bbanimatedmultiplechoiceview.setSelect(isSelectedOption(answeroptionbean));
                // The tag carries the option so collectSelectedIds can read its id back from the
                // row.
                bbanimatedmultiplechoiceview.setTag(answeroptionbean);
                j = k;
            }

            return;
        }
    }

    /**
     * Grows or shrinks the container to choiceCount rows. Example: 1 child, 4 options and 2 pooled
     * rows: pooled rows 1 then 0 are attached, then 4 - 1 - 2 = 1 new row is created, giving 4.
     */
    private void syncChoiceViews()
    {
        int childCount = choicesContainer.getChildCount();
        if (childCount < choiceCount)
        {
            if (recycledViews == null)
                recycledViews = new LinkedList();
            int pooledCount = recycledViews.size();
            // Takes pooled rows from index count-1 down to 0, and removes each by object after
            // attaching it.
            for (int k1 = -1 + Math.min(pooledCount, choiceCount - childCount); k1 >= 0; k1--)
            {
                BbAnimatedMultipleChoiceView pooledView = recycledViews.get(k1);
                choicesContainer.addView(pooledView, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                recycledViews.remove(pooledView);
            }

            int l = 0;
            // When the pool covered the whole shortfall this count is zero or negative and no row
            // is created; for 3 rows needed with 5 pooled it is -2.
            for (int newCount = choiceCount - childCount - pooledCount; l < newCount; l++)
            {
                BbAnimatedMultipleChoiceView bbanimatedmultiplechoiceview = new BbAnimatedMultipleChoiceView(context, null);
                styleText(bbanimatedmultiplechoiceview, textColor, textSize, FontFamily.OPEN_SANS, FontStyle.REGULAR);
                ViewType viewtype;
                if (showTitle)
                    viewtype = ViewType.VIEW;
                else
                    viewtype = ViewType.EDIT;
                bbanimatedmultiplechoiceview.setViewType(viewtype);
                // New rows go in at the front; order does not matter because every row is rebound
                // by position afterwards.
                choicesContainer.addView(bbanimatedmultiplechoiceview, l, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

        }
        // Walking backwards keeps indices not yet visited valid while surplus rows are removed.
        for (int j1 = -1 + choicesContainer.getChildCount(); j1 >= 0; j1--)
        {
            BbAnimatedMultipleChoiceView childView = (BbAnimatedMultipleChoiceView)choicesContainer.getChildAt(j1);
            if (j1 < choiceCount)
            {
                // Rows are clickable only in editable mode.
                childView.setEnabled(!showTitle);
                UiUtil.setBottomMargin(childView, childMargin);
            } else
            {
                choicesContainer.removeView(childView);
                recycledViews.add(childView);
            }
        }

    }

    /**
     * Expanding fills the rows according to the criteria; collapsing detaches every row into the
     * pool, so a collapsed group holds no choice rows.
     */
    private void setDetailsVisible(boolean visible)
    {
        if (visible)
        {
            syncChoiceViews();
            boolean showAll;
            boolean showSubmitted;
            int i;
            if (viewCriteria == null)
                showAll = false;
            else
                showAll = viewCriteria.isShowAllAnswers();
            if (viewCriteria == null)
                showSubmitted = false;
            else
                showSubmitted = viewCriteria.isShowSubmittedAnswers();
            i = 0;
            Iterator iterator = question.getAnswerOptions().iterator();
            while (iterator.hasNext()) 
            {
                AnswerOptionBean answeroptionbean = (AnswerOptionBean)iterator.next();
                boolean selected = isSelectedOption(answeroptionbean);
                String text;
                // Reads as showAll || (showSubmitted && selected): with only submitted answers
                // allowed, an unselected option shows its label with empty text.
                if (showAll || showSubmitted && selected)
                    text = HtmlUtil.getPlainText(answeroptionbean.getText());
                else
                    text = "";
                boolean showSelection;
                // Selection marks appear only when submitted answers may be shown, so a correct
                // key is never revealed through a highlighted row.
                if (showSubmitted)
                    showSelection = selected;
                else
                    showSelection = false;
                BbAnimatedMultipleChoiceView choiceView = (BbAnimatedMultipleChoiceView)choicesContainer.getChildAt(i);
                choiceView.setOptionText(answeroptionbean.getDisplaySeq());
                choiceView.setText(text);
                choiceView.setSelect(showSelection);
                choiceView.setTag(answeroptionbean);
                i++;
            }
            // Expanded state pairs the "show" drawable with the hide label.
            expandIcon.setImageResource(com.melnofen.android.bblearnassessments.R.drawable.assessments_attachments_expander_show);
            setShowHideText(false);
            return;
        }
        // Backwards removal by index keeps lower indices stable.
        for (int j = -1 + choicesContainer.getChildCount(); j >= 0; j--)
        {
            BbAnimatedMultipleChoiceView bbanimatedmultiplechoiceview = (BbAnimatedMultipleChoiceView)choicesContainer.getChildAt(j);
            recycledViews.add(bbanimatedmultiplechoiceview);
            choicesContainer.removeViewAt(j);
        }

        expandIcon.setImageResource(com.melnofen.android.bblearnassessments.R.drawable.assessments_attachments_expander_hide);
        setShowHideText(true);
    }

    /**
     * The argument picks the collapsed label (true) or expanded label (false); both false branches
     * yield the same hide-choices string.
     */
    private void setShowHideText( boolean selected )
    {
        boolean showSubmitted= false;
        if (viewCriteria!= null && viewCriteria.isShowSubmittedAnswers())
            showSubmitted = true;
        int textId;
        if (selected)
        {
            if (showSubmitted)
                textId = com.melnofen.android.bblearnassessments.R.string.assessments_take_test_item_choice_show_selected;
            else
                textId= com.melnofen.android.bblearnassessments.R.string.assessments_take_test_item_choice_show_choices;
        } else
        if (showSubmitted)
            textId = R.string.assessments_take_test_item_choice_hide_choices;
        else
            textId= com.melnofen.android.bblearnassessments.R.string.assessments_take_test_item_choice_hide_choices;
        showHideText.setText(textId);
    }

    /**
     * Reads selection from the rows themselves, not the question, returning ids in row order; for
     * single-select it stops at the first selected row, and it returns an empty list when no
     * question is bound.
     */
    private ArrayList<String> collectSelectedIds()
    {
        ArrayList<String> arraylist;
        arraylist = new ArrayList<String>(choiceCount);
        if (question != null)
        {
            int i = choicesContainer.getChildCount();
            for (int j = 0; j < i; j++)
            {
                BbAnimatedMultipleChoiceView bbanimatedmultiplechoiceview = (BbAnimatedMultipleChoiceView)choicesContainer.getChildAt(j);
                if (bbanimatedmultiplechoiceview.getSelect())
                {
                    arraylist.add(((AnswerOptionBean)bbanimatedmultiplechoiceview.getTag()).getOptionId());
                    if (!multiSelect)
                        break;
                }
            }

        }

        return  arraylist;
    }

    /**
     * Single-select calls equals on the option's id, so that id must be non-null; an empty or null
     * correct-id list makes every option incorrect.
     */
    private boolean isCorrectOption(AnswerOptionBean answeroptionbean)
    {
        boolean correct=false;
        if (multiSelect)
        {
            ArrayList<String> correctIds = question.getCorrectAnswerIds();
            if (CollectionUtil.isEmpty(correctIds))
                correct = false;
            else
                correct = correctIds.contains(answeroptionbean.getOptionId());
        } else
        {
            String correctId = question.getCorrectAnswerId();
            if (answeroptionbean.getOptionId().equals(correctId))
                correct = true;
            else
                correct = false;
        }
        return  correct;
    }

    /**
     * Same pattern as isCorrectOption, but against the submitted answer ids instead of the correct
     * ones.
     */
    private boolean isSelectedOption( AnswerOptionBean answeroptionbean)
    {
        boolean selected = false;
        if (multiSelect)
        {
            ArrayList<String> selectedIds = question.getSelectedAnswerIds();
            if (CollectionUtil.isEmpty(selectedIds))
                selected = false;
            else
                selected = selectedIds.contains(answeroptionbean.getOptionId());
        } else
        {
            String selectedId = question.getSelectedAnswerId();
            if (answeroptionbean.getOptionId().equals(selectedId))
                selected = true;
            else
                selected = false;
        }
        return selected;
    }

    /**
     * For single-select, every other selected row is cleared; the clicked row's own state is left
     * untouched, then the current selection is reported.
     */
    private void handleChoiceClick( View view)
    {
        if (!multiSelect)
        {
            for (int i = 0; i < choicesContainer.getChildCount(); i++)
            {
                BbAnimatedMultipleChoiceView bbanimatedmultiplechoiceview = (BbAnimatedMultipleChoiceView)choicesContainer.getChildAt(i);
                if (bbanimatedmultiplechoiceview.getSelect() && !view.equals(bbanimatedmultiplechoiceview))
                    bbanimatedmultiplechoiceview.setSelect(false);
            }

        }
        ArrayList<String> arraylist = collectSelectedIds();
        if (dataHandler != null)
            dataHandler.saveDataByTestMultiChoiceView(arraylist, multiSelect, question);
    }

    /**
     * Reached only from editable rows, which get this listener in setData.
     */
    @Override
    public void onClick( View view)
    {
        handleChoiceClick(view);
    }

    private void styleText( BbTextView bbtextview,  int color,  int size,  FontFamily fontFamily,  FontStyle fontStyle)
    {
        bbtextview.setTextColor(color);
        // Sizes here come from getDimensionPixel* and are pixels.
        bbtextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        bbtextview.setFontFamily(fontFamily);
        bbtextview.setFontStyle(fontStyle);
    }

    // Marks the answer as correct, almost (some selected ids are correct) or incorrect, and optionally lists the correct options.
    private void applyResultState(BbAnimatedMultipleChoiceView bbanimatedmultiplechoiceview, boolean showCorrect)
    {
        StateType stateType;
        // Multi-select grading compares the selected id list with the correct id list as sets of
        // membership.
        if (multiSelect)
        {
            ArrayList<String> correctIds = question.getCorrectAnswerIds();
            // A null selection list is treated as no answers selected.
            ArrayList<String> selectedIds = question.getSelectedAnswerIds() != null ? question.getSelectedAnswerIds() : new ArrayList<String>();
            if (CollectionUtil.isEmpty(correctIds))
            {
                // With no correct answers defined, leaving everything unselected counts as
                // correct.
                if (CollectionUtil.isEmpty(selectedIds))
                    stateType = StateType.CORRECT;
                else
                    stateType = StateType.INCORRECT;
            } else
            if (correctIds.containsAll(selectedIds) && correctIds.size() == selectedIds.size())
            {
                stateType = StateType.CORRECT;
            } else
            {
                stateType = StateType.INCORRECT;
                // Any one selected id that is also correct upgrades INCORRECT to ALMOST, and the
                // search stops there.
                Iterator<String> iterator = selectedIds.iterator();
                do
                {
                    if (!iterator.hasNext())
                        break;
                    String selectedId = iterator.next();
                    if (correctIds.contains(selectedId))
                    {
                        stateType = StateType.ALMOST;
                        break;
                    }
                } while (true);
            }
        } else
        {
            String correctId = question.getCorrectAnswerId();
            // Single-select is all-or-nothing, so ALMOST is never produced here.
            if (StringUtil.isEmpty(correctId))
            {
                if (StringUtil.isEmpty(question.getSelectedAnswerId()))
                    stateType = StateType.CORRECT;
                else
                    stateType = StateType.INCORRECT;
            } else
            if (correctId.equals(question.getSelectedAnswerId()))
                stateType = StateType.CORRECT;
            else
                stateType = StateType.INCORRECT;
        }
        bbanimatedmultiplechoiceview.setStateType(stateType);
        // Clearing removes the previous text and its spans so repeated calls don't pile up.
        resultText.clear();
        // Only these three states are produced above, so resultStrings needs at least three
        // entries.
        switch (stateType)
        {
            case CORRECT:
                resultText.append(resultStrings[0]);
            break;

            case ALMOST:
                resultText.append(resultStrings[1]);
            break;

            case INCORRECT:
                resultText.append(resultStrings[2]);
            break;
        }
        // This bolds the verdict text.
        resultText.setSpan(new StyleSpan(Typeface.BOLD), 0, resultText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Correct options are listed in the question's option order.
        if (showCorrect)
        {
            ArrayList<AnswerOptionBean> correctOptions = new ArrayList<AnswerOptionBean>();
            AnswerOptionBean answeroptionbean;
            for (Iterator<AnswerOptionBean> optionIterator = question.getAnswerOptions().iterator(); optionIterator.hasNext(); )
            {
                answeroptionbean = optionIterator.next();
                if (isCorrectOption(answeroptionbean))
                    correctOptions.add(answeroptionbean);
            }

            // The label's plural form follows the number of correct options.
            String correctLabel = resources.getQuantityString(com.melnofen.android.bblearnassessments.R.plurals.assessments_take_test_item_choice_show_correct, correctOptions.size());
            resultText.append("\n").append(correctLabel);
            boolean separatorNeeded = false;
            AnswerOptionBean correctOption;
            // The append sits in the loop's update clause, so it runs after the body; the
            // separator therefore comes before every item except the first, e.g. "label (A)
            // text1<sep> (B) text2".
            for (Iterator correctIterator = correctOptions.iterator(); correctIterator.hasNext(); resultText.append(" (").append(correctOption.getDisplaySeq()).append(") ").append(HtmlUtil.getPlainText(correctOption.getText())))
            {
                correctOption = (AnswerOptionBean)correctIterator.next();
                if (separatorNeeded)
                    resultText.append("\uFF0C ");
                else
                    separatorNeeded = true;
            }

            // Only the closing period is bolded, starting from the length recorded before it.
            int i = resultText.length();
            resultText.append(".");
            resultText.setSpan(new StyleSpan(Typeface.BOLD), i, resultText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The verdict row receives the rebuilt builder, with its bold spans intact.
        bbanimatedmultiplechoiceview.setText(resultText);
    }

}
