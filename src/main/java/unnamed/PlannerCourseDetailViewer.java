package unnamed;

import com.melnofen.android.base.mvp.AbstractViewer;

/**
 * View side of the planner course detail screen; PlannerCourseDetailFragment implements it.
 */
public interface PlannerCourseDetailViewer extends AbstractViewer {

    /**
     * False once the fragment is no longer attached, so late results are dropped.
     */
    boolean isViewAvailable();

    boolean isRtl();

    void setTitle(CharSequence title);
}
