/*
 * Shows one term's course cards and keeps them in step with the timeline's search and filter
 * broadcasts, the presenter, and the card dialogs. createFragment stores the term in a field and
 * wraps it in a CourseListProvider. createPresenter passes that provider, and the organization
 * flag from the arguments, to the presenter. The static accessors let the page's listener classes
 * reach the presenter and adapter. Search text and filter index arrive through SearchReceiver,
 * which is registered only between onStart and onStop, and applySearch combines them with the
 * current term to fill the adapter. The dialogs are held in fields so the last one shown can be
 * reached, and dismissPopups closes the filter and menu dialogs when the view goes away.
 */
package com.melnofen.android.bbcourse.list.normal;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbcourse.ModeSwitcher;
import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.CourseListBaseFragment;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.data.FilterModel;
import com.melnofen.android.bbcourse.list.data.ReviewPromptType;
import com.melnofen.android.bbcourse.list.event.FtueDialogEvent;
import com.melnofen.android.bbcourse.list.event.ReviewPromptCompleteEvent;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.util.OrganizationUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitPopupMenuDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ConfirmAvailabilityDialogListener;
import unnamed.CourseListItemClickListener;
import unnamed.CourseListProvider;
import unnamed.ImproveExperienceDialogListener;

/**
 * The course cards of one term on the course timeline. Clicks on cards go through
 * CourseListItemClickListener; the "more" menu of a card changes its availability, after a
 * confirmation. The page also shows the review prompt card and the empty and no-item states.
 */
public class CourseListNormalFragment extends CourseListBaseFragment<CourseListNormalPresenterImpl, CourseListNormalAdapter> implements CourseListNormalViewer {

    /**
     * The term on show. It is replaced by updateCourseList and restore, and it can be null, which
     * applySearch and isEditable check before using it.
     */
    public Term term;
    /**
     * Carried in each FtueDialogEvent this page posts; createFragment sets it through
     * setEventFilterId.
     */
    public long eventFilterId;
    /** Reported to telemetry with the review prompt answers. */
    public String telemetryId;
    /** The view whose position decides whether the first-use dialog may show. */
    public View ftueAnchorView;
    /**
     * The last alert this page showed: the review prompt, private, not-allowed or availability
     * dialog. Each show replaces the reference.
     */
    public BbKitAlertDialog alertDialog;
    /**
     * Both popups are dismissed and set back to null by dismissPopups, which runs in
     * onDestroyView.
     */
    public BbKitBottomFilterDialog filterDialog;
    public BbKitPopupMenuDialog popupMenuDialog;
    /**
     * Created in onCreate, so it is null before then; getmDoubleTapChecker returns it as it
     * stands.
     */
    public BbKitDoubleTapChecker mDoubleTapChecker;
    /** The search text and course filter the timeline sent to its pages; none at first. */
    public String searchKeyword = "";
    /**
     * An index into term.getTimelineFilterModels(). -1 means no filter, and so does any index
     * outside that list, as applySearch checks.
     */
    public int filterPosition = -1;
    /**
     * A single instance per page, so the object registered in onStart is the same one unregistered
     * in onStop.
     */
    public final SearchReceiver searchReceiver = new SearchReceiver();

