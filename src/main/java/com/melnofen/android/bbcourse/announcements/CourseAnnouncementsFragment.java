/*
 * Runs the announcements screen for one course or organization, switching between an empty page
 * and a list page and offering a create button to users allowed to post. onViewCreated takes the
 * course id, organization flag, target announcement id and role membership from the arguments, or
 * from saved state on recreation, then asks the presenter to load. The presenter drives the view
 * through the Viewer callbacks: showLoadingProcess, one of the two show…Page methods, then
 * endLoadingProcess. Each page's child views are looked up only when that page is shown, so
 * methods that touch them null-check first. canCreate and isInstructor read flags held by the
 * presenter, and the create buttons route back through the presenter to
 * showCreateAnnouncementPage.
 */
package com.melnofen.android.bbcourse.announcements;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.bbcourse.announcements.model.BaseAnnouncementsModel;
import com.melnofen.android.bbcourse.announcements.model.CourseAnnouncementsModel;
import com.melnofen.android.bbcourse.announcements.view.CourseAnnouncementsItemViewHolder;
import com.melnofen.android.bbcourse.announcements.view.DecorationViewHolder;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.GroupAdapter;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderManager;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnimatorHolder;
import unnamed.AnnouncementsLoadingListener;
import unnamed.CourseAnnouncementsErrorHandler;
import unnamed.ToolbarBackListener;

public class CourseAnnouncementsFragment extends ComponentFragment<CourseAnnouncementsFragmentPresenter> implements CourseAnnouncementsContract.Viewer, View.OnClickListener {

    private static final String TAG = "CourseAnnouncementsFragment";
    public RecyclerView recyclerView;
    public String courseId;
    public String announcementId;
    public boolean isFromCache;
    public boolean isOrganization;
    public FrameLayout rootLayout;
    public BbKitLoadingBar loadingBar;
    /**
     * Raw list of the models last shown on the list page; set to null when the empty page is
     * shown, which showCreateButton uses to pick the empty-page button over the list button.
     */
    public List announcements;
    public GroupAdapter adapter;

    public Parcelable layoutManagerState;

    public View emptyPage;
    public View notEmptyPage;
    /**
     * Set true once the first load has been requested in onViewCreated; onComponentResult returns
     * early while it is true.
     */
    public boolean isLoaded;

    // Empty page views
    public BbKitTextView emptyContentText;
    public BbKitTextView emptySubContentText;
    public BbKitButton emptyCreateButton;

    // Not empty page views
    public BbKitTextView tabletMastheadText;
    public BbKitButton listCreateButton;
    public LinearLayout tabletMastheadLayout;
    public LinearLayout tabletButtonLayout;

    // Bottom shadows, shown on phones only
    public View emptyBottomShadow;
    public View listBottomShadow;

    // Empty page views, shown on tablets only
    public View tabletBottomShadow;
    public View tabletBottomDivider;

    // Parameters passed to the create announcement page
    public boolean isPreview;
    public boolean isDraft;
    public boolean isEditable;
    public boolean isCourseComplete;
    public boolean sendEmailOnNew;
    /**
     * Parsed from the "course_role_membership" argument by enum name; stays null when the key is
     * absent, and is then left out of saved state and passed as null to the create page.
     */
    public RoleMembershipType membershipType;

    /**
     * Static accessor that hands the fragment's mPresenter to code holding only the fragment,
     * typed as the base RxPresenter.
     */
    public static RxPresenter presenterOf(CourseAnnouncementsFragment fragment) {
        return fragment.mPresenter;
    }

    @Override
    public String getScreenTag() {
        return "course_announcements";
    }

