/*
 * Shows a mixed list of course outline items as rows built from one layout: discussion threads,
 * discussion groups and folders. getView turns each item's outline type into an enum constant and
 * hands the item to the binder for threads, groups or folders. Each binder checks the item's
 * class, logs and returns when it does not match, and otherwise resets the title margin, grade
 * pill, sub-titles, icon and arrow itself, because recycled rows may have shown another kind of
 * item. dataUpdate replaces the whole content at once.
 */
package com.melnofen.android.bblearncourses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.DateFuzzyUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.BbKit.view.BbGradePillView;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.util.DiscussionHelper;
import com.melnofen.android.bblearnshared.adapter.SiblingFragmentListViewBaseAdapter;
import com.melnofen.android.bbstudentshared.util.BbDocumentIconUtil;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.FolderBean;

import java.util.List;

import unnamed.DiscussionThreadViewHolder;

/**
 * Items are CourseOutlineObjectBean values whose outline type decides how they are drawn.
 */
public class DiscussionThreadAdapter extends SiblingFragmentListViewBaseAdapter<CourseOutlineObjectBean>
{
    public DiscussionThreadAdapter(Context context, int resource)
    {
        super(context, resource);
    }

    public DiscussionThreadAdapter(Context context, int resource, List<CourseOutlineObjectBean> objects)
    {
        super(context, resource, objects);
    }