    /**
     * The timeline sends "custom_search_event" with the search text in "message" or the picked
     * course filter's index in "position"; the page then shows only the matching cards.
     */
    public class SearchReceiver extends BroadcastReceiver {
        /**
         * Each extra updates only its own field. For example, a broadcast carrying only position 2
         * keeps the last search text and changes the filter.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("message")) {
                String message = intent.getStringExtra("message");
                // A null message clears the search rather than storing null, because applySearch
                // calls isEmpty on this field.
                searchKeyword = message == null ? "" : message;
            }
            if (intent.hasExtra("position")) {
                // A position extra that is not an int reads as the default -1, which clears the
                // filter.
                filterPosition = intent.getIntExtra("position", -1);
            }
            // Runs after both extras are read, so a broadcast carrying both applies them together.
            // It does nothing while the term or adapter is still null.
            applySearch();
        }
    }

    /**
     * Keeps the caller's term; the page's data provider serves it to the presenter.
     */
    public static CourseListNormalFragment createFragment(Term term, ModeSwitcher modeSwitcher, boolean organization, long eventFilterId) {
        CourseListNormalFragment fragment = new CourseListNormalFragment();
        fragment.setModeSwitcher(modeSwitcher);
        fragment.term = term;
        // The provider wraps the same term object that the fragment keeps in its field, with 0 as
        // its second argument.
        fragment.setCourseListDataProvider(new CourseListProvider(term, 0));
        fragment.setEventFilterId(eventFilterId);
        // Only the organization flag goes into the arguments bundle, and createPresenter reads it
        // back through OrganizationUtil. The term and event filter id are held only in fields.
        Bundle arguments = new Bundle();
        OrganizationUtil.putOrganization(arguments, organization);
        fragment.setArguments(arguments);
        return fragment;
    }

    //region accessors used by the page's listeners
    public static CourseListNormalPresenterImpl presenterOf(CourseListNormalFragment fragment) {
        // Casts mPresenter to the type createPresenter builds. While mPresenter is null this
        // returns null.
        return (CourseListNormalPresenterImpl) fragment.mPresenter;
    }

    /**
     * This accessor and every presenter accessor below it return the same object through
     * presenterOf; they differ only in name.
     */
    public static CourseListNormalPresenterImpl lookPresenter(CourseListNormalFragment fragment) {
        return presenterOf(fragment);
    }

    public static CourseListNormalPresenterImpl inspectPresenter(CourseListNormalFragment fragment) {
        return presenterOf(fragment);
    }

    public static CourseListNormalPresenterImpl presenterForComplete(CourseListNormalFragment fragment) {
        return presenterOf(fragment);
    }

    public static CourseListNormalPresenterImpl presenterForPrivate(CourseListNormalFragment fragment) {
        return presenterOf(fragment);
    }

    public static CourseListNormalPresenterImpl presenterForOpen(CourseListNormalFragment fragment) {
        return presenterOf(fragment);
    }

    public static CourseListNormalPresenterImpl presenterForSecondaryPrivate(CourseListNormalFragment fragment) {
        return presenterOf(fragment);
    }

    public static CourseListNormalPresenterImpl presenterForSecondaryComplete(CourseListNormalFragment fragment) {
        return presenterOf(fragment);
    }

    public static CourseListNormalPresenterImpl peekPresenter(CourseListNormalFragment fragment) {
        return presenterOf(fragment);
    }

    public static CourseListNormalPresenterImpl fetchPresenter(CourseListNormalFragment fragment) {
        return presenterOf(fragment);
    }

    public static CourseListNormalPresenterImpl loadPresenter(CourseListNormalFragment fragment) {
        return presenterOf(fragment);
    }

    public static CourseListNormalPresenterImpl obtainPresenter(CourseListNormalFragment fragment) {
        return presenterOf(fragment);
    }

    public static CourseListNormalPresenterImpl grabPresenter(CourseListNormalFragment fragment) {
        return presenterOf(fragment);
    }

    public static CourseListNormalPresenterImpl pickPresenter(CourseListNormalFragment fragment) {
        return presenterOf(fragment);
    }

    public static CourseListNormalPresenterImpl takePresenter(CourseListNormalFragment fragment) {
        return presenterOf(fragment);
    }

    /**
     * Casts what adapterOf returns. The other adapter accessors below all delegate here, so they
     * give the same result.
     */
    public static CourseListNormalAdapter lookAdapter(CourseListNormalFragment fragment) {
        return (CourseListNormalAdapter) adapterOf(fragment);
    }

    public static CourseListNormalAdapter findAdapter(CourseListNormalFragment fragment) {
        return lookAdapter(fragment);
    }

    public static CourseListNormalAdapter peekAdapter(CourseListNormalFragment fragment) {
        return lookAdapter(fragment);
    }