    @Override
    public CourseAnnouncementsFragmentPresenter createPresenter() {
        // The membership is read here as well as in onViewCreated because the presenter
        // constructor needs it to work out the instructor role and to pass it to the data
        // provider; valueOf throws if the stored name matches no constant.
        if (getArguments() != null && getArguments().containsKey("course_role_membership"))
        {
            membershipType = RoleMembershipType.valueOf(getArguments().getString("course_role_membership"));
        }
        return new CourseAnnouncementsFragmentPresenter(this, (CourseAnnouncementsDataProvider) getDataProvider(), membershipType);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bbcourse_announcements_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null bundle means a fresh start, so values come from the arguments; otherwise they
        // come from what onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                String defaultCourseId = bundle.getString("course_id");
                if (!StringUtil.isEmpty(defaultCourseId)) {
                    try {
                        // The id may arrive URL-encoded, so it is decoded as UTF-8, e.g. "_12%5F1"
                        // becomes "_12_1"; if decoding throws, the raw id is kept so loading can
                        // still go ahead.
                        courseId = URLDecoder.decode(defaultCourseId, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        Logr.error(TAG, "Exception caught", e);
                        courseId = defaultCourseId;
                    }
                }
                // The flag travels as a string; parseBoolean gives true only for "true" in any
                // case, so a missing key, read as "", gives false.
                isOrganization = Boolean.parseBoolean(bundle.getString("is_organization", ""));
                // The target announcement id is read only here and is not written to saved state.
                announcementId = bundle.getString("announcementId");
                if (bundle.containsKey("course_role_membership")) {
                    membershipType = RoleMembershipType.valueOf(bundle.getString("course_role_membership"));
                }
            }
            isFromCache = false;
        } else {
            // A missing id becomes "", which the presenter treats as empty and answers with the
            // empty page without loading.
            courseId = savedInstanceState.getString("course_id", "");
            isOrganization = Boolean.parseBoolean(savedInstanceState.getString("is_organization", ""));
            // valueOf throws if the saved name is unknown, so the save side stores
            // membershipType.name() whenever it is set.
            if (savedInstanceState.containsKey("course_role_membership")) {
                membershipType = RoleMembershipType.valueOf(savedInstanceState.getString("course_role_membership"));
            }
            isFromCache = true;
        }
        // The root frame also hosts the loading bar and the error bar.
        rootLayout = (FrameLayout) view.findViewById(R.id.course_announcements_root_fl);
        emptyPage = rootLayout.findViewById(R.id.course_announcements_empty_vs);
        notEmptyPage = rootLayout.findViewById(R.id.course_announcements_not_empty_vs);
        // isFromCache is passed as false, so the presenter runs both of its calls in sequence
        // rather than the single announcements call.
        getPresenter().onAnnouncementsShowed(courseId, false, isOrganization);
        isLoaded = true;
        setTitle(getResources().getString(R.string.bbcourse_announcements_fragment_title));
        showBottomBarMenu(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The toolbar listener is added each time the activity is created and gets this fragment
        // as its argument.
        getToolbar().addToolbarInteractionListener(new ToolbarBackListener(this));
    }

    @Override
    public void onClick(View v) {
        // Both create buttons lead to the same presenter call, which calls
        // showCreateAnnouncementPage back on this fragment.
        if (v.getId() == R.id.course_announcements_create_empty_btn) {
            mPresenter.jumpToCreate();
        } else if (v.getId() == R.id.course_announcements_create_list_btn) {
            mPresenter.jumpToCreate();
        }
    }

