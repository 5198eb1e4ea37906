/*
 * Shows a course's outline as a list, with an optional header for the course's instructor, its
 * meeting times and places, and its colour. onViewCreated builds the header when mDisplayHeader is
 * set, then sets an adapter over the course's outline objects, or over three placeholder rows when
 * no course is present, and adds a "no content" footer when the outline is empty. updateContent
 * and onFragmentVisibleDelegate later push the shared outlineObjects list back into the same
 * adapter, so they rely on onViewCreated having created it. fetchInFolderData loads folder details
 * on demand.
 */
package com.melnofen.android.bblearncourses.fragment;

import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.UiUtil;
import com.melnofen.android.bbkit.view.AbstractBbAvatar;
import com.melnofen.android.BbKit.view.BbAnimatedFolder.FolderListViewContext;
import com.melnofen.android.bbkit.view.BbAvatar;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.CourseFolderContainerAdapter;
import com.melnofen.android.bblearncourses.adapter.CourseOutlineObjectAdapter;
import com.melnofen.android.bblearncourses.util.CourseArrangementUtil;
import com.melnofen.android.bblearncourses.util.CourseUtil;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.mobile.models.shared.profile.bean.InstructorBean;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.OutlineAnimatedViewListener;
import unnamed.VirtualClassroomClickListener;

public class CourseOutlineFragment extends CourseBaseFragment
{
    /**
     * Starts as an empty list, so bindCourseArrangements adds no rows unless hideFolderList has
     * replaced it with display items for the course.
     */
    private List<CourseArrangementUtil.CourseArrangementDisplayResultItem> courseArrangements = new ArrayList();
    @VisibleForTesting
    protected CourseOutlineObjectAdapter mCourseOutlineAdapter;
    private ViewGroup headerView;
    private BbAvatar teacherAvatar;
    private TextView teacherName;
    private TextView teacherTitle;
    private ViewGroup courseInfoContainer;
    private View noContentView;
    /**
     * The list shared by the adapter, updateContent and onFragmentVisibleDelegate; a null outline
     * from the course is stored as an empty list.
     */
    private List<CourseOutlineObjectBean> outlineObjects;

    /**
     * Inflates one info row per arrangement into courseInfoContainer. Week days are joined with ",
     * ", so {"Mon", "Wed"} gives "Mon, Wed".
     */
    private void bindCourseArrangements()
    {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        for (int i = 0; i < this.courseArrangements.size(); i++)
        {
            CourseArrangementUtil.CourseArrangementDisplayResultItem item = this.courseArrangements.get(i);
            ViewGroup infoView = (ViewGroup)inflater.inflate(R.layout.course_outline_course_info, this.headerView, false);
            String weekDays = "";
            Iterator iterator = item.getWeekDays().iterator();
            while (iterator.hasNext())
            {
                String weekDay = (String)iterator.next();
                if (!TextUtils.isEmpty(weekDays)) {
                    weekDays = weekDays + ", ";
                }
                weekDays = weekDays + weekDay;
            }
            // The time and location icons are shown only on the first row, so later rows read as
            // continuations of it.
            if (i == 0)
            {
                infoView.findViewById(R.id.icon_course_time).setVisibility(View.VISIBLE);
                infoView.findViewById(R.id.icon_course_location).setVisibility(View.VISIBLE);
            }
            ((TextView)infoView.findViewById(R.id.text_course_day)).setText(weekDays);
            ((TextView)infoView.findViewById(R.id.text_course_hour)).setText(item.getStartTime() + " - " + item.getEndTime());
            ((TextView)infoView.findViewById(R.id.text_course_building)).setText(item.getBuilding());
            ((TextView)infoView.findViewById(R.id.text_course_room)).setText(item.getRoom());
            // Each row is inserted after the container's first child and the rows added earlier,
            // so the rows keep list order and the first arrangement comes first.
            this.courseInfoContainer.addView(infoView, i + 1);
        }
    }

    /**
     * Shows the first rostered instructor's full name. The title line is that instructor's title
     * followed by a plural string for the remaining instructors. With three instructors the
     * quantity is 3 - 1 = 2. With one instructor only the title is shown, which may be empty. With
     * no course, roster or instructors, a "not assigned" message replaces the name.
     */
    private void bindInstructor()
    {
        CourseUtil.setInstructorAvatar(this.teacherAvatar, this.mCourseBean);
        if ((this.mCourseBean != null) && (this.mCourseBean.getRoster() != null) && (!CollectionUtil.isEmpty(this.mCourseBean.getRoster().getInstructors())))
        {
            List<InstructorBean> instructors = this.mCourseBean.getRoster().getInstructors();
            InstructorBean instructor = instructors.get(0);
            this.teacherName.setText(instructor.getFirstName() + " " + instructor.getLastName());
            String title;
            if (TextUtils.isEmpty(instructor.getTitle())) {
                title = "";
            } else {
                title = instructor.getTitle();
            }
            int count = instructors.size();
            TextView titleView = this.teacherTitle;
            StringBuilder builder = new StringBuilder().append(title);
            String otherInstructors;
            // Mention how many further instructors the course has
            if (count > 1) {
                otherInstructors = getResources().getQuantityString(R.plurals.course_instructor_sub_title, count - 1, new Object[] { Integer.valueOf(count - 1) });
            } else {
                otherInstructors = "";
            }
            titleView.setText(builder.append(otherInstructors).toString());
        }
        else
        {
            this.teacherName.setText(getActivity().getResources().getString(R.string.course_instructor_not_assigned));
        }
    }