    public static CourseListNormalAdapter fetchAdapter(CourseListNormalFragment fragment) {
        return lookAdapter(fragment);
    }

    public static CourseListNormalAdapter grabAdapter(CourseListNormalFragment fragment) {
        return lookAdapter(fragment);
    }

    public static CourseListNormalAdapter pickAdapter(CourseListNormalFragment fragment) {
        return lookAdapter(fragment);
    }

    public static ModeSwitcher getModeSwitcher(CourseListNormalFragment fragment) {
        // May be null, which doSwitchToEdit allows for.
        return fragment.mModeSwitcher;
    }
    //endregion

    @NonNull
    @Override
    public CourseListNormalAdapter createAdapter() {
        // Reads mPresenter at this moment, so if the presenter did not yet exist the adapter would
        // receive null.
        CourseListNormalAdapter adapter = new CourseListNormalAdapter(getActivity(), presenterOf(this), this);
        adapter.setOnItemClickListener(new CourseListItemClickListener(this));
        // The decoration comes from the adapter and is added to the content view each time an
        // adapter is created, so the content view must already exist here.
        getContentView().addItemDecoration(adapter.getItemDecoration());
        return adapter;
    }

    @NonNull
    @Override
    public CourseListNormalPresenterImpl createPresenter() {
        return new CourseListNormalPresenterImpl(this, mCourseListDataProvider, OrganizationUtil.isOrganization(getArguments()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDoubleTapChecker = new BbKitDoubleTapChecker();
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        // Read after super.initCustomView has run, so the anchor is the list's content view
        // itself.
        ftueAnchorView = getContentView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so the page reacts to searches only while
        // started. Broadcasts sent while it is stopped are missed, and the fields keep their last
        // values.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(searchReceiver, new IntentFilter("custom_search_event"));
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, using the same receiver object that onStart registered.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(searchReceiver);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Closes the filter and menu dialogs before the view is torn down, so neither stays open
        // over a list that is gone.
        dismissPopups();
        super.onDestroyView();
    }

    /**
     * Shows the cards of the chosen course filter (all cards without one) whose title or catalog
     * id contains the search text.
     */
    public void applySearch() {
        // Before a term and adapter exist there is nothing to show. The search fields are kept and
        // are used on the next call from updateCourseList or the receiver.
        if (term == null || mAdapter == null) {
            return;
        }
        List<CourseCard> filtered = null;
        // Example: with three filter models, position 1 picks the second model's cards. Position 3
        // or -1 leaves filtered null, so no filter applies.
        if (filterPosition >= 0 && term.getTimelineFilterModels() != null && filterPosition < term.getTimelineFilterModels().size()) {
            filtered = term.getTimelineFilterModels().get(filterPosition).getCourseFilterModel();
        }
        // The full term list shows only when there is no filter and the search text is empty. For
        // example, filter -1 with the search "bio" takes the search path, with filtered null.
        if (filtered == null && searchKeyword.isEmpty()) {
            mAdapter.refreshCourseCardList(term);
        } else {
            mAdapter.refreshSearchCourseCardList(term, searchKeyword, filtered);
        }
    }

    @Override
    public Term getTerm() {
        return term;
    }

    public void setEventFilterId(long eventFilterId) {
        this.eventFilterId = eventFilterId;
    }

    public BbKitDoubleTapChecker getmDoubleTapChecker() {
        return mDoubleTapChecker;
    }

    /** A term whose cards may be hidden and shown can be edited. */
    public boolean isEditable() {
        return term != null && term.isShowHideEditable();
    }

    /**
     * Takes a fresh copy of the page's term, for example after the timeline reloaded, and shows it.
     */
    public void restore(Term term) {
        // The term is stored even when null. The presenter and adapter are updated only if they
        // exist, so before that only the field changes.
        this.term = term;
        if (mPresenter != null) {
            presenterOf(this).restoreDataProviderIfNeed(term);
        }
        if (term != null && mAdapter != null) {
            // Goes through updateCourseList, which reapplies the current search and filter to the
            // new term and redraws the prompt card.
            updateCourseList(term);
        }
    }

    public void dismissPopups() {
        // Each dialog is set to null after it is dismissed, so a second call does nothing.
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }
        if (popupMenuDialog != null) {
            popupMenuDialog.dismiss();
            popupMenuDialog = null;
        }
    }

    //region CourseListNormalViewer
    @Override
    public void updateCourseList(@NonNull Term term) {
        // The term is stored before applySearch, which reads the field. The prompt card is updated
        // after the list.
        this.term = term;
        applySearch();
        updatePromptViewVisibility(term.getReviewPromptType());
    }

    @Override
    public void updateTitle(String title) {
        // The timeline header shows the term title, read through getHeaderText.
    }

    @Override
    public void doStartCourseContent(String courseId, String courseContentId) {
        HashMap<String, String> params = new HashMap<>();
        // A null course id is sent as empty text. course_content_id is left out when null rather
        // than sent empty, and is_organization goes as "true" or "false" from the presenter.
        params.put("course_id", courseId == null ? "" : courseId);
        if (courseContentId != null) {
            params.put("course_content_id", courseContentId);
        }
        params.put("is_organization", String.valueOf(presenterOf(this).isOrganization()));
        startComponent(ComponentURI.createComponentUriInternal("course_content", params));
    }

    @Override
    public void doSwitchToEdit(Term term) {
        // Without a mode switcher the request to edit is dropped.
        if (mModeSwitcher != null) {
            mModeSwitcher.switchToEdit(term);
        }
    }

    @Override
    public void showNoItem() {
        // Inflated against the list but not attached (false), so it gets layout params from the
        // list while the adapter decides where it goes. showEmpty uses the same layout but hands
        // it to setEmptyView instead.
        mAdapter.setNoItem(LayoutInflater.from(getContext()).inflate(R.layout.course_list_empty_item, getContentView(), false));
    }

    @Override
    public void showEmpty() {
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.course_list_empty_item, getContentView(), false), true);
    }

