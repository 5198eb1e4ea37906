package unnamed;

import android.view.View;

import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptAddCourseFragment;

/**
 * The close icon of the add-course page shown as a modal layer: closes the page.
 */
public final class ModalCloseClickListener implements View.OnClickListener {
    private final AptAddCourseFragment fragment;

    public ModalCloseClickListener(AptAddCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.finish();
    }
}
