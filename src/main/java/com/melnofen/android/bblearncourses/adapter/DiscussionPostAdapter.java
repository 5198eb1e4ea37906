/*
 * Turns each discussion post into a list row, reusing rows through a view holder kept in each
 * row's tag. getView either inflates a new row or takes the holder from a recycled one, then
 * bindPost fills in the author, sub-title, body, reply count and first attachment. Position 0 is
 * handled as the opening post: it shows the bottom shadow, never shows a reply count and uses its
 * own deleted text. The pending and soft-deleted status checks run after the normal binding, so
 * they replace the sub-title and body state that was set just before them.
 */
package com.melnofen.android.bblearncourses.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.DateFuzzyUtil;
import com.melnofen.android.BbFoundation.util.HtmlUtil;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.bbkit.view.AbstractBbAvatar;
import com.melnofen.android.bbkit.view.BbAvatar;
import com.melnofen.android.BbKit.view.BbExpandableTextView;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bbstudentshared.util.BbDocumentIconUtil;
import com.melnofen.android.bbstudentshared.util.DocumentType;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttachmentClickListener;
import unnamed.DiscussionPostViewHolder;
import unnamed.ReplyClickListener;

/**
 * Rows come from ArrayAdapter's item list, and every row is inflated from the layout passed to the
 * constructor.
 */
public class DiscussionPostAdapter extends ArrayAdapter<DiscussionPostBean>
{
    /**
     * Inflated for each new row; this layout must contain every comment_* id that getView looks
     * up.
     */
    private int layoutResId;
    private String title;
    /**
     * Only the constructor without a list sets this; it is read through the static getter.
     */
    private OnRepliesClickListener repliesClickListener;

    /**
     * Receives the adapter position of the post whose reply count was tapped.
     */
    public interface OnRepliesClickListener
    {
        void onRepliesClick(int position);
    }

    // Gives the click listener classes outside this package access to the replies listener
    public static OnRepliesClickListener getRepliesClickListener(DiscussionPostAdapter adapter)
    {
        return adapter.repliesClickListener;
    }

    /**
     * Starts with an empty item list, so posts must be added through ArrayAdapter's own methods.
     */
    public DiscussionPostAdapter(Context context, int resource, String courseName, OnRepliesClickListener repliesClickListener)
    {
        super(context, resource);
        layoutResId = resource;
        title = courseName;
        this.repliesClickListener = repliesClickListener;
    }

