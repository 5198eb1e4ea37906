/*
 * Adapts a Term's course cards into RecyclerView rows, using one of two row layouts depending on
 * the term's ultra flag. Callers hand in data through refreshCourseCardList, which replaces the
 * term and redraws; getBasicItemCount reports zero while no term is set. Each bind reads the card
 * at its position and fills the title and catalog id, then takes one of two paths. The tile path
 * computes a CourseStatus, status label, tablet instructor text and favorite state; the list path
 * runs the update helpers for accessibility, strip, avatar, instructor and hidden or completed
 * state. BaseViewHolder looks up every view by id and forwards row clicks to onItemClickDelegate
 * and then to the listener.
 */
package com.melnofen.android.bbcourse.list.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.BarrierStatusLinearLayout;
import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.CourseListBasePresenter;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.util.CourseCardUtil;
import com.melnofen.android.feature.vertical.adapter.VerticalRecyclerViewBaseAdapter;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitScrollablePopupDropDown;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.HashMap;
import java.util.List;

/**
 * This is the main Adapter that displays term cards information.
 */
public class CourseListBaseAdapter extends VerticalRecyclerViewBaseAdapter<CourseListBaseAdapter.BaseViewHolder> {

    /**
     * Static, so every adapter instance shares it; each bind overwrites it with the current term's
     * ultra flag before any tile or list decision is made.
     */
    public static boolean ultraEnabled = false;
    private static final int BASIC_CARD_VIEW_TYPE = 0;

	protected Context mContext;
	protected LayoutInflater mLayoutInflater;
	protected Term mTerm;
	protected RecyclerView.ItemDecoration mItemDecoration;
	protected OnRecyclerViewItemClickListener mOnItemClickListener;
    protected CourseListBasePresenter mPresenter;
    /**
     * Rewritten on every tile bind, so after a pass it holds the status of the most recently bound
     * card, not of any particular row.
     */
    public CourseStatus status;
    /**
     * Dismissed by closeInstructorsDialog when non-null.
     */
    public BbKitScrollablePopupDropDown instructorsPopup;
    /**
     * A value of zero or less makes initDecoration compute a width from the screen size.
     */
    public int mPopupDialogWidth = 0;

    /**
     * Status shown on tile rows; each constant pairs a label string resource with an icon
     * resource, and OPEN has no icon (-1).
     */
    public enum CourseStatus {
        PRIVATE(R.string.bbcourse_timeline_closed, R.drawable.course_timeline_ic_lock),
        COMPLETE(R.string.bbcourse_timeline_complete, R.drawable.course_timeline_ic_complete),
        OPEN(com.melnofen.mobile.android.bbkit.R.string.bbkit_status_open, -1);

        private final int mStatusIcon;
        private final int mStatusString;

        /**
         * The first argument is the label string and the second the icon, the reverse of the field
         * order above.
         */
        CourseStatus(int status, int icon){
            mStatusIcon = icon;
            mStatusString = status;
        }

        public int getStatusIcon() {
            return mStatusIcon;
        }

        public int getStatusString() {
            return mStatusString;
        }
    }

  /**
   * In the list path, updateCourseAvatar calls this with VISIBLE or GONE depending on whether the
   * term displays avatars.
   */
  public void setCourseAvatarVisibility(BaseViewHolder holder, int visibility){
        holder.mCourseAvatar.setVisibility(visibility);
    }

