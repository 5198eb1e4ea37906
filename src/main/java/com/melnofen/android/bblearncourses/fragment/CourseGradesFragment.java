/*
 * Shows a course's overall grade as a list header above its graded outline items, using the course
 * bean held by the base class. onCreate copies the grade and outline list from that bean and
 * inserts an exempt-grades banner before the first exempt item. onCreateView inflates the grade
 * header. onViewCreated fills that header, or adds a dashed empty view when there is neither a
 * grade nor any item, then binds a CourseGradesObjectAdapter. Opening a folder loads its content
 * through the course service's discussion-by-id request.
 */
package com.melnofen.android.bblearncourses.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbKit.view.BbAnimatedFolder.FolderListViewContext;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.BbKit.view.BbExpandableTextView;
import com.melnofen.android.BbKit.view.BbGradePillView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.CourseFolderContainerAdapter;
import com.melnofen.android.bblearncourses.adapter.CourseGradesObjectAdapter;
import com.melnofen.android.bbstudentshared.util.BbGradePillUtil;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.grade.bean.GradeBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;

import java.util.ArrayList;

public class CourseGradesFragment extends CourseBaseFragment {

    /**
     * Taken from mCourseBean in onCreate and changed there by the banner insertion; set to an
     * empty list in onViewCreated when still null.
     */
    private ArrayList<CourseOutlineObjectBean> outlineObjects;

    private CourseGradesObjectAdapter gradesAdapter;

    /**
     * Null when the bean has no grade or mCourseBean was null; if there are also no items, the
     * empty view takes the grade header's place.
     */
    private GradeBean grade;

    /**
     * Header views inflated in onCreateView and filled in onViewCreated.
     */
    private ViewGroup headView;
    private BbGradePillView gradePill;
    private TextView gradeTitle;
    private TextView gradeMessage;
    private BbExpandableTextView gradeComment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFolderContainerAdapter.setAdapterType(CourseFolderContainerAdapter.AdapterType.GRADE);
        // Without a course bean, grade and outlineObjects stay null and only a debug message is
        // logged; onViewCreated then adds no header at all.
        if (mCourseBean != null) {
            grade = mCourseBean.getGrade();
            outlineObjects = mCourseBean.getOutlineObjects();
            processOutlineObjects();
        } else {
            Logr.debug("course grades", "mGrade is null, can not get data from bundle");
        }
    }

    // Inserts an exempt-grades banner before the first exempt graded item
    protected void processOutlineObjects() {
        if (CollectionUtil.isEmpty(outlineObjects)) return;

        // Example: [A, B(exempt), C] becomes [A, banner, B, C]. Entries that are not
        // CourseWorkBean are skipped.
        for (int i = 0; i < outlineObjects.size(); i++) {
            CourseOutlineObjectBean outlineObjectBean = outlineObjects.get(i);
            CourseWorkBean courseWorkBean = outlineObjectBean instanceof CourseWorkBean ? (CourseWorkBean)outlineObjectBean : null;

            if (courseWorkBean != null) {
                // The item's local state value is mapped to a GradedItemState, and only EXEMPT
                // triggers the banner.
                Constants.GradedItemState state = Constants.GradedItemState.getTypeFromValue(courseWorkBean.getLocalObjectState());

                if (state == Constants.GradedItemState.EXEMPT) {
                    CourseOutlineObjectBean bannerObjectBean = new CourseOutlineObjectBean();
                    bannerObjectBean.setCourseOutLineType(StudentConstantEnum.CourseOutlineType.DEVICE_BANNER.value());
                    bannerObjectBean.setTitle(getString(R.string.course_grade_object_banner_exempt_grades));
                    // Inserting at i puts the banner before the exempt item and shifts that item
                    // to i+1. The break is required, because continuing would meet the same item
                    // at i+1 and insert banners without end.
                    outlineObjects.add(i, bannerObjectBean);
                    break;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // mListView is reassigned to the android.R.id.list view inside mRootContentView after the
        // base view is built.
        mListView = (ListView)mRootContentView.findViewById(android.R.id.list);


        // mListView is passed only for layout params and the view is not attached; it becomes a
        // list header in onViewCreated.
        headView = (ViewGroup) inflater.inflate(R.layout.course_grades_head_view, mListView, false);

        gradePill = (BbGradePillView) headView.findViewById(R.id.course_grade);
        gradeTitle = (TextView) headView.findViewById(R.id.course_grade_title);
        gradeMessage = (TextView) headView.findViewById(R.id.course_grade_message);
        gradeComment = (BbExpandableTextView) headView.findViewById(R.id.course_grade_comment);

        return rootView;
    }



    @Override
    public void onViewCreated(View childView, Bundle savedInstanceState) {
        super.onViewCreated(childView, savedInstanceState);

        // Guarantees the adapter a non-null list when onCreate had no course bean.
        if(outlineObjects == null) {
            outlineObjects = new ArrayList<CourseOutlineObjectBean>();
        }

        if (mCourseBean != null) {
            // The empty state applies only with neither a grade nor any outline item; it is
            // inflated with a null parent, so the layout root's own layout params are not applied.
            if (grade == null && CollectionUtil.isEmpty(outlineObjects)) {
                ViewGroup emptyView = (ViewGroup)getActivity().getLayoutInflater().inflate(R.layout.shared_dashed_empty_view, null);
                TextView emptyTitleView = (TextView) emptyView.findViewById(R.id.empty_view_title);
                TextView emptySubTitleView = (TextView) emptyView.findViewById(R.id.empty_view_sub_title);
                emptyTitleView.setText(getResources().getString(R.string.grades_item_description_no_grade));
                emptySubTitleView.setText(getResources().getString(R.string.empty_course_grades_view_sub_title));
                mListView.addHeaderView(emptyView);
            } else {
                // Otherwise the pill, title, message and comment are filled from grade, which can
                // still be null here when items exist.
                BbGradePillUtil.setData(getActivity(), gradePill, grade, gradeTitle, gradeMessage, gradeComment, false);
                mListView.addHeaderView(headView);
            }
        }

        // Headers are added above before the adapter is set.
        gradesAdapter = new CourseGradesObjectAdapter(getActivity(), outlineObjects);
        setListAdapter(gradesAdapter);
    }

    @Override
    public ListView initListViewDelegate(View contentView) {
        // The fragment lists into the folder container's root list view rather than one found in
        // contentView.
        return mFolderListViewContainer.getRootListView();
    }

    @Override
    public void fetchInFolderData(FolderListViewContext context, boolean useProgress) {
        // Loads the opened folder through the discussion-by-id request under
        // mGetDiscussionCallback's id, passing the folder id, its type and the folder id's
        // hashCode; when useProgress is false, the folder adapter also enters its loading state.
        mCoursesService.getDiscussionById(mGetDiscussionCallback.getId(), mCourseId,
                context.getOpenFolderId(), context.getOpenFolderType(), context.getOpenFolderId().hashCode());
        if (!useProgress) {
            mFolderContainerAdapter.startLoading();
        }
    }


    @Override
    public BbCustomAnimationView getFadeAnimationViewFromItem(View view) {
        // Every row must contain a circle-fade view under this id, or the cast fails.
        return (BbCustomAnimationViewCircleFade)view.findViewById(R.id.outline_root_animation_view);
    }
}
