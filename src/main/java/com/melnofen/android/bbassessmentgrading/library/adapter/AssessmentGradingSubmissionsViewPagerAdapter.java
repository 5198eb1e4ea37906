/*
 * Supplies the grading pager with one page per submission id plus a trailing empty page, so the
 * real count is the id count plus one. Each submission page gets a bundle with the id at its
 * position and the user id at the same index in the shared data helper, so the two lists are read
 * in parallel. Because getItemPosition always returns POSITION_NONE, each dataUpdated call makes
 * the pager drop and rebuild its pages, while setSubmissionIds swaps the list without notifying.
 */
package com.melnofen.android.bbassessmentgrading.library.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingEmptyFragment;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingRecycleFragment;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.feature.vertical.VerticalScrollableParentComponent;
import com.melnofen.android.feature.vertical.adapter.VerticalViewPagerAdapter;
import com.melnofen.android.feature.vertical.fragment.VerticalScrollableBaseFragment;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

public class AssessmentGradingSubmissionsViewPagerAdapter
    extends VerticalViewPagerAdapter<List<String>, VerticalScrollableBaseFragment>
{
    /**
     * Must be set through setSubmissionIds or dataUpdated before the pager asks for a count,
     * because getRealCount reads its size directly. The list is raw-typed, so elements are cast to
     * String when read.
     */
    public List submissionIds;

    /**
     * Holds the object the pager last marked as primary, which is the item of the page now shown;
     * it is null until setPrimaryItem first runs.
     */
    public Object currentPrimaryItem;

    public AssessmentGradingSubmissionsViewPagerAdapter( FragmentManager fragmentManager,
                                                         VerticalScrollableParentComponent parentComponent )
    {
        super( fragmentManager, parentComponent );
    }

    public Object getCurrentPrimaryItem()
    {
        return currentPrimaryItem;
    }

    @Override
    public int getItemPosition( @NonNull Object object )
    {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public VerticalScrollableBaseFragment getItemImpl( int position )
    {
        // With 3 ids the real count is 4: positions 0 to 2 are submissions, and position 3 is the
        // empty page, created with the real count.
        if( position == getRealCount() - 1 )
        {
            // Empty page at the end of the pager
            AssessmentGradingEmptyFragment fragment = AssessmentGradingEmptyFragment.create( getRealCount() );
            return fragment;
        }
        else
        {
            Bundle args = new Bundle();
            // Each key is added only when its list is non-empty, so an empty list yields a
            // fragment with no value under that key.
            if( CollectionUtil.isNotEmpty( submissionIds ) )
            {
                args.putString( "assessment_grading_submission_id_key",
                    (String) submissionIds.get( position ) );
            }
            if( CollectionUtil
                .isNotEmpty( AssessmentGradingDataHelper.getInstance().userIds ) )
            {
                args.putString( "assessment_grading_user_id_key",
                    AssessmentGradingDataHelper.getInstance().userIds.get( position ) );
            }
            AssessmentGradingRecycleFragment fragment = AssessmentGradingRecycleFragment.create( args );
            return fragment;
        }
    }

    @Override
    public int getRealCount()
    {
        return submissionIds.size() + 1;
    }

    @Override
    public void setPrimaryItem( ViewGroup container, int position, Object object )
    {
        super.setPrimaryItem( container, position, object );

        currentPrimaryItem = object;
    }

    public void setSubmissionIds( List<String> submissionIds )
    {
        this.submissionIds = submissionIds;
    }

    @Override
    public void dataUpdated( List<String> submissionIds )
    {
        this.submissionIds = submissionIds;
        notifyDataSetChanged();
    }
}
