package unnamed;

import com.melnofen.android.bbcourse.list.normal.CourseListNormalPresenterImpl;
import com.melnofen.android.bbcourse.timeline.data.Term;

import rx.functions.Action1;

/**
 * Merged class chosen by a case number.
 * 22: a course list page's term was loaded, and the page shows its cards and title.
 */
public final class ViewerChangingAction implements Action1<Object> {
    public final int type;
    public final Object target;

    public ViewerChangingAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void call(Object value) {
        switch (type) {
            case 22: {
                CourseListNormalPresenterImpl presenter = (CourseListNormalPresenterImpl) target;
                Term term = (Term) value;
                if (term != null) {
                    presenter.mViewer.updateCourseList(term);
                    presenter.mViewer.updateTitle(term.getTitle());
                }
                break;
            }
            default:
                break;
        }
    }
}
