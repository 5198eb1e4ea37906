/*
 * Shows a course's due-date calendar. On activity creation it reads the course id and organization
 * flag, from the launching intent or from saved state, and asks the presenter to load the
 * calendar. It renders results through the CourseCalendarView methods it implements. Loaded data
 * becomes a RecyclerView with one section per event type, each with a header and content items. An
 * empty result shows a separate empty layout; both layouts are inflated lazily from ViewStubs and
 * toggled by visibility. Item clicks arrive over EventBus while the fragment is started and are
 * routed to another component according to the item's content type.
 */
package com.melnofen.android.bbcoursecalendar;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.AssessmentUnsupportedDialogHelper;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursecalendar.model.CourseCalendarModel;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.android.bbcoursecalendar.view.adapter.CourseCalendarGroupAdapter;
import com.melnofen.android.bbcoursecalendar.view.adapter.DividerSection;
import com.melnofen.android.bbcoursecalendar.view.decoration.GroupDividerItemDecoration;
import com.melnofen.android.bbcoursecalendar.view.holder.CourseCalendarHeaderItemViewHolder;
import com.melnofen.android.bbcoursecalendar.view.holder.CourseCalendarItemViewHolder;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarContentItem;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarHeaderItem;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Group;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Section;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderManager;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import unnamed.ContentTypeHelper;
import unnamed.CourseCalendarPresenter;
import unnamed.CourseCalendarToolbarListener;
import unnamed.CourseCalendarView;
import unnamed.CourseTimelineRedirectCallback;
import unnamed.GroupDividerDecoration;
import unnamed.LoadingDismissCallback;

public class CourseCalendarFragment extends ComponentFragment implements CourseCalendarView
{
    /**
     * These keys name both the intent extras and the saved-state entries; both values are stored
     * as strings, with the organization flag as "true" or "false".
     */
    public static String COURSE_ID = "course_id";
    public static String IS_ORGANIZATION = "is_organization";
    public BbKitErrorBar errorBar;

    public FrameLayout rootLayout;
    public BbKitLoadingBar loadingBar;
    public RecyclerView contentRecycler;
    public CourseCalendarGroupAdapter adapter;
    public View emptyView;
    public BbKitTextView subtitleView;
    public String courseId;
    public boolean organization;

