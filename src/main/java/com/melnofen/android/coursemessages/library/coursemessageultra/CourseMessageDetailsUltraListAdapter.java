/*
 * Feeds a RecyclerView with the messages of one conversation, or with placeholder skeleton rows
 * while loading. Only the first CourseMessageListModel in the list is read; its message list
 * supplies both the row count and each bound row. The skeletonLoading flag switches row count,
 * view type and holder type together, and updateMessageDetails clears it when data is set. Link
 * clicks from row web views come back through startFileViewComponent and go to the listener given
 * at construction.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.WebviewUtil;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.feature.vertical.adapter.VerticalRecyclerViewBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageListItemDecoration;

/**
 * A view adapter for course message detail list with web view
 */
public class CourseMessageDetailsUltraListAdapter extends VerticalRecyclerViewBaseAdapter<RecyclerView.ViewHolder> implements WebviewUtil.OverflowOptionsHandler
{
    /**
     * When non-null it must hold at least one element, since every read goes through get(0).
     */
    public List<CourseMessageListModel> messageListModels;
    /**
     * While true the adapter reports 30 skeleton rows, whatever messageListModels holds.
     */
    public boolean skeletonLoading;

    /**
     * Created once, by initDecoration in the constructor.
     */
    protected RecyclerView.ItemDecoration mItemDecoration;

    // Course View IDs
    public enum ViewType
    {
        COURSE_MESSAGE_ITEM,
        SKELETON_VIEW_ITEM;
    }

    public final Context context;

    public interface onLinkClicked {
        void startFileViewComponent(String url);
    }

    public final onLinkClicked linkClickListener;
    public final String baseUrl;

    public CourseMessageDetailsUltraListAdapter(Context context, onLinkClicked listener, String baseUrlText) {
        this.context = context;
        this.linkClickListener = listener;
        this.baseUrl = baseUrlText;
        initDecoration();
    }

    @Override
    public int getBasicItemCount()
    {
        if (skeletonLoading)
        {
            return 30;
        }
        else if (null == messageListModels)
        {
            return 0;
        }
        else
        {
            // Counts only the messages of the first model; further models in the list produce no
            // rows.
            return messageListModels.get(0).getMessage().size();
        }
    }

    @Override
    public int getBasicItemViewType(int position)
    {
        if (skeletonLoading)
        {
            return ViewType.SKELETON_VIEW_ITEM.ordinal();
        }
        else
        {
            return ViewType.COURSE_MESSAGE_ITEM.ordinal();
        }
    }

    public RecyclerView.ItemDecoration getItemDecoration()
    {
        return mItemDecoration;
    }

    public void initDecoration()
    {
        // The guard keeps a single decoration instance if initDecoration is called again.
        if (mItemDecoration != null)
        {
            return;
        }
        mItemDecoration = new MessageListItemDecoration(this);
    }

    @Override
    public void onBindBasicItemViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Skeleton rows carry no data, so there is nothing to bind.
        if (holder instanceof SkeletonItemViewHolder)
        {
            /* nothing*/
        }
        else
        {
            if (messageListModels != null) {
                // The last row gets isLastMessage true, which hides its divider. For example, with
                // 4 messages, position 3 is the last.
                boolean isLastMessage = position == (messageListModels.get(0).getMessage().size() - 1);
                MessageDetailsViewHolder messageHolder = (MessageDetailsViewHolder) holder;
                messageHolder.updateView(messageListModels.get(0).getMessage().get(position),
                        messageListModels.get(0).getCourseId(), context, isLastMessage, this, baseUrl);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == ViewType.SKELETON_VIEW_ITEM.ordinal())
        {
            return new SkeletonItemViewHolder(parent);
        }
        else // Course message list item
        {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.course_message_details_list_item, parent, false);
            return new MessageDetailsViewHolder(convertView);
        }
    }

    public void updateMessageDetails(List<CourseMessageListModel> listModels)
    {
        // Setting data always ends skeleton mode, so callers need no separate
        // showSkeletonLoading(false).
        this.skeletonLoading = false;
        this.messageListModels = listModels;
        this.notifyDataSetChanged();
    }
    public void showSkeletonLoading(boolean show)
    {
        this.skeletonLoading = show;
        this.notifyDataSetChanged();
    }

    public void updateNewMessage(MessagesModel newMessagesModel)
    {
        if (messageListModels != null) {
            // The message list is changed in place and then set back on the same model.
            ArrayList<MessagesModel> updatedMessageModels = messageListModels.get(0).getMessage();
            updatedMessageModels.add(newMessagesModel);
            messageListModels.get(0).setMessage(updatedMessageModels);
            // The previous last row is refreshed because its divider must now show. For example,
            // growing from 3 to 4 messages refreshes position 2 and inserts position 3.
            notifyItemChanged(updatedMessageModels.size() - 2);
            notifyItemInserted(updatedMessageModels.size() - 1);
        }

    }

    public void removeMessageOnSendFailure()
    {
        if (messageListModels != null) {
            // Only refreshes the row before the last one; the message list itself is not changed
            // here.
            notifyItemChanged(messageListModels.get(0).getMessage().size() - 2);
        }

    }

    @Override
    public void startFileViewComponent(String url)
    {
        linkClickListener.startFileViewComponent(url);
    }

}
