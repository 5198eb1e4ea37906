/*
 * Shows an instructor's grades list as a vertical RecyclerView whose rows are Groupie items that
 * InstGradeUtil builds from a Term's course cards. Only refreshCourseCardList creates the row
 * list. appendHiddenItem, showEmptyPage and updateSkeletonLoading add to or clear that same list,
 * so they depend on a refresh having run first. Each row's view type is its item's layout
 * resource. A row's position is saved as its view's tag when it is bound, and a click reads that
 * tag back to find the item and call a listener method chosen by item type and edit mode.
 */
package com.melnofen.android.bbgrades.instructor.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbgrades.instructor.item.InstGradeEmptyItem;
import com.melnofen.android.bbgrades.instructor.item.InstGradeFooterContainer;
import com.melnofen.android.bbgrades.instructor.item.InstGradeFooterItem;
import com.melnofen.android.bbgrades.instructor.item.InstGradeHeaderItem;
import com.melnofen.android.bbgrades.instructor.item.InstGradeListContentUltraItem;
import com.melnofen.android.bbgrades.instructor.item.InstGradeSkeletonItem;
import com.melnofen.android.bbgrades.instructor.util.InstGradeUtil;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeFooterContainerViewHolder;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeFooterItemViewHolder;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeHeaderItemViewHolder;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeListContentUltraViewHolder;
import com.melnofen.android.courseassessments.CourseAssessmentsCompositeListContentItem;
import com.melnofen.android.courseassessments.CourseAssessmentsCompositeListViewHolder;
import com.melnofen.android.feature.vertical.adapter.VerticalRecyclerViewBaseAdapter;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;

import java.util.List;