    /**
     * Takes its posts from the given list and leaves the replies listener unset.
     */
    public DiscussionPostAdapter(Context context, int resource, String courseName, List<DiscussionPostBean> objects)
    {
        super(context, resource, objects);
        layoutResId = resource;
        title = courseName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A non-null convertView must be a row this adapter inflated earlier, because its tag is
        // cast straight to DiscussionPostViewHolder.
        View row = convertView;
        DiscussionPostViewHolder holder = null;

        if (row == null)
        {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutResId, parent, false);

            holder = new DiscussionPostViewHolder();
            holder.avatar = (BbAvatar) row.findViewById(R.id.comment_avatar);
            holder.name = (TextView) row.findViewById(R.id.comment_name);
            holder.subTitle = (TextView) row.findViewById(R.id.comment_sub_title);
            holder.body = (BbExpandableTextView) row.findViewById(R.id.comment_body);
            holder.replies = (TextView) row.findViewById(R.id.comment_replies);
            holder.borderBottomShadow = row.findViewById(R.id.comment_border_bottom_shadow);
            holder.attachmentLayout = (ViewGroup) row.findViewById(R.id.comment_attachment_layout);
            holder.attachmentFileIcon = (ImageView) row.findViewById(R.id.comment_attachment_file_icon);
            holder.attachmentFileName = (BbTextView) row.findViewById(R.id.comment_attachment_file_name);
            holder.attachmentFileSize = (BbTextView) row.findViewById(R.id.comment_attachment_file_size);
            // Keeping the holder on the row lets later binds skip the findViewById lookups.
            row.setTag(holder);
        }
        else
        {
            holder = (DiscussionPostViewHolder)row.getTag();
        }
        // Both new and recycled rows are fully rebound, so every view bindPost touches must be set
        // on every path.
        bindPost(holder, position);
        return row;
    }

    private void bindPost(DiscussionPostViewHolder holder, int position)
    {
        DiscussionPostBean item = getItem(position);
        // A null item leaves the row showing whatever it was last bound to.
        if(item != null)
        {
            ProfileBean creator = item.getCreator();
            // An anonymous post still shows the real avatar and name to its own author; everyone
            // else sees the default photo style and the anonymous label.
            if (item.isAnonymous())
            {
                if (item.isSelfCreated() && creator != null)
                {
                    holder.avatar.setSingleAvatar(creator.getAvatarUrl());
                    holder.name.setText(creator.getDisplayName());
                }
                else
                {
                    holder.avatar.setData(null);
                    holder.avatar.setDefaultAvatarStyle(AbstractBbAvatar.AvatarStyle.PHOTO);
                    holder.name.setText(getContext().getString(R.string.student_course_discussion_content_page_anonymous));
                }
            }
            else
            {
                if (creator != null)
                {
                    holder.avatar.setSingleAvatar(creator.getAvatarUrl());
                    holder.name.setText(creator.getDisplayName());
                }
                else
                {
                    holder.avatar.setData(null);
                    holder.avatar.setDefaultAvatarStyle(AbstractBbAvatar.AvatarStyle.PHOTO);
                    holder.name.setText("");
                }
            }
            // Runs for every post so that a recycled row never keeps the attachment of an earlier
            // post.
            bindAttachments(holder, item.getAttachments());

            // Edited posts show the edit label plus the modified date, and the label alone is
            // styled.
            if (item.isEdited())
            {
                StringBuffer formattedComment = new StringBuffer();
                formattedComment.append(getContext().getString(R.string.student_course_discussion_content_page_edited))
                    .append(" - ")
                    .append(DateFuzzyUtil.formatDateWithTime(item.getModifiedDate(), getContext()));
                // If the label is 6 characters long, then characters 0 to 6 get the semi-bold font
                // and grey colour, and " - " and the date keep the default style.
                int highlightLength = getContext().getString(R.string.student_course_discussion_content_page_edited).length();
                SpannableString formattedCommentSpan = BbSpannableStringUtil.getStringWithFontFamilyAndStyle(
                        formattedComment.toString(), getContext(), FontFamily.OPEN_SANS, FontStyle.SEMI_BOLD, 0, highlightLength);
                // With EXCLUSIVE_INCLUSIVE, text inserted at the end of the label would also pick
                // up the grey colour.
                formattedCommentSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.dark_grey)),
                        0, highlightLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.subTitle.setText(formattedCommentSpan);
            }
            else
            {
                String submitTime = DateFuzzyUtil.formatDateWithTime(item.getSubmitDate(), getContext());
                holder.subTitle.setText(submitTime);
            }
            // The HTML comment is reduced to plain text and folded at the resource's maximum line
            // count, with separate end texts for the collapsed and expanded states.
            holder.body.setExpandableText(HtmlUtil.getPlainText(item.getComment()),
                    getContext().getResources().getInteger(R.integer.course_discussion_comment_context_text_max_line),
                    getContext().getResources().getString(R.string.course_discussion_comment_expandable_text_collapsed_text_end),
                    getContext().getResources().getString(R.string.course_discussion_comment_expandable_text_expanded_text_end));
            // Soft-deleted posts hide the body, so it has to be shown again here for recycled
            // rows.
            holder.body.setVisibility(View.VISIBLE);
            // Recycled rows may still carry the faded look of a pending post
            holder.body.setAlpha(1.0f);

            int replyCount = item.getReplyCount();
            // Position 0 is checked first, so the opening post never shows a reply count even when
            // isReplySelf is true. Other rows show the count only when isReplySelf is true.
            if(position == 0)
            {
                holder.borderBottomShadow.setVisibility(View.VISIBLE);
                holder.replies.setVisibility(View.GONE);
            }
            else if(!item.isReplySelf())
            {
                holder.borderBottomShadow.setVisibility(View.GONE);
                holder.replies.setVisibility(View.GONE);
            }
            else
            {
                holder.borderBottomShadow.setVisibility(View.GONE);
                holder.replies.setVisibility(View.VISIBLE);
                // The count serves both as the plural quantity and as the format argument, so 1
                // picks the singular form and 3 the plural form.
                holder.replies.setText(getContext().getResources().getQuantityString(R.plurals.student_course_discussion_item_subtitle_replies,
                        replyCount,
                        replyCount));
            }

            // This comes after the sub-title was set above, so a pending post shows the
            // pending-approval text in place of its date and a half-faded body.
            if (item.getStatus() == Constants.DiscussionPostStatus.PENDING.value())
            {
                holder.body.setAlpha(0.5f);
                holder.subTitle.setText(getContext().getString(R.string.student_course_discussion_content_page_pending_approval));
            }

            // A soft-deleted post replaces the sub-title and hides the body; the opening post and
            // replies use different deleted texts.
            if(item.getStatus() == Constants.DiscussionPostStatus.SOFT_DELETE.value())
            {
                String message = "";
                if(position == 0)
                {
                    message = getContext().getString(R.string.student_course_discussion_content_page_deleted);
                }
                else
                {
                    message = getContext().getString(R.string.student_course_discussions_comment_deleted);
                }
                StringBuffer messageBuffer = new StringBuffer();
                messageBuffer.append(message).append(" - ").append(DateFuzzyUtil.formatDateWithTime(item.getModifiedDate(), getContext()));
                // Only the message part, 0 to message.length(), gets the semi-bold grey styling,
                // the same way as the edited label.
                SpannableString content = BbSpannableStringUtil.getStringWithFontFamilyAndStyle(messageBuffer.toString(),
                        getContext(), FontFamily.OPEN_SANS, FontStyle.SEMI_BOLD, 0, message.length());
                content.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.dark_grey)), 0, message.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.subTitle.setText(content);
                holder.body.setVisibility(View.GONE);
            }

            // Attached on every bind, even when the reply count is hidden, so the listener always
            // carries the current position.
            holder.replies.setOnClickListener(new ReplyClickListener(this, position));
        }
    }

    /**
     * Shows at most one attachment, the first in the list, and hides the attachment area
     * otherwise.
     */
    private void bindAttachments(DiscussionPostViewHolder holder, ArrayList<AttachmentBean> attachments)
    {
        if(CollectionUtil.isNotEmpty(attachments))
        {
            AttachmentBean attachment = attachments.get(0);
            if(attachment != null)
            {
                // The document type is turned into a DocumentType by extension to pick the file
                // icon.
                BbDocumentIconUtil.setDocumentIcon(holder.attachmentFileIcon, DocumentType.getFromExtension(attachment.getDocumentType()));
                holder.attachmentFileName.setText(attachment.getFileName());
                // The byte count is formatted for the context's locale with a unit such as kB or
                // MB.
                holder.attachmentFileSize.setText(Formatter.formatFileSize(getContext(), attachment.getFileSize()));
                holder.attachmentLayout.setVisibility(View.VISIBLE);
                holder.attachmentLayout.setOnClickListener(new AttachmentClickListener(this, attachment));
            }
            else
            {
                holder.attachmentLayout.setVisibility(View.GONE);
            }
        }
        else
        {
            // Hidden when the list holds no attachments, so a recycled row never shows an old
            // file.
            holder.attachmentLayout.setVisibility(View.GONE);
        }
    }
}
