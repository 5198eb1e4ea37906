/*
 * Feeds a RecyclerView from a list of stream rows, choosing a layout and holder class for each row
 * type and binding each row together with the row after it, because several views depend on what
 * follows. Holders for clickable rows share the adapter's single event subject, so taps,
 * dismisses, header taps and expander toggles reach subscribers as an Event carrying the row and
 * an integer code. The list given to the constructor is the same list the adapter reads and
 * changes. Removals and replacements go through removeRowById and the two update methods, which
 * also notify the RecyclerView. View types are StreamRowType ordinals, so getItemViewType and
 * onCreateViewHolder must agree on that enum.
 */
package com.melnofen.android.bblearnstream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbkit.view.BbAvatar;
import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.data.StreamHeader;
import com.melnofen.android.bblearnstream.data.StreamItem;
import com.melnofen.android.bblearnstream.data.StreamItemAnnouncement;
import com.melnofen.android.bblearnstream.data.StreamItemSkeleton;
import com.melnofen.android.bblearnstream.data.StreamItemWithAvatar;
import com.melnofen.android.bblearnstream.data.StreamItemWithExpander;
import com.melnofen.android.bblearnstream.data.StreamNoUpdatesToday;
import com.melnofen.android.bblearnstream.data.StreamRow;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.List;

import rx.subjects.PublishSubject;

import unnamed.FieldStatusResolver;
import unnamed.StreamRowViewHolder;

