/*
 * Fills a vertical RecyclerView with the sections of one submission, turning each section's type
 * into one of four view types and building a matching view and holder. View type ids are enum
 * ordinals: getBasicItemViewType produces them and onCreateBasicItemViewHolder turns them back
 * into constants, so the two switches must stay in step. Holders receive itemClickSubject for
 * section clicks, and response views receive responseSubject; the caller supplies both. setData
 * replaces the list and triggers a full rebind.
 */
package com.melnofen.android.bbassessmentgrading.library.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentAttachmentView;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentInstructionView;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentResponseView;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentTitleView;
import com.melnofen.android.bbassessmentgrading.library.view.holder.AssessmentGradingContentAttachmentViewHolder;
import com.melnofen.android.bbassessmentgrading.library.view.holder.AssessmentGradingContentInstructionViewHolder;
import com.melnofen.android.bbassessmentgrading.library.view.holder.AssessmentGradingContentResponseViewHolder;
import com.melnofen.android.bbassessmentgrading.library.view.holder.AssessmentGradingContentTitleViewHolder;
import com.melnofen.android.bbassessmentgrading.library.view.holder.AssessmentGradingContentViewHolderBase;
import com.melnofen.android.feature.vertical.adapter.VerticalRecyclerViewBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class AssessmentGradingRecycleAdapter extends VerticalRecyclerViewBaseAdapter
{
    /**
     * The ordinals serve as the view type ids passed to RecyclerView; a section type without its
     * own case is shown with the ITEM_TITLE view.
     */
    public enum AssessmentGradingViewType
    {
        ITEM_TITLE,
        INSTRUCTION,
        RESPONSE,
        ATTACHMENT
    }

    /**
     * This is null until setData first runs, and the item count treats null as empty; after that
     * the adapter keeps the same list and refills it.
     */
    public ArrayList<AssessmentGradingAssignmentSection> items;

    /**
     * Created holders get this as their click listener, so emissions are the clicked sections.
     */
    public final PublishSubject<AssessmentGradingAssignmentSection> itemClickSubject;

    /**
     * Only response views are given this subject.
     */
    public final PublishSubject<String> responseSubject;

    public AssessmentGradingRecycleAdapter( PublishSubject<AssessmentGradingAssignmentSection> itemClickSubject,
                                            PublishSubject<String> responseSubject )
    {
        this.itemClickSubject = itemClickSubject;
        this.responseSubject = responseSubject;
    }

    @Override
    public int getBasicItemCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getBasicItemViewType( int groupOffset )
    {
        // Any section type other than INSTRUCTION, RESPONSE or ATTACHMENT uses the ITEM_TITLE
        // layout.
        switch( items.get( groupOffset ).getSectionType() )
        {
            case INSTRUCTION:
                return AssessmentGradingViewType.INSTRUCTION.ordinal();

            case RESPONSE:
                return AssessmentGradingViewType.RESPONSE.ordinal();

            case ATTACHMENT:
                return AssessmentGradingViewType.ATTACHMENT.ordinal();

            default:
                return AssessmentGradingViewType.ITEM_TITLE.ordinal();
        }
    }

    @Override
    public void onBindBasicItemViewHolder( RecyclerView.ViewHolder holder, int groupOffset )
    {
        // The base holder type is checked first; an attachment holder is bound through its own
        // setData only when it is not a base holder.
        if( holder instanceof AssessmentGradingContentViewHolderBase )
        {
            ( (AssessmentGradingContentViewHolderBase) holder ).setData( items.get( groupOffset ) );
        }
        else if( holder instanceof AssessmentGradingContentAttachmentViewHolder )
        {
            ( (AssessmentGradingContentAttachmentViewHolder) holder ).setData( items.get( groupOffset ) );
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder( ViewGroup parent, int viewType )
    {
        // viewType must be an ordinal returned by getBasicItemViewType; indexing values() throws
        // for anything outside 0 to 3.
        AssessmentGradingViewType viewType1 = AssessmentGradingViewType.values()[viewType];
        RecyclerView.ViewHolder holder;
        switch( viewType1 )
        {
            case ITEM_TITLE:
                holder =
                    new AssessmentGradingContentTitleViewHolder(
                        new AssessmentGradingContentTitleView( parent.getContext() ) );

                break;

            case INSTRUCTION:
                holder =
                    new AssessmentGradingContentInstructionViewHolder(
                        new AssessmentGradingContentInstructionView( parent.getContext() ) );

                break;

            case RESPONSE:
                holder =
                    new AssessmentGradingContentResponseViewHolder(
                        new AssessmentGradingContentResponseView( parent.getContext(), responseSubject ) );

                break;

            case ATTACHMENT:
                holder =
                    new AssessmentGradingContentAttachmentViewHolder(
                        new AssessmentGradingContentAttachmentView( parent.getContext() ) );

                break;

            default:
                holder =
                    new AssessmentGradingContentTitleViewHolder(
                        new AssessmentGradingContentTitleView( parent.getContext() ) );

                break;
        }

        // Listener wiring follows the same dispatch as binding, base holder first and attachment
        // holder second, so each new holder of either kind gets itemClickSubject.
        if( holder instanceof AssessmentGradingContentViewHolderBase )
        {
            ( (AssessmentGradingContentViewHolderBase) holder ).setOnItemClickListener( itemClickSubject );
        }
        else if( holder instanceof AssessmentGradingContentAttachmentViewHolder )
        {
            ( (AssessmentGradingContentAttachmentViewHolder) holder ).setOnItemClickListener( itemClickSubject );
        }

        return holder;
    }

    public void setData( List<AssessmentGradingAssignmentSection> assignmentSections )
    {
        // The list is created lazily so the adapter owns a list separate from the caller's;
        // because it is cleared and refilled, later structural changes to the passed list do not
        // show up here.
        if( items == null )
        {
            items = new ArrayList<>();
        }

        items.clear();
        items.addAll( assignmentSections );

        // This is a full refresh with no per-item change events.
        notifyDataSetChanged();
    }
}
