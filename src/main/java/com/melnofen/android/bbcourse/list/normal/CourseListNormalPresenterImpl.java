/*
 * Presenter for the normal course list that turns viewer callbacks into viewer calls. In the
 * review-prompt flow a like goes either to the app market or to the feedback component, and the
 * prompt resets only when that navigation reports success. The first-run check sends a visibility
 * flag, and init loads the term asynchronously through the base class's data provider.
 */
package com.melnofen.android.bbcourse.list.normal;

import com.melnofen.android.bbcourse.list.CourseListBasePresenterImpl;
import com.melnofen.android.bbcourse.list.CourseListDataProvider;
import com.melnofen.android.bbcourse.list.data.ReviewPromptType;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ErrorLogAction;
import unnamed.ViewerChangingAction;
import unnamed.TermLoadOnSubscribe;

public class CourseListNormalPresenterImpl extends CourseListBasePresenterImpl<CourseListNormalViewer> implements CourseListNormalPresenter
{
    public ReviewPromptType reviewPromptType;

    public CourseListNormalPresenterImpl(CourseListNormalViewer viewer, CourseListDataProvider dataProvider, boolean needsDataRefresh)
    {
        super(viewer, dataProvider, needsDataRefresh);
    }

    @Override
    public void onPromptButtonClicked(boolean startCourseContentPage)
    {
        // Forwards the stored reviewPromptType unchanged to the dialog.
        mViewer.showImproveExperienceDialog(startCourseContentPage, reviewPromptType);
    }

    @Override
    public void onImproveExperienceButtonClicked(boolean isLike, boolean startCourseContentPage)
    {
        // A dislike resets the prompt immediately; a like resets it only when goAppMarket or
        // goFeedbackComponent returns true, so a failed navigation leaves the prompt in place.
        if(isLike)
        {
            if (startCourseContentPage)
            {
                if (mViewer.goAppMarket())
                {
                    mViewer.resetReviewPromptState();
                    mViewer.sentReviewPromptCompleteEvent();
                }
            }
            else
            {
                if(mViewer.goFeedbackComponent())
                {
                    mViewer.resetReviewPromptState();
                    mViewer.sentReviewPromptCompleteEvent();
                }
            }
        }
        else
        {
            mViewer.resetReviewPromptState();
            mViewer.sentReviewPromptCompleteEvent();
        }
    }

    @Override
    public void checkToShowFtueState(int[] ftueArr)
    {
        // Only index 1 is read, so the array needs at least two elements; any positive value there
        // sends true.
        if(ftueArr[1] > 0)
        {
            mViewer.sendFtueDialogEvent(true);
        }
        else
        {
            mViewer.sendFtueDialogEvent(false);
        }
    }

    @Override
    public void init()
    {
        // Nothing loads without a data provider or term. Otherwise TermLoadOnSubscribe runs on an
        // IO thread, its result reaches ViewerChangingAction on the main thread, and errors go to
        // ErrorLogAction.
        if (getDataProvider() == null
            || getDataProvider().getTerm() == null)
        {
            return;
        }

        subscribe(Observable.create(new TermLoadOnSubscribe(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ViewerChangingAction(22, this), new ErrorLogAction(9)));
    }

    @Override
    public void startCourseContent(String courseId)
    {

    }

    @Override
    public void switchToEdit()
    {
        // Hands the data provider's current term to the viewer; a data provider must be present.
        mViewer.doSwitchToEdit(getDataProvider().getTerm());
    }
}
