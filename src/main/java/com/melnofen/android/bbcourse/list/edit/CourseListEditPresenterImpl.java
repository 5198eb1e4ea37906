/*
 * Presenter for the edit list that keeps the ids of courses whose hidden state the user has
 * toggled. A click toggles the course id in or out of editedCoursesIdList and reports the whole
 * list back to the viewer. The fragment saves and restores the list, and restoreHiddenState
 * reapplies it to a new term's cards.
 */
package com.melnofen.android.bbcourse.list.edit;

import com.melnofen.android.bbcourse.list.CourseListBasePresenterImpl;
import com.melnofen.android.bbcourse.list.CourseListDataProvider;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseListEditPresenterImpl extends CourseListBasePresenterImpl<CourseListEditViewer> implements CourseListEditPresenter {

    public final ArrayList<String> editedCoursesIdList;

    public CourseListEditPresenterImpl(CourseListEditViewer viewer, CourseListDataProvider dataProvider, boolean isOrganization) {
        super(viewer, dataProvider, isOrganization);
        editedCoursesIdList = new ArrayList<>();
    }

    public ArrayList<String> getEditedCoursesIdList() {
        return editedCoursesIdList;
    }

    @Override
    public void init() {
        if (getDataProvider() != null && getDataProvider().getTerm() != null) {
            Term term = getDataProvider().getTerm();
            mViewer.updateCourseList(term);
            mViewer.updateTitle(term.getTitle());
        }

    }

    @Override
    public void restoreEditList(List<String> cardIds) {
        if (CollectionUtil.isNotEmpty(cardIds)) {
            // Appends to the existing list, so restored ids are added to any already present, not
            // swapped in.
            editedCoursesIdList.addAll(cardIds);
        }
    }

    public void restoreHiddenState(Term term) {
        if (!CollectionUtil.isEmpty(editedCoursesIdList) && term != null && !CollectionUtil.isEmpty(term.getCards())) {
            for (String courseId : editedCoursesIdList) {
                for (CourseCard card : term.getCards()) {
                    if (StringUtil.equals(courseId, card.getCourseId())) {
                        // Each listed id flips its card once; a card clicked twice had its id
                        // removed by updateItemStatusChanged, so it keeps its original state.
                        card.setHidden(!card.isHidden());
                    }
                }
            }
        }
    }

    @Override
    public void updateItemStatusChanged(int position) {
        if (getDataProvider() != null && getDataProvider().getTerm() != null
                && !CollectionUtil.isEmpty(getDataProvider().getTerm().getCards())
                && getDataProvider().getTerm().getCards().get(position) != null) {
            String courseId = getDataProvider().getTerm().getCards().get(position).getCourseId();
            // An id already present means the course was toggled before, so removing it undoes
            // that pending change; clicking the same card twice leaves the list as it started.
            if (editedCoursesIdList.contains(courseId)) {
                editedCoursesIdList.remove(courseId);
            } else {
                editedCoursesIdList.add(courseId);
            }
            mViewer.notifyCheckedDataChanged(editedCoursesIdList);
        }
    }
}