public class InstGradesItemAdapter
        extends VerticalRecyclerViewBaseAdapter<GroupieViewHolder>
        implements OnItemClickListener, View.OnClickListener {

    protected LayoutInflater mLayoutInflater;
    /**
     * Rows in display order. Each call to refreshCourseCardList replaces this list with a new one;
     * the other mutators change it in place.
     */
    protected List<Item> mGroupieItems;
    /**
     * Term from the last refresh; appendHiddenItem rebuilds its extra row from this term's cards.
     */
    protected Term mTerm;
    protected OnGradesItemClickListener mItemClickListener;
    /**
     * Fixed at construction. It chooses which list builder runs, is passed to header binding, and
     * decides whether a header click toggles hidden state or opens the course.
     */
    protected boolean mIsEdit;

    /**
     * Callbacks for row clicks; when no listener is set, clicks do nothing.
     */
    public interface OnGradesItemClickListener {
        void onGradesItemClick(String courseId);

        void startCourseAssessments(String id, String name, boolean isOrganization);

        void startWebOnlyDialog();

        void startAssessmentOverview(String id, String columnId, String columnTitle, boolean isOrganization);

        void startRwdFileViewComponent(CourseCard courseCard, String url, ContentAttribute contentAttribute,
                                       boolean isUltra);

        void switchToEditModeFromClickItem();
    }

    /**
     * The row list is not created here, so refreshCourseCardList has to run before any method that
     * adds rows.
     */
    public InstGradesItemAdapter(Context context, boolean isEdit) {
        mLayoutInflater = LayoutInflater.from(context);
        mIsEdit = isEdit;
    }

    /**
     * Adds at most one row, and only when a term is set and the util returns an item; the
     * full-list notify runs either way.
     */
    public void appendHiddenItem() {
        if (mTerm != null) {
            Item item = InstGradeUtil.createHiddenItem(mTerm.getCards());
            if (item != null) {
                mGroupieItems.add(item);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getBasicItemCount() {
        return CollectionUtil.size(mGroupieItems);
    }

    @Override
    public int getBasicItemViewType(int position) {
        // Using the layout id as the view type makes all items with the same layout share view
        // holders.
        Item item = mGroupieItems.get(position);
        return item.getLayout();
    }

    @Override
    public void onBindBasicItemViewHolder(GroupieViewHolder holder, int position) {
        // The click handlers cast this tag back to int, so a clicked view reports the position it
        // had when last bound.
        holder.itemView.setTag(position);
        Item item = mGroupieItems.get(position);
        // An item matching none of these checks is not bound here.
        if (item instanceof InstGradeHeaderItem) {
            ((InstGradeHeaderItem) item).bind((InstGradeHeaderItemViewHolder) holder, position, mIsEdit);
        } else if (item instanceof CourseAssessmentsCompositeListContentItem) {
            ((CourseAssessmentsCompositeListContentItem) item).bind((
                    CourseAssessmentsCompositeListViewHolder) holder,
                    position);
        } else if (item instanceof InstGradeListContentUltraItem) {
            ((InstGradeListContentUltraItem) item).bind((InstGradeListContentUltraViewHolder) holder, position);
        } else if (item instanceof InstGradeFooterItem) {
            ((InstGradeFooterItem) item).bind((InstGradeFooterItemViewHolder) holder, position);
        } else if (item instanceof InstGradeFooterContainer) {
            ((InstGradeFooterContainer) item).bind((InstGradeFooterContainerViewHolder) holder, position);
        }
    }

    @Override
    public GroupieViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        // For a non-positive type, or a layout no current item uses, this returns null. Otherwise
        // the first item with that layout creates the holder.
        if (viewType > 0) {
            for (Item item : mGroupieItems) {
                if (viewType == item.getLayout()) {
                    GroupieViewHolder holder = item.createViewHolder(mLayoutInflater.inflate(item.getLayout(), parent,
                            false));
                    // One shared listener per holder; onClick finds the row from the position tag
                    // set during binding.
                    holder.itemView.setOnClickListener(this);
                    return holder;
                }
            }
        }

        return null;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        onItemClick(mGroupieItems.get(position), v);
    }

    @Override
    public void onItemClick(@NonNull final Item item, @NonNull final View view) {
        // This is the position within the basic items, not the adapter position.
        int pos = (int) view.getTag();
        if (mItemClickListener != null) {
            if (item instanceof InstGradeFooterContainer) {
                //click row item view in footer container, switch to edit mode
                mItemClickListener.switchToEditModeFromClickItem();
            } else if (item instanceof InstGradeHeaderItem) {
                // In edit mode the course id is reported first, and then the card's hidden flag is
                // flipped locally.
                if (mIsEdit) {
                    CourseCard courseCard = ((InstGradeHeaderItem) item).getCourseCard();
                    //to get courseId from item
                    mItemClickListener.onGradesItemClick(courseCard.getCourseId());
                    //update the course card's hidden state
                    courseCard.setHidden(!courseCard.isHidden());
                    // Header rows come before the basic items, so the tag is offset. With one
                    // header and pos 2, adapter position 3 is refreshed.
                    notifyItemChanged(getHeaderCount() + pos);
                } else {
                    CourseCard courseCard = ((InstGradeHeaderItem) item).getCourseCard();
                    // An Ultra course with a responsive URL opens the file view with no content
                    // attribute and isUltra false; any other course opens course assessments.
                    if (CommonUtil.isUltra(courseCard.getCourseId()) && courseCard.getRwdUrl() != null) {
                        mItemClickListener.startRwdFileViewComponent(courseCard, courseCard.getRwdUrl(), null, false);
                    } else {
                        mItemClickListener.startCourseAssessments(courseCard.getCourseId(),
                                courseCard.getTitle(),
                                courseCard.isOrganization());
                    }
                }

            } else if (item instanceof CourseAssessmentsCompositeListContentItem) {
                CourseAssessmentsCompositeListContentItem gradableItem =
                        (CourseAssessmentsCompositeListContentItem) item;
                GradableContent gradableContent = gradableItem.getGradableContent();
                ContentAttribute contentAttribute = gradableContent.getContentAttribute();
                // A supported column opens the assessment overview using its column id and title,
                // and an unsupported one shows the web-only dialog. Any other gradable type does
                // nothing.
                if (gradableContent.getGradableType() == GradableContent.GradableType.SUPPORTED) {
                    mItemClickListener.startAssessmentOverview(gradableItem.getCourseId(),
                            gradableContent.getColumnId(),
                            contentAttribute.getTitle(), gradableItem.isOrganization());
                } else if (gradableContent.getGradableType() == GradableContent.GradableType.UNSUPPORTED) {
                    mItemClickListener.startWebOnlyDialog();
                }
            } else if (item instanceof InstGradeListContentUltraItem) {
                InstGradeListContentUltraItem itemUltra = (InstGradeListContentUltraItem) item;
                CourseCard courseCard = itemUltra.getCourseCard();
                GradableContent gradableContent = itemUltra.getGradableContent();
                ContentAttribute contentAttribute = gradableContent.getContentAttribute();
                // Unlike course-level clicks, this passes the content's own URL and attribute with
                // isUltra true.
                String url = gradableContent.getRwdUrl();
                mItemClickListener.startRwdFileViewComponent(courseCard, url, contentAttribute, true);
            } else if (item instanceof InstGradeFooterItem) {
                CourseCard courseCard = ((InstGradeFooterItem) item).getCourseCard();
                // Same routing as a header click outside edit mode.
                if (CommonUtil.isUltra(courseCard.getCourseId()) && courseCard.getRwdUrl() != null) {
                    mItemClickListener.startRwdFileViewComponent(courseCard, courseCard.getRwdUrl(), null, false);
                } else {
                    mItemClickListener.startCourseAssessments(courseCard.getCourseId(), courseCard.getTitle(),
                            courseCard.isOrganization());
                }
            }
        }
    }

    public void refreshCourseCardList(Term term, boolean isNeedEmpty) {
        mTerm = term;
        if (mIsEdit) {
            // The edit-mode builder does not receive isNeedEmpty, but the empty check below still
            // applies to its result.
            mGroupieItems = InstGradeUtil.createEditGroupList(term.getCards());
        } else {
            mGroupieItems = InstGradeUtil.createGroupList(term.getCards(), isNeedEmpty);
        }

        // For example, a term with no cards and isNeedEmpty true ends with a single empty row.
        // showEmptyPage sends its own notify, which is why this returns early.
        if (isNeedEmpty && CollectionUtil.isEmpty(mGroupieItems)) {
            showEmptyPage();
            return;
        }

        notifyDataSetChanged();
    }

    public void setItemClickListener(OnGradesItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void showEmptyPage() {
        // Clears the list in place, so the empty row replaces all current rows.
        mGroupieItems.clear();
        mGroupieItems.add(new InstGradeEmptyItem());
        notifyDataSetChanged();
    }

    //initialize the skeleton item
    public void updateSkeletonLoading(boolean isEdit) {
        // Skeleton rows are added after any existing rows rather than replacing them: one in edit
        // mode, five otherwise.
        int size = isEdit ? 1 : 5;
        for (int i = 0; i < size; i++) {
            mGroupieItems.add(new InstGradeSkeletonItem());
        }

        notifyDataSetChanged();
    }
}