public class StreamAdapter
    extends RecyclerView.Adapter<StreamRowViewHolder>
{
    public final Context context;

    /**
     * Raw list of StreamRow objects kept by reference; every read casts to StreamRow, and the
     * update methods clear and refill it in place.
     */
    public final List items;

    /**
     * One subject shared by every interactive holder created here, so a subscriber from
     * getOnClickSubject sees events from all rows.
     */
    public final PublishSubject<Event> clickSubject = PublishSubject.create();


    public StreamAdapter(Context context, List<StreamRow> items)
    {
        // The caller's list is stored as is, so the adapter's removals and replacements show up in
        // the caller's list, and the caller's own edits reach the screen only after a notify call.
        this.context = context;
        this.items = items;
    }

    public Context getContext()
    {
        return context;
    }

    @Override public int getItemCount()
    {
        return items.size();
    }

    @Override public long getItemId(int index)
    {
        // The id comes from the row's getUniqueId, not its position, so it follows the row when
        // earlier rows are removed.
        return ((StreamRow)items.get(index)).getUniqueId();
    }

    /** Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the RecyclerView.ViewHolder#itemView to reflect the item at the given
     * position. */
    @Override public void onBindViewHolder(StreamRowViewHolder vh, int position)
    {
        StreamRow item = (StreamRow)items.get(position);

        // Skeleton holders take the separate updateView path and never get fillData or a next row.
        if (vh instanceof ViewHolderSkeletonView) {
            ((ViewHolderSkeletonView)vh).updateView((StreamItemSkeleton)item);
        }
        else {
            // Each row is bound with its successor or null at the end; with three rows, positions
            // 0 and 1 get the rows at 1 and 2, and position 2 gets null.
            vh.fillData(item, items.size() > position + 1 ? (StreamRow)items.get(position + 1)
                : null);
        }
    }

    @NonNull @Override
    public StreamRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        StreamRowViewHolder vh;

        // viewType is the StreamRowType ordinal from getItemViewType, and each type maps to one
        // layout and one holder class. Both skeleton types share ViewHolderSkeletonView, which
        // receives the type so that it looks up only the views that its layout has.
        if (viewType == StreamRow.StreamRowType.ITEM_HEADER_SKELETON.ordinal()) {
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stream_header_skeleton_layout, parent, false);
            vh = new ViewHolderSkeletonView(itemLayoutView, viewType);
        }
        else if (viewType == StreamRow.StreamRowType.ITEM_STANDARD_SKELETON.ordinal()) {
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stream_item_skeleton_layout, parent, false);
            vh = new ViewHolderSkeletonView(itemLayoutView, viewType);
        }
        else if (viewType == StreamRow.StreamRowType.HEADER.ordinal()) {
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stream_header, parent, false);
            vh = new ViewHolderHeader((LinearLayout)itemLayoutView);
        }
        else if (viewType == StreamRow.StreamRowType.ITEM_STANDARD.ordinal()) {
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stream_item, parent, false);
            // Standard rows use the base item holder typed as StreamItem; the expander and avatar
            // types use subclasses that add their own views.
            vh = new ViewHolderItem<StreamItem>((LinearLayout)itemLayoutView, clickSubject);
        }
        else if (viewType == StreamRow.StreamRowType.ITEM_WITH_EXPANDER.ordinal()) {
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stream_item_with_expander, parent, false);
            vh = new ViewHolderItemWithExpander((LinearLayout)itemLayoutView, clickSubject);
        }
        else if (viewType == StreamRow.StreamRowType.ITEM_WITH_AVATAR.ordinal()) {
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stream_item_with_avatar, parent, false);
            vh = new ViewHolderItemWithAvatar((LinearLayout)itemLayoutView, clickSubject);
        }
        else if (viewType == StreamRow.StreamRowType.ITEM_NO_UPDATES_TODAY.ordinal()) {
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stream_no_updates_today, parent, false);
            // The no-updates row gets a holder with no click subject, so taps on it publish
            // nothing from here.
            vh = new ViewHolderStatic(itemLayoutView);
        }
        else if (viewType == StreamRow.StreamRowType.ITEM_REVIEW_PROMPT.ordinal()){
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stream_item_review_prompt, parent, false);
            LinearLayout promptLayout = (LinearLayout) itemLayoutView;
            ReviewPromptViewHolder promptHolder = new ReviewPromptViewHolder(promptLayout, clickSubject);
            // The holder itself handles clicks on both prompt buttons
            ((BbKitTextView) promptLayout.findViewById(R.id.stream_review_prompt_item_negative_btn))
                .setOnClickListener(promptHolder);
            ((BbKitTextView) promptLayout.findViewById(R.id.stream_review_prompt_item_positive_btn))
                .setOnClickListener(promptHolder);
            vh = promptHolder;
        }
        else {
            // An unmapped type is logged and then rejected with an IllegalArgumentException, so a
            // new StreamRowType value needs a branch here before rows of that type can be shown.
            String error = "Unknown view type in " + getClass().getSimpleName();
            Logr.error(error);
            throw new IllegalArgumentException(FieldStatusResolver.concatNumber(viewType, "Invalid viewType:"));
        }

        return vh;
    }


    /** Return the view type of the item at position for the purposes of view recycling. */
    @Override public int getItemViewType(int position)
    {
        // Returns the ordinal of the row's type, the same value that onCreateViewHolder compares
        // against.
        return ((StreamRow)items.get(position)).getType().ordinal();
    }


    /**
     * the Event will send from the Items of the StreamList.
     *
     */
    public static class Event
    {
        /**
         * Integer codes carried by an Event. The listeners in this package each send a fixed code:
         * CLICK or CLICK_COURSE_ITEM_MULTIPLE from row taps, DELETE from dismiss,
         * ITEM_HEADER_CLICK from header taps and TOGGLE from expanders.
         */
        public static final int CLICK = 0;
        public static final int DELETE = 1;
        public static final int ITEM_HEADER_CLICK = 2;
        public static final int TOGGLE = 3;
        public static final int CLICK_REVIEW_PROMPT_NEGATIVE = 4;
        public static final int CLICK_REVIEW_PROMPT_POSITIVE = 5;
        public static final int DELETE_REVIEW_PROMPT = 6;
        public static final int CLICK_COURSE_ITEM_MULTIPLE = 7;

        /**
         * The row read from the holder at the moment of the tap, so it is whichever row the
         * recycled holder was last bound to.
         */
        public final StreamRow data;
        public final int code;


        public Event(StreamRow data, int code)
        {
            this.data = data;
            this.code = code;
        }


        public StreamRow getData()
        {
            return data;
        }


        public int getCode()
        {
            return code;
        }
    }


    public PublishSubject<Event> getOnClickSubject()
    {
        return clickSubject;
    }

    /**
     * The Item Holder of the RecyclerView.
     *
     */
    public static class ViewHolderItem<T extends StreamItem>
        extends StreamRowViewHolder
    {
        /**
         * findViewById returns null for ids absent from the inflated layout. fillData checks
         * mIcon, mButton and mVerticalLineTop for null before use, while the other fields are used
         * directly.
         */
        public TextView mHeader;
        public TextView mTitle;
        public TextView mSubtitle;
        public TextView mDescription;
        public TextView mTimestamp;
        public TextView mTimestampTabletView;
        public ImageView mIcon;
        public ImageView mIvUnread;
        public BbKitTextView mButton;
        public BbKitTextView mButtonPlaceHolder;
        public FrameLayout mBtnContainer;
        public View mVerticalLine;
        public View mVerticalLineTop;
        public View mCourseColorView;
        /**
         * Subject passed in from the adapter; every click listener built around this holder
         * publishes through it.
         */
        public final PublishSubject<Event> clickSubject;


        public ViewHolderItem(LinearLayout v, PublishSubject<Event> clickSubject)
        {
            super(v);
            mHeader = v.findViewById(R.id.stream_list_item_header);
            mCourseColorView = v.findViewById(R.id.courseColor);
            mTitle = v.findViewById(R.id.stream_list_item_title);
            mSubtitle = v.findViewById(R.id.stream_list_item_subtitle);
            mDescription = v.findViewById(R.id.stream_list_item_description);
            mTimestamp = v.findViewById(R.id.stream_list_item_timestamp);
            mTimestampTabletView = v.findViewById(R.id.stream_list_item_timestamp_tablet);
            mIcon = v.findViewById(R.id.stream_list_item_icon);
            mIvUnread = v.findViewById(R.id.iv_stream_list_item_unread);
            mButton = v.findViewById(R.id.stream_list_item_button);
            mButtonPlaceHolder = v.findViewById(R.id.stream_list_item_btn_placeholder);
            mBtnContainer = v.findViewById(R.id.stream_btn_container);
            mVerticalLine = v.findViewById(R.id.stream_list_item_vertical);
            mVerticalLineTop = v.findViewById(R.id.stream_list_item_vertical_top);

            this.clickSubject = clickSubject;

            // Set once at creation rather than on each bind, which works because the listener
            // reads the holder's current row when the tap happens.
            v.setOnClickListener(new ContentClickListener(this));
        }


        @Override
        public void fillData(StreamRow variantItem, StreamRow nextVariantItem)
        {
            // Bridges the untyped row to the holder's item type; the unchecked cast relies on
            // onCreateViewHolder having paired this holder with the matching row type.
            fillData((T)(StreamItem)variantItem, nextVariantItem);
        }


        public void fillData(T item, StreamRow nextVariantItem)
        {
            super.fillData(item, nextVariantItem);
            String headers = item.getData().getTitle();

            // The title text is always set, but the title is shown only when the row's data has an
            // event type.
            mTitle.setText(headers);
            if (item.getData().getEventType() != null){
                mTitle.setVisibility(View.VISIBLE);
            }else {
                mTitle.setVisibility(View.GONE);
            }

            String header2 = item.getData().getHeader();
            // A non-empty course header gets the item's underline color, the item's own header
            // setup and a header tap listener; a new listener object is attached on every bind.
            if (!StringUtil.isEmpty(header2)) {
                mHeader.setVisibility(View.VISIBLE);
                mCourseColorView.setBackgroundColor(
                    item.getHeader1UnderlineColor(itemView.getContext()));
                mHeader.setText(header2);
                item.initializeCourseHeader(mHeader);
                mHeader.setOnClickListener(new HeaderClickListener(this));
            }
            else {
                mHeader.setVisibility(View.GONE);
            }

            //Set the subtitle to TextView
            String subtitle = item.getData().getSubtitle();
            if (!StringUtil.isEmpty(subtitle)) {
                mSubtitle.setVisibility(View.VISIBLE);
                // Subtitle HTML is reduced to plain text and newlines become spaces, so a two-line
                // subtitle shows on one line.
                subtitle = HtmlUtil.getPlainText(subtitle);
                mSubtitle.setText(subtitle.replace("\n", " "));
            }
            else {
                mSubtitle.setVisibility(View.GONE);
            }

            // Hide the description or fill the content.
            String contextInfo = item.getData().getDescription();

            if (!StringUtil.isEmpty(contextInfo)) {
                mDescription.setVisibility(View.VISIBLE);

                mDescription.setText(contextInfo);

                // The item applies its own color to the description after the text is set.
                item.assignSubtitle1Color(mDescription);
            }
            else {
                mDescription.setVisibility(View.GONE);
            }

            String timestamp = item.getData().getPostedTimeFuzzy(itemView.getContext());

            // Phones show mTimestamp and tablets show mTimestampTabletView, yet both receive the
            // text. With no timestamp, the phone view is set GONE while the tablet view is set
            // INVISIBLE and keeps its space.
            if(!StringUtil.isEmpty(timestamp)){
                if(!DeviceUtil.isTablet(itemView.getContext())) {
                    mTimestamp.setVisibility(View.VISIBLE);
                }
                else {
                    mTimestampTabletView.setVisibility(View.VISIBLE);
                }
                mTimestamp.setText(timestamp);
                mTimestampTabletView.setText(timestamp);
            }else {
                if(!DeviceUtil.isTablet(itemView.getContext())) {
                    mTimestamp.setVisibility(View.GONE);
                }
                else {
                    mTimestampTabletView.setVisibility(View.INVISIBLE);
                }
            }

            // Show unread icon if item is unread
            if(item.getData().isNew()){
                mIvUnread.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the unread marker's space, so read and unread
                // rows keep the same layout.
                mIvUnread.setVisibility(View.INVISIBLE);
            }

            if(mIcon != null){
                mIcon.setImageResource(item.getIconResId());
            }

            // The last row no need to show the vertical line.
            if (nextVariantItem instanceof StreamItem) {
                // The connecting line is drawn only when the next row is another item; a following
                // header, or null at the end of the list, hides it.
                mVerticalLine.setVisibility(View.VISIBLE);
            }
            else {
                mVerticalLine.setVisibility(View.INVISIBLE);
            }

            if (mButton != null) {
                if (item.isAttention()) {
                    // The dismiss button appears for attention items unless the item is an
                    // announcement that is not dismissible. For example, an attention item that is
                    // not an announcement shows it, while an announcement whose isDismissible is
                    // false does not.
                    if((item instanceof StreamItemAnnouncement)
                        && ((StreamItemAnnouncement)item).isDismissible()
                        || !(item instanceof StreamItemAnnouncement)){
                        mBtnContainer.setVisibility(View.VISIBLE);
                        mButton.setText(itemView.getContext().getString(R.string.stream_dismiss));
                        // The dismiss listener also reads the holder's row at tap time, so a
                        // recycled holder sends the row it currently shows.
                        mButton.setOnClickListener(new DismissClickListener(this));

                        // Swap the dismiss button with its placeholder while the item is touched
                        itemView.setOnTouchListener(new ButtonTouchListener(this));
                    } else {
                        mBtnContainer.setVisibility(View.GONE);
                    }
                }
                else {
                    mBtnContainer.setVisibility(View.GONE);
                }
            }

            // line color
            mVerticalLine.setBackgroundResource(item.getVerticalLineResId());
            // mVerticalLineTop is colored only when the layout provided it.
            if (mVerticalLineTop != null){
                mVerticalLineTop.setBackgroundResource(item.getVerticalLineResId());
            }

        }

        @NonNull
        @VisibleForTesting
        //removes the leading whitespace.
        public static String trimStart(@Nullable String originalStr){
            String result = "";
            // Null and empty input both give an empty string.
            if (originalStr == null || "".equals(originalStr)){
                return result;
            }
            // Finds where the trimmed text starts in the original and keeps everything from there:
            // "  ab " trims to "ab", found at index 2, giving "ab ". A whitespace-only string
            // trims to "", found at 0, so it comes back unchanged.
            String endTrimResult = originalStr.trim();
            int startIndex = originalStr.indexOf(endTrimResult);
            result = originalStr.substring(startIndex);

            return result;
        }

        @NonNull
        @VisibleForTesting
        //removes the trailing whitespace.
        public static String trimEnd(@Nullable String originalStr){
            String result = "";
            if (originalStr == null || "".equals(originalStr)){
                return result;
            }
            // Keeps the original up to the end of the last occurrence of the trimmed text: "  ab "
            // gives lastIndexOf 2 and length 2, so substring(0, 4) is "  ab". Whitespace-only
            // input comes back unchanged, because lastIndexOf of "" is the full length.
            String startTrimResult = originalStr.trim();
            int startIndex = originalStr.lastIndexOf(startTrimResult);

            result = originalStr.substring(0, startIndex + startTrimResult.length());
            return result;
        }

        @VisibleForTesting
        //get content text
        public static String getContentText(@Nullable String header1,@Nullable String header2){
            if (header1 == null)
                header1 = "";

            if (header2 == null)
                header2 = "";
            // Missing headers count as empty, and the final trim drops an unused joining space:
            // null and "B" give " B", then "B".
            return (header1 + " " + header2).trim();
        }

        @VisibleForTesting
        //get the header1 end index, the length of the trimmed header1 or 0 when it is null.
        public static int getHeader1EndIndex(@Nullable String contentText
            , @Nullable String header1, @Nullable String header2){
            int header1EndIndex = 0;
            if (header1 == null){
                return header1EndIndex;
            }

            // Length of header1 without surrounding whitespace; for example, " Math " gives 4.
            header1EndIndex = header1.trim().length();
            return header1EndIndex;
        }

        @VisibleForTesting
        //get the header2 start index in the content text.
        public static int getHeader2StartIndex(@Nullable String contentText
            , @Nullable String header1, @Nullable String header2){
            // Defaults to the end of contentText when header2 is null. Otherwise it is the last
            // position of trimmed header2 in contentText: "Math Quiz" with " Quiz" gives 5, and an
            // absent header2 gives -1.
            int header2StartIndex = contentText.length();
            if (header2 == null){
                return header2StartIndex;
            }

            header2StartIndex = contentText.lastIndexOf(header2.trim());
            return header2StartIndex;
        }
    }


    /**
     * The Static Item Holder of the RecyclerView.
     *
     */
    public static class ViewHolderStatic
        extends StreamRowViewHolder
    {
        /**
         * Binds nothing of its own; the layout alone defines what the row shows.
         */
        public ViewHolderStatic(View v)
        {
            super(v);
        }
    }

    /**
     * The ItemWithExpander Holder of the RecyclerView.
     *
     */
    public static class ViewHolderItemWithExpander
        extends ViewHolderItem<StreamItemWithExpander>
    {
        public TextView mExpanderText;
        public ImageView mExpanderIcon;
        public View mExpander;
        public LinearLayout mExpandedView;

        public ViewHolderItemWithExpander(LinearLayout v,
            PublishSubject<Event> clickSubject)
        {
            super(v, clickSubject);
            this.mExpanderText = v.findViewById(R.id.stream_list_item_expander_text);
            this.mExpanderIcon = v.findViewById(R.id.stream_list_item_expander_icon);
            this.mExpander = v.findViewById(R.id.stream_list_item_expander);
            this.mExpandedView = v.findViewById(R.id.stream_list_item_expanded_view);
            // One expander listener set at creation serves every later bind, because it reads the
            // holder's current row when tapped.
            this.mExpander.setOnClickListener(new ExpanderClickListener(this));
        }


        @Override
        public void fillData(StreamItemWithExpander data,
            StreamRow nextVariantItem)
        {
            super.fillData(data, nextVariantItem);
            // Each bind first resets the expanded area to GONE and empties it, because a recycled
            // holder may still hold another row's children. The item then refills it, and
            // toggleExpandedView is called after the refill when the item reports getToggledOpen.
            if (data != null) {
                mExpanderText.setText(itemView.getContext().getResources()
                    .getString(data.getExpanderTextResId(false)));
                mExpanderIcon.setImageDrawable(itemView.getContext().getResources()
                    .getDrawable(data.getExpanderIconResId(false)));
                mExpandedView.setVisibility(View.GONE);
                mExpandedView.removeAllViews();
                data.inflateExpandedView(mExpandedView, mExpanderText, mExpanderIcon);
                if (data.getToggledOpen()) {
                    data.toggleExpandedView();
                }
                data.setOnClickSubject(clickSubject);
            }
        }
    }

    /**
     * The ItemWithAvatar Holder of the RecyclerView.
     *
     */
    public static class ViewHolderItemWithAvatar
        extends ViewHolderItem<StreamItemWithAvatar>
    {
        public BbAvatar mAvatar;

        public ViewHolderItemWithAvatar(LinearLayout v,
            PublishSubject<Event> clickSubject)
        {
            super(v, clickSubject);
            this.mAvatar = v.findViewById(R.id.stream_list_item_avatar);
        }


        @Override
        public void fillData(StreamItemWithAvatar data, StreamRow nextVariantItem)
        {
            super.fillData(data, nextVariantItem);
            // Avatar data is applied only when the item reports a nonzero icon resource id.
            if (data.getIconResId() != 0) {
                mAvatar.setData(data.getAvatarData());
            }
        }
    }

    /**
     * ViewHolder for items in the skeleton.
     *
     */
    public static class ViewHolderSkeletonView
        extends ViewHolderStatic
    {
        public View skeletonThirdRow;
        public View skeletonVerticalLine;

        /**
         * @param v     is the skeleton view
         * @param type  value of StreamRow.StreamRowType
         */
        public ViewHolderSkeletonView(View v, int type)
        {
            super(v);

            // Only get some things for the normal row (not course name and day row or course name
            // only).
            if (type == StreamRow.StreamRowType.ITEM_STANDARD_SKELETON.ordinal()) {
                // These two fields stay null for the header skeleton, so updateView must keep its
                // matching type check.
                skeletonThirdRow = v.findViewById(R.id.stream_skeleton_third_row);
                skeletonVerticalLine = v.findViewById(R.id.stream_list_item_vertical_skeleton);

                // Set the tablet timestamp view to visible for a tablet
                v.findViewById(R.id.tablet_view_timestamp).setVisibility(
                    DeviceUtil.isTablet(v.getContext()) ? View.VISIBLE : View.GONE);
            }
        }


        public void updateView(StreamItemSkeleton item)
        {
            // Header skeleton rows skip this block because their holder never looked up the third
            // row or the vertical line.
            if (item.getType() == StreamRow.StreamRowType.ITEM_STANDARD_SKELETON) {
                // The third placeholder line hides when the item asks for it, and the vertical
                // line hides for the last row of a section.
                int visibility = item.isHideThirdRow() ? View.GONE : View.VISIBLE;
                skeletonThirdRow.setVisibility(visibility);
                visibility = item.isLastRowInSection() ? View.GONE : View.VISIBLE;
                skeletonVerticalLine.setVisibility(visibility);
            }
        }
    }

    /**
     * The Header Holder of the RecyclerView.
     *
     */
    public static class ViewHolderHeader
        extends StreamRowViewHolder
    {
        public TextView mTitle;
        public View mVerticalLine;
        public View mVerticalLineTop;
        public ImageView mIcon;
        public TextView mTimestampTabletView;


        public ViewHolderHeader(LinearLayout v)
        {
            super(v);

            mTitle = v.findViewById(R.id.stream_list_header_title);
            mVerticalLine = v.findViewById(R.id.stream_list_item_vertical);
            mVerticalLineTop = v.findViewById(R.id.stream_list_item_vertical_top);
            mIcon = v.findViewById(R.id.stream_list_item_icon);
            mTimestampTabletView = v.findViewById(R.id.stream_list_item_timestamp_tablet);
        }


        @Override
        public void fillData(StreamRow variantItem, StreamRow nextVariantItem)
        {
            // The cast relies on onCreateViewHolder creating this holder only for HEADER rows.
            fillData((StreamHeader)variantItem, nextVariantItem);
        }


        public void fillData(StreamHeader item, StreamRow nextVariantItem)
        {
            super.fillData(item, nextVariantItem);
            mTitle.setText(item.getTitle());

            // change the Title vertical line color
            mVerticalLine.setBackgroundResource(item.getVerticalLineResId());
            mVerticalLineTop.setBackgroundResource(item.getVerticalLineResId());

            // change the Title Text Color
            int color = itemView.getContext().getResources().getColor(item.getTitleColorResId());
            mTitle.setTextColor(color);

            // change the Icon image
            mIcon.setImageResource(item.getIconResId());

            // On tablets the timestamp view is INVISIBLE and keeps its space in the layout; on
            // phones it is GONE.
            if(!DeviceUtil.isTablet(itemView.getContext())) {
                mTimestampTabletView.setVisibility(View.GONE);
            } else {
                mTimestampTabletView.setVisibility(View.INVISIBLE);
            }

            // The downward line is hidden when a no-updates row follows, and the upward line is
            // hidden for every header.
            if (nextVariantItem instanceof StreamNoUpdatesToday) {
                mVerticalLine.setVisibility(View.GONE);
            }
            else {
                mVerticalLine.setVisibility(View.VISIBLE);
            }
            mVerticalLineTop.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Remove the StreamRow by the id.
     *
     * @param id id of the row to remove
     */
    public void removeRowById(String id)
    {
        // Removes only the first row whose id matches, compared with StringUtil.equals. With no
        // match the list is unchanged, but the header cleanup below still runs.
        for (int i = 0; i < items.size(); i++) {
            if (StringUtil.equals(((StreamRow)items.get(i)).getId(), id)) {
                items.remove(i);
                notifyItemRemoved(i);
                // Rows are bound against their successor, so when a header now follows the
                // previous row, that row is rebound and its connecting line updates.
                StreamRow nextItem = i < items.size() ? (StreamRow)items.get(i) : null;
                if (nextItem instanceof StreamHeader) {
                    // Let the header show out
                    notifyItemChanged(i - 1);
                }
                break;
            }
        }

        // The second pass drops the first attention header that is directly followed by another
        // header, meaning it has no rows under it; [attention header, header, item] loses index 0.
        // preItem holds the row at i and item holds the row at i + 1 on every pass.
        StreamRow preItem = items.isEmpty() ? null : (StreamRow)items.get(0);
        for (int i = 0; i < items.size(); i++) {
            StreamRow item = i + 1 < items.size() ? (StreamRow)items.get(i + 1) : null;
            if (preItem instanceof StreamHeader
                && ((StreamHeader)preItem).isAttention()
                && item instanceof StreamHeader
                ) {
                //Remove the empty header.
                items.remove(i);
                notifyItemRemoved(i);
                // Stops after one removal, so each call removes at most one such header.
                return;
            }
            preItem = item;
        }
    }


    public boolean updateRowsWithoutNotifyingAdapter(List<StreamRow> data)
    {
        boolean transitionSkeleton = false;
        // Returns true only when the list goes from skeleton rows to real rows, for example an old
        // first row that is a skeleton and a new first row that is not. An empty old or new list
        // gives false.
        if (!items.isEmpty() && items.get(0) instanceof StreamItemSkeleton && !data.isEmpty()
            && !(data.get(0) instanceof StreamItemSkeleton)) {
            transitionSkeleton = true;
        }
        // ! Clear the previous rows and set the new rows
        items.clear();
        items.addAll(data);

        // The whole list is replaced, so the adapter is told that all data changed rather than
        // given item-level notices.
        notifyDataSetChanged();
        return transitionSkeleton;
    }


    public void updateSkeletonRowsNotifyingAdapter(List<StreamRow> data)
    {
        // Rows are replaced only when the new list differs by equals, yet the adapter is notified
        // either way, so an unchanged list is still rebound.
        if (!items.equals(data)) {
            items.clear();
            // ! Clear the previous rows and set the new rows
            items.addAll(data);
        }
        notifyDataSetChanged();
    }
}
