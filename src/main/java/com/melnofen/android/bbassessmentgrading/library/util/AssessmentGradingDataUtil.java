/*
 * Flattens one AssessmentGrading into the ordered list of sections to display: an instruction
 * title and instruction, a response section with the submission's blocks, and an attachment title
 * followed by one section per attachment. Each group is added only when its source data is
 * non-empty, and the response and attachment groups also need a non-null submission, so the result
 * can be empty. Titles come from string resources through the application instance.
 */
package com.melnofen.android.bbassessmentgrading.library.util;

import android.text.TextUtils;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGrading;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionAttachment;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionBlock;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionInfo;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class AssessmentGradingDataUtil {

    /**
     * Builds the section list in the order: instruction title, instruction, response, attachment title, attachments.
     */
    public static List<AssessmentGradingAssignmentSection> convertAssessmentGradingToAssignmentSections(AssessmentGrading assessmentGrading) {
        List<AssessmentGradingAssignmentSection> assessmentGradingSectionList = new ArrayList<>();

        // Add instruction part if it is not empty
        if (!TextUtils.isEmpty(assessmentGrading.getInstruction())) {
            // Title
            AssessmentGradingAssignmentSection titleSection = new AssessmentGradingAssignmentSection();
            titleSection.setSectionType(AssessmentGradingAssignmentSection.SectionType.TITLE);
            titleSection.setTitle(BbAppKitApplication.getInstance().getResources().getString(R.string.assessment_grading_content_instruction_title));
            assessmentGradingSectionList.add(titleSection);
            // Section
            AssessmentGradingAssignmentSection instructionSection = new AssessmentGradingAssignmentSection();
            instructionSection.setSectionType(AssessmentGradingAssignmentSection.SectionType.INSTRUCTION);
            instructionSection.setInstruction(assessmentGrading.getInstruction());
            assessmentGradingSectionList.add(instructionSection);
        }

        // Filled with what clone() returns for each block, so the response section gets its own
        // list rather than the submission's block list.
        List<SubmissionBlock> submissionBlockList = new ArrayList<>();
        SubmissionInfo submission = assessmentGrading.getSubmission();
        if (submission != null) {
            // The block list is iterated directly, so a non-null submission must return a non-null
            // list here.
            for (SubmissionBlock submissionBlock : submission.getBlocks()) {
                submissionBlockList.add(submissionBlock.clone());
            }

            // Add response part if it is not empty
            if (!CollectionUtil.isEmpty(submissionBlockList)) {
                AssessmentGradingAssignmentSection assignmentSection = new AssessmentGradingAssignmentSection();
                // Keeps the submit date only when a due date below Long.MAX_VALUE exists and the
                // submit date is later than it; every other case yields Long.MAX_VALUE. Example:
                // due 1000, submitted 1500 gives 1500; submitted 900 or 1000 gives Long.MAX_VALUE;
                // no due date gives Long.MAX_VALUE.
                long currentSubmissionDate = assessmentGrading.getDueDate() == null || assessmentGrading.getDueDate() >= Long.MAX_VALUE ? Long.MAX_VALUE :
                        submission.getSubmitDate() > assessmentGrading.getDueDate() ? submission.getSubmitDate() : Long.MAX_VALUE;
                assignmentSection.setSubmitDate(currentSubmissionDate);
                assignmentSection.setSectionType(AssessmentGradingAssignmentSection.SectionType.RESPONSE);
                assignmentSection.setContentAttribute(assessmentGrading.getContentAttribute());
                assignmentSection.setResponseList(submissionBlockList);
                assessmentGradingSectionList.add(assignmentSection);
            }

            // Add attachment part if it is not empty
            List<SubmissionAttachment> attachmentList = submission.getAttachments();
            if (!CollectionUtil.isEmpty(attachmentList)) {
                // Title
                AssessmentGradingAssignmentSection titleSection = new AssessmentGradingAssignmentSection();
                titleSection.setSectionType(AssessmentGradingAssignmentSection.SectionType.TITLE);
                titleSection.setTitle(BbAppKitApplication.getInstance().getResources().getString(R.string.assessment_grading_content_uploaded_content_title));
                assessmentGradingSectionList.add(titleSection);
                // Section
                for (int i = 0; i < attachmentList.size(); i++) {
                    SubmissionAttachment attachment = attachmentList.get(i);
                    AssessmentGradingAssignmentSection attachmentSection = new AssessmentGradingAssignmentSection();
                    // The index is the attachment's position in the submission's list, counted
                    // from 0, not its position in the section list.
                    attachmentSection.setAttachmentIndex(i);
                    attachmentSection.setSectionType(AssessmentGradingAssignmentSection.SectionType.ATTACHMENT);
                    attachmentSection.setAttachment(attachment);
                    assessmentGradingSectionList.add(attachmentSection);
                }
            }
        }
        // A new list is built on every call; with no instruction and no submission it is empty.
        return assessmentGradingSectionList;
    }
}
