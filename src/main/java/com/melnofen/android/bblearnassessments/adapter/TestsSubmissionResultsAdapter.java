/*
 * Feeds an Android list with one row per test question and picks a choice, essay or fill-in-blank
 * view holder from each question's type. getItemViewType maps the question type to a
 * TestQuestionViewType. getView inflates a shared row layout, stores the matching holder as the
 * view's tag, and when a view is recycled reads the holder back from that tag before binding the
 * position. Questions arrive through dataUpdate, which also resets the per-question flag array and
 * stores the view criteria. The host supplies the context at construction, and each holder is
 * given the adapter itself.
 */
package com.melnofen.android.bblearnassessments.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbKit.view.BbAnimatedMultipleChoiceView;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.view.TestsMultiBlankViewGroup;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.outline.bean.TestQuestionBean;
import com.melnofen.mobile.models.student.outline.bean.TestViewCriteriaBean;

import java.util.ArrayList;
import java.util.LinkedList;

import unnamed.BlankQuestionViewHolder;
import unnamed.ChoiceQuestionViewHolder;
import unnamed.EssayQuestionViewHolder;
import unnamed.TestQuestionViewHolder;
import unnamed.TestQuestionViewType;

public class TestsSubmissionResultsAdapter extends BaseAdapter
{
  /**
   * Supplies the context at construction; the constructor calls it at once, so a null host fails
   * there.
   */
  public TestsSubmissionResultsAdapter$TestSubmissionResultHost host;
  public Context context;
  private LayoutInflater inflater;
  private Resources resources;
  public LinkedList<BbAnimatedMultipleChoiceView> choiceViews = new LinkedList<>();
  public LinkedList<TestsMultiBlankViewGroup.UnderLineEditText> blankViews = new LinkedList<>();
  private ArrayList<TestQuestionBean> questions;
  /**
   * One flag per question, matched by index to the question list and recreated all false on every
   * dataUpdate.
   */
  public boolean[] questionFlags;
  public TestViewCriteriaBean viewCriteria;
  private boolean showFirstItemDivider;
  /**
   * Pixel size read from a dimension resource in the constructor.
   */
  public int childMargin = 0;

  public TestsSubmissionResultsAdapter(TestsSubmissionResultsAdapter$TestSubmissionResultHost host)
  {
    this.host = host;
    this.context = this.host.getTestContext();
    this.resources = this.context.getResources();
    this.inflater = LayoutInflater.from(this.context);
    this.childMargin = this.resources.getDimensionPixelSize(R.dimen.multi_choice_child_margin);
  }

  public void setTestSubmissionResultHost(TestsSubmissionResultsAdapter$TestSubmissionResultHost host)
  {
    this.host = host;
  }

  public void dataUpdate(boolean showFirstItemDivider, ArrayList<TestQuestionBean> questions, TestViewCriteriaBean viewCriteria)
  {
    this.questions = questions;
    this.showFirstItemDivider = showFirstItemDivider;
    // The questions list must be non-null here, because its size sets the length of the flag
    // array.
    this.questionFlags = new boolean[this.questions.size()];
    this.viewCriteria = viewCriteria;
    notifyDataSetChanged();
  }

  public int getCount()
  {
    // A null or empty list yields no rows.
    if (CollectionUtil.isEmpty(this.questions))
      return 0;
    return this.questions.size();
  }

  public TestQuestionBean getItem(int position)
  {
    if (CollectionUtil.isEmpty(this.questions))
      return null;
    return this.questions.get(position);
  }

  public long getItemId(int position)
  {
    // A row's id is its position.
    return position;
  }

  public int getViewTypeCount()
  {
    // Each TestQuestionViewType value, NONE included, gets its own recycling pool.
    return TestQuestionViewType.values().length;
  }

  public boolean isEnabled(int position)
  {
    // Every row reports itself disabled, so the list treats none as clickable or selectable.
    return false;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    TestQuestionViewHolder holder = null;
    TestQuestionViewType viewType = TestQuestionViewType.values()[getItemViewType(position)];
    // Each type gets a holder tied to the inflated layout and stored as the tag; for NONE no
    // holder is made, the tag is null, and the row stays unbound.
    if (convertView == null)
    {
      convertView = this.inflater.inflate(R.layout.assessments_submission_results_test_question_item, null);
      switch (viewType)
      {
      case CHOICE:
        holder = new ChoiceQuestionViewHolder(this, (LinearLayout)convertView);
        break;
      case ESSAY:
        holder = new EssayQuestionViewHolder(this, (LinearLayout)convertView);
        break;
      case BLANK:
        holder = new BlankQuestionViewHolder(this, (LinearLayout)convertView);
        break;
      default:
        break;
      }
      convertView.setTag(holder);
    } else {
      // Recycled views come from the same view type, so the tag holds the holder kind this type
      // needs, or null for NONE.
      holder = (TestQuestionViewHolder)convertView.getTag();
    }
    // When showFirstItemDivider is true, the divider's visibility is left as the layout or the
    // last binding set it.
    if (holder != null)
    {
      // Hide the first item's divider unless it should be shown
      if (!this.showFirstItemDivider)
        holder.topDivider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
      // The second argument to bindQuestion marks the multiple variant, meaning multiple-answer
      // for choices and multiple fill-in for blanks; essays always pass false.
      Constants.QuestionType questionType = Constants.QuestionType.getTypeFromValue(getItem(position).getType());
      switch (viewType)
      {
      case CHOICE:
        holder.bindQuestion(position, questionType == Constants.QuestionType.MUTIPLE_ANSWER);
        break;
      case ESSAY:
        holder.bindQuestion(position, false);
        break;
      case BLANK:
        holder.bindQuestion(position, questionType == Constants.QuestionType.MULITPLE_FILL_IN_BLANK);
        // Blank rows are bound and then hidden, so they take no space in the list.
        convertView.setVisibility(View.GONE);
        break;
      default:
        Logr.error("TestsSubmissionResultsAdapter", "not supported QuestionType " + viewType + " in getView ");
        break;
      }
    }
    return convertView;
  }

  public int getItemViewType(int position)
  {
    TestQuestionViewType viewType = TestQuestionViewType.NONE;
    // The bounds and null checks send out-of-range positions and null questions to NONE.
    if ((!CollectionUtil.isEmpty(this.questions)) && (position >= 0) && (position < getCount()) && (getItem(position) != null))
    {
      Constants.QuestionType questionType = Constants.QuestionType.getTypeFromValue(getItem(position).getType());
      switch (questionType)
      {
      case TRUE_FALSE:
      case EITHER_OR:
      case MUTIPLE_CHOICE:
      case MUTIPLE_ANSWER:
        viewType = TestQuestionViewType.CHOICE;
        break;
      case FILL_IN_BLANK:
      case MULITPLE_FILL_IN_BLANK:
        viewType = TestQuestionViewType.BLANK;
        break;
      case SHORT_ANSWER:
      case ESSAY:
        viewType = TestQuestionViewType.ESSAY;
        break;
      default:
        viewType = TestQuestionViewType.NONE;
        // Unknown question types are logged and also end up as NONE.
        Logr.error("Wrong QuestionType in TestsSubmissionResultsAdapter, QuestionType=" + questionType);
        break;
      }
    }
    return viewType.ordinal();
  }
}