    /**
     * On tablets, margins and paddings are read again from resources after a configuration change
     * so that values that differ by configuration take effect; phones keep their layout as
     * inflated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (DeviceUtil.isTablet(getActivity())) {
            // A non-null recyclerView means the list page has been shown, and
            // showAnnouncementsNotEmptyPage set the masthead and button views at the same point,
            // so they are non-null in this branch.
            if (recyclerView != null) {
                int padding_start = getResources().getDimensionPixelSize(R.dimen.bbcourse_announcements_content_padding_start);
                int padding_end = getResources().getDimensionPixelSize(R.dimen.bbcourse_announcements_content_padding_end);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabletMastheadLayout.getLayoutParams();
                layoutParams.setMarginStart(padding_start);
                layoutParams.setMarginEnd(padding_end);
                tabletMastheadLayout.setLayoutParams(layoutParams);
                tabletMastheadLayout.requestLayout();
                ViewGroup.MarginLayoutParams tabletMastheadTextParams = (ViewGroup.MarginLayoutParams) tabletMastheadText.getLayoutParams();
                // With create rights all four masthead text margins are set, including the
                // create-specific top and bottom; without them only start and end change and the
                // current top and bottom stay.
                if (canCreate()) {
                    tabletMastheadTextParams.setMargins(
                            getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_start),
                            getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_top_create),
                            getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_end),
                            getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_bottom_create));
                } else {
                    tabletMastheadTextParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_start));
                    tabletMastheadTextParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_end));
                }
                tabletMastheadText.requestLayout();
                ViewGroup.MarginLayoutParams listCreateButtonParams = (ViewGroup.MarginLayoutParams) listCreateButton.getLayoutParams();
                listCreateButtonParams.setMargins(
                        getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_start),
                        getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_button_create_margin_top),
                        getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_button_create_margin_end),
                        getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_button_create_margin_bottom));
                listCreateButton.requestLayout();
                // Only the side paddings are replaced; the list's top and bottom padding are kept.
                recyclerView.setPadding(padding_start, recyclerView.getPaddingTop(), padding_end, recyclerView.getPaddingBottom());
                recyclerView.requestLayout();
            } else {
                // Without a list the empty page may be showing; its text views are set only once
                // showAnnouncementsEmptyPage has run, hence the null checks.
                int padding = getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_empty_item_padding_side);
                int padding_sub_content = getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_empty_item_sub_content_margin_side);
                if (emptyContentText != null) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyContentText.getLayoutParams();
                    layoutParams.setMarginStart(padding);
                    layoutParams.setMarginEnd(padding);
                    emptyContentText.setLayoutParams(layoutParams);
                    emptyContentText.requestLayout();
                }
                if (emptySubContentText != null) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptySubContentText.getLayoutParams();
                    layoutParams.setMarginStart(padding_sub_content);
                    layoutParams.setMarginEnd(padding_sub_content);
                    emptySubContentText.setLayoutParams(layoutParams);
                    emptySubContentText.requestLayout();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("course_id", courseId);
        outState.putString("is_organization", String.valueOf(isOrganization));
        outState.putBoolean("IS_FROM_CACHE", isFromCache);
        // Left out when membershipType was never set from the arguments.
        if (membershipType != null) {
            outState.putString("course_role_membership", membershipType.name());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean handleSpecialError(final CommonException exception) {
        // A new handler is built for each error; when the shared handler reports the error as
        // handled, the loading bar is dismissed, which needs showLoadingProcess to have created
        // it.
        CourseAnnouncementsErrorHandler specialErrorHandler = new CourseAnnouncementsErrorHandler (this);
        boolean result = SpecialErrorHandler.handleSpecialError(getFragmentManager(), exception, specialErrorHandler);
        if (result) {
            loadingBar.dismiss();
        }
        return result;
    }

    @Override
    public void showAnnouncementsEmptyPage() {
        if (notEmptyPage != null) {
            notEmptyPage.setVisibility(View.GONE);
        }
        announcements = null;
        if (emptyPage != null) {
            emptyPage.setVisibility(View.VISIBLE);
            emptyContentText = emptyPage.findViewById(R.id.course_announcements_content_empty_tv);
            emptySubContentText = emptyPage.findViewById(R.id.course_announcemens_sub_content_empty_tv);
            emptyBottomShadow = emptyPage.findViewById(R.id.course_announcements_empty_bottom_shadow_v);
            emptyCreateButton = emptyPage.findViewById(R.id.course_announcements_create_empty_btn);
            emptyCreateButton.setOnClickListener(this);
            // Four strings, chosen by organization and by create or instructor rights; instructors
            // get the "create" wording even when canCreate is false. E.g. an organization with
            // canCreate false and isInstructor false gives ..._not_create_organization.
            int resIdForContent = isOrganization ? (canCreate() || isInstructor() ? R.string.bbcourse_announcements_empty_item_content_create_organization : R.string.bbcourse_announcements_empty_item_content_not_create_organization) : (canCreate() || isInstructor() ? R.string.bbcourse_announcements_empty_item_content_create : R.string.bbcourse_announcements_empty_item_content_not_create);
            emptyContentText.setText(getString(resIdForContent));
            int resIdForSubContent = isOrganization ? (canCreate() || isInstructor() ? R.string.bbcourse_announcements_empty_item_sub_content_create_organization : R.string.bbcourse_announcements_empty_item_sub_content_not_create_organization) : (canCreate() || isInstructor() ? R.string.bbcourse_announcements_empty_item_sub_content_create : R.string.bbcourse_announcements_empty_item_sub_content_not_create);
            emptySubContentText.setText(getString(resIdForSubContent));
            // The bottom shadow and divider exist only in the tablet layout and are shown only
            // when the user may create.
            if (getActivity() != null && DeviceUtil.isTablet(getActivity()))
            {
                tabletBottomShadow = emptyPage.findViewById(R.id.course_announcements_tablet_bottom_shadow_v);
                tabletBottomDivider = emptyPage.findViewById(R.id.course_announcements_tablet_bottom_divider_v);
                tabletBottomShadow.setVisibility(canCreate() ? View.VISIBLE : View.GONE);
                tabletBottomDivider.setVisibility(canCreate() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void showAnnouncementsNotEmptyPage(@NonNull List<BaseAnnouncementsModel> announcements) {
        if (emptyPage != null) {
            emptyPage.setVisibility(View.GONE);
        }
        // Kept so showCreateButton can tell the list state from the empty state.
        this.announcements = announcements;
        if (notEmptyPage != null) {
            notEmptyPage.setVisibility(View.VISIBLE);
            tabletMastheadLayout = notEmptyPage.findViewById(R.id.course_announcements_tablet_masthead_ll);
            tabletButtonLayout = notEmptyPage.findViewById(R.id.course_announcements_layout_tablet_content_button_ll);
            tabletMastheadText = notEmptyPage.findViewById(R.id.course_announcements_tablet_masthead_content_tv);
            listBottomShadow = notEmptyPage.findViewById(R.id.course_announcements_list_bottom_shadow_v);
            listCreateButton = notEmptyPage.findViewById(R.id.course_announcements_create_list_btn);
            listCreateButton.setOnClickListener(this);
            // The tablet masthead shows the create button only with create rights; with it, the
            // button column sits at the bottom and the text gets create margins, otherwise the
            // column is centred vertically.
            if (DeviceUtil.isTablet(getActivity())) {
                listCreateButton.setVisibility(canCreate() ? View.VISIBLE : View.GONE);
                int resIdForContent = isOrganization ? (canCreate() || isInstructor() ? R.string.bbcourse_announcements_content_tablet_masthead_create_organization : R.string.bbcourse_announcements_content_tablet_masthead_not_create_organization) : (canCreate() || isInstructor() ? R.string.bbcourse_announcements_content_tablet_masthead_create : R.string.bbcourse_announcements_content_tablet_masthead_not_create);
                tabletMastheadText.setText(getResources().getString(resIdForContent));
                ViewGroup.MarginLayoutParams tabletMastheadTextParams = (ViewGroup.MarginLayoutParams) tabletMastheadText.getLayoutParams();
                // The gravity change is made on the layout params object in place.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabletButtonLayout.getLayoutParams();
                if (canCreate()) {
                    tabletMastheadTextParams.setMargins(
                            getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_start),
                            getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_top_create),
                            getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_end),
                            getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_bottom_create));
                    layoutParams.gravity = Gravity.BOTTOM;
                } else {
                    tabletMastheadTextParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_start));
                    tabletMastheadTextParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.bbcourse_announcements_tablet_header_layout_content_margin_end));
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                }
                tabletMastheadText.requestLayout();
            }
            recyclerView = notEmptyPage.findViewById(R.id.course_announcements_content_rv);
            recyclerView.setVerticalFadingEdgeEnabled(false);
            // A new layout manager and adapter are built each time the list page is shown, so
            // earlier groups are not carried over.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter can inflate two row types: announcement items and decoration rows.
            ViewHolderManager.Builder builder = new ViewHolderManager.Builder();
            builder.appendViewHolder(CourseAnnouncementsItemViewHolder.class);
            builder.appendViewHolder(DecorationViewHolder.class);
            adapter = new GroupAdapter(builder.build());
            // One group per model, built in list order by the presenter's static helper.
            adapter.addAll(CourseAnnouncementsFragmentPresenter.createGroupsFromList(announcements, courseId));
            layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
            int scrollPosition = 0;
            AndroidPrefs androidPrefs = BbBaseApplication.getInstance().getAndroidPrefs();
            // The scroll target is the last index whose CourseAnnouncementsModel has the requested
            // id; models of other types still count toward the index, and no match leaves it at 0.
            // E.g. ids [a, b, c] with announcementId "c" gives 2.
            if (announcementId != null) {
                if(!CollectionUtil.isEmpty(announcements)) {
                    for (int i = 0; i < announcements.size(); i++) {
                        if (announcements.get(i) instanceof CourseAnnouncementsModel) {
                            CourseAnnouncementsModel announcementsItem = (CourseAnnouncementsModel) announcements.get(i);
                            if (announcementId.equals(announcementsItem.announcement().getId()))
                                scrollPosition = i;
                        }
                    }
                }
                recyclerView.getLayoutManager().scrollToPosition(scrollPosition);
                adapter.notifyDataSetChanged();
                // The chosen index is stored under "focusIndex"; -1 is stored when no announcement
                // was requested.
                androidPrefs.saveInt("focusIndex", scrollPosition);
            } else {
                androidPrefs.saveInt("focusIndex", -1);
            }
            // The adapter is attached after the scroll position has been set on the layout
            // manager.
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new AnimatorHolder(21, this));
        }
    }

    @Override
    public void showCreateAnnouncementPage() {
        // announcementId and the membership may be null here; only the course id is replaced with
        // "" when null.
        Map<String, String> pageParams = new HashMap<>();
        pageParams.put("course_id", null != courseId ? courseId : "");
        pageParams.put("is_organization", String.valueOf(isOrganization));
        pageParams.put("is_preview", String.valueOf(isPreview));
        pageParams.put("is_draft", String.valueOf(isDraft));
        pageParams.put("is_editable", String.valueOf(isEditable));
        pageParams.put("is_course_complete", String.valueOf(isCourseComplete));
        pageParams.put("announcementId", announcementId);
        pageParams.put("NEW_ANNOUNCEMENT_SEND_EMAIL", String.valueOf(sendEmailOnNew));
        pageParams.put("course_role_membership", membershipType != null ? membershipType.name() : null);

        // isPreview is cleared after its value has been copied into the parameters, so the next
        // open passes false unless it is set again.
        isPreview = false;
        try {
            ComponentURI.Builder builder = ComponentURI.obtain(true);
            ComponentURI.PathSegment.Builder pathBuilder = ComponentURI.PathSegment.obtain("course_announcement_create");
            // Each parameter becomes a query parameter on the "course_announcement_create" path
            // segment.
            for (Map.Entry<String, String> pageParam : pageParams.entrySet()) {
                pathBuilder.parameter(pageParam.getKey(), pageParam.getValue());
            }
            String baseUri = builder.append(pathBuilder.build()).build();
            // Request code 3 is the value that onComponentResult checks for.
            getAppKit().getNavigator().open(getActivity(), baseUri, 3);
        } catch (Exception ex) {
            Logr.error("course_announcement_create", ex);
        }
    }

    @Override
    public void showCreateButton() {
        // The empty-page button is used when it has been looked up and there is no list or an
        // empty one; otherwise the list button is updated. On phones the matching bottom shadow
        // follows the button, e.g. empty page and canCreate false hide both the button and the
        // shadow.
        if ((emptyCreateButton != null) && (announcements == null || (announcements.size() == 0))) {
            emptyCreateButton.setVisibility(canCreate() ? View.VISIBLE : View.GONE);
            if (getActivity() != null && !DeviceUtil.isTablet(getActivity())) {
                emptyBottomShadow.setVisibility(canCreate() ? View.VISIBLE : View.GONE);
            }
        } else if (listCreateButton != null) {
            listCreateButton.setVisibility(canCreate() ? View.VISIBLE : View.GONE);
            if (getActivity() != null && !DeviceUtil.isTablet(getActivity())) {
                listBottomShadow.setVisibility(canCreate() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void showLoadingProcess() {
        // A new bar is created for each load; endLoadingProcess and handleSpecialError dismiss
        // whichever bar was created last, so they rely on this having run first.
        loadingBar = new BbKitLoadingBar();
        loadingBar.showInTargetView(rootLayout);
    }

    @Override
    public void endLoadingProcess() {
        loadingBar.dismiss();
        // Button visibility is worked out again once loading ends, from canCreate as it stands
        // then.
        showCreateButton();
    }

    @Override
    public void showErrorMessage(@NonNull CharSequence errorMessage) {
        BbKitErrorBar errorBar = new BbKitErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, errorMessage);
        errorBar.showFromBottom(rootLayout);
    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onComponentResult(requestCode, resultCode, resultIntent);

        // Returns at once whenever the first load has already been requested.
        if (isLoaded) return;

        // Only a successful return from the create page opened with request code 3 is considered,
        // and only when its intent carries "ANNOUNCEMENT_RETURN_TAG" set to true.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            if (resultIntent.getBooleanExtra("ANNOUNCEMENT_RETURN_TAG", false)) {
                mPresenter.onAnnouncementsShowed(courseId, true, isOrganization);
            }
        }
    }

    @Override
    public void endLoadingProcess(boolean result, @NonNull CharSequence message) {
        // This overload hands the outcome and message to a listener that the loading bar is given
        // at dismissal.
        loadingBar.dismiss(result, new AnnouncementsLoadingListener(this, result, message));
    }

    /**
     * Gives false until the presenter exists; after that it mirrors the presenter's forInstructor
     * flag.
     */
    public final boolean isInstructor() {
        boolean isInstructor = false;
        if (mPresenter != null) {
            isInstructor = mPresenter.isForInstructor();
        }
        return isInstructor;
    }

    /**
     * Gives false until the presenter exists; after that it mirrors the presenter's createAllowed
     * flag, which drives every create-button and masthead choice.
     */
    public final boolean canCreate() {
        boolean canCreate = false;
        if (mPresenter != null) {
            canCreate = mPresenter.allowCreate();
        }
        return canCreate;
    }
}
