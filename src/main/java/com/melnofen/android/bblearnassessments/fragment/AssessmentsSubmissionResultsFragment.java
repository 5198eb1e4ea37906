/*
 * Shows an assessment submission as a list: the first teacher comment and the assignment
 * instruction sit in a header, the adapter renders the submission blocks, and in editable mode an
 * attachment controller is added as a footer. Child views report user actions back here, and each
 * action first records the list position it came from in selectedItemIndex through
 * setSelectedIndexFromView. updateSubmissionBlocks then adds, replaces or removes the block at
 * that position in mSubmissionBean, and refreshContent rebuilds the header, adapter data and
 * footer while resetting the selection to -1. Picked files are either attached straight from a
 * local path or fetched through a ContentDownloader while a sliding indicator shows progress.
 * Empty placeholder blocks, inserted while a controller is expanded, are stripped in
 * getSubmissionBeanToUpload before upload.
 */
package com.melnofen.android.bblearnassessments.fragment;

import android.app.Activity;
import android.app.DownloadManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.FileUtil;
import com.melnofen.android.BbFoundation.util.HtmlUtil;
import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.filepicker.BbFilePickerUtil;
import com.melnofen.android.BbKit.view.BbExpandableTextView;
import com.melnofen.android.bbkit.view.BbSlidingLayout;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.adapter.AssessmentsSubmissionResultAdapter;
import com.melnofen.android.bblearnassessments.adapter.AssessmentsSubmissionResultAdapter$AssignmentSubmissionViewUpdateCallback;
import com.melnofen.android.bblearnassessments.util.AssessmentsConstantEnum;
import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog;
import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog$Action;
import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog$AssessmentsEditTextDialogCallback;
import com.melnofen.android.bblearnassessments.view.AssessmentsAttachmentItemControllerView;
import com.melnofen.android.bblearnassessments.view.AssessmentsAttachmentItemControllerView$AssessmentsAttachmentItemControllerViewExpandedListener;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionBaseView;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionBaseView$AssessmentsQuestionContentDeleteListener;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionBaseView$AssessmentsQuestionViewStartFragmentCallback;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionTextView;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionTextView$AssignmentQuestionTextViewContentClickListener;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionVideoView;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionVideoView$AssignmentQuestionVideoDownloadCallback;
import com.melnofen.android.bblearnassessments.view.AssessmentsTextOrFileAttachmentView;
import com.melnofen.android.bblearnassessments.view.AssessmentsTextOrFileAttachmentView$AssignmentTextOrFileAttachmentViewHost;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader.ContentDownloaderListener;
import com.melnofen.android.bblearnshared.content.util.ContentDownloaderFactory;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bbstudentshared.receiver.BbDownloadReceiver$BbDownloadReceiverHelper;
import com.melnofen.mobile.models.student.outline.bean.AssignmentQuestionBean;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBlockBean;

import java.util.ArrayList;

import unnamed.DownloadFileListener;
import unnamed.ErrorHideRunnable;
import unnamed.FragmentLayoutChangeListener;
import unnamed.NegativeButtonClickListener;

/**
 * Implements the callback interfaces of the adapter, the edit dialog and the question and
 * attachment views, so those child views report back to this fragment, which maps each report to a
 * change of the submission blocks and then refreshes the list.
 */
