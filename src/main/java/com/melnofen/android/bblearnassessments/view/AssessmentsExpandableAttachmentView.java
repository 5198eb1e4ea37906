/*
 * Shows an attachment summary row for a list of attachments. With exactly one attachment the row
 * shows that item's icon and title, hides the expander and opens the item on a row tap. With any
 * other count it shows a multi-file icon and a plural count, and builds a vertical list of item
 * rows that stays hidden until the expander is tapped. Toggling scales the list vertically over
 * 150 ms. Opening an attachment turns it into a document bean, lets the argument delegate edit the
 * bundle, and pushes a content viewer layer. The static accessors let the listener classes reach
 * private state and methods.
 */
package com.melnofen.android.bblearnassessments.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.content.fragment.ContentViewerFragment;
import com.melnofen.android.bbstudentshared.content.util.DocumentUtil;
import com.melnofen.android.bbstudentshared.util.BbAttachmentUtil;
import com.melnofen.android.bbstudentshared.util.BbDocumentIconUtil;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;
import com.melnofen.mobile.models.student.outline.bean.DocumentBean;

import java.util.ArrayList;

import unnamed.AttachmentItemClickListener;
import unnamed.CollapseAnimationListener;
import unnamed.ExpanderClickListener;
import unnamed.SingleAttachmentClickListener;

