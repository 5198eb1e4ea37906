package unnamed;

import com.melnofen.android.bblearncourses.adapter.apt.AnimateAdapter;
import com.melnofen.android.bblearncourses.util.AptCurriculumCardAnimationHelper;

import java.util.List;

/**
 * Plays a pending card animation on the adapter: the added items go in at their recorded
 * positions, then the removed items come out at theirs. Afterwards the data list is brought to
 * its final state and the info cleared.
 */
public final class CourseCardAnimationRunnable implements Runnable {
    private final AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo info;
    private final List data;
    private final AnimateAdapter adapter;

    public CourseCardAnimationRunnable(AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo info, List data, AnimateAdapter adapter) {
        this.info = info;
        this.data = data;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        for (int i = 0; i < info.mToAddCourseList.size(); i++) {
            adapter.addData(info.mToAddCourseIndexList.get(i), info.mToAddCourseList.get(i));
        }
        for (int i = info.mToRemoveCourseIndexList.size() - 1; i >= 0; i--) {
            adapter.removeData(info.mToRemoveCourseIndexList.get(i));
        }
        AptCurriculumCardAnimationHelper.resetCourseCardAnimation(data, info);
    }
}
