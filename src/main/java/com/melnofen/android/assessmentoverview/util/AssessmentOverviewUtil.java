/*
 * Static helpers for the assessment overview screens. They resolve strings, colours, dimensions
 * and drawables through the application singleton, and map each GradeStatus to its labels. They
 * build BbKitListItemData for list rows, fill the grade header and submission cells, and open the
 * detail and grading components through navigator URIs. Most resource lookups go through
 * getResources and then getAppContext, so nearly every method here needs the application instance
 * to exist first. Submission states are read as a bit mask through hasState, and startGrading
 * passes several submissions to the grading component as comma-joined id lists.
 */
package com.melnofen.android.assessmentoverview.util;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.base.AdapterData;
import com.melnofen.android.assessmentoverview.base.InitParameter;
import com.melnofen.android.assessmentoverview.data.AssessmentGrade;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.data.SubmissionState;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCheckListItemView;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCompositeGradeHeader;
import com.melnofen.android.protocols.AssessmentDetail;
import com.melnofen.android.protocols.Protocol;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitTextSpanHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AvatarGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AssessmentOverviewUtil {

    /**
     * Request code passed to the navigator in startGrading when the grading component is opened
     * modally.
     */
    public static final int REQUEST_GRADING = 38913;

    /**
     * Resolves against the application's Resources, so it throws IllegalStateException from
     * getAppContext if called before the application instance exists.
     */
    @NonNull
    public static String getString(@StringRes int resIdsss) {
        return getResources().getString(resIdsss);
    }

    /**
     * Same lookup as the single-argument form; formatArgs fill the placeholders of the resource
     * string.
     */
    @NonNull
    public static String getString(@StringRes int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    /**
     * Turns null into an empty string; startAssessmentDetail and startGrading use it so no URI
     * parameter is ever null.
     */
    @NonNull
    public static String getString(String value) {
        return value == null ? "" : value;
    }

    /**
     * hasPrimaryInfo changes how empty text is handled. When true, an empty primary or secondary
     * string leaves that slot unset. When false, both slots are always set, even with empty text.
     * fillListItem passes ("", attemptInfo, false) and so always gets both slots; getListItemData
     * passes true.
     */
    public static BbKitListItemData buildListItemData(String primaryInfo, String secondaryInfo, boolean hasPrimaryInfo) {
        BbKitListItemData listItemData = new BbKitListItemData();
        listItemData.setEnable(true);
        listItemData.setInteractive(true);

        // Primary info is skipped only when hasPrimaryInfo is true and primaryInfo is empty.
        if (!hasPrimaryInfo || !StringUtil.isEmpty(primaryInfo)) {

            ContentInfoData name = new ContentInfoData();
            name.setDisplayString(primaryInfo);
            listItemData.setPrimaryInfo(name);
        }

        // Returns before creating secondary info only in the hasPrimaryInfo case, so a false flag
        // always gets a secondary slot.
        if (hasPrimaryInfo && StringUtil.isEmpty(secondaryInfo)) {
            return listItemData;
        }
        ContentInfoData attemptCount = new ContentInfoData();
        attemptCount.setDisplayString(secondaryInfo);
        listItemData.setSecondaryInfo(attemptCount);

        return listItemData;
    }

    /**
     * Null or empty input gives "". Otherwise every item is followed by a comma, and the trailing
     * one is cut off at the end, so ["a","b"] builds "a,b," and returns "a,b".
     */
    public static String joinWithComma(ArrayList<String> others) {
        if (CollectionUtil.isEmpty(others)) {
            return "";
        }
        StringBuffer temp = new StringBuffer();
        for (String item : others) {
            temp.append(item);
            temp.append(",");
        }
        // Cannot underflow here, because the list is non-empty and at least one comma was
        // appended.
        return temp.substring(0, temp.length() - 1).toString();
    }

    /**
     * Fills the grade header with the average grade, graded percentage and submission counts.
     */
    public static void fillGradeHeader(BbAssessmentCompositeGradeHeader headerView,
                                       AssessmentOverview assessmentOverview) {

        // assessmentOverview is read before the guard, so it must not be null; a null header or a
        // null grade only makes the method return.
        final AssessmentGrade assessmentGrade = assessmentOverview.getAssessmentGrade();
        if (headerView == null || assessmentGrade == null) {
            return;
        }

        headerView.setGrade(assessmentGrade.getAverageGrade());
        int gradedCount = assessmentGrade.getGradedSubmissionCount();
        int totalCount = assessmentGrade.getTotalSubmissionCount();
        // A total of zero gives 0 instead of a division by zero; 7 graded of 9 gives 0.7777…
        double toatlPercent = totalCount == 0 ? 0 : gradedCount * 1d / totalCount;
        double a1000 = (int) (toatlPercent * 1000); // truncate to three decimal places
        // Continuing 7 of 9: 0.7777… times 1000 is 777.77, cast to 777, and divided back to 0.777
        // before it is formatted as a percentage.
        double gradedPercent = a1000 / 1000;

        // Integer.MAX_VALUE is treated as an unset count and shown as 0; the same applies to the
        // total on the next line.
        int hasSubmit = assessmentGrade.getSubmittedCount() == Integer.MAX_VALUE ? 0 : assessmentGrade.getSubmittedCount();
        int totalSub = assessmentGrade.getTotalCount() == Integer.MAX_VALUE ? 0 : assessmentGrade.getTotalCount();
        String count = "";
        String submittedCount = "";
        // Tablets split the count and the "have submitted" label into two strings. Phones use one
        // combined string and pass submittedCount as "".
        if (DeviceUtil.isTablet(getAppContext())) {
            count = getString(R.string.bbassessment_overview_header_count_of, hasSubmit, totalSub);
            submittedCount = getString(R.string.bbassessment_overview_header_have_submitted);
        } else {
            count = getString(R.string.bbassessment_overview_header_count_of_submitted, hasSubmit, totalSub);
        }
        // The graded ratio is formatted as a short percentage and inserted into the
        // graded-percentage resource string.
        headerView.setGradeAndSubmitedInfo(getString(R.string.bbassessment_overview_header_graded_percentage, NumberFormatUtil.shortPercentageStringFromNumber(gradedPercent)), count, submittedCount);
        headerView.setTimestamp(assessmentGrade.getDueTimestamp());
    }

    /**
     * Builds the secondary line of a submission row from the grade status, attempt numbers,
     * timestamp and LATE/OVERRIDE state bits. For late or override rows it also makes two span
     * helpers: one with coloured styling, and a second from the same text where every styled part
     * is white. It then adds the avatar and the grade pill, and hands everything to the cell.
     */
    public static void fillListItem(BbAssessmentCheckListItemView cellView, SubmissionItem item, AdapterData adapterData) {

        if (cellView == null || item == null) {
            return;
        }

        UserProfile user = item.getUserProfile();
        String userName = user == null ? "" : user.getUserName();
        String attemptInfo = "";
        // adapterData must not be null; status itself may be null, and then no date label is
        // chosen.
        GradeStatus status = adapterData.getGradeStatus();
        BbKitTextSpanHelper totalSpanHelper = null;
        BbKitTextSpanHelper totalSpanHelperForWhite = null;
        // Rows that are not yet submitted skip all of this and keep an empty attemptInfo.
        if (status != GradeStatus.NOT_YET_SUBMITTED) {
            int curCount = item.getAttemptNumber();
            String attemptCount = getString(R.string.bbassessment_overview_attempt_number_of,
                    curCount, item.getTotalAttemptCount());
            String submitToGradeTime = "";
            // Long.MAX_VALUE marks a missing timestamp; submitToGradeTime then stays "", and the
            // formats below fall back to the shorter variants.
            if (item.getModifyTimestamp() != Long.MAX_VALUE) {
                long modifyTimestamp = item.getModifyTimestamp();

                String time = DateFormatUtil.getDateTimeStringFromDate(new Date(modifyTimestamp), getResources());
                if (status != null) {
                    // The date label follows the status: submitted, graded or posted. Any other
                    // status leaves it empty.
                    switch (status) {
                        case NEEDS_GRADING:
                            submitToGradeTime = getString(R.string.bbassessment_overview_submitted_date, time);
                            break;
                        case GRADED:
                            submitToGradeTime = getString(R.string.bbassessment_overview_graded_date, time);
                            break;
                        case POSTED:
                            submitToGradeTime = getString(R.string.bbassessment_overview_posted_date, time);
                            break;
                    }
                }
            }

            boolean isTablet = DeviceUtil.isTablet(getAppContext());
            // Tablets and phones use different format resources for the attempt line and for the
            // override line.
            int formatId = isTablet ? R.string.bbassessment_overview_attempt_date_format : R.string.bbassessment_overview_attempt_date_format_phone;
            int formatIdForOverride = isTablet ? R.string.bbassessment_overview_override_date_format : R.string.bbassessment_overview_override_date_format_phone;
            // A row without a submission id is shown as an override entry. It shows the override
            // label alone, or with an "applied" date when a time exists.
            if (StringUtil.isEmpty(item.getSubmissionId())) {
                String butJustShowDeadline = !StringUtil.isEmpty(submitToGradeTime) ? getString(R.string.bbassessment_overview_applied_date, submitToGradeTime) : "";
                //empty submission is overrided
                attemptInfo = StringUtil.isEmpty(submitToGradeTime) ? getSubmissionStateStr(SubmissionState.OVERRIDE, false)
                        : getString(formatIdForOverride, getSubmissionStateStr(SubmissionState.OVERRIDE, false), butJustShowDeadline);
            } else {
                // A normal submission shows the attempt count alone when there is no time, and
                // otherwise the attempt format with an empty third argument for the state.
                attemptInfo = StringUtil.isEmpty(submitToGradeTime) ? attemptCount
                        : getString(formatId, attemptCount, submitToGradeTime, "");
                // Graded and posted rows use a separate format for late submissions, with the late
                // label placed before the time.
                boolean isGraded = status == GradeStatus.GRADED
                        || status == GradeStatus.POSTED;
                formatId = isTablet ? R.string.bbassessment_overview_attempt_date_format : R.string.bbassessment_overview_attempt_date_format_phone;
                formatIdForOverride = isTablet ? R.string.bbassessment_overview_override_date_format : R.string.bbassessment_overview_override_date_format_phone;
                // item.getState() is a bit mask, so a submission can be both late and overridden.
                boolean hasLateState = hasState(item.getState(), SubmissionState.LATE);
                boolean hasOverrideState = hasState(item.getState(), SubmissionState.OVERRIDE);
                String lateState = "";
                String overrideState = "";
                // Spans are built only for late or override rows; other rows keep the plain
                // attemptInfo and produce no span helpers.
                if (hasLateState || hasOverrideState) {
                    String beginString = "";
                    if (hasLateState) {
                        beginString = getSubmissionStateStr(SubmissionState.LATE, true);
                        lateState = beginString;
                    }
                    if (hasOverrideState) {
                        overrideState = getSubmissionStateStr(SubmissionState.OVERRIDE, true);
                    }

                    String totalString;
                    if (hasLateState) {
                        // The late part is built in one of three ways. Without a time, the
                        // override format gets (attempt, late). For a graded row, the graded
                        // format gets (attempt, late, time). Otherwise the attempt format gets
                        // (attempt, time, late).
                        beginString = StringUtil.isEmpty(submitToGradeTime) ? getString(formatIdForOverride, attemptCount, lateState) :
                                (isGraded ? getString(isTablet ? R.string.bbassessment_overview_attempt_date_format_graded :
                                                R.string.bbassessment_overview_attempt_date_format_phone_graded
                                        , attemptCount, lateState, submitToGradeTime)
                                        : getString(formatId, attemptCount, submitToGradeTime, lateState));

                        // When the row is also overridden, the late text becomes the first
                        // argument of the override format, with the override label after it.
                        totalString = hasOverrideState ? getString(formatIdForOverride, beginString, overrideState) : beginString;
                    } else {
                        // Override without late: the override label fills the third slot of the
                        // attempt format, and beginString is cleared so the tablet adjustment
                        // below uses no late prefix.
                        totalString = getString(formatId, attemptCount, submitToGradeTime, overrideState);
                        beginString = "";
                    }
                    // Both helpers start from the same text. The first one gets red, dark grey or
                    // regular colours, and the second one gets white at the same places.
                    totalSpanHelper = new BbKitTextSpanHelper(getAppContext(), totalString);
                    totalSpanHelperForWhite = new BbKitTextSpanHelper(getAppContext(), totalString);

                    // Graded rows colour only the attempt count and the late label red; ungraded
                    // rows colour the whole late part.
                    if (hasLateState) {
                        if (isGraded) {
                            totalSpanHelper.set(BbKitFontStyle.REGULAR, getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_ax_red), attemptCount);
                            totalSpanHelperForWhite.set(BbKitFontStyle.REGULAR, getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_white), attemptCount);
                            totalSpanHelper.set(BbKitFontStyle.REGULAR, getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_ax_red), lateState);
                            totalSpanHelperForWhite.set(BbKitFontStyle.REGULAR, getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_white), lateState);
                        } else {
                            totalSpanHelper.set(BbKitFontStyle.REGULAR, getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_ax_red), beginString);
                            totalSpanHelperForWhite.set(BbKitFontStyle.REGULAR, getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_white), beginString);
                        }
                    }
                    if (hasOverrideState) {
                        // The override label is set in semi-bold italic, dark grey in the normal
                        // helper and white in the other.
                        totalSpanHelper.set(BbKitFontStyle.SEMI_BOLD_ITALIC, getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey), overrideState);
                        totalSpanHelperForWhite.set(BbKitFontStyle.SEMI_BOLD_ITALIC, getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_white), overrideState);
                    }

                    // Only on tablets, with both states, one character is restyled as regular dark
                    // grey. It sits one position past the end of beginString; with a 30-character
                    // beginString that range is 31 to 32.
                    if (isTablet && hasLateState && hasOverrideState) {
                        int overlengh = beginString.length();
                        totalSpanHelper.set(BbKitFontStyle.REGULAR, getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey), overlengh + 1, overlengh + 2);
                        totalSpanHelperForWhite.set(BbKitFontStyle.REGULAR, getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_white), overlengh + 1, overlengh + 2);
                    }
                }
            }
        }

        // The two helpers are either both null or both set, because they are created together.
        BbKitTextSpanHelper[] totalSpanHelperes = totalSpanHelper == null ? null : new BbKitTextSpanHelper[]{totalSpanHelper, totalSpanHelperForWhite};
        BbKitTextSpanHelper primaryFeedback = null;
        BbKitTextSpanHelper primaryFeedbackForWhite = null;

        if (totalSpanHelperes != null) {
            primaryFeedback = totalSpanHelperes[0];
            primaryFeedbackForWhite = totalSpanHelperes[1];
        }

        // Passing false guarantees the secondary slot exists even when attemptInfo is empty; the
        // primary slot is filled with "" and the name is set later through setPrimaryText.
        BbKitListItemData itemData = buildListItemData("", attemptInfo, false);
        itemData.setInteractive(false);
        // Rows that are not yet submitted are disabled; every other status, including null, is
        // enabled.
        itemData.setEnable(status != GradeStatus.NOT_YET_SUBMITTED);

        AvatarGraphicalData avatarData = new AvatarGraphicalData();
        //set user avatar to data
        avatarData.setAvatar(user == null ? null :
                new Avatar(user.initial, user.avatarURLString));
        itemData.setPrimaryGraphicalData(avatarData);

        //set grade pill data
        if (status != GradeStatus.NOT_YET_SUBMITTED) {
            GradePillGraphicalData gradePillData = new GradePillGraphicalData();
            gradePillData.setGrade(item.getGrade());
            itemData.setSecondaryGraphicalData(gradePillData);
        }

        cellView.setGradeStatus(status);
        cellView.fillData(itemData);

        BbKitTextView secondaryView = cellView.getSecondaryTextView();
        // The secondary text colour comes from a selector resource, so it follows the view's state
        // rather than a single colour.
        ColorStateList stateList = getResources().getColorStateList(R.color.bbassessment_overview_text_ghost_selector);
        secondaryView.setTextColor(stateList);
        // The feedback indicator is always hidden for rows that are not yet submitted; otherwise
        // it follows the item's comment flag.
        cellView.setFeedbackVisibility(status == GradeStatus.NOT_YET_SUBMITTED ? false : item.isHasComment());
        // The exempt bit of the state mask is passed along with the user name.
        cellView.setPrimaryText(userName, hasState(item.getState(), SubmissionState.EXEMPT));
        // Only the late/override path produces spans, so only then is the styled pair sent to the
        // cell.
        if (primaryFeedback != null && primaryFeedbackForWhite != null) {
            cellView.setSecondaryText(primaryFeedback.getSpannableString(), primaryFeedbackForWhite.getSpannableString());
        }
        // The secondary line is hidden whenever it ends up with no text, for example for rows that
        // are not yet submitted.
        secondaryView.setVisibility(StringUtil.isEmpty(secondaryView.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Every lookup through getResources ends here; it throws when BbAppKitApplication has no
     * instance yet.
     */
    public static Application getAppContext() {

        BbAppKitApplication context = BbAppKitApplication.getInstance();
        if (context == null) {
            throw new IllegalStateException(AssessmentOverviewUtil.class.getCanonicalName() +
                    "only can be invoked after Application created");
        }

        return context;
    }

    @ColorInt
    public static int getColor(@ColorRes int colorId) {

        // A zero id returns the colour int 0 instead of failing the resource lookup.
        if (colorId == 0) {
            return 0;
        }

        return getResources().getColor(colorId);
    }

    public static int getDimensionPixelOffset(@DimenRes int resId) {

        return getResources().getDimensionPixelOffset(resId);
    }

    /**
     * A zero id returns null, a null context falls back to the application, and any exception
     * during loading also returns null, so callers must handle null.
     */
    public static Drawable getDrawable(Context context, @DrawableRes int resId) {

        if (resId == 0) {
            return null;
        }

        try {
            context = context == null ? getAppContext() : context;
            return AppCompatResources.getDrawable(context, resId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only NEEDS_GRADING and GRADED have an action label; POSTED, NOT_YET_SUBMITTED and null give
     * "". getSubmissionBottomButton maps the same way.
     */
    public static String getGradeStatusActionString(GradeStatus status) {

        if (status != null) {
            switch (status) {
                case NEEDS_GRADING:
                    return getString(R.string.bbassessment_overview_button_begin_grading);
                case GRADED:
                    return getString(R.string.bbassessment_overview_button_post_grades);
            }
        }

        return "";
    }

    /**
     * Covers all four statuses; any other value or null gives "". The empty-page and group-title
     * mappers below follow the same pattern.
     */
    public static String getGradeStatusEmptyText(GradeStatus status) {

        if (status != null) {
            switch (status) {
                case NEEDS_GRADING:
                    return getString(R.string.bbassessment_overview_needs_grading_empty_text);
                case GRADED:
                    return getString(R.string.bbassessment_overview_graded_empty_text);
                case POSTED:
                    return getString(R.string.bbassessment_overview_posted_empty_text);
                case NOT_YET_SUBMITTED:
                    return getString(R.string.bbassessment_overview_not_yet_submitted_empty_text);
            }
        }

        return "";
    }

    public static String getGradeStatusTitle(GradeStatus status) {

        if (status != null) {
            switch (status) {
                case NEEDS_GRADING:
                    return getString(R.string.bbassessment_overview_grade_status_needs_grading);
                case GRADED:
                    return getString(R.string.bbassessment_overview_grade_status_graded);
                case POSTED:
                    return getString(R.string.bbassessment_overview_grade_status_posted);
                case NOT_YET_SUBMITTED:
                    return getString(R.string.bbassessment_overview_grade_status_not_yet_submitted);
            }
        }

        return "";
    }

    /**
     * Because hasPrimaryInfo is true, empty primary or secondary text leaves that slot unset; an
     * icon id of 0 adds no graphic.
     */
    public static BbKitListItemData getListItemData(String primaryInfo, String secondaryInfo, @DrawableRes int iconId) {

        BbKitListItemData itemData = buildListItemData(primaryInfo, secondaryInfo, true);

        if (iconId != 0) {
            IconGraphicalData iconGraphicalData = new IconGraphicalData();
            iconGraphicalData.setIconResId(iconId);
            iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
            itemData.setPrimaryGraphicalData(iconGraphicalData);
        }

        return itemData;
    }

    /**
     * The quantity picks the plural form, and formatArgs fill its placeholders.
     */
    @NonNull
    public static String getQuantityString(@PluralsRes int resId, int quantity, Object... formatArgs) {

        return getResources().getQuantityString(resId, quantity, formatArgs);
    }

    public static Resources getResources() {

        return getAppContext().getResources();
    }

    public static String getSubmissionBottomButton(GradeStatus status) {

        if (status != null) {
            switch (status) {
                case NEEDS_GRADING:
                    return getString(R.string.bbassessment_overview_button_begin_grading);
                case GRADED:
                    return getString(R.string.bbassessment_overview_button_post_grades);
            }
        }
        return "";
    }

    public static String getSubmissionGroupEmptyDesc(GradeStatus status) {

        if (status != null) {
            switch (status) {
                case NEEDS_GRADING:
                    return getString(R.string.bbassessment_overview_empty_page_desc_needs_grading);
                case GRADED:
                    return getString(R.string.bbassessment_overview_empty_page_desc_graded);
                case POSTED:
                    return getString(R.string.bbassessment_overview_empty_page_desc_posted);
                case NOT_YET_SUBMITTED:
                    return getString(R.string.bbassessment_overview_empty_page_desc_not_yet_submitted);
            }
        }
        return "";
    }

    public static String getSubmissionGroupEmptyTitle(GradeStatus status) {

        if (status != null) {
            switch (status) {
                case NEEDS_GRADING:
                    return getString(R.string.bbassessment_overview_empty_page_title_needs_grading);
                case GRADED:
                    return getString(R.string.bbassessment_overview_empty_page_title_graded);
                case POSTED:
                    return getString(R.string.bbassessment_overview_empty_page_title_posted);
                case NOT_YET_SUBMITTED:
                    return getString(R.string.bbassessment_overview_empty_page_title_not_yet_submitted);
            }
        }
        return "";
    }

    public static String getSubmissionGroupTitle(GradeStatus status) {

        if (status != null) {
            switch (status) {
                case NEEDS_GRADING:
                    return getString(R.string.bbassessment_overview_needs_grading_header_title);
                case GRADED:
                    return getString(R.string.bbassessment_overview_graded_header_title);
                case POSTED:
                    return getString(R.string.bbassessment_overview_posted_header_title);
                case NOT_YET_SUBMITTED:
                    return getString(R.string.bbassessment_overview_not_yet_submitted_header_title);
            }
        }
        return "";
    }

    /**
     * LATE, OVERRIDE and EXEMPT each have a label; any other state, or null, gives "". With
     * hasLeftTopSpace, a non-empty label is wrapped in the state format resource, and an empty
     * label is never wrapped.
     */
    public static String getSubmissionStateStr(SubmissionState state, boolean hasLeftTopSpace) {

        String stateLabel = "";

        if (state != null) {
            switch (state) {
                case LATE:
                    stateLabel = getString(R.string.bbassessment_overview_submission_state_late);
                    break;
                case OVERRIDE:
                    stateLabel = getString(R.string.bbassessment_overview_submission_state_override);
                    break;
                case EXEMPT:
                    stateLabel = getString(R.string.bbassessment_overview_submission_state_exempt);
                    break;
            }

            if (hasLeftTopSpace && !StringUtil.isEmpty(stateLabel)) {
                stateLabel = getString(R.string.bbassessment_overview_submission_state_format, stateLabel);
            }
        }

        return stateLabel;
    }

    /**
     * Adds left plus translationX for the view and each parent until the direct parent is
     * fatherView, giving the horizontal offset inside fatherView. A view at 10 inside a parent at
     * 20 whose parent is fatherView gives 30. fatherView must be an ancestor of view; a null view
     * gives 0.
     */
    public static int getViewLeft(View view, View fatherView) {

        if (view != null) {
            if (view.getParent() == fatherView) {
                return view.getLeft() + (int) view.getTranslationX();
            } else {
                return view.getLeft() + (int) view.getTranslationX() +
                        getViewLeft((View) view.getParent(), fatherView);
            }
        }

        return 0;
    }

    /**
     * True only when every bit of the state's value is set in the mask. With hypothetical values,
     * a mask of 3 contains a state of 2, but a mask of 1 does not. state must not be null.
     */
    public static boolean hasState(int value, SubmissionState state) {

        int stateValue = state.getValue();
        return (value & stateValue) == stateValue;
    }

    /**
     * Does nothing when the view has no layout params yet. Otherwise it writes the width and sets
     * the params again so the change takes effect.
     */
    public static void setWidth(View view, int width) {

        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    /**
     * Opens the assessment detail component as a pushed screen with only_view_detail set to true.
     * String parameters go through getString(String), so nulls become "". The role membership type
     * must not be null because its name() is taken.
     */
    public static void startAssessmentDetail(FragmentActivity from, InitParameter parameter, String contentId) {

        AssessmentDetail tmpProtocol = Protocol.obtain(AssessmentDetail.class);
        ComponentURI.PathSegment assessmentDetailPathSegment = ComponentURI.PathSegment.obtain(tmpProtocol.name())
                .parameter("only_view_detail", String.valueOf(true))
                .parameter("course_id", getString(parameter.getCourseId()))
                .parameter("coursework_id", getString(contentId))
                .parameter("course_work_name", getString(parameter.getTitle()))
                .parameter("is_organization", String.valueOf(parameter.isOrigination()))
                .parameter("course_role_membership", parameter.getRoleMembershipType().name())
                .build();
        String assessmentDetailUri = ComponentURI.obtain(true).append(assessmentDetailPathSegment, Component.Mode.PUSHED).build();

        AppKit.getInstance().getNavigator().open(from, assessmentDetailUri);
    }

    /**
     * Sends every item that has a submission id to the grading component as a modal screen, using
     * the REQUEST_GRADING request code. gradeStatus and the role membership type must not be null.
     */
    public static void startGrading(FragmentActivity from, InitParameter parameter,
                                    String contentId, List<SubmissionItem> submissionItems,
                                    SubmissionItem clickItem, GradeStatus gradeStatus) {

        // A null or empty list returns without opening anything.
        if (!CollectionUtil.isNotEmpty(submissionItems)) {
            return;
        }

        ArrayList<String> submissionIDs = new ArrayList<>(submissionItems.size());
        ArrayList<String> userIds = new ArrayList<>(submissionItems.size());

        for (SubmissionItem item : submissionItems) {

            // Items without a submission id are skipped for both lists, so submission ids and user
            // ids stay aligned position by position.
            if (StringUtil.isEmpty(item.getSubmissionId())) {
                continue;
            }

            submissionIDs.add(item.getSubmissionId());
            userIds.add(getString(item.getUserProfile() == null ? "" : item.getUserProfile().getUserId()));
        }
        String submissionIDStr = joinWithComma(submissionIDs);
        String userIdsStr = joinWithComma(userIds);
        // The clicked item's position among the collected ids becomes the starting index; ids [a,
        // b, c] with b clicked give 1.
        int index = clickItem == null ? 0 : submissionIDs.indexOf(clickItem.getSubmissionId());
        // indexOf returns -1 when the clicked item was skipped or is absent, and that is clamped
        // to 0, the first submission.
        index = Math.max(0, index);
        ComponentURI.PathSegment gradePathSegment = ComponentURI.PathSegment.obtain("assessment_grading")
                .parameter("is_organization", String.valueOf(parameter.isOrigination()))
                .parameter("course_id", getString(parameter.getCourseId()))
                .parameter("content_id", getString(contentId))
                .parameter("submission_ids", getString(submissionIDStr))
                .parameter("submission_index", String.valueOf(index))
                .parameter("title", getString(parameter.getTitle()))
                .parameter("user_ids", getString(userIdsStr))
                .parameter("grade_status", String.valueOf(gradeStatus.value()))
                .parameter("course_role_membership", parameter.getRoleMembershipType().name())
                .build();
        String gradeUri = ComponentURI.obtain(true).append(gradePathSegment, Component.Mode.MODAL).build();
        AppKit.getInstance().getNavigator().open(from, gradeUri, REQUEST_GRADING);
    }
}