public class AssessmentsExpandableAttachmentView
        extends LinearLayout
{
    protected ImageView mAttachmentsExpanderArrow;
    protected TextView mAttachmentsExpanderText;
    protected View mAttachmentsExpanderView;
    private ArrayList<AttachmentBean> attachments;
    private AssessmentsExpandableAttachmentView$AssessmentsContentViewerArgumentDelegate argumentDelegate;
    private LinearLayout attachmentsContainer;
    private ViewGroup rootView;
    /**
     * Replaced with a new fragment on each attachment opened.
     */
    private ContentViewerFragment viewerFragment = null;
    private LayoutInflater inflater;
    /**
     * Starts collapsed; the expander text, container visibility and arrow all begin from this
     * value.
     */
    private boolean expanded = false;
    private Context context;

    // Accessors used by the click and animation listeners.
    public static ArrayList getAttachments(AssessmentsExpandableAttachmentView view){
        return view.attachments;
    }

    public static void showAttachment(AssessmentsExpandableAttachmentView view, AttachmentBean attachment){
        view.openAttachmentViewer(attachment);
    }

    public static void toggleAttachments(AssessmentsExpandableAttachmentView view){
        view.toggleExpanded();
    }

    public static LinearLayout getAttachmentsContainer(AssessmentsExpandableAttachmentView view){
        return view.attachmentsContainer;
    }

    public AssessmentsExpandableAttachmentView(Context context, ArrayList<AttachmentBean> attachments){
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's layout_* attributes are not applied.
        this.rootView = ((ViewGroup)this.inflater.inflate(R.layout.assessments_detail_and_information_attribute_attachment_layout, null));
        // Must be set before initViews, which reads the list to build the rows.
        this.attachments = attachments;
        initViews();
        addView(this.rootView);
    }

    private void initViews(){
        mAttachmentsExpanderView = rootView.findViewById(R.id.assessments_details_information_attribute_attachment_show_hide_toggle);
        ImageView mAssessmentDetailsAttachmentsIcon = (ImageView)this.rootView.findViewById(R.id.assessments_details_information_attribute_attachment_icon);
        TextView mAssessmentDetailsAttachmentsTextCount = (TextView)this.rootView.findViewById(R.id.assessments_details_information_attribute_attachment_title);
        this.mAttachmentsExpanderText = ((TextView)this.mAttachmentsExpanderView.findViewById(R.id.assessments_details_information_attribute_attachment_expander_text));
        this.mAttachmentsExpanderArrow = ((ImageView)this.mAttachmentsExpanderView.findViewById(R.id.assessments_details_information_attribute_attachment_expander_arrow));
        this.attachmentsContainer = new LinearLayout(this.context);
        this.attachmentsContainer.setOrientation(LinearLayout.VERTICAL);
        this.attachmentsContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.mAttachmentsExpanderText.setText(this.context.getString(getExpanderTextResId(this.expanded)));

        // Row index; it matches the list index because rows are added in list order.
        int j = 0;
        // Only a size of exactly one takes the single path; an empty list goes to the other branch
        // and shows a zero count with no rows.
        if (attachments.size() == 1){
            mAssessmentDetailsAttachmentsIcon.setImageResource(BbDocumentIconUtil.getDocumentIconResIdByDocumentType(attachments.get(0).getDocumentType()));
            mAssessmentDetailsAttachmentsTextCount.setText(BbAttachmentUtil.getAttachmentTitle(attachments.get(0)));
            // The container is created but never added to the layout on this path, and the
            // expander that toggles it stays hidden.
            mAttachmentsExpanderView.setVisibility(View.GONE);
            rootView.setOnClickListener(new SingleAttachmentClickListener(this));
        }
        else{
            mAssessmentDetailsAttachmentsIcon.setImageResource(R.drawable.shared_course_object_document_multiple);
            // The count chooses the plural form and fills the format; for example 3 attachments
            // choose the form for 3 and show 3.
            mAssessmentDetailsAttachmentsTextCount.setText(context.getResources().getQuantityString(R.plurals.assessments_overview_files_attached, attachments.size(), Integer.valueOf(attachments.size())));
            mAttachmentsExpanderView.setVisibility(View.VISIBLE);
            mAttachmentsExpanderView.setOnClickListener(new ExpanderClickListener(this));
            while(j < attachments.size()){
                View itemView = inflater.inflate(R.layout.assessments_detail_and_information_attribute_expanded_attachment, null);
                ImageView itemIcon = (ImageView)itemView.findViewById(R.id.assessments_details_information_attribute_expanded_attachment_icon);
                TextView itemTitle = (TextView)itemView.findViewById(R.id.assessments_details_information_attribute_expanded_attachment_title);
                itemIcon.setImageResource(BbDocumentIconUtil.getDocumentIconResIdByDocumentType(attachments.get(j).getDocumentType()));
                itemTitle.setText(BbAttachmentUtil.getAttachmentTitle(attachments.get(j)));
                this.attachmentsContainer.addView(itemView);
                // The index tells the listener which attachment in the list this row stands for.
                itemView.setOnClickListener(new AttachmentItemClickListener(this, j));
                j++;
            }
            rootView.addView(attachmentsContainer);
            // Hidden to match the initial collapsed state; the expander reveals it.
            attachmentsContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a fresh viewer fragment from the attachment's document bean and pushes it as a new
     * layer.
     */
    private void openAttachmentViewer(AttachmentBean attachment){
        this.viewerFragment = new ContentViewerFragment();
        Bundle bundle = new Bundle();
        DocumentBean documentBean = DocumentUtil.createDocumentBeanFromAttachment(attachment);

        BundleUtil.saveIntoBundle(bundle, "extra_document_bean", documentBean, documentBean.getClass());

        // A null title is set first so the delegate, called next, can supply a title or change
        // other arguments.
        bundle.putString("EXTRA_TITLE", null);

        if (this.argumentDelegate != null) {
            this.argumentDelegate.updateArguments(bundle);
        }
        this.viewerFragment.setArguments(bundle);
        NavigationActivityBase.getLayerConductor().addLayer(this.viewerFragment);
    }

    private void toggleExpanded(){
        // These views come from initViews; if any is missing the toggle is logged and the state is
        // left unchanged.
        if ((this.attachmentsContainer == null) || (this.mAttachmentsExpanderText == null) || (this.mAttachmentsExpanderArrow == null)){
            Logr.error("Expanded views were not initialized correctly");
            return;
        }

        if (this.expanded == false)
            this.expanded = true;
        else{
            this.expanded = false;
        }

        // Text and arrow are updated right away, before the animation runs.
        this.mAttachmentsExpanderText.setText(this.context.getString(getExpanderTextResId(this.expanded)));
        this.mAttachmentsExpanderArrow.setImageDrawable(this.context.getResources().getDrawable(getExpanderIconResId(this.expanded)));

        long duration = 150L;
        ScaleAnimation scaleAnimation = null;
        if (this.expanded){
            // X stays at full scale and Y grows from 0 to 1 around the default top-left pivot, so
            // the list opens downward.
            scaleAnimation = new ScaleAnimation(1.0F, 1.0F, 0.0F, 1.0F);
            // Made visible before the animation starts so the growth can be seen.
            this.attachmentsContainer.setVisibility(View.VISIBLE);
        }
        else{
            // Y shrinks from 1 to 0; the container is not hidden here, and the end of the
            // animation is left to CollapseAnimationListener, which gets this view.
            scaleAnimation = new ScaleAnimation(1.0F, 1.0F, 1.0F, 0.0F);
            scaleAnimation.setAnimationListener(new CollapseAnimationListener(this));
        }

        scaleAnimation.setDuration(duration);
        // Keeps the final scale after the animation ends, so a collapsed list stays at zero
        // height.
        scaleAnimation.setFillAfter(true);
        this.attachmentsContainer.startAnimation(scaleAnimation);
    }

    /**
     * Text resource for the expander: hide when expanded, show when collapsed.
     */
    public int getExpanderTextResId(boolean expanded){
        if(expanded)
            return R.string.hide;
        else
            return R.string.show;
    }

    /**
     * Arrow drawable chosen the same way as the expander text.
     */
    public int getExpanderIconResId(boolean expanded){
        if(expanded){
            return R.drawable.assessments_attachments_expander_hide;
        } else {
            return R.drawable.assessments_attachments_expander_show;
        }
    }

    /**
     * Read only when an attachment is opened, so it can be set or changed at any time before a
     * tap.
     */
    public void setAssessmentsContentViewerArgumentDelegate(AssessmentsExpandableAttachmentView$AssessmentsContentViewerArgumentDelegate argumentDelegate){
        this.argumentDelegate = argumentDelegate;
    }

}