public class AssessmentsSubmissionResultsFragment extends AssessmentsSubmissionResultsBaseFragment implements
        AssessmentsSubmissionResultAdapter$AssignmentSubmissionViewUpdateCallback, AssessmentsEditTextDialog$AssessmentsEditTextDialogCallback,
        AssessmentsAttachmentItemControllerView$AssessmentsAttachmentItemControllerViewExpandedListener, AssessmentsQuestionBaseView$AssessmentsQuestionContentDeleteListener,
        AssessmentsQuestionBaseView$AssessmentsQuestionViewStartFragmentCallback, AssessmentsQuestionTextView$AssignmentQuestionTextViewContentClickListener,
        AssessmentsQuestionVideoView$AssignmentQuestionVideoDownloadCallback, AssessmentsTextOrFileAttachmentView$AssignmentTextOrFileAttachmentViewHost
{
    /**
     * Vertical container added as the list header; holds commentView and instructionView, and its
     * top padding is dropped when neither is present.
     */
    private LinearLayout teacherContentContainer;
    /**
     * Inflated lazily when an instruction exists; set back to null and removed from the container
     * when it does not.
     */
    private View instructionView;
    /**
     * Inflated lazily when a teacher comment exists; set back to null and removed from the
     * container when it does not.
     */
    private View commentView;
    /**
     * Created in setupListView; its teacher-attachment and divider counts are subtracted from list
     * positions to reach indexes in the submission block list.
     */
    private AssessmentsSubmissionResultAdapter adapter;
    private ListView listView;
    /**
     * Inflated in onInflateContent; setupListView does nothing while this is null, so the inflate
     * must happen first.
     */
    private View contentView;

    /**
     * These three views are looked up again from mAddingFileIndicator by bindAddingFileViews
     * before each use.
     */
    private View addingFileLoadingIcon;
    private View addingFileErrorIcon;
    private TextView addingFileMessageText;

    /**
     * Created on the first text click and reused afterwards, with its text replaced on each later
     * click.
     */
    private AssessmentsEditTextDialog editTextDialog;

    /**
     * List position of the view that started the current action; -1 means no selection and -10
     * means the footer attachment controller, and both sentinels make adds append to the end of
     * the blocks.
     */
    private int selectedItemIndex;

    /**
     * True between a click on existing text and the dialog's callback, so that DONE edits the
     * selected block instead of adding a new one.
     */
    private boolean editingText;

    /**
     * Footer controller shown only in editable mode with at least one submission block; null
     * whenever the footer has been removed.
     */
    private AssessmentsAttachmentItemControllerView attachmentController;

    /**
     * Set only when the footer controller itself is expanded; other code reads and writes it
     * through the static accessors below.
     */
    private boolean attachmentExpanded;

    /**
     * Holds the listener of the latest download started by pickFileResult for a non-local file;
     * each such pick replaces it.
     */
    private ContentDownloaderListener downloadListener;

    /**
     * Starts with no selection, not editing text and the footer collapsed.
     */
    public AssessmentsSubmissionResultsFragment()
    {
        editingText = false;
        selectedItemIndex = -1;
        attachmentExpanded = false;
    }

    // Accessors used by the listener classes in the unnamed package
    public static boolean accessIsAttachmentExpanded(AssessmentsSubmissionResultsFragment fragment)
    {
        return fragment.attachmentExpanded;
    }

    public static boolean accessHasMatchingAttachment(AssessmentsSubmissionResultsFragment fragment,
                                                      String fileFullName, String extension)
    {
        return fragment.hasMatchingAttachment(fileFullName, extension);
    }

    /**
     * Returns the value it was given, so a caller can assign and use the flag in one expression.
     */
    public static boolean accessSetAttachmentExpanded(AssessmentsSubmissionResultsFragment fragment, boolean expanded)
    {
        fragment.attachmentExpanded = expanded;
        return expanded;
    }

    public static AssessmentsAttachmentItemControllerView accessGetAttachmentController(
            AssessmentsSubmissionResultsFragment fragment)
    {
        return fragment.attachmentController;
    }

    public static void accessAddAttachment(AssessmentsSubmissionResultsFragment fragment, String fileFullName,
                                           String filePath)
    {
        fragment.addAttachment(fileFullName, filePath);
    }

    public static ListView accessGetListView(AssessmentsSubmissionResultsFragment fragment)
    {
        return fragment.listView;
    }

    public static void accessShowAddingFileError(AssessmentsSubmissionResultsFragment fragment)
    {
        fragment.showAddingFileError();
    }

    public static void accessHideAddingFileIndicatorView(AssessmentsSubmissionResultsFragment fragment)
    {
        fragment.hideAddingFileIndicatorView();
    }

    public static void accessShowFileExistsDialog(AssessmentsSubmissionResultsFragment fragment)
    {
        fragment.showFileExistsDialog();
    }

    /**
     * Restores the selection saved by onSaveInstanceState under the same key; a later
     * refreshContent, such as the one run by onSubmissionFetched, resets it to -1 again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        if(null != savedInstanceState)
        {
            selectedItemIndex = savedInstanceState.getInt("LAST_SELECTED_ITEM_INDEX_INITIAL_VALUE");
        }
    }

    @Override
    public void onInflateContent()
    {
        // Inflated with attachToRoot false and then added by hand, so contentView refers to the
        // inflated root rather than the container.
        contentView = mLayoutInflater.inflate(R.layout.assessments_view_fragment_layout, mContentViewContainer,
                false);
        mContentViewContainer.addView(contentView);
    }

    @Override
    public void onContentViewCreated()
    {
        setupListView();
    }

    /**
     * Builds the header container, the adapter and a layout-change listener; the header is added
     * before setAdapter, and updateTeacherContentViews is a no-op at that point if mSubmissionBean
     * is still null.
     */
    private void setupListView()
    {
        if (null != contentView)
        {
            // Init views
            listView = (ListView) contentView.findViewById(R.id.assignment_list_view);

            teacherContentContainer = new LinearLayout(getActivity());
            teacherContentContainer.setOrientation(LinearLayout.VERTICAL);

            AbsListView.LayoutParams containerLayoutParams =
                    new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            teacherContentContainer.setPadding(0,
                    getResources().getDimensionPixelSize(R.dimen.assignment_teacher_content_top_margin), 0, 0);
            teacherContentContainer.setLayoutParams(containerLayoutParams);
            listView.addHeaderView(teacherContentContainer);
            updateTeacherContentViews();

            // Construct adapter
            adapter = new AssessmentsSubmissionResultAdapter(getActivity());
            // A mode of 0 makes the list editable; every other mode shows it read-only.
            adapter.setEditable(mMode == 0);
            adapter.setAssignmentSubmissionViewUpdateCallback(this);
            // Tells the adapter whether a header with teacher content exists, and refreshContent
            // updates this again after each data change.
            adapter.setTeacherContentValid(hasTeacherContent());
            listView.setAdapter(adapter);
            listView.addOnLayoutChangeListener(new FragmentLayoutChangeListener(this));
        }
    }

    /**
     * True when either the first teacher comment or the instruction text is non-empty; drives
     * header padding and the adapter flag.
     */
    private boolean hasTeacherContent()
    {
        return hasTeacherComment() || hasAssignmentInstruction();
    }

    /**
     * Only the first grade comment counts; a null or empty list, a null first entry or an empty
     * first comment all return false.
     */
    private boolean hasTeacherComment()
    {
        return mSubmissionBean != null && mSubmissionBean.getGrade() != null && mSubmissionBean.getGrade().getComments() != null
                && mSubmissionBean.getGrade().getComments().size() > 0 && mSubmissionBean.getGrade().getComments().get(0) != null
                && StringUtil.isNotEmpty(mSubmissionBean.getGrade().getComments().get(0).getComment());
    }

    /**
     * True only when the assignment question exists and its text is non-empty.
     */
    private boolean hasAssignmentInstruction()
    {
        return mSubmissionBean != null && mSubmissionBean.getAssignmentQuestion() != null
                && StringUtil.isNotEmpty(mSubmissionBean.getAssignmentQuestion().getText());
    }

    @Override
    protected void onSubmissionFetched()
    {
        // Show or hide buttons
        if (mMode == 0)
        {
            setDraftAndSubmitButton(true, true, true);
        }
        else
        {
            setDraftAndSubmitButton(false, false, false);
        }

        // Refresh content views
        refreshContent();

        // Dismiss the edit dialog if it is showing
        if (null != editTextDialog && editTextDialog.isVisible())
        {
            editTextDialog.dismiss();
        }

        // Enable silence mode
        setSilence(true);
    }

    /**
     * Clearing the selection first means every action has to record a new position before it edits
     * blocks; the adapter is refreshed only when a submission is present.
     */
    private void refreshContent()
    {
        selectedItemIndex = -1;

        updateTeacherContentViews();

        if (mSubmissionBean != null)
        {
            updateAdapter();
        }

        updateAttachmentFooter();
    }

    /**
     * In editable mode with at least one block, the footer is created once and reused, being
     * collapsed on each refresh; otherwise it is removed from the list and the field cleared so it
     * can be created again later.
     */
    private void updateAttachmentFooter()
    {
        if (mMode == 0 && mSubmissionBean.getAssignmentQuestion() != null && CollectionUtil.isNotEmpty(mSubmissionBean.getAssignmentQuestion().
                getSubmissionBlocks()))
        {
            if (attachmentController == null)
            {
                attachmentController = new AssessmentsAttachmentItemControllerView(getActivity());
                AbsListView.LayoutParams params =
                        new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                                AbsListView.LayoutParams.WRAP_CONTENT);
                attachmentController.setLayoutParams(params);
                attachmentController.setAttachmentViewHost(this);
                attachmentController.setExpandedStatus(false);
                // Footer views added after setAdapter are placed after the adapter's rows.
                listView.addFooterView(attachmentController);
            }
            else
            {
                attachmentController.setExpandedStatus(false);
            }
            attachmentController.setAssessmentsAttachmentItemControllerViewExpandedListener(this);
        }
        else
        {
            if (attachmentController != null)
            {
                listView.removeFooterView(attachmentController);
                attachmentController = null;
            }
        }
    }

    /**
     * Pushes the current header flag, edit mode and question into the adapter, which re-renders
     * the block rows.
     */
    private void updateAdapter()
    {
        adapter.setTeacherContentValid(hasTeacherContent());
        adapter.setEditable(mMode == 0);
        adapter.dataUpdate(mSubmissionBean.getAssignmentQuestion());
    }

    /**
     * Keeps the header in step with the bean: each part is inflated on first need, filled with the
     * plain text of its HTML, or removed when the data is gone; nothing happens before the list
     * view and bean exist.
     */
    private void updateTeacherContentViews()
    {
        if (listView != null && mSubmissionBean != null)
        {
            // Set the comment view data
            if (hasTeacherComment())
            {
                if (null == commentView)
                {
                    commentView = mLayoutInflater.inflate(R.layout.assessments_view_teacher_content,
                            teacherContentContainer, false);
                    teacherContentContainer.addView(commentView);
                }
                BbExpandableTextView commentTextView = (BbExpandableTextView) commentView.
                        findViewById(R.id.assignment_teacher_content_text_view);
                BbTextView headerTextView = (BbTextView) commentView.
                        findViewById(R.id.test_assignment_teacher_content_header_text_view);
                headerTextView.setText(R.string.text_and_file_attachment_teacher_comment_text);
                // When the arguments ask for expanded text, the comment starts in the
                // expanded-clicked state; missing arguments leave it collapsed.
                boolean tapToExpand = getArguments() ==
                        null ? false : getArguments().getBoolean("extra_text_expanded_by_default");
                commentTextView.setClickStatus(tapToExpand ?
                        BbExpandableTextView.ClickStatus.EXPANDED_CLICKED :
                        BbExpandableTextView.ClickStatus.NOT_CLICKED);
                commentTextView.setExpandableText(HtmlUtil.getPlainText(
                        mSubmissionBean.getGrade().getComments().get(0).getComment()),
                        6);
            }
            else
            {
                if (commentView != null)
                {
                    teacherContentContainer.removeView(commentView);
                }
                commentView = null;
            }

            // Set instruction view data
            if (hasAssignmentInstruction())
            {
                if (null == instructionView)
                {
                    instructionView = mLayoutInflater.inflate(R.layout.assessments_view_teacher_content,
                            teacherContentContainer, false);
                    teacherContentContainer.addView(instructionView);
                }
                BbExpandableTextView instructionTextView = (BbExpandableTextView) instructionView.
                        findViewById(R.id.assignment_teacher_content_text_view);
                BbTextView headerIntTextView = (BbTextView) instructionView
                        .findViewById(R.id.test_assignment_teacher_content_header_text_view);
                headerIntTextView.setText(R.string.text_and_file_attachment_assignment_instruction_text);
                instructionTextView.setExpandableText(HtmlUtil.getPlainText(
                        mSubmissionBean.getAssignmentQuestion().getText()),
                        6);
            }
            else
            {
                if (instructionView != null)
                {
                    teacherContentContainer.removeView(instructionView);
                }
                instructionView = null;
            }

            // Padding mirrors the value set in setupListView, so an empty header takes no vertical
            // space.
            if (hasTeacherContent())
            {
                teacherContentContainer.setPadding(0, getResources().
                        getDimensionPixelSize(R.dimen.assignment_teacher_content_top_margin), 0, 0);
            }
            else
            {
                teacherContentContainer.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Only the file-picker request code is handled; results for other request codes are ignored
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            case AssessmentsTextOrFileAttachmentView.REQUEST_CODE_PICK_FILE:
                pickFileResult(resultCode, data);
                break;
        }
    }

    /**
     * Duplicate check used before attaching a local file: a block matches only when it is an
     * attachment whose file name and document type both equal the given values, so the same name
     * with a different extension is not a match.
     */
    private boolean hasMatchingAttachment(String fileFullName, String extension)
    {
        if (mSubmissionBean.getAssignmentQuestion() != null)
        {
            // The submission block list is iterated without a null check, so this relies on the
            // question carrying a block list.
            for (SubmissionBlockBean submissionBlockBean : mSubmissionBean.getAssignmentQuestion().getSubmissionBlocks())
            {
                if (submissionBlockBean.getType() == AssessmentsConstantEnum.SubmissionBlockType.ATTACHMENT.ordinal())
                {
                    AttachmentBean attachmentBean = submissionBlockBean.getAttachment();
                    if (StringUtil.equals(attachmentBean.getFileName(), fileFullName) &&
                            StringUtil.equals(attachmentBean.getDocumentType(), extension))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Local files are attached at once unless an attachment with the same name and extension
     * already exists, in which case a dialog is shown; other URIs are downloaded and handed to
     * DownloadFileListener.
     */
    public void pickFileResult(int resultCode, Intent data)
    {
        // A cancelled or failed pick does nothing. Errors while resolving or adding the file are
        // logged, and a download that fails to start also shows the adding-file error.
        if(Activity.RESULT_OK == resultCode)
        {
            if(null != data)
            {
                Uri uri = data.getData();
                Logr.info("pickFileResult Uri = " + uri.toString());

                try
                {
                    // Resolves the picked URI to a file path; an empty result or a non-local path
                    // sends the pick down the download branch.
                    String filePath = BbFilePickerUtil.getPath(getActivity(), uri);

                    // If local file path exists
                    if (StringUtil.isNotEmpty(filePath) && BbFilePickerUtil.isLocal(filePath))
                    {
                        // Get file name and extension from the path
                        String fileFullName = FileUtil.getFileName(filePath);
                        String extension = FileUtil.getFileExtension(filePath);

                        // Check if it exists in submission bean already
                        boolean hasMatchingAttachment = hasMatchingAttachment(fileFullName, extension);
                        if (hasMatchingAttachment)
                        {
                            showFileExistsDialog();
                        }
                        else
                        {
                            addAttachment(fileFullName, filePath);
                        }
                    }
                    else
                    {
                        // The indicator is shown before the download starts, so the user sees
                        // progress while the file is fetched.
                        showAddingFileIndicator();
                        try
                        {
                            ContentDownloader downloader = ContentDownloaderFactory.get(this.getActivity(), uri);
                            downloadListener = new DownloadFileListener(this);
                            downloader.getFile(null, uri.toString(), null, downloadListener);
                        }
                        catch (Exception downloadEx)
                        {
                            showAddingFileError();
                            // Rethrown after showing the error so the outer catch below also logs
                            // the failure.
                            throw downloadEx;
                        }
                    }
                }
                catch(Exception ex)
                {
                    Logr.error(getClass().getSimpleName(), "File select error: " + ex.getMessage());
                }
            }
            else
            {
                Logr.error(getClass().getSimpleName(), "Data is null in pickFileResult!");
                Toast.makeText(getActivity(),
                        getActivity().getString(R.string.textorfileattachment_unexpected_error_picking_file),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Informs the user that the file is already attached; the only button is wired to
     * NegativeButtonClickListener with this fragment and the dialog.
     */
    private void showFileExistsDialog()
    {
        BbCustomDialog dialog = new BbCustomDialog(getActivity());
        dialog.setTitle(getResources().getString(R.string.assessments_submission_file_existed_title));
        dialog.setBodyText(getResources().getString(R.string.assessments_submission_file_existed_message));
        dialog.setNegativeButton(getResources().getString(R.string.default_error_button_text),
                new NegativeButtonClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Builds a new attachment block from the local path, with the title and file name both set to
     * the full name and the type taken from the path's extension, then stores it and refreshes the
     * list.
     */
    private void addAttachment(String fileFullName, String filePath)
    {
        AttachmentBean attachmentBean = new AttachmentBean();
        attachmentBean.setDocUrl("");
        attachmentBean.setTitle(fileFullName);
        attachmentBean.setFileName(fileFullName);
        attachmentBean.setDocumentType(FileUtil.getFileExtension(filePath));
        attachmentBean.setLocalPath(filePath);

        SubmissionBlockBean submissionBlockBean = new SubmissionBlockBean();
        submissionBlockBean.setAttachment(attachmentBean);
        submissionBlockBean.setType(AssessmentsConstantEnum.SubmissionBlockType.ATTACHMENT.ordinal());

        // With no selection or the footer selected the block is appended; otherwise it replaces
        // the block at the selected position, such as an EMPTY placeholder inserted by
        // onControllerViewExpanded.
        if(selectedItemIndex == -10
                || selectedItemIndex == -1)
        {
            updateSubmissionBlocks(AssignmentSubmissionEditType.ADD, submissionBlockBean);
        }
        else
        {
            updateSubmissionBlocks(AssignmentSubmissionEditType.EDIT, submissionBlockBean);
        }
        refreshContent();
    }

    /**
     * Saves the selection under the same key that onViewCreated reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt("LAST_SELECTED_ITEM_INDEX_INITIAL_VALUE", selectedItemIndex);
    }

    /**
     * Removes the block at the current selection; does nothing when there is no bean, question or
     * block to remove.
     */
    public void deleteFileResult()
    {
        if(null != mSubmissionBean && mSubmissionBean.getAssignmentQuestion() != null &&
                CollectionUtil.isNotEmpty(mSubmissionBean.getAssignmentQuestion().getSubmissionBlocks()))
        {
            updateSubmissionBlocks(AssignmentSubmissionEditType.DELETE, null);
            refreshContent();
        }
    }

    /**
     * Resolves the list position of a view from the Integer tag set in
     * onAssignmentSubmissionViewUpdated, checking the view first and then each ancestor, and
     * stopping at the footer controller, which maps to -10. If no ancestor qualifies,
     * selectedItemIndex keeps its previous value.
     */
    private void setSelectedIndexFromView(View view)
    {
        Object tag = view.getTag();
        if (tag instanceof Integer)
        {
            selectedItemIndex = (Integer)view.getTag();
            return;
        }
        else
        {
            // Attachment controller is a special case, for which we use the footer index -10
            if (view == attachmentController)
            {
                selectedItemIndex = -10;
                return;
            }

            // For some cases, the view in the listview may be a nested view. We need to go up the tree to find the
            // view with tag being at least an Integer.
            ViewParent p = view.getParent();
            while (p instanceof View)
            {
                tag = ((View)p).getTag();
                if (tag instanceof Integer)
                {
                    selectedItemIndex = (Integer)((View)p).getTag();
                    return;
                }
                if(p == attachmentController)
                {
                    selectedItemIndex = -10;
                    return;
                }
                p = p.getParent();
            }
        }
    }

    /**
     * Applies one change at the current selection; a missing bean, question or block list is
     * created first, so an add works even before any data has been fetched.
     */
    private void updateSubmissionBlocks(AssignmentSubmissionEditType assignmentSubmissionEditType,
                                        SubmissionBlockBean submissionBlockBean)
    {
        if (mSubmissionBean == null)
        {
            mSubmissionBean = new SubmissionBean();
        }

        // Holds the bean's lock for the whole change, so code that locks the same bean cannot see
        // a half-applied list.
        synchronized (mSubmissionBean)
        {
            if (mSubmissionBean.getAssignmentQuestion() == null)
            {
                AssignmentQuestionBean assignmentQuestionBean = new AssignmentQuestionBean();
                mSubmissionBean.setAssignmentQuestion(assignmentQuestionBean);
            }

            if (mSubmissionBean.getAssignmentQuestion().getSubmissionBlocks() == null)
            {
                ArrayList<SubmissionBlockBean> submissionBlocks = new ArrayList<SubmissionBlockBean>();
                mSubmissionBean.getAssignmentQuestion().setSubmissionBlocks(submissionBlocks);
            }

            // Teacher attachments and dividers come before the submission blocks in the list view, so subtract
            // them to map the list position to the index of the submission blocks.
            int blocksIndex = selectedItemIndex - adapter.getTeacherAttachmentCount() - adapter.getConstantDividerCount();

            // Holds the last valid index (count minus one), or 0 for an empty list, so indexes
            // from 0 to that value pass the range checks; with 3 blocks, size is 2 and blocksIndex
            // 2 is accepted.
            int size = mSubmissionBean.getAssignmentQuestion().getSubmissionBlocks().isEmpty() ? 0 :
                    mSubmissionBean.getAssignmentQuestion().getSubmissionBlocks().size() - 1;
            switch(assignmentSubmissionEditType)
            {
                case ADD:
                {
                    // If selectedItemIndex is -10 (footer) or -1 (none), we add new blocks to the last
                    if(selectedItemIndex == -10 ||
                            selectedItemIndex == -1)
                    {
                        mSubmissionBean.getAssignmentQuestion().getSubmissionBlocks().add(submissionBlockBean);
                    }
                    else
                    {
                        // An explicit position inserts before the selected block; an out-of-range
                        // index is logged and the block is dropped.
                        if (blocksIndex < 0 || blocksIndex > size)
                        {
                            Logr.error(getClass().getSimpleName(), "Index error! Index = " + blocksIndex);
                        }
                        else
                        {
                            mSubmissionBean.getAssignmentQuestion().getSubmissionBlocks().add(
                                    blocksIndex < 0 ? 0 : blocksIndex, submissionBlockBean);
                        }
                    }
                    break;
                }
                case EDIT:
                    // Replaces the block at the selected position; an out-of-range index is logged
                    // and the list is left unchanged.
                    if (blocksIndex < 0 || blocksIndex > size)
                    {
                        Logr.error(getClass().getSimpleName(), "Index error! Index = " + blocksIndex);
                    }
                    else
                    {
                        mSubmissionBean.getAssignmentQuestion().getSubmissionBlocks().set(blocksIndex, submissionBlockBean);
                    }
                    break;
                case DELETE:
                    // Removes the block at the selected position; the bean passed in is not used,
                    // and an out-of-range index is only logged.
                    if (blocksIndex < 0 || blocksIndex > size)
                    {
                        Logr.error(getClass().getSimpleName(), "Index error! Index = " + blocksIndex);
                    }
                    else
                    {
                        mSubmissionBean.getAssignmentQuestion().getSubmissionBlocks().remove(blocksIndex);
                    }
                    break;
                default:
                    Logr.error(getClass().getSimpleName(), "WRONG assignmentSubmissionEditType: "
                            + assignmentSubmissionEditType);
                    break;
            }
        }
    }

    /**
     * Strips EMPTY placeholder blocks from the bean the base class returns; they are collected
     * first and removed afterwards, because removing while the for-each loop runs would throw
     * ConcurrentModificationException.
     */
    @Override
    public SubmissionBean getSubmissionBeanToUpload()
    {
        SubmissionBean bean = super.getSubmissionBeanToUpload();
        // A bean without a question is returned as it is, since it has no blocks to filter.
        if (bean.getAssignmentQuestion() == null)
        {
            return bean;
        }
        ArrayList<SubmissionBlockBean> blockBeans = bean.getAssignmentQuestion().getSubmissionBlocks();
        ArrayList<SubmissionBlockBean> toDeleteBlockBeans = new ArrayList<SubmissionBlockBean>();
        for (SubmissionBlockBean beans : blockBeans)
        {
            if (beans.getType() == AssessmentsConstantEnum.SubmissionBlockType.EMPTY.ordinal())
            {
                toDeleteBlockBeans.add(beans);
            }
        }
        blockBeans.removeAll(toDeleteBlockBeans);
        return bean;
    }

    // Callback of AssessmentsTextOrFileAttachmentView$AssignmentTextOrFileAttachmentViewHost
    @Override
    public FragmentManager getAttachmentFragmentManager()
    {
        return this.getFragmentManager();
    }

    /**
     * Records which list position asked for the picker, so the result in pickFileResult lands on
     * that block.
     */
    @Override
    public void startAttachmentActivityForResult(Intent intent, int requestCode, AssessmentsTextOrFileAttachmentView view)
    {
        setSelectedIndexFromView(view);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Records the requesting view's position, hands the dialog to the base class field and returns
     * this fragment, so the dialog's result comes back through onTextEdited.
     */
    @Override
    public AssessmentsEditTextDialog$AssessmentsEditTextDialogCallback getEditTextDialogCallback(AssessmentsTextOrFileAttachmentView view,
                                                AssessmentsEditTextDialog editTextDialog)
    {
        setSelectedIndexFromView(view);
        mBaseAssessmentsEditTextDialog = editTextDialog;
        return this;
    }

    // Callback from AssessmentsSubmissionResultAdapter$AssignmentSubmissionViewUpdateCallback

    @Override
    public void onAssignmentSubmissionViewUpdated(View assignmentSubmissionView, int position)
    {
        if(assignmentSubmissionView instanceof AssessmentsQuestionBaseView)
        {
            AssessmentsQuestionBaseView questionView = (AssessmentsQuestionBaseView) assignmentSubmissionView;
            if (questionView.getControllerView() != null)
            {
                questionView.getControllerView().setAttachmentViewHost(this);
                questionView.getControllerView().setAssessmentsAttachmentItemControllerViewExpandedListener(this);
            }

            // Text rows report clicks for editing; other question rows instead get the callback
            // used to open a fragment.
            if (questionView instanceof AssessmentsQuestionTextView)
            {
                ((AssessmentsQuestionTextView)questionView).setAssignmentQuestionTextViewContentClickListener(this);
            }
            else
            {
                questionView.setAssessmentsQuestionViewStartFragmentCallback(this);
            }

            questionView.setAssignmentQuestionContentDeleteListener(this);
            // Only video rows get the download callback, which ends in downloadStart.
            if (questionView instanceof  AssessmentsQuestionVideoView){
                ((AssessmentsQuestionVideoView)questionView).setAssignmentQuestionVideoDownloadCallback(this);
            }
            assignmentSubmissionView.setTag(position);
        }
        else if (assignmentSubmissionView instanceof AssessmentsAttachmentItemControllerView)
        {
            ((AssessmentsAttachmentItemControllerView)assignmentSubmissionView).setExpandedStatus(true);
            ((AssessmentsAttachmentItemControllerView)assignmentSubmissionView).setAttachmentViewHost(this);
            ((AssessmentsAttachmentItemControllerView)assignmentSubmissionView).
                    setAssessmentsAttachmentItemControllerViewExpandedListener(this);
            assignmentSubmissionView.setTag(position);
        }
        else if (assignmentSubmissionView instanceof LinearLayout)
        {
            // Updating the empty container and set the submission block view host to self
            ViewGroup emptyContainer = ((ViewGroup)((LinearLayout)assignmentSubmissionView).
                    findViewById(R.id.assignment_view_submission_empty_container));
            if (null != emptyContainer)
            {
                for(int i = emptyContainer.getChildCount() - 1; i >= 0; --i)
                {
                    View child = emptyContainer.getChildAt(i);
                    if (child instanceof AssessmentsTextOrFileAttachmentView)
                    {
                        ((AssessmentsTextOrFileAttachmentView)child).setAssignmentTextOrFileAttachmentViewHost(this);
                        break;
                    }
                }
            }
        }
        else
        {
            Logr.error(this.getClass().getSimpleName(), "invalid view from adapter");
        }
    }

    /**
     * Opens the edit dialog on the clicked text, reusing the dialog when it exists, and marks the
     * session as an edit of the selected block.
     */
    @Override
    public void onTextContentClicked(String textContent, AssessmentsQuestionTextView questionTextView)
    {
        if (editTextDialog == null)
        {
            editTextDialog = AssessmentsEditTextDialog.newInstance(textContent);
            editTextDialog.setEditTextDialogCallback(this);
        }
        else
        {
            editTextDialog.setText(textContent);
        }
        editTextDialog.show(getChildFragmentManager(), "dialog");
        mBaseAssessmentsEditTextDialog = editTextDialog;
        setSelectedIndexFromView(questionTextView);
        editingText = true;
    }

    /**
     * Writes the edited text into the selected block, which must be a TEXT block; if the new text
     * is empty, the same block is then deleted at the same selection. Index or type problems are
     * only logged.
     */
    protected void doTextEdited(String editedText)
    {
        // Uses the same position mapping as updateSubmissionBlocks; the bound check here is
        // against the real list size.
        int blocksIndex = selectedItemIndex - adapter.getTeacherAttachmentCount() - adapter.getConstantDividerCount();
        if (null != mSubmissionBean && null != mSubmissionBean.getAssignmentQuestion())
        {
            if (null != mSubmissionBean.getAssignmentQuestion().getSubmissionBlocks() &&
                    blocksIndex > -1 && blocksIndex < mSubmissionBean.getAssignmentQuestion().getSubmissionBlocks().size())
            {
                SubmissionBlockBean submissionBlockBean = mSubmissionBean.getAssignmentQuestion().getSubmissionBlocks().get(blocksIndex);
                if (submissionBlockBean.getType() != AssessmentsConstantEnum.SubmissionBlockType.TEXT.ordinal())
                {
                    Logr.error(getClass().getSimpleName(), "Invalid submission block bean type, should be text, but is attachment !!!");
                }
                else
                {
                    submissionBlockBean.setText(editedText);
                    if (TextUtils.isEmpty(editedText))
                    {
                        updateSubmissionBlocks(AssignmentSubmissionEditType.DELETE, null);
                    }
                    refreshContent();
                }
            }
            else
            {
                Logr.error(getClass().getSimpleName(), "Invalid index of SubmissionBlocks !!!");
            }
        }
        else
        {
            Logr.error(getClass().getSimpleName(), "Invalid mSubmissionBean !!!");
        }
    }

    /**
     * Creates a TEXT block; with no selection or the footer selected it is appended, otherwise it
     * replaces the selected block, as addAttachment does for files.
     */
    protected void doTextAdded(String addedText)
    {
        SubmissionBlockBean submissionBlockBean = new SubmissionBlockBean();
        submissionBlockBean.setText(addedText);
        submissionBlockBean.setType(AssessmentsConstantEnum.SubmissionBlockType.TEXT.ordinal());
        if(selectedItemIndex == -10
                || selectedItemIndex == -1)
        {
            updateSubmissionBlocks(AssignmentSubmissionEditType.ADD, submissionBlockBean);
        }
        else
        {
            updateSubmissionBlocks(AssignmentSubmissionEditType.EDIT, submissionBlockBean);
        }
        refreshContent();
    }

    /**
     * Only DONE changes data: an edit goes to doTextEdited, while a new text is added only when it
     * is non-empty.
     */
    @Override
    public void onTextEdited(AssessmentsEditTextDialog$Action action, String text)
    {
        switch (action)
        {
            case DONE:
                if (editingText)
                {
                    doTextEdited(text);
                }
                else
                {
                    if (!TextUtils.isEmpty(text))
                    {
                        doTextAdded(text);
                    }
                }
                break;
            default:
                break;
        }
        // Cleared for every action, including cancel, so a later dialog opened without a text
        // click counts as an add.
        editingText = false;
    }

    /**
     * Queues the URL with the system DownloadManager into the public Downloads folder, named after
     * the last part of the URL, and registers the download id with the receiver helper.
     */
    @Override
    public void downloadStart(String url)
    {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        String fileName = FileUtil.getFileName(url);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // Pass the session cookie with the download request.
        String cookie = SessionUtil.getCookie(url);
        if(cookie != null)
        {
            request.addRequestHeader("cookie", cookie);
        }
        DownloadManager dm = (DownloadManager)getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        BbDownloadReceiver$BbDownloadReceiverHelper.addDownloadId(dm.enqueue(request));
        String downloadHintMsg = getResources().getString(R.string.text_and_file_attachment_video_download_start);
        // The hint string is a format pattern that receives the file name.
        Toast.makeText(getActivity(), String.format(downloadHintMsg, fileName), Toast.LENGTH_LONG).show();
    }

    /**
     * Copies this fragment's modal flag into the new fragment's arguments when it has a bundle;
     * only a LayerFragment is pushed onto the layer conductor, and any other type is logged and
     * not shown.
     */
    @Override
    public void startFragment(Fragment fragment)
    {
        if(fragment.getArguments() != null)
        {
            fragment.getArguments().putBoolean("EXTRA_IS_MODAL", mIsModalFragment);
        }
        if(fragment instanceof LayerFragment)
        {
            NavigationActivityBase.getLayerConductor().addLayer((LayerFragment) fragment);
        }
        else
        {
            Logr.error(getClass().getSimpleName(), "We only support UI flow to start LayerFragment in Assessments now !!!");
        }
    }


    /**
     * Resolves which block the deleted view belongs to, then removes that block and refreshes.
     */
    @Override
    public void onContentDeleted(AssessmentsQuestionBaseView view)
    {
        setSelectedIndexFromView(view);
        deleteFileResult();
    }

    /**
     * Expanding inserts an EMPTY placeholder at the controller's position (or appends it for the
     * footer), and collapsing deletes the block at that position. The list is rebuilt either way,
     * and the method always returns false.
     */
    @Override
    public boolean onControllerViewExpanded(AssessmentsAttachmentItemControllerView assessmentsAttachmentItemControllerView, boolean isExpanded)
    {
        setSelectedIndexFromView(assessmentsAttachmentItemControllerView);
        if (isExpanded)
        {
            SubmissionBlockBean emptySubmissionBlockBean = new SubmissionBlockBean();
            emptySubmissionBlockBean.setText("");
            emptySubmissionBlockBean.setType(
                    AssessmentsConstantEnum.SubmissionBlockType.EMPTY.ordinal());
            updateSubmissionBlocks(AssignmentSubmissionEditType.ADD, emptySubmissionBlockBean);
            // Only the footer's own expansion is remembered in attachmentExpanded; controllers
            // inside rows do not change it.
            if (assessmentsAttachmentItemControllerView == this.attachmentController)
            {
                this.attachmentExpanded = true;
            }
        }
        else
        {
            updateSubmissionBlocks(AssignmentSubmissionEditType.DELETE, null);
        }
        refreshContent();
        return false;
    }

    /**
     * Re-reads the child views of the indicator each time it is called; making the indicator
     * clickable lets it consume taps instead of passing them to the views underneath.
     */
    private void bindAddingFileViews()
    {
        mAddingFileIndicator.setClickable(true);
        addingFileErrorIcon = mAddingFileIndicator.findViewById(R.id.adding_file_error_icon);
        addingFileMessageText = (TextView) mAddingFileIndicator.findViewById(R.id.adding_file_messaging_text);
        addingFileLoadingIcon = mAddingFileIndicator.findViewById(R.id.adding_file_loading_icon);
    }

    /**
     * Switches the indicator to its loading state: error icon hidden, spinner shown and rotating,
     * adding-file message set, then the indicator slides in from the bottom.
     */
    private void showAddingFileIndicator()
    {
        if (mAddingFileIndicator != null)
        {
            bindAddingFileViews();
        }
        addingFileErrorIcon.setVisibility(View.GONE);
        addingFileLoadingIcon.setVisibility(View.VISIBLE);
        addingFileMessageText.setText(R.string.text_and_file_attachment_adding_file);
        Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_view_rotate);
        addingFileLoadingIcon.startAnimation(rotateAnimation);
        mAddingFileIndicator.slideIn(BbSlidingLayout.SlidingType.FROM_BOTTOM);
    }

    /**
     * Slides the indicator out if one is present.
     */
    private void hideAddingFileIndicatorView()
    {
        if (null != mAddingFileIndicator)
        {
            bindAddingFileViews();
            mAddingFileIndicator.slideOut();
        }
    }

    /**
     * Switches the indicator to its error state and stops the spinner; a Handler on the calling
     * thread's looper runs ErrorHideRunnable with this fragment after 2000 ms.
     */
    private void showAddingFileError()
    {
        if (null != mAddingFileIndicator)
        {
            bindAddingFileViews();
        }
        addingFileErrorIcon.setVisibility(View.VISIBLE);
        addingFileMessageText.setText(R.string.text_and_file_attachment_adding_file_error);
        addingFileLoadingIcon.clearAnimation();
        addingFileLoadingIcon.setVisibility(View.INVISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(new ErrorHideRunnable(this), 2000);
    }

    /**
     * Kind of change passed to updateSubmissionBlocks; UNKNOWN has no case there and falls into
     * the logged default.
     */
    public enum AssignmentSubmissionEditType
    {
        ADD, DELETE, EDIT, UNKNOWN
    }
}
