/*
 * Turns a Submission into an ordered list of AdapterData rows, each tagged with one of the
 * view-type constants, then creates and fills the matching view for each row.
 * generateViewDataAndType builds the list and records where the question sections start and end.
 * hasTopMargin and hasSubmissionController read those bounds later, so their answers only make
 * sense after a generate call. createView builds a view from its type alone, using shared data
 * from the adapter's submission, while bindView pushes one row's data into that view. The static
 * helpers build rows for newly added text or file blocks.
 */
package com.melnofen.android.submissiondetail.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdapterData;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.data.submissionDetail.EssayQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.FileSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.Section;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.data.submissionDetail.TextSection;
import com.melnofen.android.submissiondetail.util.AssessmentAttachmentUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUtil;
import com.melnofen.android.submissiondetail.view.AssessmentBaseView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockAnnotatedFileView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockBaseView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockHeaderView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockOtherView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockPhotoView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockRubricView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockSimpleHeaderView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockTextView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockVideoView;
import com.melnofen.android.submissiondetail.view.AssessmentGradedHeaderView;
import com.melnofen.android.submissiondetail.view.AssessmentQuestionBaseView;
import com.melnofen.android.submissiondetail.view.AssessmentQuestionEssayShortAnswerView;
import com.melnofen.android.submissiondetail.view.AssessmentQuestionMultiChoiceView;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.FileType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AssessmentSubmissionViewFactory {

    // adapter view types in assessment submission view
    public static final int ASSESSMENT_ITEM_VIEW_TEXT = 1;
    public static final int ASSESSMENT_ITEM_VIEW_FILE_PHOTO = 2;
    public static final int ASSESSMENT_ITEM_VIEW_FILE_VIDEO = 3;
    public static final int ASSESSMENT_ITEM_VIEW_FILE_OTHERS = 4;
    public static final int ASSESSMENT_ITEM_VIEW_CHOICE = 5;
    public static final int ASSESSMENT_ITEM_VIEW_ESSAY = 6;
    public static final int ASSESSMENT_ITEM_VIEW_BLOCK_HEADER = 7;
    public static final int ASSESSMENT_ITEM_VIEW_GRADED_HEADER = 8;
    public static final int ASSESSMENT_ITEM_VIEW_RUBRIC_HEADER = 9;
    public static final int ASSESSMENT_ITEM_VIEW_ASSIGNMENT_DETAILS_HEADER = 10;
    /**
     * Rows of this type carry an Integer index into the annotated item list, not the item itself.
     */
    public static final int ASSESSMENT_ITEM_VIEW_ANNOTATED_FILE = 11;

    /**
     * Position just past the last section row in the generated list; with sectionsStart it bounds
     * the half-open range [sectionsStart, sectionsEnd) of section rows, and both are rewritten on
     * each generate call.
     */
    public int sectionsEnd = 0;
    public int sectionsStart = 0;

    public final AssessmentSubmissionAdapter adapter;
    public final AssessmentSubmissionAdapterPresenter presenter;

    public AssessmentSubmissionViewFactory(AssessmentSubmissionAdapter adapter, AssessmentSubmissionAdapterPresenter presenter){
        this.adapter = adapter;
        this.presenter = presenter;
    }

    /**
     * Picks the cast and the data to pass from the row's view type, so the view must have been
     * made by createView for the same type; a mismatched view or data fails on the casts.
     */
    public void bindView(AssessmentBaseView view, AdapterData adapterData) {
        Object data = adapterData.getData();
        int viewType = adapterData.getViewType();
        AssessmentSubmissionAdapter adapter = this.adapter;
        switch (viewType) {
            case ASSESSMENT_ITEM_VIEW_TEXT:
                // Text rows come either from an added text block or from a section; any other data
                // leaves the text empty.
                String text = "";
                if (data instanceof AdditionalContent.TextAdditionalItem) {
                    text = ((AdditionalContent.TextAdditionalItem)data).getText();
                } else if (data instanceof TextSection) {
                    text = ((TextSection) data).getBody();
                }
                ((AssessmentBlockBaseView)view).updateView(text, adapterData.isEditable());
                break;
            case ASSESSMENT_ITEM_VIEW_FILE_PHOTO:
            case ASSESSMENT_ITEM_VIEW_FILE_VIDEO:
            case ASSESSMENT_ITEM_VIEW_FILE_OTHERS:
                // File rows hold one of three wrappers; unrecognised data leaves the attachment
                // null.
                Attachment fileAttachment =null;
                if (data instanceof AdditionalContent.FileAdditionalItem) {
                    fileAttachment = ((AdditionalContent.FileAdditionalItem)data).getAttachment();
                } else if (data instanceof FileSection) {
                    fileAttachment = ((FileSection) data).getAttachment();
                } else if (data instanceof Attachment) {
                    fileAttachment = (Attachment)data;
                }
                ((AssessmentBlockBaseView)view).updateView(fileAttachment, adapterData.isEditable());
                break;
            case ASSESSMENT_ITEM_VIEW_CHOICE:
            case ASSESSMENT_ITEM_VIEW_ESSAY:
                ((AssessmentQuestionBaseView)view).updateView((QuestionSection)data,
                        adapterData.isEditable(),
                        adapterData.isExpanding(),
                        presenter);
                break;
            case ASSESSMENT_ITEM_VIEW_BLOCK_HEADER:
                ((AssessmentBlockHeaderView)view).updateView(adapter.getSubmission(), adapterData.isEditable());
                break;
            // The graded header is filled once when createView builds it, so binding it does
            // nothing.
            case ASSESSMENT_ITEM_VIEW_GRADED_HEADER:
                break;
            case ASSESSMENT_ITEM_VIEW_RUBRIC_HEADER:
                ((AssessmentBlockRubricView)view).updateView(adapter.getSubmission());
                break;
            case ASSESSMENT_ITEM_VIEW_ASSIGNMENT_DETAILS_HEADER:
                ((AssessmentBlockSimpleHeaderView)view).updateView(R.string.bbassessment_submission_assignment_details_title);
                break;
            case ASSESSMENT_ITEM_VIEW_ANNOTATED_FILE:
                ((AssessmentBlockAnnotatedFileView)view).updateView((Integer) data);
                break;
            // An unknown type is only logged and the view is left as it is.
            default:
                Logr.error("viewType is unknown, viewType=" + adapterData.getViewType());
                break;
        }
    }

    /**
     * Builds the view from its type alone; per-row data arrives later through bindView, so only
     * data shared across the submission is set here. An unknown type is logged and yields null.
     */
    public AssessmentBaseView createView(ViewGroup parent, int viewType) {
        AssessmentSubmissionAdapter adapter = this.adapter;
        AssessmentBaseView view = null;
        switch (viewType) {
            case ASSESSMENT_ITEM_VIEW_TEXT:
                view = new AssessmentBlockTextView(parent.getContext());
                // Every text view gets the summary attachments, whatever row it later shows.
                view.setAttachments(adapter.getSubmission().getSummary().getAttachments());
                break;
            case ASSESSMENT_ITEM_VIEW_FILE_PHOTO:
                view = new AssessmentBlockPhotoView(parent.getContext());
                break;
            case ASSESSMENT_ITEM_VIEW_FILE_VIDEO:
                view = new AssessmentBlockVideoView(parent.getContext());
                break;
            case ASSESSMENT_ITEM_VIEW_FILE_OTHERS:
                view = new AssessmentBlockOtherView(parent.getContext());
                break;
            case ASSESSMENT_ITEM_VIEW_CHOICE:
                view = new AssessmentQuestionMultiChoiceView(parent.getContext());
                ((AssessmentQuestionMultiChoiceView)view).setTestViewCriteria(adapter.getSubmission().getCriteria());
                break;
            case ASSESSMENT_ITEM_VIEW_ESSAY:
                view = new AssessmentQuestionEssayShortAnswerView(parent.getContext());
                break;
            case ASSESSMENT_ITEM_VIEW_BLOCK_HEADER:
                view = new AssessmentBlockHeaderView(parent.getContext());
                break;
            case ASSESSMENT_ITEM_VIEW_GRADED_HEADER:
                // Unlike the other types, this header is fully populated here because bindView
                // skips it.
                view = new AssessmentGradedHeaderView(parent.getContext());
                ((AssessmentGradedHeaderView)view).updateView(adapter.getSubmission(), adapter.isEditable());
                ((AssessmentGradedHeaderView)view).setAssessmentSubmissionViewListeners(adapter.getViewListeners());
                ((AssessmentGradedHeaderView)view).setAttachments(adapter.getSubmission().getSummary().getAttachments());
                break;
            case ASSESSMENT_ITEM_VIEW_RUBRIC_HEADER:
                view = new AssessmentBlockRubricView(parent.getContext());
                break;
            case ASSESSMENT_ITEM_VIEW_ASSIGNMENT_DETAILS_HEADER:
                view = new AssessmentBlockSimpleHeaderView(parent.getContext());
                break;
            case ASSESSMENT_ITEM_VIEW_ANNOTATED_FILE:
                // Reads the annotated items stored during generateViewDataAndType, so that call
                // must run first for this list to be filled.
                view = new AssessmentBlockAnnotatedFileView(parent.getContext(),
                        adapter.getSubmission().getAdditionalContent().getAnnotatedItems());
                break;
            default:
                Logr.error("viewType is unknown, viewType=" + viewType);
                break;
        }
        return view;
    }

    /**
     * Rebuilds the list in a fixed order: graded header, summary in editable mode, sections, block
     * header, additional items, assignment details in read-only mode, rubric header. A null
     * submission leaves the list empty and the section bounds unchanged.
     */
    public void generateViewDataAndType(Submission submission, List<AdapterData> outViewDataAndType) {
        outViewDataAndType.clear();
        if (submission != null) {
            AssessmentSubmissionAdapter adapter = this.adapter;
            // submission score
            if (!adapter.isEditable()) {
                Grade submissionGrade = submission.getSubmissionGrade();
                String reviewComments = submission.getReviewComments();
                if (submissionGrade != null || !StringUtil.isEmpty(reviewComments)) {
                    outViewDataAndType.add(new AdapterData(submission, ASSESSMENT_ITEM_VIEW_GRADED_HEADER, false));
                }
            }

            // summary submission items
            String textBody = submission.getSummary().getSummary();
            // In editable mode the summary goes before the sections; in read-only mode it goes
            // after the additional items under a details header.
            if (adapter.isEditable()) {
                if (!TextUtils.isEmpty(textBody)) {
                    outViewDataAndType.add(new AdapterData(new TextSection(textBody), ASSESSMENT_ITEM_VIEW_TEXT, false));
                }
                List<Attachment> attachments = submission.getSummary().getAttachments();
                if (CollectionUtil.isNotEmpty(attachments)) {
                    for (Attachment a : attachments) {
                        // Attachments with neither a file name nor a title are left out, here and
                        // in the read-only summary below.
                        if (StringUtil.isEmpty(a.getFileName()) && StringUtil.isEmpty(a.getTitle())) {
                            continue;
                        }
                        outViewDataAndType.add(new AdapterData(a, ASSESSMENT_ITEM_VIEW_FILE_OTHERS, false));
                    }
                }
            }

            // Example: in editable mode with a summary text and two named attachments, three rows
            // come before the sections, so sectionsStart is 3.
            sectionsStart = outViewDataAndType.size();

            // questions and answers
            List<Section> sections = submission.getSections();
            // An exception inside the loop is logged and stops adding sections, but rows already
            // added stay and sectionsEnd still counts them.
            try {
                if (CollectionUtil.isNotEmpty(sections)) {
                    for (Object obj : sections) {
                        if (null == obj) {
                            continue;
                        }
                        if (!(obj instanceof Section)) {
                            Logr.warn("AssessmentSubmissionViewFactory", "Invalid section payload type: " + obj.getClass().getName());
                            continue;
                        }
                        Section section = (Section) obj;

                        // Section kinds other than text, file or question add no row.
                        if (section instanceof TextSection) {
                            outViewDataAndType.add(new AdapterData(section, ASSESSMENT_ITEM_VIEW_TEXT, false));
                        } else if (section instanceof FileSection) {
                            outViewDataAndType.add(new AdapterData(section, ASSESSMENT_ITEM_VIEW_FILE_OTHERS, false));
                        } else if (section instanceof QuestionSection) {
                            // multi choice, essay
                            QuestionSection questionSection = (QuestionSection) section;
                            // Questions default to the choice view and only an EssayQuestion
                            // switches to the essay view; only question rows take the adapter's
                            // editable flag.
                            int questionType = ASSESSMENT_ITEM_VIEW_CHOICE;
                            if (questionSection.getQuestion() instanceof EssayQuestion) {
                                questionType = ASSESSMENT_ITEM_VIEW_ESSAY;
                            }
                            outViewDataAndType.add(new AdapterData(questionSection, questionType, adapter.isEditable()));
                        }
                    }
                }
            } catch (Exception e) {
                Logr.error("AssessmentSubmissionViewFactory", "Exception caught while generating view data and type for sections", e);
            }

            // The block header is always added right after this, so its position equals
            // sectionsEnd.
            sectionsEnd = outViewDataAndType.size();

            // Block header
            outViewDataAndType.add(new AdapterData(submission, ASSESSMENT_ITEM_VIEW_BLOCK_HEADER, adapter.isEditable()));

            // additional items
            List<AdditionalContent.AdditionalItem> items = AssessmentUtil.getAdditionalItems(submission);
            // In read-only mode a file item is not put in its row; the row stores the item's index
            // into this list instead. Example: items [text, file A, file B] give rows TEXT,
            // ANNOTATED_FILE(0), ANNOTATED_FILE(1) and the list [A, B].
            ArrayList<AdditionalContent.AdditionalItem> cacheAnnotatedItems = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(items)) {
                for (AdditionalContent.AdditionalItem item : items) {
                    if (item instanceof AdditionalContent.TextAdditionalItem) {
                        outViewDataAndType.add(new AdapterData(item, ASSESSMENT_ITEM_VIEW_TEXT, adapter.isEditable()));
                    } else if (item instanceof AdditionalContent.FileAdditionalItem) {
                        // Editable file items are typed as photo, video or other by
                        // createFileAdapterData.
                        if (adapter.isEditable()) {
                            outViewDataAndType.add(createFileAdapterData((AdditionalContent.FileAdditionalItem) item, adapter.isEditable()));
                        } else {
                            outViewDataAndType.add(new AdapterData(Integer.valueOf(cacheAnnotatedItems.size()), ASSESSMENT_ITEM_VIEW_ANNOTATED_FILE, false));
                            cacheAnnotatedItems.add(item);
                        }
                    }
                }
                // The list is stored on the adapter's submission for createView to hand to the
                // annotated file view; it is stored only when there are additional items.
                adapter.getSubmission().getAdditionalContent().setAnnotatedItems(cacheAnnotatedItems);
            }

            // "Assignments details" and additional summary content
            if (!adapter.isEditable()) {
                boolean hasTextSummary = !TextUtils.isEmpty(textBody);
                List<Attachment> attachments = submission.getSummary().getAttachments();
                boolean hasFileSummary = CollectionUtil.isNotEmpty(attachments);
                // The header depends on the raw attachment list, so it appears even if every
                // attachment is then skipped for having no name or title.
                if (hasFileSummary || hasTextSummary) {
                    outViewDataAndType.add(new AdapterData(submission, ASSESSMENT_ITEM_VIEW_ASSIGNMENT_DETAILS_HEADER, false));
                    if (hasTextSummary) {
                        outViewDataAndType.add(new AdapterData(new TextSection(textBody), ASSESSMENT_ITEM_VIEW_TEXT, false));
                    }
                    if (CollectionUtil.isNotEmpty(attachments)) {
                        for (Attachment a : attachments){
                            if (StringUtil.isEmpty(a.getFileName()) && StringUtil.isEmpty(a.getTitle())) {
                                continue;
                            }
                            outViewDataAndType.add(new AdapterData(a, ASSESSMENT_ITEM_VIEW_FILE_OTHERS, false));
                        }
                    }
                }
            }

            // Rubric
            if (!StringUtil.isEmpty(submission.getRubricMoreDetailsUrl())) {
                // A rubric header is added only when a rubric details URL is present.
                outViewDataAndType.add(new AdapterData(submission, ASSESSMENT_ITEM_VIEW_RUBRIC_HEADER, false));
            }
        }
    }

    /**
     * Only in editable mode can a row have a controller, and the first argument is compared with
     * row positions. With no additional items, rows after sectionsEnd qualify; otherwise a
     * non-negative blockToAddPosition makes only that row qualify, and a negative one makes every
     * row from sectionsEnd on qualify. Example: sectionsEnd 4, one additional item and
     * blockToAddPosition -1 give true for rows 4 and up.
     */
    public boolean hasSubmissionController(int viewType, int blockToAddPosition){
        boolean hasController = false;
        AssessmentSubmissionAdapter adapter = this.adapter;
        if (adapter.isEditable()) {
            List<AdditionalContent.AdditionalItem> additionalItems = AssessmentUtil.getAdditionalItems(adapter.getSubmission());
            if (CollectionUtil.isEmpty(additionalItems)) {
                hasController = viewType > sectionsEnd;
            } else {
                if (blockToAddPosition >= 0) {
                    hasController = (viewType == blockToAddPosition);
                } else {
                    if (viewType >= sectionsEnd) {
                        hasController = true;
                    }
                }
            }
        }
        return hasController;
    }

    /**
     * Row 0 never gets a top margin, and other rows get one only inside the section range.
     * Example: sectionsStart 1 and sectionsEnd 3 give margins to rows 1 and 2 only.
     */
    public boolean hasTopMargin(int viewType) {
        if(viewType == 0){
            return false;
        }else{
            return (viewType>=sectionsStart && viewType<sectionsEnd);
        }
    }

    /**
     * Maps the attachment's file type to the photo or video view, and any other type falls back to
     * the generic file view.
     */
    public static AdapterData createFileAdapterData(AdditionalContent.FileAdditionalItem item, boolean isEditable){
        FileType fileType = AssessmentAttachmentUtil.getAttachmentFileType(item.getAttachment());
        int viewType = ASSESSMENT_ITEM_VIEW_FILE_OTHERS;
        switch (fileType){
            case PHOTO:
                viewType = ASSESSMENT_ITEM_VIEW_FILE_PHOTO;
                break;
            case VIDEO:
                viewType = ASSESSMENT_ITEM_VIEW_FILE_VIDEO;
                break;
        }
        return new AdapterData(item, viewType, isEditable);
    }

    /**
     * Wraps a local file in a new attachment, titled with the given name and typed by the path's
     * extension, then classifies it like any other file item.
     */
    public static AdapterData getFileSubmissionBlockAdapterData(String fileName, String path, boolean isEditable) {
        Attachment attachment = new Attachment();
        attachment.setTitle(fileName);
        attachment.setLocalPath(path);
        attachment.setDocumentType(FileUtil.getFileExtension(path));
        AdditionalContent.FileAdditionalItem item = new AdditionalContent.FileAdditionalItem();
        item.setAttachment(attachment);
        return createFileAdapterData(item, isEditable);
    }

    /**
     * Builds a row for a new text block, using the text view type.
     */
    public static AdapterData getTextSubmissionBlockAdapterData(String text, boolean isEditable) {
        AdditionalContent.TextAdditionalItem item = new AdditionalContent.TextAdditionalItem();
        item.setText(text);
        return new AdapterData(item, ASSESSMENT_ITEM_VIEW_TEXT, isEditable);
    }
}
