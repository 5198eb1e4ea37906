package unnamed;

import android.os.Bundle;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearnshared.collaborate.adapter.CollabSharedFilesAdapter;
import com.melnofen.android.bblearnshared.collaborate.data.CollabLibraryItemHolder;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bblearncourses.fragment.documentpicker.CourseOutlinePickerFragment;
import com.melnofen.android.bblearncourses.fragment.documentpicker.CoursePickerFragment;
import com.melnofen.mobile.models.student.course.bean.CourseBean;

/**
 * The end of a tapped row's fade, for its two callers. In the course picker, when the course row's
 * fade-in ends, the picker opens that course's outline as a document picker (the picker's own
 * arguments, such as the supported document types, passed on with the course), on the back stack so
 * Back returns to the course list; taps are allowed again shortly after. In the live classroom's
 * shared files, the adapter's listener gets the tapped file (to share it, or to stop sharing it).
 */
public final class AnimatedViewListener implements BbCustomAnimationHelper.IBbCustomAnimatedViewListener {
    public final CoursePickerFragment fragment;
    public final CollabSharedFilesAdapter adapter;
    public final CollabLibraryItemHolder item;

    public AnimatedViewListener(CoursePickerFragment fragment) {
        this.fragment = fragment;
        this.adapter = null;
        this.item = null;
    }

    public AnimatedViewListener(CollabSharedFilesAdapter adapter, CollabLibraryItemHolder item) {
        this.fragment = null;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType) {
    }

    @Override
    public final void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType) {
        if (adapter != null) {
            if (CollabSharedFilesAdapter.getOnSharedFileClickedListener(adapter) != null) {
                CollabSharedFilesAdapter.getOnSharedFileClickedListener(adapter).onItemClicked(item);
            }
            return;
        }
        if (animationType != BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN || !fragment.isAdded()) {
            return;
        }
        Bundle arguments = fragment.getArguments() == null ? new Bundle() : new Bundle(fragment.getArguments());
        BundleUtil.saveIntoBundle(arguments, "extra_course_bean", fragment.selectedCourse, CourseBean.class);
        CourseOutlinePickerFragment outlinePicker = new CourseOutlinePickerFragment();
        outlinePicker.setArguments(arguments);
        fragment.getParentFragmentManager().beginTransaction()
                .replace(R.id.course_document_picker_frame, outlinePicker, "outline")
                .addToBackStack(CourseOutlinePickerFragment.class.getName())
                .commit();
        fragment.updateItemClickState(false, true);
    }
}
