/*
 * Implements the submission view callbacks by routing each one to the fragment, adapter or
 * presenter it was built with. Most methods forward directly. The others do work here: queueing a
 * download through the system DownloadManager, launching a file chooser and recording which row
 * asked for it, and writing answers from question views into the section's response before
 * notifying the adapter.
 */
package com.melnofen.android.submissiondetail.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.data.submissionDetail.EssayResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleChoiceResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.Response;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;
import com.melnofen.android.bbstudentshared.receiver.BbDownloadReceiver$BbDownloadReceiverHelper;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitFilePickerUtil;

import java.util.List;

public class AssessmentSubmissionViewListenersImpl implements AssessmentSubmissionViewListeners {

    public final AssessmentSubmissionFragment fragment;
    public final AssessmentSubmissionAdapter adapter;
    public final AssessmentSubmissionAdapterPresenter presenter;

    public AssessmentSubmissionViewListenersImpl(AssessmentSubmissionAdapter adapter, AssessmentSubmissionAdapterPresenter presenter){
        // The fragment is taken from the adapter once, at construction.
        this.fragment = adapter.getFragment();
        this.adapter = adapter;
        this.presenter = presenter;
    }

    @Override
    public void clearEditTextFocus() {
        fragment.clearEditTextFocus();
    }

    @Override
    public void downloadStart(String url) {
        // Stops when the adapter's helper reports that the download permission is not granted.
        if (!adapter.helper.checkDownloadPermission(url)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        String fileName = FileUtil.getFileName(url);
        // The file goes into the public Downloads directory under the name taken from the URL.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        String cookie = SessionUtil.getCookie(url);
        // The session cookie for the URL is sent as a header only when one exists.
        if (cookie != null) {
            request.addRequestHeader("cookie", cookie);
        }
        DownloadManager downloadManager = (DownloadManager) fragment.getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns the id the system uses for this download, and that id is passed to the
        // receiver helper.
        long downloadId = downloadManager.enqueue(request);
        BbDownloadReceiver$BbDownloadReceiverHelper.addDownloadId(downloadId);
        // The long toast names the file as soon as the request is queued, without waiting for the
        // download to finish.
        String message = AssessmentResUtil.getString(R.string.bbassessment_submission_block_video_download_start, fileName);
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onExpendingStateChanged(int position, boolean expended) {
        adapter.setItemExpanding(position, expended);
    }

    @Override
    public void onFeedbackLinkClicked(String link, String linkTitle) {
        fragment.onFeedbackLinkClicked(link, linkTitle);
    }

    @Override
    public void onPhotoViewLoaded(int position) {
        // Scrolls to the loaded photo only when it sits right after the block-to-add position.
        // Example: a block-to-add position of 4 with a photo loaded at 5 triggers the scroll,
        // while a photo at 6 does not.
        if(presenter.getBlockToAddPosition() == position-1){
            fragment.setScrollToPositionForController(position);
        }
    }

    @Override
    public void openAnnotatedAttachment(List<AdditionalContent.AdditionalItem> annotatedItems, int startIndex) {
        fragment.openAnnotatedAttachment(annotatedItems, startIndex);
    }

    @Override
    public void openAttachment(Attachment attachment) {
        fragment.openAttachment(attachment);
    }

    @Override
    public void openCriteria(String urlStr) {
        fragment.openCriteria(urlStr);
    }

    @Override
    public void pickFile(int position) {
        // Without file pick permission nothing is launched and the block-to-add position stays as
        // it was.
        if (!adapter.helper.checkFilePickPermission()) {
            return;
        }

        Intent intent = BbKitFilePickerUtil.createGetContentIntent();
        int titleRes = R.string.bbassessment_submission_block_pick_file_title;
        fragment.launchFilePicker(Intent.createChooser(intent, fragment.getString(titleRes)));
        // The requesting row is stored as the block-to-add position, which onPhotoViewLoaded later
        // compares against.
        presenter.setBlockToAddPosition(position);
    }

    @Override
    public void saveDataFromEssayShortAnswerView(String answer, QuestionSection questionSection) {
        // The cast assumes the section already holds an EssayResponse; the answer is written into
        // it in place before the adapter is notified.
        EssayResponse response = (EssayResponse) questionSection.getResponse();
        response.setContent(answer);
        adapter.onQuestionViewAnswerUpdated();
    }

    @Override
    public void saveDataFromMultiChoiceView(List<String> selectedOptions, boolean isMultiAnswer, QuestionSection questionSection) {
        Response response =  questionSection.getResponse();
        // A multi-answer response keeps the whole list, while a single-choice response keeps only
        // the first key, or null when nothing is selected. Example: [b, c] stores b for a single
        // choice.
        if(isMultiAnswer){
            MultipleAnswerResponse multipleAnswerResponse = (MultipleAnswerResponse) response;
            multipleAnswerResponse.setOptionKeys(selectedOptions);
        } else {
            MultipleChoiceResponse multipleChoiceResponse = (MultipleChoiceResponse) response;
            String optionKey = CollectionUtil.isEmpty(selectedOptions)? null : selectedOptions.get(0);
            multipleChoiceResponse.setOptionKey(optionKey);
        }
        // The adapter is notified after either branch.
        adapter.onQuestionViewAnswerUpdated();
    }

    @Override
    public void showAddBlockDialog(int position) {
        adapter.showAddContentDialog(position, false);
    }

    @Override
    public void showDeleteBlockDialog(int blockToDeletePosition) {
        adapter.showDeleteBlockDialog(blockToDeletePosition);
    }

    @Override
    public void showTextDialog(int position, CharSequence value, boolean isEditable) {
        adapter.showTextDialog(position, value, isEditable);
    }
}
