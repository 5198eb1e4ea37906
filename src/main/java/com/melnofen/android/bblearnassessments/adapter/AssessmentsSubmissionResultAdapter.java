/*
 * Feeds an Android list with one assignment's rows in a fixed order: the teacher's attachments
 * first, then a single divider row, then the student's submission blocks. getItemViewType sorts
 * each position into a divider, a controller view or one of the question-item types, and getView
 * uses that number to build a new view or refresh a recycled one of the same kind. Every count and
 * position is recomputed from the assignment passed to dataUpdate, so no index state is cached.
 * The editable and teacherContentValid flags only change how rows look the next time they are
 * bound. An optional callback sees each view getView returns.
 */
package com.melnofen.android.bblearnassessments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.util.AssessmentsConstantEnum;
import com.melnofen.android.bblearnassessments.view.AssessmentsAttachmentItemControllerView;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionBaseView;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionBaseView$AssignmentQuestionItemType;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionOtherView;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionPhotoView;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionTextView;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionVideoView;
import com.melnofen.android.bblearnassessments.view.AssessmentsTextOrFileAttachmentView;
import com.melnofen.android.bbstudentshared.util.DocumentType;
import com.melnofen.mobile.models.student.outline.bean.AssignmentQuestionBean;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBlockBean;

public class AssessmentsSubmissionResultAdapter extends BaseAdapter {
    /**
     * The assignment whose attachments and submission blocks make up every row; null gives an
     * empty list with no divider.
     */
    private AssignmentQuestionBean assignment;
    /**
     * Optional listener told about each view getView hands back; when null the call is skipped.
     */
    private AssessmentsSubmissionResultAdapter$AssignmentSubmissionViewUpdateCallback viewUpdateCallback;
    private Context context;

    /**
     * Starts true; when false, student rows are built read-only and the divider row shows the
     * submission header instead of the empty placeholder.
     */
    private boolean editable = true;
    /**
     * Read only when drawing the divider row, where it keeps the dashed divider visible even when
     * there are no teacher attachments.
     */
    private boolean teacherContentValid;

    public AssessmentsSubmissionResultAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // For example, 2 attachments + 1 divider + 3 blocks = 6 rows; with no assignment all three
        // terms are 0.
        return getStudentItemCount() + getTeacherAttachmentCount() + getConstantDividerCount();
    }

    /**
     * Get item count of student uploaded submissions of an assignment.
     *
     * @return The count value of student's submissions.
     */
    public int getStudentItemCount() {
        // Counts only the student's blocks; an assignment with no blocks gives 0.
        return hasSubmissionBlocks() ? assignment.getSubmissionBlocks().size() : 0;
    }
    
    public int getConstantDividerCount() {
        // One divider row exists whenever an assignment is set, even one with no attachments and
        // no blocks, so such an assignment still shows one row.
        return hasData() ? 1 : 0;
    }

    /**
     * Get item count of teacher uploaded attachments.
     *
     * @return The count value of teacher's attachments.
     */
    public int getTeacherAttachmentCount() {
        // Counts only the teacher's attachments; an assignment with none gives 0.
        return hasAttachments() ? assignment.getAttachments().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With 2 attachments and 3 blocks, positions 0 and 1 index the attachment list directly, 2
        // is the divider and yields null, and position 4 maps to block index 4 - 1 - 2 = 1.
        if (isTeacherAttachmentPosition(position)) {
            return assignment.getAttachments().get(position);
        } else if (!isDividerPosition(position)) {
            return assignment.getSubmissionBlocks()
                             .get(position - getConstantDividerCount() - getTeacherAttachmentCount());
        }

        return null;
    }

    /**
     * Check position is a position of a teacher uploaded attachment item.
     *
     * @param position The position in the list adapter.
     *
     * @return Whether the position is valid for an attachment item.
     */
    private boolean isTeacherAttachmentPosition(int position) {
        // Teacher attachments always occupy the first rows, from 0 up to their count.
        return hasAttachments() && position >= 0 && position < getTeacherAttachmentCount();
    }

    /**
     * Check position is a position of a student uploaded submission block item.
     *
     * @param position The position in the list adapter.
     *
     * @return Whether the position is valid for a submission block item.
     */
    private boolean isSubmissionBlockPosition(int position) {
        // Blocks start right after the attachments and the divider and run to the end of the list.
        return hasSubmissionBlocks()&&position >= getConstantDividerCount() + getTeacherAttachmentCount()&&position < getCount();
    }

    /**
     * Check position is a position of divider.
     *
     * @param position The position in the list adapter.
     *
     * @return Whether the position is valid for a divider item.
     */
    private boolean isDividerPosition(int position) {
        // With an assignment set, the divider sits at the position equal to the attachment count,
        // for example 0 when there are no attachments.
        return hasData() && position >= getTeacherAttachmentCount() && position < getConstantDividerCount() + getTeacherAttachmentCount();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    private boolean hasData() {
        // Only the assignment's presence matters here; empty lists still count as data and still
        // produce the divider.
        return assignment != null;
    }

    /**
     * Check whether there are submission blocks.
     *
     * @return Whether exist of submission blocks.
     */
    private boolean hasSubmissionBlocks() {
        // Guards against a null assignment before asking for its blocks, so the counting methods
        // can be called before dataUpdate.
        return assignment != null && CollectionUtil.isNotEmpty(assignment.getSubmissionBlocks());
    }

    /**
     * Check whether there are teacher uploaded attachments.
     *
     * @return Whether exist of attachments.
     */
    private boolean hasAttachments() {
        // Same null guard as for blocks, applied to the teacher's attachments.
        return assignment != null && CollectionUtil.isNotEmpty(assignment.getAttachments());
    }

    /**
     * Nothing is refreshed here; the new value applies when the divider row is next bound.
     */
    public void setTeacherContentValid(boolean teacherContentValid) {
        this.teacherContentValid = teacherContentValid;
    }

    /**
     * Update the divider container view when data updated. The container view contains full
     * divider, header of editing submissions, placeholder view of empty screen when no
     * submission uploaded.
     *
     * @param convertView Recycled container view to update, or null to inflate a new one.
     *
     * @return Updated view root of the divider container view.
     */
    private View updateDividerContainer(View convertView) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reuses the recycled container when one is given; otherwise it inflates a new one without
        // attaching it to a parent.
        ViewGroup containerGroup = (ViewGroup)(convertView == null ? inflater.inflate(R.layout.assessments_view_divider_container, null, false) : convertView);

        //update view
        View dashDivider = containerGroup.findViewById(R.id.assignment_view_dash_divider);
        View submissionHeader = containerGroup.findViewById(R.id.test_assignment_submission_header_container);
        ViewGroup submissionEmptyContainer = (ViewGroup) containerGroup.findViewById(R.id.assignment_view_submission_empty_container);

        // The dashed line separating teacher content from the student area shows only when there
        // is teacher content of some kind.
        if (teacherContentValid || hasAttachments()) {
            dashDivider.setVisibility(View.VISIBLE);
        } else {
            dashDivider.setVisibility(View.GONE);
        }

        // A recycled container may still hold the child from its previous state, so each branch
        // removes the view that does not belong and adds the one that does only if it is missing,
        // which keeps it from being added twice.
        if (!hasSubmissionBlocks() && isEditable()) {
            // Empty View
            if (submissionHeader != null) {
                containerGroup.removeView(submissionHeader);
            }

            if (submissionEmptyContainer == null) {
                // The placeholder is built in code: the inflated empty layout gets a full-width
                // text-or-file picker, pushed down by a top margin taken from a dimension
                // resource.
                submissionEmptyContainer = (ViewGroup) inflater.inflate(R.layout.assessments_view_submission_empty, null, false);
                AssessmentsTextOrFileAttachmentView textOrFileAttachmentView = new AssessmentsTextOrFileAttachmentView(context);
                LinearLayout.LayoutParams itemAttachmentLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int marginTop = context.getResources().getDimensionPixelSize(R.dimen.assignment_submission_empty_file_picker_margin_top);
                itemAttachmentLP.topMargin = marginTop;
                textOrFileAttachmentView.setLayoutParams(itemAttachmentLP);
                submissionEmptyContainer.addView(textOrFileAttachmentView);
                containerGroup.addView(submissionEmptyContainer);
            }
        } else {
            // Submission header view
            if (submissionHeader == null) {
                submissionHeader = inflater.inflate(R.layout.assessments_view_submission_header, null, false);
                containerGroup.addView(submissionHeader);
            }

            if (submissionEmptyContainer != null) {
                containerGroup.removeView(submissionEmptyContainer);
            }
        }

        // The same container object is returned whether it was recycled or newly inflated.
        return containerGroup;
    }

    private View getQuestionView(View convertView, Object attachment, AssessmentsQuestionBaseView$AssignmentQuestionItemType itemType) {
        // Teacher files are always read-only, whatever the adapter's editable flag says.
        boolean editable = isEditable() && (itemType != AssessmentsQuestionBaseView$AssignmentQuestionItemType.FILE_FROM_TEACHER);

        // A new view is made only when there is no recycled one. A recycled view is cast to the
        // question base class and refreshed in place; this works because each item type has its
        // own view-type number and the list recycles views only within one type.
        if (convertView == null) {
            switch (itemType) {
                case TEXT:
                    convertView = new AssessmentsQuestionTextView(context, attachment, editable);
                    break;
                case FILE_PHOTO:
                    convertView = new AssessmentsQuestionPhotoView(context, attachment, editable);
                    break;
                case FILE_VIDEO:
                    convertView = new AssessmentsQuestionVideoView(context, attachment, editable);
                    break;
                case FILE_OTHERS:
                // Teacher files share the generic file view with other non-photo, non-video files;
                // only the editable flag differs.
                case FILE_FROM_TEACHER:
                    convertView = new AssessmentsQuestionOtherView(context, attachment, editable);
                    break;
                default:
                    // All the itemType should be handled.
                    convertView = null;
                    Logr.error("attachment type is unknown");
                    break;
            }
        } else {
            ((AssessmentsQuestionBaseView)convertView).updateView(attachment, editable);
        }

        // Null when the item type falls to the default branch and there was no recycled view.
        return convertView;
    }

    private View createControllerView(View convertView) {
        if (convertView == null) {
            // New controller views start expanded; a recycled one is returned unchanged.
            convertView = new AssessmentsAttachmentItemControllerView(context);
            ((AssessmentsAttachmentItemControllerView) convertView).setExpandedStatus(true);
        }

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type number decides the branch: 0 is the divider, 1 the controller, and 2 or more a
        // question view.
        int viewType = getItemViewType(position);

        View itemView;

        if (viewType == AssessmentsSubmissionResultAdapter$AssignmentsSubmissionItemViewType.CONSTANT_DIVIDER.ordinal()) {
            itemView = updateDividerContainer(convertView);
        } else if (viewType == AssessmentsSubmissionResultAdapter$AssignmentsSubmissionItemViewType.ASSESSMENT_CONTROL_VIEW.ordinal()) {
            itemView = createControllerView(convertView);
        } else {
            // Subtracting ASSIGNMENT_QUESTION_VIEW's ordinal (2) turns the type back into an
            // item-type index, for example type 5 gives values()[3]; this reverses the sums made
            // in getItemViewType.
            AssessmentsQuestionBaseView$AssignmentQuestionItemType attachmentType = AssessmentsQuestionBaseView$AssignmentQuestionItemType.values()[viewType - AssessmentsSubmissionResultAdapter$AssignmentsSubmissionItemViewType.ASSIGNMENT_QUESTION_VIEW.ordinal()];

            Object attachment = null;

            // Teacher rows pass the AttachmentBean itself, while student rows pass a value taken
            // from their block.
            if (isTeacherAttachmentPosition(position)) {
                attachment = (AttachmentBean) getItem(position);
            } else if (isSubmissionBlockPosition(position)) {
                SubmissionBlockBean block = (SubmissionBlockBean) getItem(position);
                // TEXT items receive the block's text and every file kind receives its attachment.
                attachment = attachmentType == AssessmentsQuestionBaseView$AssignmentQuestionItemType.TEXT
                                ? block.getText() : block.getAttachment();
            } else {
                // In this case the attachment stays null and the question view is still built with
                // null.
                Logr.error("item type is invalid when generate view !!!");
            }
            
            itemView = getQuestionView(convertView, attachment, attachmentType);
        }

        // Runs after every build or refresh, divider and controller rows included, with the
        // adapter position.
        if (viewUpdateCallback != null) {
            viewUpdateCallback.onAssignmentSubmissionViewUpdated(itemView, position);
        }

        return itemView;
    }

    @Override
    public int getViewTypeCount() {
        // Three row kinds plus N question item types, minus one because ASSIGNMENT_QUESTION_VIEW
        // stands for the N question types rather than a type of its own; the resulting N + 2
        // covers the numbers 0 to N + 1.
        return AssessmentsSubmissionResultAdapter$AssignmentsSubmissionItemViewType.values().length
                + AssessmentsQuestionBaseView$AssignmentQuestionItemType.values().length - 1;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType;

        // A question type is ASSIGNMENT_QUESTION_VIEW's ordinal plus the item type's ordinal, so
        // it is never below 2 and cannot collide with the divider or controller numbers.
        if (isTeacherAttachmentPosition(position)) {
            itemType = AssessmentsSubmissionResultAdapter$AssignmentsSubmissionItemViewType.ASSIGNMENT_QUESTION_VIEW.ordinal()
                            + AssessmentsQuestionBaseView$AssignmentQuestionItemType.FILE_FROM_TEACHER.ordinal();
        } else if (isSubmissionBlockPosition(position)) {
            SubmissionBlockBean block = (SubmissionBlockBean)getItem(position);
            // The raw int is used as an index into SubmissionBlockType, so its numbering must
            // match that enum's declaration order.
            int type = block.getType();
            AssessmentsConstantEnum.SubmissionBlockType blockType;

            // Negative values also throw here and take the same fallback.
            try {
                // Out-of-range block types are logged and shown as files
                blockType = AssessmentsConstantEnum.SubmissionBlockType.values()[type];
            } catch (ArrayIndexOutOfBoundsException abe) {
                Logr.error("Invalid submission block type !!!");

                return AssessmentsSubmissionResultAdapter$AssignmentsSubmissionItemViewType.ASSIGNMENT_QUESTION_VIEW.ordinal()
                            + AssessmentsQuestionBaseView$AssignmentQuestionItemType.FILE_OTHERS.ordinal();
            }

            switch (blockType) {
                case TEXT:
                    itemType = AssessmentsSubmissionResultAdapter$AssignmentsSubmissionItemViewType.ASSIGNMENT_QUESTION_VIEW.ordinal()
                                + AssessmentsQuestionBaseView$AssignmentQuestionItemType.TEXT.ordinal();
                    break;
                case ATTACHMENT:
                    // Attachment blocks are split by document type into photo, video, and a
                    // generic file view for anything else.
                    DocumentType docType = DocumentType.getDocumentType(block.getAttachment());

                    switch (docType) {
                        case PHOTO:
                            itemType = AssessmentsSubmissionResultAdapter$AssignmentsSubmissionItemViewType.ASSIGNMENT_QUESTION_VIEW.ordinal()
                                        + AssessmentsQuestionBaseView$AssignmentQuestionItemType.FILE_PHOTO.ordinal();
                            break;
                        case VIDEO:
                            itemType = AssessmentsSubmissionResultAdapter$AssignmentsSubmissionItemViewType.ASSIGNMENT_QUESTION_VIEW.ordinal()
                                        + AssessmentsQuestionBaseView$AssignmentQuestionItemType.FILE_VIDEO.ordinal();
                            break;
                        default:
                            itemType = AssessmentsSubmissionResultAdapter$AssignmentsSubmissionItemViewType.ASSIGNMENT_QUESTION_VIEW.ordinal()
                                        + AssessmentsQuestionBaseView$AssignmentQuestionItemType.FILE_OTHERS.ordinal();
                            break;
                    }
                    break;
                case EMPTY:
                    // EMPTY blocks become the controller row rather than a question view.
                    itemType = AssessmentsSubmissionResultAdapter$AssignmentsSubmissionItemViewType.ASSESSMENT_CONTROL_VIEW.ordinal();
                    break;
                default:
                    // Any other block type is handled as a file.
                    itemType = AssessmentsSubmissionResultAdapter$AssignmentsSubmissionItemViewType.ASSIGNMENT_QUESTION_VIEW.ordinal()
                                + AssessmentsQuestionBaseView$AssignmentQuestionItemType.FILE_OTHERS.ordinal();

                    break;
            }
        } else {
            // Reached for the divider position and for any position outside the list.
            itemType = AssessmentsSubmissionResultAdapter$AssignmentsSubmissionItemViewType.CONSTANT_DIVIDER.ordinal();
        }

        return itemType;
    }

    /**
     * Replacing the assignment changes every count and position at once; notifyDataSetChanged
     * makes the list rebind all rows.
     */
    public void dataUpdate(AssignmentQuestionBean assignment) {
        this.assignment = assignment;
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Nothing is refreshed here; the new value applies when rows are next bound, for example after
     * dataUpdate.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setAssignmentSubmissionViewUpdateCallback(AssessmentsSubmissionResultAdapter$AssignmentSubmissionViewUpdateCallback callback) {
        this.viewUpdateCallback = callback;
    }
}