    /**
     * Clears everything before adding the new list, so the result holds only the new items, then
     * asks the list to redraw.
     */
    public void dataUpdate(List<CourseOutlineObjectBean> newDiscussionAndFolder){
        this.clear();
        this.addAll(newDiscussionAndFolder);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row must come from this adapter, since its tag is cast to
        // DiscussionThreadViewHolder.
        View row = convertView;
        DiscussionThreadViewHolder holder = null;

        if (row == null)
        {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.course_discussion_item, parent, false);

            holder = new DiscussionThreadViewHolder();
            holder.icon = (ImageView) row.findViewById(R.id.discussion_icon);
            holder.title = (TextView) row.findViewById(R.id.discussion_title);
            holder.subTitle = (BbTextView) row.findViewById(R.id.discussion_sub_title);
            holder.subTitle2 = (TextView) row.findViewById(R.id.discussion_sub_title2);
            holder.gradePill = (BbGradePillView) row.findViewById(R.id.discussion_w_grade);
            // Set once at inflation because the size stays with the view across rebinds.
            holder.gradePill.setGradePillSize(BbGradePillView.GradePillSize.MEDIUM);
            holder.arrow = (ImageView)row.findViewById(R.id.discussion_arrow);
            row.setTag(holder);
        }
        else
        {
            holder = (DiscussionThreadViewHolder)row.getTag();
        }
        // The outline type is used as an index into CourseOutlineType.values(), so it must be an
        // ordinal; for example, 2 selects the third constant. A value outside the array throws
        // ArrayIndexOutOfBoundsException.
        switch (Constants.CourseOutlineType.values()[getItem(position).getCourseOutLineType()])
        {
            // Plain and graded threads share one binder, which checks for the graded subclass
            // itself.
            case DISCUSSION_THREAD:
            case GRADED_DISCUSSION_THREAD:
                bindDiscussionThread(getItem(position), holder);
                break;
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
                bindDiscussionGroup(getItem(position), holder);
                break;
            case FOLDER:
                bindFolder(getItem(position), holder);
                break;
            // Any other outline type is only logged, so a recycled row keeps its previous content.
            default:
                Logr.error(getClass().getSimpleName(), "Wrong discussion type!");
                break;
        }
        return row;
    }

    /**
     * Folders show only a title, the folder icon and the arrow.
     */
    private void bindFolder(CourseOutlineObjectBean outlineObject, DiscussionThreadViewHolder holder)
    {
        // A mismatched class logs and returns before any view is changed.
        if (!(outlineObject instanceof FolderBean))
        {
            Logr.error(getClass().getSimpleName(), "the item type is wrong");
            return;
        }
        FolderBean item = (FolderBean)outlineObject;
        holder.gradePill.setVisibility(View.GONE);
        // This assumes the title sits in a RelativeLayout, otherwise the cast fails. Folders push
        // the title down 10dp, converted to pixels for the screen density, and group rows reset
        // the margin to 0, as do thread rows.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.title.getLayoutParams();
        params.setMargins(0, PixelUtil.getPXFromDIP(getContext(),10), 0, 0);
        holder.title.setLayoutParams(params);
        holder.title.setText(item.getTitle());
        holder.subTitle.setVisibility(View.GONE);
        holder.subTitle2.setVisibility(View.GONE);
        // Takes the icon selector for the FOLDER outline type, with false and null passed as the
        // remaining arguments.
        holder.icon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(
                StudentConstantEnum.CourseOutlineType.FOLDER, false, null));
        holder.arrow.setVisibility(View.VISIBLE);
        // Cleared even though it is hidden, so a later bind that only shows it starts empty.
        holder.subTitle.setText("");
    }

    private void bindDiscussionGroup(CourseOutlineObjectBean outlineObject, DiscussionThreadViewHolder holder)
    {
        if (!(outlineObject instanceof DiscussionGroupBean))
        {
            Logr.error(getClass().getSimpleName(), "the item type is wrong");
            return;
        }
        // Clears the 10dp top margin that a folder row may have left on a recycled row.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.title.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        holder.title.setLayoutParams(params);
        DiscussionGroupBean item = (DiscussionGroupBean)outlineObject;

        long dueDate;
        // Graded groups show either their graded date or a due date or thread count; plain groups
        // always show the thread count.
        if (item instanceof GradedDiscussionGroupBean)
        {
            GradedDiscussionGroupBean graded = (GradedDiscussionGroupBean)item;
            dueDate = graded.getDueDate();
            // The grade pill is hidden for every kind of row this adapter binds.
            holder.gradePill.setVisibility(View.GONE);
            if (graded.isGraded())
            {
                // Falls back to 0 when a graded group has no grade object, and that value is
                // passed to formatDueDate.
                long gradedDate = 0L;
                if (graded.getGrade()!= null)
                {
                    gradedDate = graded.getGrade().getGradedDate();
                }
                holder.subTitle.setText(getContext().getResources().getString(
                        R.string.student_course_discussions_folder_graded_date,
                        DateFuzzyUtil.formatDueDate(gradedDate, getContext(), true)));
            }
            else
            {
                String subTitle = "";
                // A due date of Long.MAX_VALUE is handled as no due date, and the thread count is
                // shown in its place.
                if(dueDate == Long.MAX_VALUE)
                {
                    subTitle = getContext().getResources().getQuantityString(
                            R.plurals.student_course_discussion_item_subtitle_discussions,
                            item.getDiscussionThreadCount(),
                            item.getDiscussionThreadCount());
                }
                else
                {
                    subTitle = getContext().getResources().getString(
                            R.string.student_course_discussion_item_subtitle_participate_by,
                            DateFuzzyUtil.formatDueDate(dueDate, getContext(), true));
                }
                holder.subTitle.setText(subTitle);
            }
        }
        else
        {
            // The thread count is the plural quantity and the argument, so 1 and 5 pick different
            // forms.
            holder.subTitle.setText(getContext().getResources().getQuantityString(
                    R.plurals.student_course_discussion_item_subtitle_discussions,
                    item.getDiscussionThreadCount(),
                    item.getDiscussionThreadCount()));
            holder.gradePill.setVisibility(View.GONE);
        }
        // Groups share the folder selector icon but keep their own sub-title.
        holder.icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.shared_course_object_folder_selector));
        String title = item.getTitle();
        holder.title.setText(title);
        // Made visible here because a folder row hides it.
        holder.subTitle.setVisibility(View.VISIBLE);
        holder.subTitle2.setVisibility(View.GONE);
        holder.arrow.setVisibility(View.VISIBLE);

    }

    /**
     * Threads show the discussion icon and a sub-title built from grading or author, plus a reply
     * count, and never the arrow.
     */
    private void bindDiscussionThread(CourseOutlineObjectBean outlineObject, DiscussionThreadViewHolder holder)
    {
        if (!(outlineObject instanceof DiscussionThreadBean))
        {
            Logr.error(getClass().getSimpleName(), "the item type is wrong");
            return;
        }
        DiscussionThreadBean item = (DiscussionThreadBean)outlineObject;
        // Resets the margin a folder row may have set, the same way as in the group binder.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.title.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        holder.title.setLayoutParams(params);
        holder.icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.shared_course_object_discussion_selector));
        holder.title.setText(item.getTitle());

        String subtitleText = "";

        // The graded branch shows grading details; the plain branch shows who started the thread.
        if (item instanceof GradedDiscussionThreadBean)
        {
            holder.gradePill.setVisibility(View.GONE);
            GradedDiscussionThreadBean gradedBean = (GradedDiscussionThreadBean)item;
            holder.subTitle.setVisibility(View.VISIBLE);
            // A graded thread shows its graded date, 0 if it has no grade, in regular font, and
            // hides the reply count.
            if (gradedBean.isGraded())
            {
                long gradedDate = 0L;
                if (gradedBean.getGrade() != null)
                {
                    gradedDate = gradedBean.getGrade().getGradedDate();
                }
                // Uses the two-argument formatDueDate, while the group binder passes true as a
                // third argument.
                holder.subTitle.setText(getContext().getResources().getString(R.string.student_course_discussions_folder_graded_date,
                        DateFuzzyUtil.formatDueDate(gradedDate, getContext())));
                holder.subTitle.setFontStyle(FontStyle.REGULAR);
                holder.subTitle2.setVisibility(View.GONE);
            }
            else
            {
                // A total grade equal to Double.MAX_VALUE is handled as no total, so the
                // maximum-grade line is hidden along with the case of no grade object.
                if (gradedBean.getGrade() != null && !(new Double(gradedBean.getGrade().getTotalGrade()).equals(Double.MAX_VALUE)))
                {
                    holder.subTitle.setVisibility(View.VISIBLE);
                    holder.subTitle.setText(DiscussionHelper.getMaxGradingString(gradedBean.getGradeScales(), gradedBean.getGrade()));
                }
                else
                {
                    holder.subTitle.setVisibility(View.GONE);
                }
                // Ungraded graded threads always show the total comment count as a plural.
                holder.subTitle2.setVisibility(View.VISIBLE);
                holder.subTitle2.setText(getContext().getResources().getQuantityString(
                        R.plurals.student_course_discussion_content_page_replies,
                        item.getTotalCommentCount(),
                        item.getTotalCommentCount()));
            }
        }
        else
        {
            holder.gradePill.setVisibility(View.GONE);
            holder.subTitle.setVisibility(View.VISIBLE);
            // Being the author is checked before anonymity, so the user's own anonymous thread
            // reads as started by them.
            if (item.isSelfCreated())
            {
                subtitleText = getContext().getString(R.string.student_course_discussion_item_subtitle_started_by_you);
            }
            else if (item.isAnonymous())
            {
                subtitleText = getContext().getString(R.string.student_course_discussion_item_subtitle_started_by_anonymous);
            }
            else
            {
                if (item.getCreator() != null)
                {
                    subtitleText = getContext().getString(R.string.student_course_discussion_item_subtitle_started_by,
                            item.getCreator().getDisplayName());
                }
                else
                {
                    // A non-anonymous thread without a creator is logged and falls back to the
                    // anonymous text.
                    Logr.error(getClass().getSimpleName() + ": these is no creator for a not anonymous discussion ");
                    subtitleText = getContext().getString(R.string.student_course_discussion_item_subtitle_started_by_anonymous);
                }
            }
            holder.subTitle.setText(subtitleText);
            // Semi-bold sets this sub-title apart from the regular-font graded date.
            holder.subTitle.setFontStyle(FontStyle.SEMI_BOLD);
            holder.subTitle2.setVisibility(View.VISIBLE);
            holder.subTitle2.setText(getContext().getResources().getQuantityString(
                    R.plurals.student_course_discussion_content_page_replies,
                    item.getTotalCommentCount(),
                    item.getTotalCommentCount()));
        }
        // Threads hide the arrow, which folder and group rows show.
        holder.arrow.setVisibility(View.GONE);
    }
}
