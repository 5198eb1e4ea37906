package com.melnofen.android.bblearnassessments.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.adapter.TestsSubmissionResultsAdapter;
import com.melnofen.android.bblearnassessments.adapter.TestsSubmissionResultsAdapter$TestSubmissionResultHost;
import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog;
import com.melnofen.android.bblearnassessments.view.TestsMultiChoiceViewGroup;
import com.melnofen.mobile.models.student.outline.bean.TestQuestionBean;

import java.util.ArrayList;

/**
 * Taking or reviewing one test attempt: its questions in a list (choice, blank and essay rows),
 * with the draft and submit footer while the attempt is being taken and the countdown header when
 * the test is timed. Answers are written into the attempt's question beans, which the base class
 * autosaves, saves or submits.
 */
public class TestsSubmissionResultsFragment extends AssessmentsSubmissionResultsBaseFragment
        implements TestsSubmissionResultsAdapter$TestSubmissionResultHost, TestsMultiChoiceViewGroup.TestsMultiChoiceViewDataHandler
{
    private View contentView;
    private ListView listView;
    private TestsSubmissionResultsAdapter adapter;

    @Override
    public void onInflateContent()
    {
        contentView = mLayoutInflater.inflate(R.layout.assessments_view_fragment_layout, mContentViewContainer, false);
        mContentViewContainer.addView(contentView);
    }

    @Override
    public void onContentViewCreated()
    {
        listView = (ListView) contentView.findViewById(R.id.assignment_list_view);
        adapter = new TestsSubmissionResultsAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onSubmissionFetched()
    {
        setDraftAndSubmitButton(mMode == MODE_EDIT, true, true);

        if (mSubmissionBean != null && mSubmissionBean.getTestQuestions() != null && adapter != null)
        {
            adapter.dataUpdate(false, mSubmissionBean.getTestQuestions(), mSubmissionBean.getTestViewCriteria());
        }

        // A timed attempt being taken shows the countdown header, from the time the server left.
        if (mSubmissionBean != null && mMode == MODE_EDIT && mCourseWorkBean.isTimerOn() && mTimerHeader != null)
        {
            mTimeLeft = mSubmissionBean.getTimeLeft();
            mTimerHeader.setVisibility(View.VISIBLE);
            // Posted, so the base class has scheduled its timer (after this call) before the
            // countdown task is added to it.
            mTimerHeader.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (isAdded() && !mIsCommitted)
                    {
                        setTimerHeaderOn(true, false);
                    }
                }
            });
        }

        setSilence(true);
    }

    @Override
    protected void checkTimeExpired()
    {
        if (mTimeLeft <= 0)
        {
            showTimerEndDialog();
        }
    }

    // TestSubmissionResultHost

    @Override
    public void onAssessmentsEditTextDialogShown(AssessmentsEditTextDialog dialog)
    {
        mBaseAssessmentsEditTextDialog = dialog;
    }

    @Override
    public void saveDataByTestSubmissionAdapter(String data, TestQuestionBean question)
    {
        question.setFilledAnswer(data);
        mIsNeedSave = true;
    }

    @Override
    public FragmentManager getTestFragmentManager()
    {
        return getChildFragmentManager();
    }

    @Override
    public Context getTestContext()
    {
        return getActivity();
    }

    @Override
    public TestsMultiChoiceViewGroup.TestsMultiChoiceViewDataHandler getMultiChoiceViewDataHandler()
    {
        return this;
    }

    // TestsMultiChoiceViewDataHandler

    @Override
    public void saveDataByTestMultiChoiceView(ArrayList<String> selectedIds, boolean multiSelect, TestQuestionBean question)
    {
        if (multiSelect)
        {
            question.setSelectedAnswerIds(selectedIds);
        }
        else
        {
            question.setSelectedAnswerId(selectedIds.isEmpty() ? "" : selectedIds.get(0));
        }
        mIsNeedSave = true;
    }
}