    /**
     * Re-binds the adapter after the course changes. An empty outline adds the no-content footer
     * only when the list has no footer at all. A non-empty outline removes the footer kept in
     * noContentView.
     */
    private void initFolderListViewContainer()
    {
        if (this.mCourseBean != null)
        {
            this.outlineObjects = (this.mCourseBean.getOutlineObjects() == null ? new ArrayList() : this.mCourseBean.getOutlineObjects());
            this.mCourseOutlineAdapter.dataUpdated(this.outlineObjects);
            if (CollectionUtil.isEmpty(this.outlineObjects))
            {
                if (getListView().getFooterViewsCount() == 0) {
                    this.noContentView = getActivity().getLayoutInflater().inflate(R.layout.course_no_content, null);
                    ((TextView)this.noContentView.findViewById(R.id.no_outline_content_display_message)).setText(R.string.course_outline_no_outline_content_display_message);
                    getListView().addFooterView(this.noContentView);
                }
            }
            else
            {
                getListView().removeFooterView(this.noContentView);
            }
        }
    }

    /**
     * Looks up the virtual classroom view in the header, so it needs hideFolderList to have
     * inflated headerView first. It also calls mCourseBean directly, so it is reached only when a
     * course is present.
     */
    private void setupVirtualClassroom()
    {
        BbCustomAnimationView virtualClassroomView = (BbCustomAnimationView)this.headerView.findViewById(R.id.course_outline_virtual_classroom_view);
        if ((FeatureFactoryStudentBase.getFeatureAvailabilityFlag(FeatureType.COLLABORATE)) && (this.mCourseBean.getCollabSession() != null)) {
        }
        // The virtual classroom entry stays hidden whatever the feature check gives
        virtualClassroomView.setVisibility(View.GONE);
        // The animation and click listeners both receive this fragment and are attached even
        // though the view is hidden.
        virtualClassroomView.setAnimatedViewListener(new OutlineAnimatedViewListener(this));
        virtualClassroomView.setOnClickListener(new VirtualClassroomClickListener(this, virtualClassroomView));
    }

    /**
     * The cast requires each item's animation view to be the circle-fade kind.
     */
    @Override
    public BbCustomAnimationView getFadeAnimationViewFromItem(View view)
    {
        return (BbCustomAnimationViewCircleFade)view.findViewById(R.id.outline_root_animation_view);
    }