    @Override
    public CourseCalendarPresenter createPresenter() {
        // The provider created under "course_calendar" is cast to CourseCalendarDataProvider, so a
        // provider of any other type fails here with a ClassCastException.
        CourseCalendarPresenter presenter = new CourseCalendarPresenter(this, (CourseCalendarDataProvider) DataProviderManager.getInstance().createDataProvider("course_calendar"));
        // Setting calendarView lets onContentItemClicked reach this fragment through the presenter
        // when it routes navigation.
        presenter.calendarView = this;
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bb_fragment_course_calendar, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootLayout holds both ViewStubs and hosts the loading bar, so it must be set before any
        // show method runs.
        rootLayout = view.findViewById(R.id.fl_root);
        setTitle(getString(R.string.duedates_component_name_ax));
        getToolbar().addToolbarInteractionListener(new CourseCalendarToolbarListener(this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On a fresh start the values come from the intent and the id is URL-decoded; after
        // recreation the saved bundle already holds the decoded id.
        if (savedInstanceState == null) {
            Intent arguments = requireActivity().getIntent();
            Bundle extras = arguments.getExtras();
            if (extras != null) {
                // Missing extras become "", and Boolean.parseBoolean("") is false; any value other
                // than a case-insensitive "true" also gives false.
                String courseIdStr = extras.getString(COURSE_ID, "");
                String isOrg = extras.getString(IS_ORGANIZATION, "");
                courseId = courseIdStr;
                organization = Boolean.parseBoolean(isOrg);

                // Decoding runs only for a non-empty id, turning %xx escapes and '+' into
                // characters, e.g. "a%2Fb+c" becomes "a/b c". If decoding throws, courseId keeps
                // the undecoded value.
                if (!StringUtil.isEmpty(courseId)) {
                    try {
                        courseId = URLDecoder.decode(extras.getString(COURSE_ID), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        Logr.error("CourseCalendarFragment", "Exception caught", e);
                    }
                }
            }
        }
        else {
            // The organization flag is restored from its string form, mirroring
            // onSaveInstanceState.
            courseId = savedInstanceState.getString(COURSE_ID, "");
            String isOrg = savedInstanceState.getString(IS_ORGANIZATION, "");
            organization = Boolean.parseBoolean(isOrg);
        }

        ((CourseCalendarPresenter) getPresenter()).loadCourseCalendar(courseId, organization);
    }

    /**
     * MAIN thread mode delivers the click on the UI thread, and clicks arrive only between the
     * register call in onStart and the unregister call in onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentItemClicked(CourseCalendarContentItem contentItem) {
        CourseCalendarPresenter presenter = (CourseCalendarPresenter) mPresenter;
        String courseId = this.courseId;
        CourseCalendarView calendarView = presenter.calendarView;
        if (contentItem == null) {
            return;
        }
        String contentId = contentItem.getContentId();
        String contentUrl = contentItem.getContentUrl();
        String contentName = contentItem.getContentName();
        ContentType contentType = contentItem.getContentType();
        HashMap<String, String> params = new HashMap<>();
        // The content type is added to params under "content_type" before the branches below add
        // route-specific keys.
        ContentTypeHelper.appendAndPut(contentType, new StringBuilder(), "", params, "content_type");
        params.put("course_id", courseId);

        // Route the clicked item to the component that can open its content type.
        if (contentType == ContentType.ASSIGNMENT || contentType == ContentType.TEST
                || contentType == ContentType.SCORM) {
            params.put("course_id", courseId);
            params.put("coursework_id", contentId);
            params.put("coursework_name", contentName);
            params.put("is_organization", String.valueOf(calendarView.isOrganization()));
            calendarView.startAssessmentComponent(ComponentURI.buildUri("assessment_detail", Component.Mode.PUSHED, params));
        } else if (contentType == ContentType.GRADED_DISCUSSION_THREAD) {
            // The click opens nothing unless the attribute is a GradedDiscussionThreadAttribute
            // with a non-null group id. An enabled discussion opens the response thread; otherwise
            // the content URL opens in file_view.
            ContentAttribute attribute = contentItem.getCourseCalendarModel().dueEvent().attribute();
            if (attribute instanceof GradedDiscussionThreadAttribute) {
                GradedDiscussionThreadAttribute threadAttribute = (GradedDiscussionThreadAttribute) attribute;
                if (threadAttribute.getGroupId() != null) {
                    if (threadAttribute.isDiscussionEnabled()) {
                        params.put("course_id", courseId);
                        params.put("group_id", threadAttribute.getGroupId());
                        params.put("is_group", String.valueOf(threadAttribute.isGroup()));
                        params.put("thread_id", threadAttribute.getThreadId());
                        params.put("thread_content_id", contentId);
                        params.put("is_graded_thread", Boolean.toString(true));
                        params.put("title", contentName);
                        params.put("is_organization", String.valueOf(calendarView.isOrganization()));
                        calendarView.openUrl(ComponentURI.buildUri("course_discussion_response_thread",
                                Component.Mode.PUSHED, params));
                    } else {
                        params.put("view_url", contentUrl);
                        params.put("title", contentName);
                        params.put("is_organization", String.valueOf(calendarView.isOrganization()));
                        calendarView.openUrl(ComponentURI.buildUri("file_view", Component.Mode.PUSHED, params));
                    }
                }
            }
        } else if (contentType == ContentType.GRADED_DISCUSSION_GROUP) {
            // Unlike the thread case there is no group-id check: an enabled discussion opens the
            // group view, and a disabled one falls back to file_view.
            ContentAttribute attribute = contentItem.getCourseCalendarModel().dueEvent().attribute();
            if (attribute instanceof DiscussionGroupAttribute) {
                DiscussionGroupAttribute groupAttribute = (DiscussionGroupAttribute) attribute;
                if (groupAttribute.isDiscussionEnabled()) {
                    params.put("course_id", courseId);
                    params.put("group_id", groupAttribute.getGroupId());
                    params.put("title", contentName);
                    params.put("is_graded_group", Boolean.toString(true));
                    params.put("is_organization", String.valueOf(calendarView.isOrganization()));
                    calendarView.openUrl(ComponentURI.buildUri("course_discussion_group", Component.Mode.PUSHED, params));
                } else {
                    params.put("view_url", contentUrl);
                    params.put("title", contentName);
                    params.put("is_organization", String.valueOf(calendarView.isOrganization()));
                    calendarView.openUrl(ComponentURI.buildUri("file_view", Component.Mode.PUSHED, params));
                }
            }
        } else if (contentType == ContentType.TURNITIN) {
            // Turnitin items never navigate; they only show the unsupported dialog for this course
            // and content id.
            calendarView.showUnsupportedDialog(courseId, contentId);
        } else if (contentType == ContentType.JOURNAL) {
            String uri;
            // Journals in courses that CommonUtil.isUltra accepts open the coursejournal
            // component; all other journals open their URL in file_view.
            if (CommonUtil.isUltra(courseId)) {
                params.put("course_id", courseId);
                params.put("title", contentName);
                params.put("coursework_id", contentId);
                params.put("is_organization", String.valueOf(calendarView.isOrganization()));
                uri = ComponentURI.buildUri("coursejournal", Component.Mode.PUSHED, params);
            } else {
                params.put("view_url", contentUrl);
                params.put("title", contentName);
                params.put("is_organization", String.valueOf(calendarView.isOrganization()));
                uri = ComponentURI.buildUri("file_view", Component.Mode.PUSHED, params);
            }
            calendarView.openUrl(uri);
        } else {
            // Every other content type, including a null type, falls back to file_view with the
            // item's URL and name.
            params.put("view_url", contentUrl);
            params.put("title", contentName);
            params.put("is_organization", String.valueOf(calendarView.isOrganization()));
            calendarView.openUrl(ComponentURI.buildUri("file_view", Component.Mode.PUSHED, params));
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(contentRecycler != null) {
            // Horizontal padding is re-read from dimension resources, which may differ for the new
            // configuration. The int cast truncates pixel values, e.g. 16.8 becomes 16.
            float end = getResources().getDimension(R.dimen.course_calendar_content_margin_start);
            float start = getResources().getDimension(R.dimen.course_calendar_content_margin_end);
            contentRecycler.setPadding(((int) end), contentRecycler.getPaddingTop(), ((int) start), contentRecycler.getPaddingBottom());
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is saved as a string because onActivityCreated reads it back with getString and
        // parseBoolean.
        outState.putString(COURSE_ID, courseId);
        outState.putString(IS_ORGANIZATION, String.valueOf(organization));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration must pair with the unregister call in onStop; registering the same
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    public String getScreenTag() {
        // The same tag is also passed to the unsupported-assessment dialog.
        return "course_calendar";
    }

    @Override
    public void showLoadingProcess() {
        // Each call creates a new bar. Both dismissLoading methods act on the latest one, so they
        // require this method to have run first, since loadingBar starts out null.
        loadingBar = new BbKitLoadingBar();
        loadingBar.showInTargetView(rootLayout);
    }

    @Override
    public void dismissLoading() {
        loadingBar.dismiss();
    }

    @Override
    public void dismissLoading(boolean isAnimate, @NonNull CharSequence loadingText) {
        // The callback receives the animation flag and the text, along with this fragment.
        loadingBar.dismiss(isAnimate, new LoadingDismissCallback(this, isAnimate, loadingText));
    }


    @Override
    public void showCourseCalendarPage(@NonNull Map<DueEvent.Type, List<CourseCalendarModel>> courseCalendarModelList) {
        // The empty layout is hidden whenever data arrives, because both layouts sit in the same
        // root.
        if(emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        // The content stub is inflated only once. After inflation a ViewStub is removed from the
        // hierarchy, so a later lookup would return null.
        if (contentRecycler == null) {
            ViewStub contentStub = rootLayout.findViewById(R.id.vs_not_empty_course_calendar);
            if (contentStub != null) {
                contentRecycler = contentStub.inflate().findViewById(R.id.rv_content);
                contentRecycler.setVerticalFadingEdgeEnabled(false);
                contentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

                // This decoration is the first one added; the count check further down relies on
                // it.
                GroupDividerItemDecoration groupDividerDecoration = new GroupDividerItemDecoration(getResources());
                contentRecycler.addItemDecoration(groupDividerDecoration);
            }
        }
        contentRecycler.setVisibility(View.VISIBLE);
        ViewHolderManager.Builder viewHolderBuilder = new ViewHolderManager.Builder();
        viewHolderBuilder.appendViewHolder(CourseCalendarItemViewHolder.class);
        viewHolderBuilder.appendViewHolder(CourseCalendarHeaderItemViewHolder.class);
        // A new adapter is built on every call, so the page is always rebuilt from the full map
        // instead of being updated in place.
        adapter = new CourseCalendarGroupAdapter(viewHolderBuilder.build());
        // Each content item receives the organization flag.
        boolean isUltra = organization;
        ArrayList<Group> groupList = new ArrayList<>();
        // Sections follow the map's iteration order, and types with a null or empty list are
        // skipped, so no section has a header but no items. For example, {A: [x, y], B: []} yields
        // one section with two items and a header counting 2.
        if (courseCalendarModelList != null) {
            Iterator<Map.Entry<DueEvent.Type, List<CourseCalendarModel>>> iterator = courseCalendarModelList.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<DueEvent.Type, List<CourseCalendarModel>> entry = iterator.next();
                DueEvent.Type type = entry.getKey();
                List<CourseCalendarModel> models = entry.getValue();
                if (CollectionUtil.isEmpty(models)) {
                    continue;
                }
                Section section = new Section();
                groupList.add(section);

                for (CourseCalendarModel item : models) {
                    section.add(new CourseCalendarContentItem(item, isUltra));
                }

                // The header count is the number of models in that type's list.
                section.setHeader(new CourseCalendarHeaderItem(type, models.size()));
            }
        }

        // All sections are wrapped together in one DividerSection, which becomes the adapter's
        // single top-level group.
        adapter.add(new DividerSection(groupList));
        Drawable divider = getResources().getDrawable(R.drawable.course_calendar_item_divider);

        // The group divider added with the recycler is the first decoration; this one is added once.
        if (contentRecycler.getItemDecorationCount() < 2) {
            contentRecycler.addItemDecoration(new GroupDividerDecoration(this, divider));
        }
        // Setting the adapter replaces whatever the recycler showed before.
        contentRecycler.setAdapter(adapter);
    }


    @Override
    public void showCourseEmptyStudentPage() {
        // The student subtitle varies with the organization flag, as does the instructor one
        // below.
        @StringRes int tipTextId = organization ? R.string.bbcourse_calendar_empty_item_student_subtitle_organization
                : R.string.bbcourse_calendar_empty_item_student_subtitle;
        showCourseEmptyPage(getResources().getString(tipTextId));
    }

    @Override
    public void showCourseEmptyInstructPage() {
        @StringRes int tipTextId = organization ? R.string.bbcourse_calendar_empty_item_instructor_subtitle_organization
                : R.string.bbcourse_calendar_empty_item_instructor_subtitle;
        showCourseEmptyPage(getResources().getString(tipTextId));
    }

    /**
     * Hides the list, inflates the empty layout on first use, and sets its subtitle. The empty
     * stub must be present in rootLayout on the first call.
     */
    public void showCourseEmptyPage(String subTitle){
        if(contentRecycler !=null)
            contentRecycler.setVisibility(View.GONE);
        if(emptyView == null) {
            ViewStub emptyStub = rootLayout.findViewById(R.id.vs_empty_course_calendar);
            if (emptyStub != null) {
                View inflateView = emptyStub.inflate();
                emptyView = inflateView.findViewById(R.id.empty_root_ll);
                subtitleView = inflateView.findViewById(R.id.tv_sub_title);
            }
        }
        emptyView.setVisibility(View.VISIBLE);
        subtitleView.setText(subTitle);
    }

    @Override
    public void openUrl(@NonNull String uri) {
        startComponent(uri);
    }

    @Override
    public boolean isOrganization() {
        return organization;
    }

    @Override
    public void showUnsupportedDialog(@NonNull String courseId, @NonNull String uniqueResourceId) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        AssessmentUnsupportedDialogHelper.showUnsupportedDialog(requireActivity(), requireActivity().getSupportFragmentManager(), courseId, uniqueResourceId, getScreenTag());
    }

    @Override
    public void startAssessmentComponent(@NonNull String uri) {
        startComponent(uri);
    }

    @Override
    public boolean handleSpecialError(@NonNull CommonException exception) {
        // SpecialErrorHandler decides whether the exception is a special case and gets a redirect
        // callback for it. Loading is dismissed only when the error was handled, and the result
        // tells the caller whether to fall back to its own handling.
        boolean isSpecial = SpecialErrorHandler.handleSpecialError(getFragmentManager(), exception, new CourseTimelineRedirectCallback(this));
        if (isSpecial) {
            dismissLoading();
        }
        return isSpecial;
    }

    /**
     * Returns the pixel distance from the list item's start edge to its primary text's start edge,
     * measured from the right in RTL layouts. LTR example: item at x=0 and text at x=72 gives 72.
     * RTL example: item at x=0 with width 400 and text at x=100 with width 228 gives 400 - 328 =
     * 72.
     */
    public static int getPrimaryTextOffset(CourseCalendarFragment activity, BbKitListItemView v) {
        View primaryTextView = v.getPrimaryTextView();
        // An item without a primary text view has offset 0.
        if (primaryTextView == null)
            return 0;

        int[] parentLocation = new int[2];
        int[] itemLocation = new int[2];

        // Both positions are screen coordinates, so the subtraction works across nested parents.
        v.getLocationOnScreen(parentLocation);
        primaryTextView.getLocationOnScreen(itemLocation);

        int offset;
        if (BbRtlUtil.isRtl(v.getContext())) {
            int screenOffset = parentLocation[0] + v.getWidth();
            offset = screenOffset - (itemLocation[0] + primaryTextView.getWidth());
        } else {
            offset = itemLocation[0] - parentLocation[0];
        }

        return offset;
    }

}
