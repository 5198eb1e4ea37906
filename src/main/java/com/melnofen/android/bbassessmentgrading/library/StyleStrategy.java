/*
 * Adapts the default indicator strategy to a pager whose last position is a summary page. The base
 * strategy sees only count minus one submission positions, and the final position shows formatted
 * progress text. The graded figure comes from the grade status in the shared
 * AssessmentGradingDataHelper.
 */
package com.melnofen.android.bbassessmentgrading.library;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.feature.vertical.view.AppKitIndicatorView;

public final class StyleStrategy extends AppKitIndicatorView.DefaultStrategy
{
    public final AssessmentGradingViewPagerFragment pagerFragment;

    public StyleStrategy( AssessmentGradingViewPagerFragment pagerFragment )
    {
        this.pagerFragment = pagerFragment;
    }

    @Override
    public String getIndicatorContent( AppKitIndicatorView indicator, int position, int count )
    {
        // With count 6 there are five submissions. In NEEDS_GRADING with two drafted ids, the
        // string is formatted with 2 and 5, while GRADED and POSTED use 5 and 5. Any other status
        // keeps the initial values, count minus one and the grade percent string.
        if( position == count - 1 )
        {
            int gradedCount = count - 1;
            int contextStringId = R.string.assessment_grading_batch_summary_grade_percent;
            switch( AssessmentGradingDataHelper.getInstance().gradeStatus )
            {
                case GRADED:
                    gradedCount = count - 1;
                    contextStringId = R.string.assessment_grading_batch_summary_grade_percent;
                    break;
                case NEEDS_GRADING:
                    gradedCount = AssessmentGradingDataHelper.getInstance().gradeDraftedSubmissionIds.size();
                    contextStringId = R.string.assessment_grading_batch_summary_grade_percent;
                    break;
                case POSTED:
                    gradedCount = count - 1;
                    contextStringId = R.string.assessment_grading_batch_summary_post_percent;
                    break;
            }

            return pagerFragment.getResources().getString( contextStringId, gradedCount, count - 1 );
        }
        else
        {
            return super.getIndicatorContent( indicator, position, count - 1 );
        }
    }

    @Override
    public boolean isTextStyle( AppKitIndicatorView indicator, int position, int count )
    {
        // The summary position is always text style; other positions defer to the base strategy
        // with only the submission count.
        if( position == count - 1 )
        {
            return true;
        }
        else
        {
            return super.isTextStyle( indicator, position, count - 1 );
        }
    }

    @Override
    public void showDotIndicator( AppKitIndicatorView indicator, int position, int count )
    {
        // Dots are drawn for submissions only, because the summary position is left out of the
        // count.
        super.showDotIndicator( indicator, position, count - 1 );
    }
}
