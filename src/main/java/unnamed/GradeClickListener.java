/*
 * A click handler for a grades list row. It builds a component URI named course_grades that
 * carries the row's course id, and asks the AppKit navigator to open it from the clicked view's
 * activity.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.bblearngrades.adapter.GradesAdapter;
import com.melnofen.mobile.models.student.course.bean.CourseBean;

import java.util.HashMap;

/**
 * A click on a course's row opens that course's grades ("course_grades").
 */
public final class GradeClickListener implements View.OnClickListener {
    public final GradesAdapter adapter;
    public final CourseBean course;

    public GradeClickListener(GradesAdapter adapter, CourseBean course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View v) {
        // The navigator is handed a FragmentActivity, so a click whose view context is anything
        // else does nothing.
        if (!(v.getContext() instanceof FragmentActivity)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // course_id is the only parameter. It is read from the course given at construction, and
        // the grades component receives no other context.
        params.put("course_id", this.course.getId());
        AppKit.getInstance().getNavigator().open((FragmentActivity) v.getContext(),
                ComponentUriUtil.buildComponentUri("course_grades", params));
    }
}