    /**
     * The passed view is ignored. The list comes from the folder container's root list view.
     */
    @Override
    public ListView initListViewDelegate(View view)
    {
        return this.mFolderListViewContainer.getRootListView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Sets the adapter type at creation, before any views or data are bound.
        this.mFolderContainerAdapter.setAdapterType(CourseFolderContainerAdapter.AdapterType.OUTLINE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The header is built and added before setListAdapter is called. On older Android
        // versions, ListView only accepts header views added before its adapter.
        if (this.mDisplayHeader) {
            hideFolderList();
        }
        if (this.mCourseBean != null)
        {
            this.outlineObjects = (this.mCourseBean.getOutlineObjects() == null ? new ArrayList() : this.mCourseBean.getOutlineObjects());
            this.mCourseOutlineAdapter = new CourseOutlineObjectAdapter(getActivity(), this.outlineObjects, this.mSupportedDocumentTypes);
            setListAdapter(this.mCourseOutlineAdapter);
            ListView listView = getListView();
            if (CollectionUtil.isEmpty(this.outlineObjects))
            {
                // A fresh footer view is inflated on each call, but it is attached only when no
                // footer exists yet. This keeps a recreated view from showing two no-content
                // messages.
                this.noContentView = getActivity().getLayoutInflater().inflate(R.layout.course_no_content, null);
                ((ImageView)this.noContentView.findViewById(R.id.no_outline_content_icon)).setImageResource(R.drawable.shared_no_content);
                ((TextView)this.noContentView.findViewById(R.id.no_outline_content_display_message)).setText(R.string.course_outline_no_outline_content_display_message);
                if (listView.getFooterViewsCount() == 0) {
                    listView.addFooterView(this.noContentView);
                }
            }
            else
            {
                listView.removeFooterView(this.noContentView);
                // The adapter was just built from the same list, so this call re-sends the data it
                // already holds.
                this.mCourseOutlineAdapter.dataUpdated(this.outlineObjects);
            }
        }
        else
        {
            // Without a course, fill the list with placeholder rows
            this.outlineObjects = new ArrayList();
            CourseOutlineObjectBean mockBean = new CourseOutlineObjectBean();
            // The same bean instance is added three times, giving three identical placeholder
            // rows.
            mockBean.setCourseOutLineType(StudentConstantEnum.CourseOutlineType.DEVICE_MOCK.value());
            this.outlineObjects.add(mockBean);
            this.outlineObjects.add(mockBean);
            this.outlineObjects.add(mockBean);
            this.mCourseOutlineAdapter = new CourseOutlineObjectAdapter(getActivity(), this.outlineObjects, this.mSupportedDocumentTypes);
            setListAdapter(this.mCourseOutlineAdapter);
        }
        // Runs after the adapter is set, so any restored folder state applies to a populated list.
        restoreFolderContext(savedInstanceState);
    }

    /**
     * A null course is ignored. Only the outline list is refreshed here; the header built by
     * hideFolderList keeps the earlier course's instructor and arrangements.
     */
    public void updateContent(CourseBean courseBean)
    {
        if (courseBean != null)
        {
            this.mCourseBean = courseBean;
            initFolderListViewContainer();
        }
    }

    @Override
    public void onFragmentVisibleDelegate()
    {
        super.onFragmentVisibleDelegate();
        // An empty or unset outline is skipped, leaving the adapter and any no-content footer as
        // they are.
        if (CollectionUtil.isNotEmpty(this.outlineObjects)) {
            this.mCourseOutlineAdapter.dataUpdated(this.outlineObjects);
        }
    }

    /**
     * Builds the course header and adds it to the list. Without a course, it shows only a light
     * grey line and hides the arrangement strip.
     */
    private void hideFolderList()
    {
        ListView listView = getListView();
        this.headerView = ((ViewGroup)getActivity().getLayoutInflater().inflate(R.layout.course_outline_head, listView, false));
        this.teacherName = ((TextView)this.headerView.findViewById(R.id.teacher_name));
        this.teacherTitle = ((TextView)this.headerView.findViewById(R.id.teacher_title));
        this.teacherAvatar = ((BbAvatar)this.headerView.findViewById(R.id.img_avatar));
        this.courseInfoContainer = ((ViewGroup)this.headerView.findViewById(R.id.course_info_container));
        View coloredLine = this.headerView.findViewById(R.id.course_outline_colored_line);
        View horizontalStrip = this.headerView.findViewById(R.id.course_info_horizontal_strip);
        this.teacherAvatar.setDefaultAvatarStyle(AbstractBbAvatar.AvatarStyle.PHOTO);
        if (this.mCourseBean != null)
        {
            bindInstructor();
            // The course's arrangement list is sorted in place before it is converted to display
            // items, so the rows appear in sorted order.
            if (!CollectionUtil.isEmpty(this.mCourseBean.getCourseArrangements()))
            {
                CourseArrangementUtil.sortArrangements(this.mCourseBean.getCourseArrangements());
                this.courseArrangements = CourseArrangementUtil.getCourseArrangementsDisplay(this.mCourseBean.getCourseArrangements(), true, getActivity().getApplicationContext());
            }
            else
            {
                // With no arrangements the strip is hidden, and bindCourseArrangements adds
                // nothing because courseArrangements is still empty.
                horizontalStrip.setVisibility(View.GONE);
            }
            // Uses the course colour, falling back to light grey as parseColor's second argument.
            coloredLine.setBackgroundColor(UiUtil.parseColor(this.mCourseBean.getColor(), getResources().getColor(R.color.light_grey)));
            bindCourseArrangements();
            setupVirtualClassroom();
        }
        else
        {
            horizontalStrip.setVisibility(View.GONE);
            coloredLine.setBackgroundColor(getResources().getColor(R.color.light_grey));
        }
        // The header is added as a non-selectable item with no data object.
        listView.addHeaderView(this.headerView, null, false);
    }

    /**
     * Only contexts that need their detail loaded trigger work. The folder data is refreshed
     * first, then the loading indicator starts unless skipLoading is set.
     */
    @Override
    public void fetchInFolderData(FolderListViewContext folderContext, boolean skipLoading)
    {
        if (folderContext.isNeedLoadDetail())
        {
            refreshTopFolderData(folderContext);
            if (!skipLoading) {
                this.mFolderContainerAdapter.startLoading();
            }
        }
    }
}
