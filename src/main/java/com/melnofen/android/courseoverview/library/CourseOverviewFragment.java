/*
 * Shows one course's overview as a RecyclerView list and serves as the viewer that
 * CourseOverviewFragmentPresenter drives, turning its calls into list edits, loading states, a
 * course color bar, a favorite icon and navigation to other course components. onViewCreated takes
 * the course id, name and organization flag from the activity intent on first creation or from the
 * saved Bundle on recreation, sets fromCache to match, and then hands the view to the presenter.
 * Item edits all change the adapter's own data list in place and then notify the adapter.
 * Components opened with request codes 19999 and 29999 report back through onComponentResult,
 * which asks the presenter for a full or partial reload. EventBus registration runs from onStart
 * to onDestroy so that SnackBarBean events can reach showSnackBar.
 */
package com.melnofen.android.courseoverview.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseMaterialItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewAttentionData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.GradesItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.GroupTitleItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.InstructorItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.NextDueItemData;
import com.melnofen.android.courseoverview.library.list.adapter.CourseOverviewAdapter;
import com.melnofen.android.protocols.AssessmentOverviewProtocol;
import com.melnofen.android.protocols.Protocol;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CourseOverviewNavigationListener;
import unnamed.CourseOverviewRefreshListener;
import unnamed.DialogDismissListener2;
import unnamed.FavoriteStatusOnSubscribe;
import unnamed.LoadingDialogListener;
import unnamed.MultiModeSubscriber2;
import unnamed.SnackBarActionHandler;
import unnamed.SpecialErrorListener;
import unnamed.SubscriberDispatcher;
import unnamed.WebOnlyDialogListener;