    @Override
    public void updateControlFooterVisibility(boolean displayHiddenCourse) {
        // true inflates a fresh footer each time; false removes it through
        // resetHiddenCourseFooterView.
        if (displayHiddenCourse) {
            mAdapter.showHiddenCourseFooterView(LayoutInflater.from(getContext()).inflate(R.layout.course_list_footer_layout, getContentView(), false));
        } else {
            mAdapter.resetHiddenCourseFooterView();
        }
    }

    @Override
    public void sendFtueDialogEvent(boolean visible) {
        // The event carries this page's eventFilterId together with the visibility flag.
        EventBus.getDefault().post(new FtueDialogEvent(visible, eventFilterId));
    }

    /**
     * Asks to rate the app (startCourseContentPage) or to send feedback; the answer goes back to
     * the presenter through ImproveExperienceDialogListener.
     */
    @Override
    public void showImproveExperienceDialog(boolean startCourseContentPage, ReviewPromptType reviewPromptType) {
        // The flag picks both the title and the text, rate or feedback; the two buttons are the
        // same in either case.
        alertDialog = BbKitAlertDialog.createAlertDialog(0,
                getString(startCourseContentPage ? R.string.course_timeline_review_prompt_rate_dialog_title : R.string.course_timeline_review_prompt_feedback_dialog_title),
                getString(startCourseContentPage ? R.string.course_timeline_review_prompt_rate_dialog_content : R.string.course_timeline_review_prompt_feedback_dialog_content),
                null, R.string.course_timeline_review_prompt_dialog_btn_positive, R.string.course_timeline_review_prompt_dialog_btn_negative);
        // The listener gets the same flag, so the answer is handled for the kind of dialog that
        // was shown.
        alertDialog.setAlertDialogListener(new ImproveExperienceDialogListener(this, startCourseContentPage));
        alertDialog.show(getChildFragmentManager(), "course_list_review_prompt");
    }

