/*
 * Lists the view calls the grades pager presenter makes: loading, error and finished states, the
 * header, term pages and their course cards, and the edit-mode controls and bottom view.
 */
package com.melnofen.android.bbgrades.instructor;

import androidx.annotation.NonNull;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.mobile.android.bbfoundation.data.PagingModel;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;

import java.util.List;

public interface InstGradesViewPagerViewer extends AbstractViewer {

    @Override
    void showLoading();

    @Override
    void showError(@NonNull CharSequence text);

    @Override
    void loadingFinished();

    /**
     * The presenter may pass `null` (no terms) or an empty string (selection out of range).
     */
    void updateHeaderText(CharSequence text);

    void setActionViewVisibility(boolean enabled);

    void showEmptyPage(String topic);

    void updateTerm(Term item, int position, int loadingProgress);

    void updateTerms(@NonNull List<? extends Term> items, int position, PagingModel paging);

    void updateLazyTerms(@NonNull List<? extends Term> items, int position, PagingModel paging);

    void updateCourseCardOfTerm(String topic, List<CourseCard> cards, boolean isShowLast);

    void appendCourseCardToTerm(String topic, List<CourseCard> cards, boolean isShowLast, boolean isUpdate);

    /**
     * `switchMode` uses this one, while `checkRestore` uses `updateBottomViewImmediately`.
     */
    void updateBottomView(boolean isEditMode);

    void updateBottomViewImmediately(boolean isEditMode);

    void switchEditMode(boolean isEditMode);

    void showEditStatus();

    /**
     * The presenter enables it only while at least one course is toggled.
     */
    void setUpdateButtonEnabled(boolean isEnable);

    void scrollToHeader(String termId);

    void allowEditCourse();

    /**
     * Called before a visibility update is sent to the background.
     */
    void disableEditCourse();

    void updateCourseStarted();
}
