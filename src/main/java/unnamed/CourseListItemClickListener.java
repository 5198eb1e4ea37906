/*
 * Handles taps from the course list for a CourseListNormalFragment, reaching the fragment's
 * adapter, presenter and dialogs through its static helpers. A tap on a course card checks access,
 * builds navigation parameters, logs an analytics event and then opens a web view component,
 * offline content or the course overview. The other handlers forward favorite changes or open an
 * options dialog whose clicks go to a CourseFilterClickListener.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.list.adapter.CourseListBaseAdapter;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.normal.CourseListNormalFragment;
import com.melnofen.android.bbcourse.list.normal.CourseListNormalPresenterImpl;
import com.melnofen.android.googleanalytics.AnalyticsConstants;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitPopupMenuDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CourseListItemClickListener implements CourseListBaseAdapter.OnRecyclerViewItemClickListener {
    /**
     * Every handler reads and writes state on this fragment, including the dialogs it stores.
     */
    public final CourseListNormalFragment fragment;

    public CourseListItemClickListener(CourseListNormalFragment courseListNormalFragment) {
        this.fragment = courseListNormalFragment;
    }

    @Override // com.melnofen.android.bbcourse.list.adapter.CourseListBaseAdapter.OnRecyclerViewItemClickListener
    public void onFavoriteItemClick(HashMap hashMap) {
        // Forwards the favorite map unchanged to the fragment's mode switcher.
        CourseListNormalFragment.getModeSwitcher(this.fragment).notifyUpdatedFavoriteCourseList(hashMap);
    }

    @Override // com.melnofen.android.bbcourse.list.adapter.CourseListBaseAdapter.OnRecyclerViewItemClickListener
    public void onItemClick(View view, int i) {
        boolean isOnline;
        CourseListNormalFragment courseListNormalFragment = this.fragment;
        // Nothing happens until the adapter has a term loaded.
        if (CourseListNormalFragment.lookAdapter(courseListNormalFragment).getTerm() != null) {
            // View type 2 switches the list into edit mode, view type 1 is a course card, and any
            // other type is ignored.
            if (CourseListNormalFragment.findAdapter(courseListNormalFragment).getBasicItemViewType(i) == 2) {
                ((CourseListNormalPresenterImpl) courseListNormalFragment.getPresenter()).switchToEdit();
            } else if (CourseListNormalFragment.peekAdapter(courseListNormalFragment).getBasicItemViewType(i) == 1) {
                // The tapped position indexes the term's card list directly.
                CourseCard courseCard = CourseListNormalFragment.fetchAdapter(courseListNormalFragment).getTerm().getCards().get(i);
                if (courseCard != null) {
                    // An inaccessible or unavailable card shows the same private-access dialog and
                    // goes no further.
                    if (!courseCard.isPrivateAccessible()) {
                        CourseListNormalFragment.showPrivateAccessibleDialog(courseListNormalFragment);
                    } else if (!courseCard.isAvailable()) {
                        CourseListNormalFragment.showPrivateAccessibleDialog(courseListNormalFragment);
                    } else {
                        if (courseCard.getRoleMemberShipType() == RoleMembershipType.BB_STUDENT && !courseCard.isCourseTermAccessible() && courseListNormalFragment.term.isPast() && !courseCard.isPrivateAccessible()) {
                            CourseListNormalFragment.showCourseNotAllowedDialog(courseListNormalFragment);
                            return;
                        }
                        // These parameters feed only the non-Ultra overview path; the Ultra path
                        // builds its own map.
                        HashMap hashMap2 = new HashMap();
                        // A missing course id is sent as an empty string instead of null.
                        hashMap2.put("course_id", courseCard.getCourseId() == null ? "" : courseCard.getCourseId());
                        if (courseCard.getTitle() != null) {
                            hashMap2.put("course_name", courseCard.getTitle());
                        }
                        // Stored as the text "true" or "false", since every parameter is a string.
                        hashMap2.put("is_organization", String.valueOf(CourseListNormalFragment.grabPresenter(courseListNormalFragment).isOrganization()));
                        hashMap2.put("course_role_membership", courseCard.getRoleMemberShipType().name());
                        // The card's role is recorded through CommonUtil before either navigation
                        // path runs.
                        CommonUtil.setRoleType(courseCard.getRoleMemberShipType());
                        // The Ultra check uses the course id of the card at this position, read
                        // again through grabAdapter.
                        if (CommonUtil.isUltra(CourseListNormalFragment.grabAdapter(courseListNormalFragment).getTerm().getCards().get(i).getCourseId())) {
                            // The analytics call differs between the two paths only in its Boolean
                            // argument.
                            AnalyticsUtil.INSTANCE.logAnalyticsEventForLandingPageItem(AnalyticsConstants.NavigationItemType.COURSES, null, Boolean.TRUE);
                            HashMap hashMap3 = new HashMap();
                            // The view URL is the school base URL with the card's RWD URL appended
                            // as is, with no separator added.
                            String viewUrl = CommonUtil.getSchoolBaseUrl() + CourseListNormalFragment.pickAdapter(courseListNormalFragment).getTerm().getCards().get(i).getRwdUrl();
                            hashMap3.put("course_id", courseCard.getCourseId() != null ? courseCard.getCourseId() : "");
                            hashMap3.put("view_url", viewUrl);
                            hashMap3.put("is_organization", String.valueOf(CourseListNormalFragment.pickPresenter(courseListNormalFragment).isOrganization()));
                            StringBuilder sb = new StringBuilder();
                            sb.append(courseCard.getRoleMemberShipType().name());
                            sb.append("");
                            // Appending an empty string leaves just the role name.
                            hashMap3.put("course_role_membership", sb.toString());
                            hashMap3.put("course_name", courseCard.getTitle());
                            hashMap3.put("is_rwd_course", "true");
                            hashMap3.put("load_in_global_web_view", "load_in_global_web_view");
                            // The back title defaults to the course label and is overwritten below
                            // when the presenter reports an organization.
                            hashMap3.put("rwd_back_title", courseListNormalFragment.getString(R.string.bbkit_nav_back_title_course));
                            hashMap3.put("offline_content", "true");
                            if (CourseListNormalFragment.takePresenter(courseListNormalFragment).isOrganization()) {
                                hashMap3.put("rwd_back_title", courseListNormalFragment.getString(R.string.bbkit_nav_organization_back_button_title));
                            }
                            // requireContext throws when the fragment is not attached, so a
                            // detached fragment is treated as offline without asking.
                            if (!courseListNormalFragment.isAdded()) {
                                isOnline = false;
                            } else {
                                isOnline = DeviceUtil.isConnectedToInternet(courseListNormalFragment.requireContext());
                            }
                            if (isOnline) {
                                // When online, the web view component opens with request code 1234
                                // and its result comes back to the fragment.
                                courseListNormalFragment.startComponentForResult(ComponentURI.createComponentUriInternal("course_rwd_file_View", hashMap3), 1234);
                                return;
                            } else {
                                // When offline, the card's offline content opens instead.
                                CourseListNormalFragment.openOfflineContent(courseListNormalFragment, courseCard);
                                return;
                            }
                        } else {
                            AnalyticsUtil.INSTANCE.logAnalyticsEventForLandingPageItem(AnalyticsConstants.NavigationItemType.COURSES, null, Boolean.FALSE);
                            ComponentURI.Builder obtain = ComponentURI.obtain(true);
                            ComponentURI.PathSegment.Builder obtain2 = ComponentURI.PathSegment.obtain("course_overview");
                            // Each entry becomes a parameter of the course_overview path segment.
                            for (Map.Entry entry : (Set<Map.Entry>) hashMap2.entrySet()) {
                                obtain2.parameter((String) entry.getKey(), (String) entry.getValue());
                            }
                            String build = obtain.append(obtain2.build()).build();
                            // The built URI string goes to the app navigator with request code
                            // 12345.
                            courseListNormalFragment.getAppKit().getNavigator().open(courseListNormalFragment.getActivity(), build, 12345);
                        }
                    }
                } else {
                    // A null card is only logged; no navigation happens.
                    Logr.error("Navigation", "The Card You Choose Is Null");
                }
            }
        }
    }

    @Override // com.melnofen.android.bbcourse.list.adapter.CourseListBaseAdapter.OnRecyclerViewItemClickListener
    public void onMoreItemClick(String cardId, CourseCard courseCard) {
        CourseListNormalFragment courseListNormalFragment = this.fragment;
        // Organizations get the organisation options title and other cards the course options
        // title; the new dialog replaces any dialog stored on the fragment.
        courseListNormalFragment.filterDialog = new BbKitBottomFilterDialog(courseListNormalFragment.getString(courseCard.isOrganization() ? R.string.bbkit_filter_option_organisation_options : R.string.bbkit_filter_option_course_options), this.fragment.getActivity());
        // The same model list is shown in the dialog and also handed to the click listener.
        ArrayList buildFilterModels = CourseListNormalFragment.buildFilterModels(this.fragment, courseCard);
        this.fragment.filterDialog.updateData(buildFilterModels);
        if (this.fragment.filterDialog != null) {
            // Mode 0 here; the tablet popup passes 1 to the same listener class.
            this.fragment.filterDialog.addClickListener(new CourseFilterClickListener(this, buildFilterModels, courseCard, cardId, 0));
            this.fragment.filterDialog.show();
        }
    }

    @Override // com.melnofen.android.bbcourse.list.adapter.CourseListBaseAdapter.OnRecyclerViewItemClickListener
    public void onMoreItemTabletClick(String cardId, View view, CourseCard courseCard) {
        CourseListNormalFragment courseListNormalFragment = this.fragment;
        // On tablets the course options title is used whatever the card is, and the popup is
        // stored on the fragment.
        courseListNormalFragment.popupMenuDialog = new BbKitPopupMenuDialog(courseListNormalFragment.getString(R.string.bbkit_filter_option_course_options), this.fragment.getActivity());
        ArrayList buildFilterModels = CourseListNormalFragment.buildFilterModels(this.fragment, courseCard);
        this.fragment.popupMenuDialog.updateData(buildFilterModels);
        if (this.fragment.popupMenuDialog != null) {
            this.fragment.popupMenuDialog.addClickListener(new CourseFilterClickListener(this, buildFilterModels, courseCard, cardId, 1));
            // The popup is anchored to the tapped view.
            this.fragment.popupMenuDialog.showDialogLeft(view);
        }
    }
}