    /** Opens the app's page in the store; false when no store app can open it. */
    @Override
    public boolean goAppMarket() {
        // Without an activity there is no package name for the store link, so it reports false.
        if (getActivity() == null) {
            return false;
        }
        try {
            // The link uses the market scheme with this app's package name. The catch covers a
            // device with no app for that scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireActivity().getPackageName())));
            return true;
        } catch (ActivityNotFoundException e) {
            Logr.error("CourseListNormalFragment", "No app store", e);
            return false;
        }
    }

    @Override
    public boolean goFeedbackComponent() {
        if (getActivity() == null) {
            return false;
        }
        // Starts the feedback component with no parameters and reports true without checking
        // whether it opened.
        startComponent(ComponentURI.createComponentUriInternal("feedback", new HashMap<String, String>()));
        return true;
    }

    @Override
    public void resetReviewPromptState() {
        // Marks the term as having no prompt, so a later updateCourseList on the same term does
        // not bring the card back. The card is then removed from the adapter.
        if (term != null) {
            term.setReviewPromptType(ReviewPromptType.NONE);
        }
        mAdapter.resetPromptView();
    }

    @Override
    public void sentReviewPromptCompleteEvent() {
        EventBus.getDefault().post(new ReviewPromptCompleteEvent());
    }

    /**
     * The prompt card shows for a term that asks for a review: "love it" leads to rating the app,
     * "not really" to sending feedback.
     */
    @Override
    public void updatePromptViewVisibility(ReviewPromptType promptType) {
        // A null prompt type is treated like NONE.
        if (promptType == null || promptType == ReviewPromptType.NONE) {
            mAdapter.resetPromptView();
            return;
        }
        // A new prompt view is inflated on each call. A button missing from the layout is skipped
        // rather than failing.
        View promptView = LayoutInflater.from(getContext()).inflate(R.layout.course_list_blackboard_prompt_item, getContentView(), false);
        View loveIt = promptView.findViewById(R.id.btn_love_it);
        View notReally = promptView.findViewById(R.id.btn_not_really);
        if (loveIt != null) {
            // The lambda looks up the presenter at click time, not when the view is built.
            loveIt.setOnClickListener(v -> presenterOf(this).onPromptButtonClicked(true));
        }
        if (notReally != null) {
            notReally.setOnClickListener(v -> presenterOf(this).onPromptButtonClicked(false));
        }
        mAdapter.showPromptView(promptView);
    }
    //endregion

    //region card dialogs and menus
    public static void showPrivateAccessibleDialog(CourseListNormalFragment fragment) {
        // Both okay dialogs take the organization or course wording from the presenter's flag, not
        // from a card.
        boolean organization = presenterOf(fragment).isOrganization();
        fragment.alertDialog = BbKitAlertDialog.createOkayAlertDialog(0,
                fragment.getString(organization ? R.string.bbcourse_timeline_organization_private_accessible_title : R.string.bbcourse_timeline_private_accessible_title),
                fragment.getString(organization ? R.string.bbcourse_timeline_organization_private_accessible_desc : R.string.bbcourse_timeline_private_accessible_desc),
                null);
        fragment.alertDialog.show(fragment.getChildFragmentManager(), "course_list_private_accessible");
    }

    public static void showCourseNotAllowedDialog(CourseListNormalFragment fragment) {
        boolean organization = presenterOf(fragment).isOrganization();
        fragment.alertDialog = BbKitAlertDialog.createOkayAlertDialog(0,
                fragment.getString(organization ? R.string.bbcourse_timeline_organization_not_allowed_title : R.string.bbcourse_timeline_course_not_allowed_title),
                fragment.getString(organization ? R.string.bbcourse_timeline_organization_not_allowed_desc : R.string.bbcourse_timeline_course_not_allowed_desc),
                null);
        fragment.alertDialog.show(fragment.getChildFragmentManager(), "course_list_not_allowed");
    }