	/**
	 * initDecoration runs here, before mPresenter is set, so the decoration and popup width cannot
	 * depend on the presenter.
	 */
	public CourseListBaseAdapter(Context context, CourseListBasePresenter presenter) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
		initDecoration();
		mPresenter = presenter;
	}

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		mOnItemClickListener = listener;
	}

  @Override
	public BaseViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int position) {
        // mTerm must already be set; RecyclerView only creates holders when getBasicItemCount is
        // positive, which needs a non-null term.
        if (mTerm.isUltraEnabledInstance()) {
          return new BaseViewHolder(mLayoutInflater.inflate(R.layout.course_tile_list_item, parent, false), mOnItemClickListener);
        }
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.course_list_item, parent, false), mOnItemClickListener);
	}

    @Override
	public void onBindBasicItemViewHolder(BaseViewHolder holder, int position) {
        // Refreshes the shared static flag so the layout choice, background drawable and
        // tile-or-list branch below all agree for this bind.
        ultraEnabled = mTerm.isUltraEnabledInstance();
		CourseCard courseCard = mTerm.getCards().get(position);
        // Stored so BaseViewHolder.onClick can report this position without asking RecyclerView.
        holder.mCourseItemPosition = position;

        // Runs before updateAccessibilityInfo, which reads the title's content description set
        // here and extends it.
        updateCourseTitle(holder, courseCard);
        updateCourseCatalogId(holder, courseCard);

        // spacingInt is the neutral padding; the values after it switch to padding_start
        // dimensions when the term displays avatars, and spacingSecond, spacingNine, spacing and
        // spacingTen all resolve to the same pair of dimensions.
        int spacingInt = mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_default_margin_0);
        int spacingFirst = mTerm.isNeedDisplayAvatar() ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_strip_margin_start) :
            mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_margin_start);
        int spacingSecond = mTerm.isNeedDisplayAvatar() ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_content_common_padding_start):
            mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_default_margin_0);
        int spacingNine = mTerm.isNeedDisplayAvatar() ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_content_common_padding_start):
                mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_default_margin_0);
        int spacing = mTerm.isNeedDisplayAvatar() ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_content_common_padding_start) :
            mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_default_margin_0);
        int spacingTen = mTerm.isNeedDisplayAvatar() ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_content_common_padding_start) :
            mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_default_margin_0);
      // Padding and margin adjustments apply only to the list layout; tile rows keep the spacing
      // from their own layout.
      if (!ultraEnabled) {
          holder.mCourseTitle.setPaddingRelative(spacingSecond, spacingInt, spacingInt, spacingInt);
          holder.mCourseInstructor.setPaddingRelative(spacingNine, spacingInt, spacingInt, spacingInt);
          holder.mCourseCatalogId.setPaddingRelative(spacingTen, spacingInt, spacingInt, spacingInt);

          RelativeLayout.LayoutParams courseTimeLayoutParams = (RelativeLayout.LayoutParams) holder.mCourseTimeAndLocation.getLayoutParams();
          // The margin is set, and a layout pass requested, only when it differs, so rebinding a
          // row that already has the right margin triggers no extra layout.
          if (courseTimeLayoutParams.getMarginStart() != spacing){
              courseTimeLayoutParams.setMarginStart(spacing);
              holder.mCourseTimeAndLocation.requestLayout();
          }

          RelativeLayout.LayoutParams rootLayoutParams = (RelativeLayout.LayoutParams) holder.mRootContainer.getLayoutParams();
          if (rootLayoutParams.getMarginStart() != spacingFirst){
              rootLayoutParams.setMarginStart(spacingFirst);
              holder.mRootContainer.requestLayout();
          }

          if (CourseCardUtil.getSelectedCourseCard(courseCard) == 5){
              holder.mRootContainer.setBackground(mContext.getResources().getDrawable(R.drawable.course_list_item_background));
          }
      }

        Drawable rootBack;
        // An unavailable card always gets the flat grey background; otherwise the helper picks a
        // drawable for the card, taking the ultra flag into account.
        if (isDisabledStyle(courseCard)){
            holder.mRootContainer.setBackgroundColor(ContextCompat.getColor(mContext, com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
        } else {
            rootBack = CourseCardUtil.getRootItemDrawable(mContext, courseCard, ultraEnabled);
            holder.mRootContainer.setBackground(rootBack);
        }

        holder.mRootContainer.setFlag(0);

        // The null check covers layouts without the more-option view; for student roles the button
        // is hidden.
        if (holder.mCourseItemMoreOption != null && CommonUtil.isStudentRole(courseCard.getRoleMemberShipType())){
            holder.mCourseItemMoreOption.setVisibility(View.GONE);
        }

        if (ultraEnabled) {
            holder.mCourseImageContainer.setVisibility(View.VISIBLE);
            // Prefers the full image URL and falls back to the thumbnail URL when the full one is
            // empty.
            String thumbUrl= StringUtil.isEmpty(courseCard.getImageUrl())? courseCard.getThumbImageUrl():courseCard.getImageUrl();
            holder.mCourseImage.setAvatar(new Avatar("", thumbUrl));
            boolean isPastStudentRole = mTerm.isPast() && CommonUtil.isStudent();
            boolean isUpcomingNonStudentRole = mTerm.isUpcoming() && !CommonUtil.isStudent();

            boolean isClosed = courseCard.isClosed();
            boolean isShowCoursePrivateState = courseCard.showCoursePrivateState();
            boolean isPrivateAccessible = courseCard.isPrivateAccessible();
            boolean isCourseTermAccessible = courseCard.isCourseTermAccessible();
            boolean isDueDateAccommodation = courseCard.isDueDateAccommodation();
            boolean isAvailable = courseCard.isAvailable();

            // Term-access and due-date-accommodation flags survive only for a student in a past
            // term whose card timeline type is not 1. Otherwise both are forced false, so only the
            // past-student branch below can ever see them true.
            if (!CommonUtil.isStudent() || !mTerm.isPast() || courseCard.getTimelineType() == 1) {
                isCourseTermAccessible = false;
                isDueDateAccommodation = false;
            }

            // Example: past term, student, closed card, no term access and no accommodation gives
            // COMPLETE. A closed card with term access reaches the third test and also gives
            // COMPLETE, and a card matching none of the tests gives OPEN.
            if (isPastStudentRole) {
                if (isClosed && !isCourseTermAccessible && !isDueDateAccommodation) {
                    status = CourseStatus.COMPLETE;
                } else if (!isClosed && isShowCoursePrivateState && !isPrivateAccessible) {
                    status = CourseStatus.PRIVATE;
                } else if (isClosed && isCourseTermAccessible) {
                    status = CourseStatus.COMPLETE;
                } else{
                    status = CourseStatus.OPEN;
                }
            } else {
                // Outside the past-student case a closed card is always COMPLETE. Example: an open
                // card with the private state shown in an upcoming term for a non-student falls
                // into the inner else and is shown OPEN instead of PRIVATE.
                if (isClosed) {
                    status = CourseStatus.COMPLETE;
                } else if (isShowCoursePrivateState || !isAvailable || !isPrivateAccessible) {
                    if (!isUpcomingNonStudentRole) {
                        status = CourseStatus.PRIVATE;
                    } else {
                        status = CourseStatus.OPEN;
                    }
                } else {
                    status = CourseStatus.OPEN;
                }
            }

            // OPEN has icon -1, so only the other statuses load an icon drawable; OPEN hides the
            // image and shows the text label.
            if (status.equals(CourseStatus.OPEN)){
                holder.mCourseItemStatusImageView.setVisibility(View.GONE);
                holder.mCourseItemStatusTextView.setVisibility(View.VISIBLE);
            } else {
                holder.mCourseItemStatusTextView.setText(status.getStatusString());
                holder.mCourseItemStatusImageView.setImageDrawable(mContext.getResources().getDrawable(status.getStatusIcon(), null));
            }

          // Copies the field before the local String named status, declared just below, shadows it
          // for the rest of this block.
          CourseStatus finalStatus = status;
          // A start-date subtext is only possible for a term that is not past and whose card has
          // both a valid start and a valid end date.
          boolean isSubTextShow = !mTerm.isPast() && CourseCardUtil.isValidDate(courseCard.startDate()) && CourseCardUtil.isValidDate(courseCard.endDate());
          String status = mContext.getString(finalStatus.getStatusString());
          String subStatus = "";
          if (finalStatus.equals(CourseStatus.PRIVATE) && isSubTextShow) {
              subStatus = mContext.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_starts, CourseCardUtil.convertStartDate(courseCard.startDate()));
          } else if (finalStatus.equals(CourseStatus.OPEN) && courseCard.isStartNow()) {
              subStatus = mContext.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_start_now);
          }
          // Only the sub-status is tinted green. Example: a 6-char status plus the 3-char " . "
          // separator and a 10-char sub-status give a 19-char string; preColoredLen is 19 − 10 =
          // 9, so chars 9 to 19 are green.
          if (!subStatus.isEmpty()) {
              String concatStr = status + " . " + subStatus;
              int subLen = subStatus.length();
              int preColoredLen = concatStr.length() - subLen;
              SpannableStringBuilder sp = new SpannableStringBuilder(concatStr);
              sp.setSpan(new ForegroundColorSpan(mContext.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_ax_green)), preColoredLen, concatStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
              holder.mCourseStatusBottom.setText(sp);
          } else {
              holder.mCourseStatusBottom.setText(status);
          }

            // Instructor text appears on tablets only; the helper returns a two-element array
            // holding the display names and an accessibility suffix, and it is called once for
            // each element.
            if (DeviceUtil.isTablet(mContext)) {
                String instructorsName = CourseCardUtil.getCourseInstructorStr(mContext, courseCard)[0];
                String moreDropDownSuffixAxInfoString = CourseCardUtil.getCourseInstructorStr(mContext, courseCard)[1];
                TextView instructorPopupTextView = holder.mInstructorsView;
                instructorPopupTextView.setVisibility(View.VISIBLE);
                instructorPopupTextView.setText(instructorsName);

                if (!CollectionUtil.isEmpty(courseCard.getInstructors())) {
                    // A single instructor is shown by name with no click handler, while several
                    // instructors produce a blue underlined label that opens the instructor popup
                    // through InstructorPopupClickListener.
                    if (courseCard.getInstructors().size() == 1) {
                        instructorPopupTextView.setText(courseCard.getInstructors().get(0).getUserName());
                        instructorPopupTextView.setOnClickListener(null);
                        int singleInstructorAxResId = courseCard.isOrganization() ? R.string.bbcourse_card_instructor_name_ax_organization : R.string.bbcourse_card_instructor_name_ax;
                        instructorPopupTextView.setContentDescription(mContext.getString(singleInstructorAxResId) + moreDropDownSuffixAxInfoString);
                    } else {
                        String dropdownChoicesTitleStr = mContext.getString(R.string.bbcourse_card_multiple_instructors);
                        SpannableString linkedTextSpan = new SpannableString(dropdownChoicesTitleStr);
                        linkedTextSpan.setSpan(new ForegroundColorSpan(mContext.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_link_blue)), 0, dropdownChoicesTitleStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        linkedTextSpan.setSpan(new UnderlineSpan(), 0, linkedTextSpan.length(), 0);
                        instructorPopupTextView.setText(linkedTextSpan);
                        instructorPopupTextView.setContentDescription(dropdownChoicesTitleStr);
                        instructorPopupTextView.setOnClickListener(new InstructorPopupClickListener(this, courseCard));
                    }
                } else {
                    // With no instructors the row shows a not-assigned message, worded for
                    // organizations or for courses, and clears any click handler left from a
                    // previous bind.
                    int waitingInstructorResId = courseCard.isOrganization() ? R.string.bbcourse_card_instructor_not_assigned_organization : R.string.bbcourse_card_instructor_not_assigned;
                    String notAvailableText = mContext.getResources().getString(waitingInstructorResId);
                    instructorPopupTextView.setText(notAvailableText);
                    instructorPopupTextView.setOnClickListener(null);
                    instructorPopupTextView.setContentDescription(notAvailableText);
                }
            }

            holder.favoriteIcon.setVisibility(View.VISIBLE);
            // The icon and the spoken action both flip with isFavorite, so a favorite card
            // announces removal and any other card announces adding.
            holder.favoriteIcon.setImageResource(courseCard.isFavorite() ? R.drawable.favorite : R.drawable.unfavorite);
            String title = courseCard.getTitle();
            int axResId = courseCard.isFavorite() ? com.melnofen.mobile.android.bbfoundation.R.string.bbfoundation_remove_from_favorites_ax : com.melnofen.mobile.android.bbfoundation.R.string.bbfoundation_add_to_favorites_ax;
            holder.mCourseFavoriteContainer.setContentDescription(mContext.getString(axResId, title));
            // The holder is passed along so the click handler can reach this row's views.
            holder.mCourseFavoriteContainer.setOnClickListener(new FavoriteClickListener(this, courseCard, holder));
            holder.mCourseItemMoreOption.setOnClickListener(new MoreItemClickListener(this, courseCard));

            // Tells RecyclerView not to recycle this holder, so a tile row's views are not handed
            // on to another position.
            holder.setIsRecyclable(false);
        } else {
          // Order matters: updateCourseHiddenFromStudents resets the shared row and restores its
          // original icon, and updateCourseCompleted must run after it to reuse that row for
          // closed cards.
          updateCourseOpenStatusTitle(holder, courseCard.isOrganization());
          updateAccessibilityInfo(holder, courseCard);
          updateCourseStripColor(holder, courseCard);
          updateCourseAvatar(holder, courseCard);
          updateCourseInstructor(holder, courseCard);
          updateCourseHiddenFromStudents(holder, courseCard.isDisplayHiddenFromStudents() ? View.VISIBLE : View.GONE, courseCard.isOrganization());
          if (courseCard.isClosed()) {
            updateCourseCompleted(holder);
          }
        }
	}

    @Override
    public int getBasicItemCount() {
        // With no term yet the list is empty, so no holders are created and
        // onCreateBasicItemViewHolder never sees a null term.
        if (mTerm == null) {
            return 0;
        }

        return CollectionUtil.size(mTerm.getCards());
    }

    @Override
    public int getBasicItemViewType(int position) {
        // Every card uses this single view type; the two layouts are chosen inside
        // onCreateBasicItemViewHolder and not by view type.
        return BASIC_CARD_VIEW_TYPE;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    public void closeInstructorsDialog() {
        if (instructorsPopup != null) {
            instructorsPopup.dismiss();
        }
    }

    /**
     * Returns null here; a null action makes updateAccessibilityInfo skip installing the
     * accessibility delegate.
     */
    public AccessibilityNodeInfoCompat.AccessibilityActionCompat getAccessibilityClickAction(CourseCard card){
       return null;
    }

    public void updateAccessibilityInfo(BaseViewHolder holder, CourseCard courseCard) {
        TextView courseCardAXInfoView = holder.mAxInfoView;
        // Fills the hidden assistant text view with the helper's accessibility summary for the
        // card.
        courseCardAXInfoView.setText(CourseCardUtil.getAxInfo(courseCardAXInfoView.getContext(), courseCard));

        AccessibilityNodeInfoCompat.AccessibilityActionCompat clickAction = getAccessibilityClickAction(courseCard);
        if (clickAction != null) {
            ViewCompat.setAccessibilityDelegate(holder.itemView, new AccessibilityActionDelegate(clickAction));
        }

        // Builds on the description updateCourseTitle set; String.valueOf turns a null description
        // into "null". For an unavailable card the unavailable phrase is put in front of the
        // title.
        String courseTitle = String.valueOf(holder.mCourseTitle.getContentDescription());
        if (!courseCard.isAvailable() ) {
            String subTitle = mContext.getString(courseCard.isOrganization() ? R.string.bbcourse_card_unavailable_ax_organization : R.string.bbcourse_card_unavailable_ax);
            courseTitle = new StringBuilder().append(subTitle).append(courseTitle).toString();
        }
        holder.mCourseTitle.setContentDescription(courseTitle);
    }

    public void updateCourseTitle(BaseViewHolder holder, CourseCard courseCard) {
        holder.mCourseTitle.setText(courseCard.getTitle());
        if (isDisabledStyle(courseCard)) {
            holder.mCourseTitle.setTextColor(ContextCompat.getColor(mContext, R.color.course_timeline_show_hide_button_text));
        } else {
            holder.mCourseTitle.setTextColor(mContext.getResources().getColorStateList(R.color.course_time_line_selector_item_title));
        }

        // An empty title is announced with the unknown-course string instead of silence.
        String courseTitleAxInfoString = StringUtil.isEmpty(courseCard.getTitle()) ? mContext.getResources().getString(R.string.bbcourse_card_unknown_ax) : courseCard.getTitle();
        holder.mCourseTitle.setContentDescription(courseTitleAxInfoString);
    }

    public void updateCourseCatalogId(BaseViewHolder holder, CourseCard courseCard) {
        // The view is hidden and its text set to null when the catalog id is empty.
        holder.mCourseCatalogId.setVisibility(StringUtil.isEmpty(courseCard.getCatalogId()) ? View.GONE : View.VISIBLE);
        String catalogId = StringUtil.isEmpty(courseCard.getCatalogId()) ? null : courseCard.getCatalogId();
        holder.mCourseCatalogId.setText(catalogId);
        if (isDisabledStyle(courseCard)) {
            holder.mCourseCatalogId.setTextColor(ContextCompat.getColor(mContext, R.color.course_timeline_show_hide_button_text));
        } else {
            holder.mCourseCatalogId.setTextColor(mContext.getResources().getColorStateList(R.color.course_time_line_selector_item_sub_title));
        }


        // The spoken form is the displayed id plus ", " run through parseAccessibilityDigital;
        // with no id the description is an empty string.
        String catalogIdAxInfoString =  StringUtil.isEmpty(courseCard.getCatalogId()) ? "" : CourseCardUtil.parseAccessibilityDigital(holder.mCourseCatalogId.getText() + ", ");
        holder.mCourseCatalogId.setContentDescription(catalogIdAxInfoString);
    }

    public void updateCourseInstructor(BaseViewHolder holder, CourseCard courseCard) {
        // The instructor line is visible only when the term displays avatars, but its text and
        // description are filled either way.
        holder.mCourseInstructor.setVisibility(mTerm.isNeedDisplayAvatar() ? View.VISIBLE : View.GONE);
        String instructorName = CourseCardUtil.getCourseInstructorStr(mContext, courseCard)[0];
        String instructorAXSuffix = CourseCardUtil.getCourseInstructorStr(mContext, courseCard)[1];
        holder.mCourseInstructor.setText(instructorName);
        int instructorNameAxResId = courseCard.isOrganization() ? R.string.bbcourse_card_instructor_name_ax_organization : R.string.bbcourse_card_instructor_name_ax;
        // The instructor-name prefix is added only when the card has instructors; otherwise the
        // description is the suffix alone.
        holder.mCourseInstructor.setContentDescription(CollectionUtil.isNotEmpty(courseCard.getInstructors()) ? mContext.getString(instructorNameAxResId) + instructorAXSuffix : instructorAXSuffix);
    }

    public void updateCourseOpenStatusTitle(BaseViewHolder holder, boolean isOrganization) {
        int unAvailableStrResId = isOrganization ? R.string.bbcourse_card_not_open_organization : R.string.bbcourse_card_not_open;
        holder.mCourseOpenStatusTitle.setText(mContext.getString(unAvailableStrResId));
    }

    public void updateCourseHiddenFromStudents(BaseViewHolder holder, int visibility, boolean isOrganization) {
        holder.mCourseHiddenFromStudents.setVisibility(visibility);
        // Puts back the icon captured when the holder was built, undoing any completed icon from
        // an earlier bind of the same holder.
        holder.courseHideIcon.setImageDrawable(holder.mCourseHideDrawable);

        int hiddenStrResId = isOrganization ? R.string.bbcourse_card_hidden_from_students_organization : R.string.bbcourse_card_hidden_from_students;
        holder.mCourseHiddenFromStudentsDeclare.setText(mContext.getString(hiddenStrResId));
    }

    /**
     * Reuses the hidden-from-students row to show completion. The icon set here is restored by
     * updateCourseHiddenFromStudents.
     */
    public void updateCourseCompleted(BaseViewHolder holder) {

        holder.mCourseHiddenFromStudents.setVisibility(View.VISIBLE);
        holder.mCourseHiddenFromStudentsDeclare.setText(R.string.bbcourse_timeline_complete);
        holder.courseHideIcon.setImageResource(com.melnofen.mobile.android.bbkit.R.drawable.bbkit_course_complete);
    }

    public void updateCourseTimeAndLocation(BaseViewHolder holder, CourseCard courseCard) {
        // Clears the container first so rebinding a holder does not append a second copy of the
        // meeting views.
        holder.mCourseTimeAndLocation.removeAllViews();
        List<View> courseMeetingTimes = CourseCardUtil.generateCourseTimeAndLocationView(mContext, courseCard);
        if (CollectionUtil.isNotEmpty(courseMeetingTimes)) {
            for (View courseMeetingTime : courseMeetingTimes) {
                holder.mCourseTimeAndLocation.addView(courseMeetingTime);
            }
        }
    }

    public void setMaskVisibility(BaseViewHolder holder, int visibility){
        holder.mAvatarTransparentView.setVisibility(visibility);
    }

    public void updateCourseAvatar(BaseViewHolder holder, CourseCard courseCard) {
        setCourseAvatarVisibility(holder, mTerm.isNeedDisplayAvatar() ? View.VISIBLE : View.GONE);
        setMaskVisibility(holder, mTerm.isNeedDisplayAvatar() ? View.VISIBLE : View.GONE);

        // Avatar code 3 clears the avatar, code 1 builds one from the single instructor's initial
        // and image URL, and code 2 and any other value both use Avatar(true).
        int avatarType = CourseCardUtil.getDisplayAvatarType(courseCard);

        switch (avatarType) {
            case 3:
                holder.mCourseAvatar.setAvatar(null);
                break;
            case 2:
                holder.mCourseAvatar.setAvatar(new Avatar(true));
                break;
            case 1:
                String singleInitialStr = CourseCardUtil.getSingleInitial(courseCard);
                String singleAvatarUrl = CourseCardUtil.getSingleAvatarUrl(courseCard);
                holder.mCourseAvatar.setAvatar(new Avatar(singleInitialStr, singleAvatarUrl));
                break;
            default:
                holder.mCourseAvatar.setAvatar(new Avatar(true));
                break;
        }

        // The mask over the avatar is fully transparent for available cards and 0.6 opaque for
        // unavailable ones, dimming the avatar.
        float alphaValue = 0f;
        if (isDisabledStyle(courseCard)) {
            alphaValue = 0.6f;
        }
        holder.mAvatarTransparentView.setAlpha(alphaValue);
    }

    public boolean isDisabledStyle(CourseCard courseCard) {
        // Every disabled or greyed-out styling decision in this adapter goes through this check,
        // so changing it changes title, catalog, background, strip, avatar and hidden-row styling
        // together.
        return !courseCard.isAvailable();
    }

    public void updateCourseStripColor(BaseViewHolder holder, CourseCard courseCard) {
        View target = holder.mCourseStrip;
        Drawable drawable = null;
        if (isDisabledStyle(courseCard)) {
            // Unavailable cards get the strip colour the helper returns for a null card instead of
            // the card's own colour.
            drawable = CourseCardUtil.getStripItemDrawable(mContext, CourseCardUtil.getCourseCardColor(mContext, null));
        } else {
            drawable =  CourseCardUtil.getStripItemDrawable(mContext, courseCard);
        }
        target.setBackground(drawable);
    }

    /**
     * Called from BaseViewHolder.onClick just before the listener, with the position stored at
     * bind; empty here.
     */
    public void onItemClickDelegate(int itemPosition) {

    }

    public void setPopupDialogWidth(int width) {
        mPopupDialogWidth = width;
    }

    /**
     * Replaces the whole term and redraws every row; passing null empties the list through
     * getBasicItemCount.
     */
    public void refreshCourseCardList(Term term) {
        mTerm = term;
        notifyDataSetChanged();
    }

    public Term getTerm() {
        return mTerm;
    }

    public void initDecoration() {
        // Runs once per adapter; later calls keep the existing decoration and popup width.
        if (mItemDecoration != null) {
            return;
        }

        // Example: with screen width 1080 and a converted 64 dp margin of 168, the width is 1080 /
        // 2 − 168 = 372; a landscape tablet uses a 192 dp margin instead.
        if (mPopupDialogWidth <= 0) {
            int margin = 64;
            if (DeviceUtil.isTablet(mContext) && !DeviceUtil.isPortrait(mContext)) {
                margin = 192;
            }
            mPopupDialogWidth = (DeviceUtil.getScreenWidth(mContext) / 2) - PixelUtil.getPXFromDIP(mContext, margin);
        }

        mItemDecoration = new CardSpacingItemDecoration(this);
    }

    @Override
    public int getItemDecorInsets(int position) {
        // Returns the superclass insets unchanged.
        int decorInsets = super.getItemDecorInsets(position);
        return decorInsets;
    }

    /**
     * Shared by both row layouts; any id missing from the inflated layout leaves its field null,
     * which is why some binds check for null.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public View mCourseStrip;
        public View mAvatarTransparentView;
        public BbKitAvatarView mCourseAvatar;
        public TextView mCourseTitle;
        public TextView mCourseInstructor;
        public TextView mCourseTileInstructorName;
        public TextView mCourseCatalogId;
        public TextView mCourseHiddenFromStudentsDeclare;
        public final ImageView courseHideIcon;
        private final Drawable mCourseHideDrawable;
        public LinearLayout mCourseTimeAndLocation;
        public LinearLayout mCourseOpenStatus;
        public TextView mCourseOpenStatusTitle;
        public LinearLayout mCourseHiddenFromStudents;
        public RelativeLayout mCourseContentContainer;
        public BarrierStatusLinearLayout mRootContainer;
        public OnRecyclerViewItemClickListener mOnItemClickListener;
        public LinearLayout mCourseInstructorContainer;
        public LinearLayout mCourseInstructorField;
        public ImageView mFooterIconContainer;
        public ImageView mInstructorFooterIcon;
        public TextView mTapToChange;

        public int mCourseItemPosition;

        public LinearLayout mCourseFooterContainer;
        public TextView mAxInfoView;
        public BbKitAvatarView mCourseImage;
        public TextView mCourseStatus;
        public final ImageView favoriteIcon;
        public LinearLayout mCourseFavoriteContainer;
        public ImageView mCourseItemMoreOption;
        public ImageView mCourseItemStatusImageView;
        public BbKitTextView mCourseItemStatusTextView;
        public TextView mCourseStatusBottom;
        public LinearLayout mCourseStatusContainer;
        public TextView mInstructorsView;
        public RelativeLayout mCourseImageContainer;

        public BaseViewHolder(View itemView, OnRecyclerViewItemClickListener listener) {
            super(itemView);

            mCourseStrip = itemView.findViewById(R.id.v_course_strip);
            mAvatarTransparentView = itemView.findViewById(R.id.v_instructor_avatar_transparent);
            mCourseAvatar = (BbKitAvatarView) itemView.findViewById(R.id.ba_instructor_avatar);
            mCourseTitle = (TextView) itemView.findViewById(R.id.tv_course_title);
            mCourseInstructor = (TextView) itemView.findViewById(R.id.tv_course_instructor_name);
            mCourseTileInstructorName = (TextView) itemView.findViewById(R.id.tv_course_instructors);
            mCourseCatalogId = (TextView) itemView.findViewById(R.id.tv_course_catalog_id);
            mCourseHiddenFromStudentsDeclare = (TextView) itemView.findViewById(R.id.tv_hidden_from_students_declare);
            courseHideIcon = (ImageView) itemView.findViewById(R.id.iv_course_hide);
            // Captures the layout's original hide icon so updateCourseHiddenFromStudents can
            // restore it after updateCourseCompleted swaps it.
            mCourseHideDrawable = courseHideIcon != null ? courseHideIcon.getDrawable() : null;
            mCourseTimeAndLocation = (LinearLayout) itemView.findViewById(R.id.ll_course_time_location_container);
            mCourseOpenStatus = (LinearLayout)itemView.findViewById(R.id.ll_course_open_status_container);
            mCourseOpenStatusTitle = (TextView) itemView.findViewById(R.id.tv_course_open_status);
            mCourseHiddenFromStudents = (LinearLayout) itemView.findViewById(R.id.ll_course_hidden_from_students);
            mCourseContentContainer = (RelativeLayout) itemView.findViewById(R.id.rl_course_content);
            mRootContainer = (BarrierStatusLinearLayout) itemView.findViewById(R.id.ll_course_content_root_container);
            mFooterIconContainer = (ImageView) itemView.findViewById(R.id.iv_hidden_course_icon);
            mInstructorFooterIcon = (ImageView) itemView.findViewById(R.id.iv_instructor_footer_icon);
            mTapToChange = (TextView) itemView.findViewById(R.id.tv_tap_to_change);
            mCourseFooterContainer = (LinearLayout) itemView.findViewById(R.id.ll_course_footer_container);
            mAxInfoView = (TextView) itemView.findViewById(R.id.ax_assistant_info_view);

            mCourseImage = (BbKitAvatarView) itemView.findViewById(R.id.course_image);
            mCourseStatus = (TextView) itemView.findViewById(R.id.tv_course_status);
            ImageView courseStatusIcon = (ImageView) itemView.findViewById(R.id.iv_course_status);
            favoriteIcon = (ImageView)itemView.findViewById(R.id.iv_course_favorite_icon);
            mCourseFavoriteContainer = (LinearLayout)itemView.findViewById(R.id.ll_course_favorite);
            mCourseItemMoreOption = (ImageView) itemView.findViewById(R.id.iv_course_item_more_option);
            // Uses the same id as courseStatusIcon above, so both look up the same image view.
            mCourseItemStatusImageView = (ImageView)itemView.findViewById(R.id.iv_course_status);
            mCourseItemStatusTextView = (BbKitTextView)itemView.findViewById(R.id.tv_course_status_label);
            // Uses the same id as mCourseItemStatusTextView, so both fields refer to one view and
            // the tile bind writes its status text through either.
            mCourseStatusBottom = (TextView)itemView.findViewById(R.id.tv_course_status_label);
            mCourseStatusContainer = (LinearLayout)itemView.findViewById(R.id.ll_course_status);
            // Uses the same id as mCourseTileInstructorName, so both fields refer to one view.
            mInstructorsView = (TextView)itemView.findViewById(R.id.tv_course_instructors);
            mCourseImageContainer = (RelativeLayout)itemView.findViewById(R.id.rl_course_image);

            mOnItemClickListener = listener;
            // Without a listener no click handler is attached, so row taps do nothing.
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The adapter hook runs first, then the listener receives the tapped view and the
                // bind-time position.
                onItemClickDelegate(mCourseItemPosition);
                mOnItemClickListener.onItemClick(v, mCourseItemPosition);
            }
        }
    }

    /**
     * Overload that only recolours the hidden-from-students text, grey for unavailable cards and
     * the sub-title selector otherwise.
     */
    public void updateCourseHiddenFromStudents(BaseViewHolder hm, CourseCard courseCard){
        if (isDisabledStyle(courseCard)) {
            hm.mCourseHiddenFromStudentsDeclare.setTextColor(ContextCompat.getColor(mContext, R.color.course_timeline_show_hide_button_text));
        } else {
            hm.mCourseHiddenFromStudentsDeclare.setTextColor(mContext.getResources().getColorStateList(R.color.course_time_line_selector_item_sub_title));
        }
    }

    /**
     * Callbacks for a row tap, a favorite change reported as a map of string keys to boolean
     * states, and the more-option action on phones and on tablets.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int itemPosition);
        void onFavoriteItemClick(HashMap<String,Boolean> isFavoriteMap);
        void onMoreItemClick(String cardId, CourseCard card);
        void onMoreItemTabletClick(String cardId, View view, CourseCard card);
    }
}