public class CourseOverviewFragment
        extends ComponentFragment<CourseOverviewFragmentPresenter>
        implements CourseOverviewViewer, View.OnClickListener
{
    /**
     * These keys are shared by the intent extras and the saved-state Bundle; IS_ORGANIZATION is
     * read as a String from the intent but stored and read as a boolean in saved state.
     */
    public static String COURSE_ID = "course_id";
    public static String COURSE_NAME = "course_name";
    public static String IS_FROM_CACHE = "is_from_cache";
    public static String IS_ORGANIZATION = "is_organization";

    /**
     * Its getData() list is edited in place by the notify methods below, so each change must be
     * followed by the matching adapter notify call.
     */
    protected CourseOverviewAdapter mCourseOverviewAdapter;
    protected RecyclerView mRecyclerView;
    public BbKitPullToRefreshLayout pullToRefreshLayout;
    /**
     * True from showSkeletonLoading until hideSkeletonLoading; while true, pull-to-refresh is
     * disabled and startPullToRefresh does nothing.
     */
    public boolean skeletonLoading;

    public String courseId;
    public String courseName;
    /**
     * False when the screen is built from intent extras and true when it is rebuilt from saved
     * state; the presenter reads it through isFromCache.
     */
    public boolean fromCache;
    public boolean organization;
    /**
     * Set by setCourseFavoriteStatusIcon; onClick reads and flips its favorite flag, so a favorite
     * click assumes this has already been set.
     */
    public CourseOverview courseOverview;
    public RoleMembershipType roleMembershipType;
    /**
     * Created lazily by showLoadingDialog and reused across later join requests; stopLoadingDialog
     * does nothing while it is null.
     */
    public BbKitAlertDialog loadingDialog;

    @Override
    @NonNull
    public CourseOverviewFragmentPresenter createPresenter()
    {
        // getDataProvider() must return a CourseOverviewDataProvider here, or the cast throws
        // ClassCastException.
        return new CourseOverviewFragmentPresenter(this, (CourseOverviewDataProvider) getDataProvider());
    }

    /**
     * Starts a refresh on pull unless skeleton loading or another load is already running.
     */
    public static void startPullToRefresh(CourseOverviewFragment fragment)
    {
        // Refresh starts only when no skeleton is showing, the loading helper exists and it is
        // idle, so a pull during any running load is ignored.
        if (!fragment.skeletonLoading && fragment.getBbKitLoadingHelper() != null
                && !fragment.getBbKitLoadingHelper().isLoading())
        {
            // The offline bar is dismissed only when no collab live bar is showing, either because
            // that helper is absent or because its bar is hidden.
            if (fragment.getBbKitLoadingHelper().isOfflineMsgBarShowing()
                    && (fragment.getBbKitCollabLiveSessionsHelper() == null
                    || !fragment.getBbKitCollabLiveSessionsHelper().isCollabLiveBarShowing()))
            {
                fragment.getBbKitLoadingHelper().dismissOfflineMsgBar();
            }
            fragment.pullToRefreshLayout.showRefreshProgressView();
            // The spinner is shown before the fetch starts so that hideLoading can later find the
            // pull-to-refresh in progress and dismiss it.
            fragment.getPresenter().startMinusFetch();
        }
    }

    /**
     * Gives static callers such as listener classes access to the protected presenter field.
     */
    public static RxPresenter presenterOf(CourseOverviewFragment fragment)
    {
        return fragment.mPresenter;
    }

    @Override
    public boolean handleSpecialError(CommonException exception)
    {
        // Returns true when the shared handler dealt with the error; showSnackBar depends on false
        // to fall back to a retry snack bar.
        return SpecialErrorHandler.handleSpecialError(getFragmentManager(), exception,
                                                      new SpecialErrorListener(this));
    }

    @Override
    public void hideCourseColorBar()
    {
        hideColorBar();
    }

    @Override
    public void hideLoading()
    {
        // Only one indicator is ended per call: a running pull-to-refresh wins over the skeleton,
        // and if neither is active nothing changes.
        if (pullToRefreshLayout.isPullToRefreshInProgress())
        {
            pullToRefreshLayout.dismissPullToRefreshLoading();
        }
        else if (skeletonLoading)
        {
            hideSkeletonLoading();
        }
    }

    public void hideSkeletonLoading()
    {
        // Pull-to-refresh is enabled again and every row is rebound once the skeleton flag is
        // cleared.
        skeletonLoading = false;
        pullToRefreshLayout.setDisablePerformRefresh(false);
        mCourseOverviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView(View view)
    {
        // Every later use of mRecyclerView, the adapter and pullToRefreshLayout assumes this
        // method has already run.
        mRecyclerView = ((BbKitRefreshableRecyclerViewLayout) view.findViewById(R.id.id_course_overview_rv_layout))
                .getRecyclerView();
        // The adapter receives the role as it stands now; onViewCreated assigns roleMembershipType
        // before it calls the presenter.
        mCourseOverviewAdapter = new CourseOverviewAdapter(getActivity(), this, roleMembershipType);
        mRecyclerView.setAdapter(mCourseOverviewAdapter);
        // With no item animator, notifyItemChanged in notifyItemChanges swaps a row in place with
        // no change animation.
        mRecyclerView.setItemAnimator(null);
        if (!AccessibilityUtil.isAccessibilityEnabled(requireContext()))
        {
            // Motion event splitting is turned off when accessibility is off, so one multi-touch
            // gesture cannot send touches to two rows at once.
            mRecyclerView.setMotionEventSplittingEnabled(false);
        }

        // Row position clicks are delivered on the main thread so the dispatcher can touch views
        // directly.
        mCourseOverviewAdapter.getPositionClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberDispatcher(9,this));

        pullToRefreshLayout = view.findViewById(R.id.pull_to_refresh_layout);
        // Pull gestures go to the listener; startPullToRefresh holds the guard rules a pull has to
        // pass.
        pullToRefreshLayout.setPullToRefreshListener(new CourseOverviewRefreshListener(this));
    }

    @Override
    public boolean isFromCache()
    {
        return fromCache;
    }

    @Override
    public boolean isOrganization()
    {
        return organization;
    }

    @Override
    public boolean isSkeletonLoading()
    {
        return skeletonLoading;
    }

    @Override
    public void loadAllItems(List<CourseOverviewBaseItemData> courseOverviewBaseItemData)
    {
        // A non-empty list replaces the adapter data; a null or empty list keeps the current rows
        // and only rebinds them.
        if (CollectionUtil.isNotEmpty(courseOverviewBaseItemData))
        {
            mCourseOverviewAdapter.setItemData(courseOverviewBaseItemData);
        }
        else
        {
            mCourseOverviewAdapter.notifyDataSetChanged();
        }
        hideLoading();
    }

    @Override
    public void loadJoinNow(final String sessionId)
    {
        // The dialog is shown before the request, and the presenter's reply is expected to end it
        // through stopLoadingDialog.
        showLoadingDialog();
        mPresenter.getCourseCollabSessionParam(courseId, sessionId, organization);
    }

    @Override
    public void loadingFinished()
    {
        hideLoading();
    }

    @Override
    public void notifyInstructListChanged(List<InstructorItemData> instructorItemDataList)
    {
        // This is the adapter's live list, so the removals and additions below change what the
        // adapter shows.
        List<CourseOverviewBaseItemData> list = mCourseOverviewAdapter.getData();
        if (CollectionUtil.isNotEmpty(list))
        {
            // Removal goes through the iterator so the list can be edited while walking it without
            // a ConcurrentModificationException.
            for (Iterator<CourseOverviewBaseItemData> iterator = list.iterator(); iterator.hasNext();)
            {
                CourseOverviewBaseItemData courseOverviewBaseItemData = iterator.next();
                if (courseOverviewBaseItemData instanceof InstructorItemData)
                {
                    iterator.remove();
                }
            }
        }

        if (CollectionUtil.isNotEmpty(instructorItemDataList))
        {
            // New instructor items go to the end of the list, not back where the old ones stood:
            // [A, I1, B] plus [I2] becomes [A, B, I2].
            list.addAll(instructorItemDataList);
        }
        mCourseOverviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemChanges(CourseOverviewBaseItemData data)
    {
        if (data != null)
        {
            List<CourseOverviewBaseItemData> itemDataList = mCourseOverviewAdapter.getData();
            if (CollectionUtil.isNotEmpty(itemDataList))
            {
                for (int i = 0, len = itemDataList.size(); i < len; i++)
                {
                    // An item matches only when both its group type and its item type are equal;
                    // the first match is replaced and rebound, and with no match nothing is added.
                    if (itemDataList.get(i).getGroupDataType() == data.getGroupDataType() &&
                            itemDataList.get(i).getItemDataType() == data.getItemDataType())
                    {
                        itemDataList.set(i, data);
                        mCourseOverviewAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void notifyItemRangeAdded(List<CourseOverviewBaseItemData> courseOverviewBaseItemDataList)
    {
        if (CollectionUtil.isNotEmpty(courseOverviewBaseItemDataList))
        {
            // The old size is the index of the first appended item: with 5 items and 3 new ones,
            // rows 5 to 7 are reported as inserted.
            int position = mCourseOverviewAdapter.getData().size();
            mCourseOverviewAdapter.getData().addAll(courseOverviewBaseItemDataList);
            mCourseOverviewAdapter.notifyItemRangeInserted(position, courseOverviewBaseItemDataList.size());
        }
    }

    @Override
    public void notifyNeedAttentionRemoved()
    {
        List<CourseOverviewBaseItemData> list = mCourseOverviewAdapter.getData();
        if (CollectionUtil.isNotEmpty(list))
        {
            for (Iterator<CourseOverviewBaseItemData> iterator = list.iterator(); iterator.hasNext();)
            {
                CourseOverviewBaseItemData courseOverviewBaseItemData = iterator.next();
                // Group titles that wrap attention data are removed together with the attention
                // items, so no empty group header is left behind.
                if (courseOverviewBaseItemData instanceof GroupTitleItemData &&
                    (((GroupTitleItemData)courseOverviewBaseItemData).getItemData() instanceof CourseOverviewAttentionData))
                {
                    iterator.remove();
                }

                // Attention items that sit directly in the list are removed here.
                if (courseOverviewBaseItemData instanceof CourseOverviewAttentionData)
                {
                    iterator.remove();
                }
            }
        }
        mCourseOverviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // With ADJUST_PAN the soft keyboard pans the window and does not resize the layout.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getToolbar().addToolbarInteractionListener(new CourseOverviewNavigationListener(this));
    }

    @Override
    public boolean onBackEvent()
    {
        // Back always reports RESULT_OK with an empty Intent before the default back handling
        // runs.
        setResult(Activity.RESULT_OK, new Intent());
        return super.onBackEvent();
    }

    @Override
    public void onClick(View view)
    {
        // Only clicks on the toolbar action view are handled; setFavoriteStatusIcon makes this
        // fragment that view's listener.
        if (view.getId() == getToolbar().getActionView().getId())
        {
            HashMap<String, Boolean> courseFavoriteStatusMap = new HashMap<>();
            // Local state and the icon flip right away; the new value is saved afterwards. A
            // favorite course becomes unfavorited and its map entry is courseId -> false.
            if (courseOverview.isFavorite())
            {
                courseOverview.setIsFavorite(false);
                setFavoriteStatusIcon(com.melnofen.android.appkit.R.drawable.appkit_unfavorite);
            }
            else
            {
                courseOverview.setIsFavorite(true);
                setFavoriteStatusIcon(com.melnofen.android.appkit.R.drawable.appkit_favorite);
            }
            courseFavoriteStatusMap.put(courseId, courseOverview.isFavorite());
            CourseOverviewFragmentPresenter presenter = getPresenter();
            // The favorite update runs on the io scheduler and its result comes back on the main
            // thread; the subscription is passed to the presenter.
            presenter.subscribe(
                    Observable.create(new FavoriteStatusOnSubscribe(presenter, courseFavoriteStatusMap))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MultiModeSubscriber2(6)));
        }
    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 19999 is used by startAssessmentOverview and startCourseMessages.
        // Boolean.parseBoolean returns false for a missing extra, and force_reload is checked
        // before the unread-message flag.
        if (requestCode == 19999 && resultCode == Activity.RESULT_OK)
        {
            if (Boolean.parseBoolean(data.getStringExtra("force_reload")))
            {
                getPresenter().startMinusFetch();
            }
            else if (Boolean.parseBoolean(data.getStringExtra("force_unread_message_reload")))
            {
                ArrayList<Integer> fields = new ArrayList<>();
                fields.add(1024);
                // Only field 1024 is lazy-loaded again, not the whole overview.
                getPresenter().startLazyLoadingByFields(fields);
            }
        }
        else if (CommonUtil.isUltra(courseId) &&
                 requestCode == 29999 &&
                 resultCode == Activity.RESULT_OK)
        {
            if (Boolean.parseBoolean(data.getStringExtra("force_collab_reload")))
            {
                ArrayList<Integer> fields = new ArrayList<>();
                fields.add(2);
                // Only field 2 is lazy-loaded again.
                getPresenter().startLazyLoadingByFields(fields);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Lets vector drawables from resources load on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.bb_fragment_course_overview, container, false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The isRegistered checks pair with onStart; EventBus throws when an object that is
        // already registered registers again, and onStart can run many times.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Any visible snack bar is dismissed when the screen pauses.
        BbKitSnackBar.dismiss();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The presenter is told on every resume, not only the first one.
        getPresenter().onViewResume(true);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // onViewCreated reads the first four keys back; it takes the role from CommonUtil rather
        // than from this Bundle.
        outState.putString(COURSE_ID, courseId);
        outState.putString(COURSE_NAME, courseName);
        outState.putBoolean(IS_FROM_CACHE, fromCache);
        outState.putBoolean(IS_ORGANIZATION, organization);
        outState.putString(CourseOverviewComponent.PARAM_COURSE_ROLE_MEMBERSHIP, roleMembershipType.name());
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The role comes from CommonUtil on each view creation, before the presenter receives the
        // view.
        roleMembershipType = CommonUtil.getRoleType();
        if (savedInstanceState == null)
        {
            // With no extras, courseId stays null; getCourseId then returns "" and the title falls
            // back to "course_overview".
            Bundle dataBundle = requireActivity().getIntent().getExtras();
            if (dataBundle != null)
            {
                courseId = dataBundle.getString(COURSE_ID);
                courseName = dataBundle.getString(COURSE_NAME);
                // The intent carries the organization flag as a String, so only the text "true"
                // (case-insensitive) gives true.
                organization = Boolean.parseBoolean(dataBundle.getString(IS_ORGANIZATION, "false"));
            }
            fromCache = false;
        }
        else
        {
            // Fallbacks apply when a key is absent from the saved state.
            courseId = savedInstanceState.getString(COURSE_ID, "");
            courseName = savedInstanceState.getString(COURSE_NAME, "course_overview");
            organization = savedInstanceState.getBoolean(IS_ORGANIZATION, false);
            // A restored screen is marked as coming from cache.
            fromCache = true;
        }

        if (courseName != null)
            setTitle(courseName);
        else
            setTitle("course_overview");

        // The presenter needs the view, the flag and the role set above, so this call must stay
        // last.
        getPresenter().initViewer(view, organization, roleMembershipType);
    }

    @Override
    public void setCourseFavoriteStatusIcon(CourseOverview courseOverview)
    {
        this.courseOverview = courseOverview;

        // The icon is shown only for Ultra-enabled instances; otherwise the toolbar action view is
        // left as it was.
        if (this.courseOverview.isUltraEnabledInstance())
        {
            if (this.courseOverview.isFavorite())
            {
                setFavoriteStatusIcon(com.melnofen.android.appkit.R.drawable.appkit_favorite);
            }
            else
            {
                setFavoriteStatusIcon(com.melnofen.android.appkit.R.drawable.appkit_unfavorite);
            }
        }
    }

    /**
     * Shows the toolbar action icon with the given image and handles its clicks.
     */
    public void setFavoriteStatusIcon(int resIcon)
    {
        ImageView iconView = getToolbar().getActionView();
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(resIcon);
        // Registering this fragment as listener sends icon clicks to onClick, which tells them
        // apart by view id.
        iconView.setOnClickListener(this);
    }

    @Override
    public void setTitle(@NonNull String title)
    {
        super.setTitle(title);
    }

    @Override
    public void showCourseColorBar(int color)
    {
        showColorBar(color);
    }

    @Override
    public void showSkeletonLoading()
    {
        // Pull-to-refresh is blocked while the skeleton shows; startPullToRefresh also checks this
        // flag.
        skeletonLoading = true;
        pullToRefreshLayout.setDisablePerformRefresh(true);
        mCourseOverviewAdapter.notifyDataSetChanged();
    }

    /**
     * EventBus calls this for each SnackBarBean posted while the fragment is registered, which
     * lasts until onDestroy, so the activity can already be gone.
     */
    @Subscribe
    public void showSnackBar(SnackBarBean snackBarBean)
    {
        if (getActivity() == null)
            return;

        // A sent message gets a plain confirmation; a CommonException goes to the special-error
        // handler first, and a retry snack bar appears only if that handler declines; any other
        // bean is ignored.
        if (snackBarBean.getSnackBarType() == SnackBarBean.Type.COURSE_MESSAGE_SENT_SUCCESS)
        {
            BbKitSnackBar.showMessage(getActivity(), getActivity() != null ? getActivity().findViewById(android.R.id.content) : null, this.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_message_sent));
        }
        else if (snackBarBean.getSnackBarError() instanceof CommonException)
        {
            if (!handleSpecialError((CommonException) snackBarBean.getSnackBarError()))
            {
                BbKitSnackBar.showAction(getActivity(), getActivity() != null ? getActivity().findViewById(android.R.id.content) : null, getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_message_not_sent), BbKitSnackBar.SnackBarType.RETRY, new SnackBarActionHandler(this));
            }
        }
    }

    @Override
    public void startAnnouncements(CourseMaterialItemData item)
    {
        HashMap<String, String> parameters = new HashMap<>();
        // getCourseId is used so the parameter is "" and not null when no id was supplied.
        parameters.put("course_id", getCourseId());
        parameters.put("is_organization", String.valueOf(organization));
        parameters.put(CourseOverviewComponent.PARAM_COURSE_ROLE_MEMBERSHIP, roleMembershipType.name());
        try
        {
            startComponent(ComponentURI.createComponentUriInternal("course_announcements", parameters));
        }
        catch (Exception e)
        {
            Logr.error("CourseOverviewFragment", "Exception caught", e);
        }
    }

    @Override
    public void startAssessmentOverview(CourseOverviewAttentionData data, String columnId)
    {
        HashMap<String, String> parameters = new HashMap<>();
        // The protocol's name() is used as the component name for the URI.
        AssessmentOverviewProtocol protocol = Protocol.obtain(AssessmentOverviewProtocol.class);
        parameters.put("course_id", getCourseId());
        // A title is added only when the attention data has both a need-attention object and a
        // content attribute.
        if (data.getNeedAttention() != null && data.getNeedAttention().getContentAttribute() != null)
        {
            parameters.put("title", data.getNeedAttention().getContentAttribute().getTitle());
        }
        parameters.put("column_id", columnId);
        parameters.put("is_organization", String.valueOf(organization));
        parameters.put(CourseOverviewComponent.PARAM_COURSE_ROLE_MEMBERSHIP, roleMembershipType.name());
        try
        {
            // Request code 19999 sends the result back to onComponentResult, which may reload the
            // overview.
            startComponentForResult(ComponentURI.createComponentUriInternal(protocol.name(), parameters), 19999);
        }
        catch (Exception e)
        {
            Logr.error("CourseOverviewFragment", "Exception caught", e);
        }
    }

    @Override
    public void startAssessments(CourseMaterialItemData item)
    {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("course_id", getCourseId());
        parameters.put("is_organization", String.valueOf(organization));
        // A null role falls back to BB_STUDENT here, whereas startAnnouncements calls name() on
        // the field directly.
        parameters.put(CourseOverviewComponent.PARAM_COURSE_ROLE_MEMBERSHIP, (roleMembershipType == null ? RoleMembershipType.BB_STUDENT : roleMembershipType).name());
        try
        {
            startComponent(ComponentURI.createComponentUriInternal("course_assessments", parameters));
        }
        catch (Exception e)
        {
            Logr.error("CourseOverviewFragment", "Exception caught", e);
        }
    }

    @Override
    public void startCollabLiveSessions()
    {
        // The presenter is asked for the course's collab session list with its boolean argument
        // set to false.
        mPresenter.getCourseCollabSessionList(courseId, organization, false);
    }

    @Override
    public void startCourseAssessments(CourseMaterialItemData item)
    {
        // Opens the same course_assessments component as startAssessments and also passes the
        // course name as title.
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("course_id", getCourseId());
        parameters.put("title", courseName);
        parameters.put("is_organization", String.valueOf(organization));
        parameters.put(CourseOverviewComponent.PARAM_COURSE_ROLE_MEMBERSHIP, (roleMembershipType == null ? RoleMembershipType.BB_STUDENT : roleMembershipType).name());
        try
        {
            startComponent(ComponentURI.createComponentUriInternal("course_assessments", parameters));
        }
        catch (Exception e)
        {
            Logr.error("CourseOverviewFragment", "Exception caught", e);
        }
    }

    @Override
    public void startCourseCollabSessions(CourseMaterialItemData item) {
        // The URI is built with the path-segment builder, and request code 29999 routes the result
        // to onComponentResult.
        startComponentForResult(ComponentURI.obtain()
                .append(
                        ComponentURI.PathSegment.obtain("course_collab_sessions")
                                .parameter("course_id", courseId)
                                .parameter("is_organization", Boolean.toString(organization))
                                .build()
                ).build(), 29999);
    }

    @Override
    public void startCourseContent(CourseMaterialItemData item)
    {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("course_id", getCourseId());
        parameters.put("is_organization", String.valueOf(organization));
        parameters.put(CourseOverviewComponent.PARAM_COURSE_ROLE_MEMBERSHIP, roleMembershipType.name());
        try
        {
            // The URI is built from ComponentURI.obtain(true) plus one course_content segment and
            // opened through the navigator with request code 1235, a code onComponentResult does
            // not check.
            ComponentURI.Builder builder = ComponentURI.obtain(true);
            ComponentURI.PathSegment.Builder segment = ComponentURI.PathSegment.obtain("course_content");

            appendParameters(segment, parameters);
            String uri = builder.append(segment.build()).build();

            getAppKit().getNavigator().open(getActivity(), uri, 1235);
        }
        catch (Exception e)
        {
            Logr.error("CourseOverviewFragment", "Exception caught", e);
        }
    }

    @Override
    public void startCourseDetail(CourseMaterialItemData item)
    {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("course_id", getCourseId());
        parameters.put("is_organization", String.valueOf(organization));
        try
        {
            startComponent(ComponentURI.createComponentUriInternal("course_detail", parameters));
        }
        catch (Exception e)
        {
            Logr.error("CourseOverviewFragment", "Exception caught", e);
        }
    }

    @Override
    public void startCourseMessages(InstructorItemData item)
    {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("course_id", getCourseId());
        parameters.put("is_organization", String.valueOf(organization));
        // Participant parameters are added only for a non-null item, and the instructor object is
        // read without a null check.
        if (item != null)
        {
            parameters.put("participant_name", item.getInstructor().getUserName());
            parameters.put("participant_id", item.getInstructor().getProfileId());
        }
        try
        {
            // Request code 19999 lets the messages screen ask for a full reload or an
            // unread-message reload through onComponentResult.
            startComponentForResult(ComponentURI.createComponentUriInternal("course_messages", parameters), 19999);
        }
        catch (Exception e)
        {
            Logr.error("CourseOverviewFragment", "Exception caught", e);
        }
    }

    @Override
    public void startDiscussions(CourseMaterialItemData item)
    {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("course_id", getCourseId());
        parameters.put("is_organization", String.valueOf(organization));
        parameters.put(CourseOverviewComponent.PARAM_COURSE_ROLE_MEMBERSHIP, (roleMembershipType == null ? RoleMembershipType.BB_STUDENT : roleMembershipType).name());

        // Opened through the navigator in the same way as startCourseContent, with request code
        // 1235.
        ComponentURI.Builder builder = ComponentURI.obtain(true);
        ComponentURI.PathSegment.Builder segment = ComponentURI.PathSegment.obtain("course_discussions");

        appendParameters(segment, parameters);
        String uri = builder.append(segment.build()).build();

        getAppKit().getNavigator().open(getActivity(), uri, 1235);
    }

    @Override
    public void startGrade(GradesItemData item)
    {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("course_id", getCourseId());
        parameters.put("title", courseName);
        parameters.put("is_organization", String.valueOf(organization));
        try
        {
            startComponent(ComponentURI.createComponentUriInternal("course_grades", parameters));
        }
        catch (Exception e)
        {
            Logr.error("CourseOverviewFragment", "Exception caught", e);
        }
    }

    @Override
    public void startNextDue(NextDueItemData item)
    {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("course_id", getCourseId());
        parameters.put("is_organization", String.valueOf(organization));
        try
        {
            // The due-date screen is opened through the navigator with request code 1235 in the
            // same way.
            ComponentURI.Builder builder = ComponentURI.obtain(true);
            ComponentURI.PathSegment.Builder segment = ComponentURI.PathSegment.obtain("course_due_date");

            appendParameters(segment, parameters);
            String uri = builder.append(segment.build()).build();

            getAppKit().getNavigator().open(getActivity(), uri, 1235);
        }
        catch (Exception e)
        {
            Logr.error("CourseOverviewFragment", "Exception caught", e);
        }
    }

    @Override
    public void startWebOnlyDialog() {
        // An okay-only alert with icon 0 and the web-only title and message, shown under the tag
        // "Navigation".
        final BbKitAlertDialog alertDialog = BbKitAlertDialog.createOkayAlertDialog(0,
                getString(R.string.bb_courseoverview_need_attention_alert_only_web_title),
                getString(R.string.bb_courseoverview_need_attention_alert_only_web_message),
                null);
        alertDialog.setAlertDialogListener(new WebOnlyDialogListener(alertDialog));
        alertDialog.show(requireFragmentManager(), "Navigation");
    }

    @NotNull
    @Override
    public Context getContext()
    {
        // Returns the host activity as the context.
        return getActivity();
    }

    @Override
    @NotNull
    public String getScreenTag()
    {
        return "course_overview";
    }

    @Override
    public void stopLoadingDialog(boolean isSuccess, BbKitAlertDialog.DialogState state)
    {
        // On success the dialog is dismissed; on failure its helper moves to the given state,
        // which shows that state's DialogModal from showLoadingDialog, such as ERROR or
        // CUSTOM_ERROR.
        if (loadingDialog == null)
        {
            return;
        }
        if (isSuccess)
        {
            loadingDialog.dismiss();
        }
        else
        {
            loadingDialog.mDialogHelper.stop(state);
        }
    }

    public final BbKitAlertDialog.DialogModal createDialogModal(int iconArray, int titleRes, int messageRes, int buttonRes)
    {
        // set content to empty string if message res is 0, thus avoiding crash
        String message = messageRes == 0 ? "" : getString(messageRes);
        // A zero title resource also becomes "": createDialogModal(array, 0, 0, 0) yields a modal
        // with empty title and message and only the icon array set.
        String title = titleRes == 0 ? "" : getString(titleRes);
        return new BbKitAlertDialog.DialogModal(0, iconArray, title, message, "", buttonRes , 0);
    }


    public void showLoadingDialog()
    {
        if (loadingDialog == null)
        {
            // The dialog is created once and reused; the state map and listeners below are set
            // again on each call.
            loadingDialog = BbKitAlertDialog.createCompoundDialog(true);
        }

        if (loadingDialog != null)
        {
            // PREPARE, REPEAT and SUCCESS carry only an animation array; ERROR adds a message and
            // an okay button, and CUSTOM_ERROR adds a title as well.
            HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dataMap = new HashMap<>();
            dataMap.put(BbKitAlertDialog.DialogState.PREPARE,
                    createDialogModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare, 0, 0, 0));
            dataMap.put(BbKitAlertDialog.DialogState.REPEAT,
                    createDialogModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat,0, 0, 0));
            dataMap.put(BbKitAlertDialog.DialogState.SUCCESS,
                    createDialogModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_success, 0,0, 0));
            dataMap.put(BbKitAlertDialog.DialogState.ERROR,
                    createDialogModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail, 0,com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_get_launch_info_error,com.melnofen.mobile.android.bbkit.R.string.bbkit_alert_dialog_title_okay));
            dataMap.put(BbKitAlertDialog.DialogState.CUSTOM_ERROR,
                    createDialogModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail, com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_title,com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_message,com.melnofen.mobile.android.bbkit.R.string.bbkit_alert_dialog_title_okay));
            loadingDialog.setDialogModalHashMap(dataMap);
            loadingDialog.setAlertDialogListener(new LoadingDialogListener(this));

            loadingDialog.setOnDismissListener(new DialogDismissListener2(7, this));

            // The dialog cannot be cancelled, so it stays up until stopLoadingDialog dismisses it
            // or changes its state.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }

        // The fixed tag names this dialog in the fragment manager.
        loadingDialog.show(requireFragmentManager(), "course_collab_sessions_loading_dialog_tag");
    }


    public static void appendParameters(ComponentURI.PathSegment.Builder builder, HashMap<String, String> parameters)
    {
        // Each map entry is copied onto the segment; HashMap iteration order is unspecified, so
        // the parameter order in the URI is not fixed.
        for (Map.Entry<String, String> entry : parameters.entrySet())
            builder.parameter(entry.getKey(), entry.getValue());
    }

    @Override
    public void doStartComponent(String componentName)
    {
        // The component name is passed as a web URL and opened with IntentUtil.
        IntentUtil.openWebUrl(getActivity(), componentName);
    }

    @NotNull
    @Override
    public String getCourseId()
    {
        // A null courseId becomes "", so the parameter maps never receive a null course id.
        return (courseId == null ? "" : courseId);
    }
}