    /** Offline, a course opens its content as stored on the device. */
    public static void openOfflineContent(CourseListNormalFragment fragment, CourseCard card) {
        HashMap<String, String> params = new HashMap<>();
        // A null id or title becomes empty text. offline_content is always "true", and the
        // organization flag comes from the card rather than the presenter.
        params.put("course_id", card.getCourseId() == null ? "" : card.getCourseId());
        params.put("course_name", card.getTitle() == null ? "" : card.getTitle());
        params.put("is_organization", String.valueOf(card.isOrganization()));
        params.put("offline_content", "true");
        fragment.startComponent(ComponentURI.createComponentUriInternal("course_content", params));
    }

    /**
     * The availability options of a card's "more" menu: an open course can be made private, a
     * private one opened; either can be completed. Each option's id is its string resource.
     */
    public static ArrayList<FilterModel> buildFilterModels(CourseListNormalFragment fragment, CourseCard card) {
        boolean organization = card.isOrganization();
        ArrayList<FilterModel> models = new ArrayList<>();
        // Example: an available course card gives "make course private" then "complete course"; an
        // unavailable organization card gives "open to participants" then "complete organisation".
        int changeId = card.isAvailable()
                ? (organization ? R.string.bbcoursetimeline_make_organisation_private_button : R.string.bbcoursetimeline_make_course_private_button)
                : (organization ? R.string.bbcoursetimeline_open_to_participants : R.string.bbcoursetimeline_open_to_student);
        int completeId = organization ? R.string.bbcoursetimeline_complete_organisation_button : R.string.bbcoursetimeline_complete_course_button;
        // The resource id is written as text into the filter id, so handleFilterSelection can turn
        // it back into an int with Integer.parseInt.
        models.add(new FilterModel(fragment.getString(changeId), String.valueOf(changeId), 0));
        models.add(new FilterModel(fragment.getString(completeId), String.valueOf(completeId), 0));
        return models;
    }

    /**
     * Asks to confirm the chosen availability option; ConfirmAvailabilityDialogListener posts the
     * change. The organisation wording shares the course actions.
     */
    public static void handleFilterSelection(CourseListNormalFragment fragment, int position, ArrayList cards, CourseCard card, String filterKey) {
        // A missing list or an out-of-range position does nothing.
        if (cards == null || position < 0 || position >= cards.size()) {
            return;
        }
        int chosen = Integer.parseInt(((FilterModel) cards.get(position)).filterId);
        int primaryId;
        // Organization options map onto the course ids, so primaryId takes one of three values.
        // Anything that is neither complete nor private, including both open options, becomes
        // open_to_student.
        if (chosen == R.string.bbcoursetimeline_complete_course_button || chosen == R.string.bbcoursetimeline_complete_organisation_button) {
            primaryId = R.string.bbcoursetimeline_complete_course_button;
        } else if (chosen == R.string.bbcoursetimeline_make_course_private_button || chosen == R.string.bbcoursetimeline_make_organisation_private_button) {
            primaryId = R.string.bbcoursetimeline_make_course_private_button;
        } else {
            primaryId = R.string.bbcoursetimeline_open_to_student;
        }
        boolean organization = card.isOrganization();
        // Example: "make organisation private" on an organization card gives the primary button
        // make_course_private and the title make_organisation_complete_or_private_title. Only the
        // open option uses the private title.
        int titleId = primaryId == R.string.bbcoursetimeline_open_to_student
                ? (organization ? R.string.bbcoursetimeline_organisation_private_title : R.string.bbcoursetimeline_course_private_title)
                : (organization ? R.string.bbcoursetimeline_make_organisation_complete_or_private_title : R.string.bbcoursetimeline_make_course_complete_or_private_title);
        int secondaryId = R.string.bbcourse_timeline_show_hide_button_cancel;
        fragment.alertDialog = BbKitAlertDialog.createAlertDialog(0, fragment.getString(titleId), null, null, primaryId, secondaryId);
        // The listener receives both button ids together with the filter key and the card, so the
        // confirmed change applies to this card.
        fragment.alertDialog.setAlertDialogListener(new ConfirmAvailabilityDialogListener(fragment, primaryId, filterKey, card, secondaryId));
        fragment.alertDialog.show(fragment.getChildFragmentManager(), "course_list_availability");
    }
    //endregion
}
