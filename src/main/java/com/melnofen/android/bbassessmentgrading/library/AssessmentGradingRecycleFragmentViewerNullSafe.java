/*
 * Wraps a nullable AssessmentGradingRecycleFragmentViewer and forwards every viewer call to it
 * only while it exists and reports itself added. Each void method becomes a silent no-op when the
 * wrapped viewer is null or detached. Each boolean query returns false in that case. Presenters
 * can therefore keep calling the viewer after the screen is gone without null checks of their own.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;

import java.util.List;

public final class AssessmentGradingRecycleFragmentViewerNullSafe implements AssessmentGradingRecycleFragmentViewer
{
    /**
     * Set once by the constructor and never reassigned. A null value here makes every forwarded
     * method do nothing and every query return false.
     */
    @Nullable
    public final AssessmentGradingRecycleFragmentViewer delegate;

    @Override
    public void showError(CharSequence sequence)
    {
        // The isAdded() gate drops calls that arrive after the wrapped viewer has detached, so
        // late async results never reach a view that is gone. The inner null check repeats a
        // condition isAdded() has already confirmed.
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().showError(sequence);
            }
        }
    }

    @Override
    public void showOfflineMsg(@Nullable OfflineMsgViewer.RetryAction action)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().showOfflineMsg(action);
            }
        }
    }

    @Override
    public void showError(BbKitErrorBar.ErrorStyle style, CharSequence sequence)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().showError(style, sequence);
            }
        }
    }

    @Override
    public void showOfflineMsg(@Nullable CharSequence sequence, @Nullable OfflineMsgViewer.RetryAction action, @Nullable View view)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().showOfflineMsg(sequence, action, view);
            }
        }
    }

    /**
     * Accepts null, so a caller can build the wrapper before or without a real viewer.
     */
    public AssessmentGradingRecycleFragmentViewerNullSafe(@Nullable AssessmentGradingRecycleFragmentViewer delegate)
    {
        this.delegate = delegate;
    }

    /**
     * Has no body, so collab-live sessions are never passed on, whatever the delegate's state.
     */
    @Override
    public void showCollabLive(@Nullable View view, CourseCollabLiveSessions sessions, OfflineMsgViewer.CollabLiveJoin join)
    {
    }

    @Override
    public void handleException(@NonNull CommonException e)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().handleException(e);
            }
        }
    }

    /**
     * The && short-circuits, so the delegate is only asked about its own state when it is
     * non-null. With no delegate, the result is false, not an exception.
     */
    @Override
    public boolean isAdded()
    {
        return (__delegate() != null) && __delegate().isAdded();
    }

    /**
     * With no attached delegate this reports false, so callers see the same result as having no
     * connection.
     */
    @Override
    public boolean isConnectedToInternet()
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                return __delegate().isConnectedToInternet();
            }
        }
        // Reached when the delegate is null or not added.
        return false;
    }

    /**
     * The throwable goes to the delegate unchanged. While detached, no error is classified as an
     * offline-mode error.
     */
    @Override
    public boolean isOfflineModeError(Throwable e)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                return __delegate().isOfflineModeError(e);
            }
        }
        return false;
    }

    @Override
    public void loadingFinished()
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().loadingFinished();
            }
        }
    }

    /**
     * The id goes through untouched, so this wrapper keeps no drafted-submission state of its own.
     */
    @Override
    public void saveDraftedSubmissionId(String submissionId)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().saveDraftedSubmissionId(submissionId);
            }
        }
    }

    @Override
    public void showDraftCriteriaFail(AssessmentGradingStickyData data, Throwable error)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().showDraftCriteriaFail(data, error);
            }
        }
    }

    @Override
    public void showDraftCriteriaLoading(AssessmentGradingStickyData data)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().showDraftCriteriaLoading(data);
            }
        }
    }

    @Override
    public void showDraftCriteriaSuccess(AssessmentGradingStickyData data)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().showDraftCriteriaSuccess(data);
            }
        }
    }

    @Override
    public void showDraftSubmissionGradeFail(AssessmentGradingStickyData data, Throwable error)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().showDraftSubmissionGradeFail(data, error);
            }
        }
    }

    @Override
    public void showDraftSubmissionGradeLoading(AssessmentGradingStickyData data)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().showDraftSubmissionGradeLoading(data);
            }
        }
    }

    @Override
    public void showDraftSubmissionGradeSuccess(AssessmentGradingStickyData data)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().showDraftSubmissionGradeSuccess(data);
            }
        }
    }

    @Override
    public void showLoading()
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().showLoading();
            }
        }
    }

    @Override
    public void showSubmissionHeaderAccommodations()
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().showSubmissionHeaderAccommodations();
            }
        }
    }

    @Override
    public void showUnavailableDialog(AssessmentGradingStickyData data)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().showUnavailableDialog(data);
            }
        }
    }

    @Override
    public void syncColumnId2Fragment(String columnId)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().syncColumnId2Fragment(columnId);
            }
        }
    }

    /**
     * Both flags are passed through in the same order. Their meaning is left entirely to the
     * delegate.
     */
    @Override
    public void updateCriteria(@Nullable AssessmentGradingStickyData data, boolean firstFlag, boolean secondFlag)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().updateCriteria(data, firstFlag, secondFlag);
            }
        }
    }

    @Override
    public void updateSubmissionHeader(@Nullable AssessmentGradingStickyData data)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().updateSubmissionHeader(data);
            }
        }
    }

    @Override
    public void updateSubmissionHeaderText(String text)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().updateSubmissionHeaderText(text);
            }
        }
    }

    /**
     * The list reference goes through as given. The wrapper neither copies nor inspects it.
     */
    @Override
    public void updateSubmissionList(List<AssessmentGradingAssignmentSection> sections)
    {
        if(isAdded())
        {
            if((__delegate() != null))
            {
                __delegate().updateSubmissionList(sections);
            }
        }
    }

    /**
     * All forwarding methods read the field through here. Because the field is final, repeated
     * calls in one method return the same reference.
     */
    @Nullable
    private AssessmentGradingRecycleFragmentViewer __delegate()
    {
        return this.delegate;
    }
}
