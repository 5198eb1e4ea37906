/*
 * Backs the normal course list, where the term's course cards come first and are followed by
 * optional extra rows held as views in fields: a review prompt, a hidden-course footer and an
 * empty or no-results view. Row count and row types are derived from which of those fields are
 * non-null, so every setter and reset calls notifyDataSetChanged. The refresh methods recompute
 * hiddenCourseCount and prune cards before handing the term to the base adapter. Footer binding
 * reads that count to choose its text, padding and margins.
 */
package com.melnofen.android.bbcourse.list.normal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.CourseListBasePresenter;
import com.melnofen.android.bbcourse.list.adapter.CourseListBaseAdapter;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.util.CourseCardUtil;
import com.melnofen.android.bbcourse.util.TermUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseListNormalAdapter extends CourseListBaseAdapter
{
    /**
     * View type codes returned by getBasicItemViewType; the prompt, footer and empty codes map to
     * the stored views in onCreateBasicItemViewHolder, while TYPE_ITEM falls through to the base
     * holder.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_PROMPT = 3;
    public static final int TYPE_EMPTY = 4;

    /**
     * A non-null value here, in hiddenCourseFooterView or in emptyView puts that extra row in the
     * list; the holder wraps this exact view rather than inflating a new one.
     */
    public View promptView;
    public View hiddenCourseFooterView;
    public View emptyView;
    public final CourseListNormalViewer viewer;

    /**
     * Number of hidden cards in the last refreshed term, counted before pruning; zero switches the
     * footer to its no-hidden-courses text and layout.
     */
    public int hiddenCourseCount;
    public CourseListNormalAdapter(Context context, CourseListBasePresenter presenter, CourseListNormalViewer viewer)
    {
        super(context, presenter);

        this.viewer = viewer;
    }

    /**
     * Labels the click action with the learn-more string for every card; the card argument is not
     * consulted.
     */
    @Override
    public AccessibilityNodeInfoCompat.AccessibilityActionCompat getAccessibilityClickAction(CourseCard card)
    {
        String actionMsg = mContext.getString(R.string.bbcourse_card_learn_more_action_ax);
        return new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
            AccessibilityNodeInfoCompat.ACTION_CLICK, actionMsg);
    }

    /**
     * Delegates the count to CourseCardUtil, passing the term plus one presence flag per optional
     * row.
     */
    @Override
    public int getBasicItemCount()
    {
        return CourseCardUtil.getCourseItemCount(mTerm, promptView != null,
            hiddenCourseFooterView != null, emptyView != null);
    }

    /**
     * Cards occupy positions 0 to cardCount-1, then the prompt, then the footer; any later
     * position yields TYPE_EMPTY when an empty view is set and TYPE_ITEM otherwise. Example with 3
     * cards and both prompt and footer set: positions 0-2 are items, 3 gives innerPosition 0 and
     * TYPE_PROMPT, and 4 gives innerPosition 1, decremented to 0, and TYPE_FOOTER. A null term
     * counts as zero cards.
     */
    @Override
    public int getBasicItemViewType(int position)
    {
        int cardCount = mTerm != null ? CollectionUtil.size(mTerm.getCards()) : 0;
        if (position < cardCount)
        {
            return TYPE_ITEM;
        }

        int innerPosition = position - cardCount;
        if(promptView != null && innerPosition == 0)
        {
            return TYPE_PROMPT;
        }
        else if(promptView != null)
        {
            // Step past the prompt row so the footer check below sees the footer at inner position
            // 0.
            innerPosition--;
        }

        if(hiddenCourseFooterView != null && innerPosition == 0)
        {
            return TYPE_FOOTER;
        }
        else if(emptyView != null)
        {
            return TYPE_EMPTY;
        }
        else
        {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindBasicItemViewHolder(BaseViewHolder holder, int position)
    {
        // Recorded before binding so the holder knows which row it represents.
        holder.mCourseItemPosition = position;
        int viewType = getBasicItemViewType(position);
        switch (viewType)
        {
            case TYPE_ITEM:
                // For card rows the position is the card's index in the term's list; the base
                // class binds the card, then the row is enabled only when the card is available.
                CourseCard card = mTerm.getCards().get(position);
                super.onBindBasicItemViewHolder(holder, position);
                holder.itemView.setEnabled(card.isAvailable());
                break;

            case TYPE_FOOTER:
                // Footer layout depends on two switches: whether the term shows avatars and
                // whether any courses are hidden. Each dimension below is picked by one of them;
                // for example, with hiddenCourseCount 0 the circle icon gets its own start, top
                // and bottom margins instead of the zero default.
                int textPaddingHorizontal = mContext.getResources().getDimensionPixelSize(R.dimen
                    .courses_time_line_relative_params_default_margin_0);
                int textPaddingStart = mContext.getResources().getDimensionPixelSize(R.dimen
                    .courses_time_line_content_common_padding_start);
                int textPaddingBottomChange = mContext.getResources().getDimensionPixelSize(R.dimen
                    .courses_time_line_hidden_courses_footer_text_padding_bottom_change_5);
                int marginStart = mTerm.isNeedDisplayAvatar() ? mContext.getResources().getDimensionPixelSize(R.dimen
                    .courses_time_line_strip_margin_start) : mContext.getResources().getDimensionPixelSize
                    (R.dimen.courses_time_line_relative_params_margin_start);
                int marginEnd = mContext.getResources().getDimensionPixelSize(R.dimen
                    .courses_time_line_hidden_courses_footer_margin_end);
                int textPaddingTop = mContext.getResources().getDimensionPixelSize(hiddenCourseCount > 0 ? R.dimen
                    .courses_time_line_hidden_courses_footer_text_padding_top : R.dimen
                    .courses_time_line_hidden_courses_footer_text_padding_top_change_5);
                int textPaddingBottom = mContext.getResources().getDimensionPixelSize(hiddenCourseCount > 0 ? R.dimen
                    .courses_time_line_hidden_courses_footer_text_padding_bottom : R.dimen
                    .courses_time_line_relative_params_default_margin_0);
                int circleIconMarginStart = mContext.getResources().getDimensionPixelSize(hiddenCourseCount > 0 ? R
                    .dimen.courses_time_line_relative_params_default_margin_0 : R.dimen
                    .courses_time_line_hidden_courses_footer_circle_margin_start);
                int circleIconMarginTop = mContext.getResources().getDimensionPixelSize(hiddenCourseCount > 0 ? R
                    .dimen.courses_time_line_hidden_courses_footer_circle_margin_top_change : R.dimen
                    .courses_time_line_hidden_courses_footer_circle_margin_top);
                int circleIconMarginBottom = mContext.getResources().getDimensionPixelSize(hiddenCourseCount > 0 ? R
                    .dimen.courses_time_line_relative_params_default_margin_0 : R.dimen
                    .courses_time_line_hidden_courses_footer_circle_margin_bottom);
                int textMarginTop = mContext.getResources().getDimensionPixelSize(hiddenCourseCount > 0 ? R.dimen
                    .courses_time_line_hidden_courses_footer_text_margin_top_no_avatar : R.dimen
                    .courses_time_line_hidden_courses_footer_text_margin_top_no_hidden_courses);
                int textBottomMargin = mContext.getResources().getDimensionPixelSize(hiddenCourseCount > 0 ? R.dimen
                    .courses_time_line_hidden_courses_footer_text_margin_bottom_no_avatar : R.dimen
                    .courses_time_line_relative_params_default_margin_0);

                int titlePluralId;
                int messagePluralId;
                boolean isOrganization = mPresenter.isOrganization();

                if (isOrganization)
                {
                    titlePluralId = R.string.bbcourse_card_no_hidden_course_organization;
                    messagePluralId = R.plurals.bbcourse_card_hidden_item_message_organization;
                }
                else
                {
                    titlePluralId = R.string.bbcourse_card_no_hidden_course;
                    messagePluralId = R.plurals.bbcourse_card_hidden_item_message;
                }

                // With no hidden courses the plain title string is shown; otherwise the plural
                // resource gets the count as both quantity and format argument, e.g. 3 yields
                // getQuantityString(id, 3, 3). The organization wording is used when the presenter
                // reports an organization.
                String messageStr = hiddenCourseCount == 0 ?
                    mContext.getString(titlePluralId) :
                    mContext.getResources().getQuantityString(messagePluralId, hiddenCourseCount, hiddenCourseCount);

                // Children are looked up in the stored footer view; that is the holder's view,
                // because onCreateBasicItemViewHolder wraps hiddenCourseFooterView.
                TextView tvMsg = (TextView) hiddenCourseFooterView.findViewById(R.id.tv_hidden_course_count);
                tvMsg.setText(messageStr);

                // Avatar terms use the avatar padding set; other terms use the no-avatar top and
                // bottom values chosen above.
                tvMsg.setPaddingRelative(
                        mTerm.isNeedDisplayAvatar() ? textPaddingStart : textPaddingHorizontal,
                        mTerm.isNeedDisplayAvatar() ? textPaddingTop : textMarginTop,
                        textPaddingHorizontal,
                        mTerm.isNeedDisplayAvatar() ? textPaddingBottom : textBottomMargin);

                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) holder.mCourseFooterContainer.getLayoutParams();

                // Margins are written and requestLayout is called only when the values differ, so
                // rebinding an unchanged footer causes no extra layout pass.
                if (layoutParams.getMarginStart() != marginStart || layoutParams.getMarginEnd() != marginEnd)
                {
                    layoutParams.setMarginStart(marginStart);
                    layoutParams.setMarginEnd(marginEnd);

                    holder.mCourseFooterContainer.requestLayout();
                }

                ((ImageView) hiddenCourseFooterView.findViewById(R.id.iv_hidden_course_icon)).
                        setImageResource(R.drawable.hidden_course_icon);

                // Exactly one of the instructor icon and the circle icon container is visible,
                // chosen by the avatar flag.
                holder.mInstructorFooterIcon.setVisibility(mTerm.isNeedDisplayAvatar() ? View.GONE : View
                    .VISIBLE);
                holder.mFooterIconContainer.setVisibility(mTerm.isNeedDisplayAvatar() ? View.VISIBLE : View.GONE);

                RelativeLayout.LayoutParams circleLayoutParams =
                    (RelativeLayout.LayoutParams) holder.mFooterIconContainer.getLayoutParams();
                // The check compares left, top and bottom, while setMargins also writes
                // textPaddingHorizontal as the right margin.
                if (circleLayoutParams.leftMargin != circleIconMarginStart || circleLayoutParams.topMargin !=
                    circleIconMarginTop || circleLayoutParams.bottomMargin != circleIconMarginBottom)
                {
                    circleLayoutParams.setMargins(
                        circleIconMarginStart, circleIconMarginTop, textPaddingHorizontal, circleIconMarginBottom);

                    holder.mFooterIconContainer.requestLayout();
                }
                // The tap-to-change hint appears only when no courses are hidden; its bottom
                // padding again follows the avatar flag.
                holder.mTapToChange.setVisibility(hiddenCourseCount > 0 ? View.GONE : View.VISIBLE);
                holder.mTapToChange.setPaddingRelative(
                    mTerm.isNeedDisplayAvatar() ? textPaddingStart : textPaddingHorizontal,
                    textPaddingHorizontal,
                    textPaddingHorizontal,
                    mTerm.isNeedDisplayAvatar() ? textPaddingBottomChange : mContext.getResources()
                        .getDimensionPixelSize(R.dimen
                            .courses_time_line_hidden_courses_footer_tap_change_margin_top_no_hidden_courses));
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType)
    {
        // Extra rows reuse the views supplied through the setters; the prompt gets a null click
        // listener, while the footer and empty rows share the item listener.
        switch(viewType){
            case TYPE_FOOTER:
                return new BaseViewHolder(hiddenCourseFooterView, mOnItemClickListener);

            case TYPE_PROMPT:
                return new BaseViewHolder(promptView, null);

            case TYPE_EMPTY:
                return new BaseViewHolder(emptyView, mOnItemClickListener);

            default:
                return super.onCreateBasicItemViewHolder(parent, viewType);
        }
    }

    /**
     * Cards in this list never get the disabled style; availability is shown through setEnabled
     * during binding instead.
     */
    @Override
    public boolean isDisabledStyle(CourseCard courseCard)
    {
        return false;
    }

    /**
     * ax info updating
     */
    @Override
    public void updateAccessibilityInfo(BaseViewHolder baseViewHolder, CourseCard courseCard)
    {
        // After the base class fills the accessibility text, it is blanked for cards not marked as
        // displayed hidden from students.
        super.updateAccessibilityInfo(baseViewHolder, courseCard);

        if (!courseCard.isDisplayHiddenFromStudents())
        {
            baseViewHolder.mAxInfoView.setText("");
        }
    }

    @Override
    public void refreshCourseCardList(Term term)
    {
        // Cards are removed from the list of the term returned by TermUtil.cloneTerm, and that
        // term is what the base class receives.
        Term tempTerm = TermUtil.cloneTerm(term);
        // Counted before pruning, so the footer reports every hidden card even though none of them
        // is shown.
        hiddenCourseCount = CourseCardUtil.getHiddenCourseCount(tempTerm.getCards());

        List<CourseCard> cardList = tempTerm.getCards();
        List<CourseCard> hiddenCardList = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(cardList))
        {
            for (CourseCard card : cardList)
            {
                if (card.isHidden())
                {
                    hiddenCardList.add(card);
                }
            }
        }

        // Hidden cards are collected first and removed afterwards, because removing inside the
        // for-each loop would throw ConcurrentModificationException.
        cardList.removeAll(hiddenCardList);

        super.refreshCourseCardList(tempTerm);
    }

    public void refreshSearchCourseCardList(Term term, String filter, List<CourseCard> searchResultList)
    {
        // The hidden count comes from the term's own cards before search results replace them; a
        // null searchResultList keeps the term's cards as the search base.
        Term tempTerm = TermUtil.cloneTerm(term);
        hiddenCourseCount = CourseCardUtil.getHiddenCourseCount(tempTerm.getCards());

        List<CourseCard> cardList = tempTerm.getCards();

        if (searchResultList != null)
        {
            cardList.clear();
            cardList.addAll(searchResultList);
        }

        List<CourseCard> hiddenCardList = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(cardList))
        {
            // A card stays when its title or catalog id contains the filter, ignoring case; filter
            // "bio" keeps title "Biology 101" and drops title "Chemistry" with catalog id
            // "CHEM-1". An empty filter keeps every card. The filter, each title and each catalog
            // id must be non-null, since toLowerCase is called on them.
            for(int i = 0; i < cardList.size(); i++)
            {
                if (!cardList.get(i).getTitle().toLowerCase().contains(filter.toLowerCase())
                        && !cardList.get(i).getCatalogId().toLowerCase().contains(filter.toLowerCase()))
                {
                    hiddenCardList.add(cardList.get(i));
                }
            }
        }
        if (!CollectionUtil.isEmpty(hiddenCardList))
        {
            cardList.removeAll(hiddenCardList);
        }
        // An empty result hands over to the viewer's no-item state; otherwise any empty view left
        // from an earlier search is cleared before the base refresh.
        if (CollectionUtil.isEmpty(tempTerm.getCards()))
        {
            viewer.showNoItem();
        }
        else
        {
            resetEmptyView();
        }
        super.refreshCourseCardList(tempTerm);
    }

    public void showHiddenCourseFooterView(View hiddenCourseFooterView)
    {
        // Setting or clearing the footer changes the row count, hence the full data-set
        // notification.
        this.hiddenCourseFooterView = hiddenCourseFooterView;
        notifyDataSetChanged();
    }

    public void resetHiddenCourseFooterView()
    {
        hiddenCourseFooterView = null;
        notifyDataSetChanged();
    }

    public void showPromptView(View promptView)
    {
        // Ignored when no term is loaded or the term has no cards, so the prompt never appears
        // without cards above it.
        if(mTerm != null && CollectionUtil.isNotEmpty(mTerm.getCards()))
        {
            this.promptView = promptView;
            notifyDataSetChanged();
        }
    }

    public void resetPromptView()
    {
        this.promptView = null;
        notifyDataSetChanged();
    }

    public void setEmptyView(View view, boolean displayEmpty)
    {
        // Clears prompt and footer so the empty view is the only extra row. When displayEmpty is
        // false the title gets the organization or course wording; otherwise the view keeps its
        // existing text.
        hiddenCourseFooterView = null;
        promptView = null;
        emptyView = view;

        if(!displayEmpty)
        {
            int emptyTitleId = mPresenter.isOrganization() ? R.string.bbcourse_empty_title_organization : R.string
                    .bbcourse_empty_title;
            ((TextView) emptyView.findViewById(R.id.course_timeline_empty_title)).setText(mContext.getString
                    (emptyTitleId));
        }
        notifyDataSetChanged();
    }

    public void resetEmptyView()
    {
        emptyView = null;
        notifyDataSetChanged();
    }

    public void setNoItem(View view){
        // Same reset as setEmptyView, but always fills the no-results title and hint, choosing
        // organization or course wording.
        hiddenCourseFooterView = null;
        promptView = null;
        emptyView = view;

        int invalidCourseId = mPresenter.isOrganization() ? R.string.bbcoursetimeline_no_organisations_found : R
            .string
            .bbcoursetimeline_no_courses_found;

        int invalidKeywordId = mPresenter.isOrganization() ? R.string
        .bbcoursetimeline_try_different_organisation_name : R.string
            .bbcoursetimeline_try_different_course_name;

        TextView tvTitle = (TextView) emptyView.findViewById(R.id.invalidCourse_tv);
        TextView tvMsg = (TextView) emptyView.findViewById(R.id.invalidKeyword_tv);

        tvTitle.setText(mContext.getString(invalidCourseId));
        tvMsg.setText(mContext.getString(invalidKeywordId));
        notifyDataSetChanged();
    }
}
