/*
 * Declares the callbacks that the submission views use to report user actions back to the hosting
 * screen: downloads, opening files or links, picking files, saving answers and block dialogs.
 */
package com.melnofen.android.submissiondetail.adapter;

import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;

import java.util.List;

public interface AssessmentSubmissionViewListeners {

    void downloadStart(String url);

    void onExpendingStateChanged(int position, boolean isExpanded);

    void onFeedbackLinkClicked(String link, String linkTitle);

    void onPhotoViewLoaded(int position);

    void openAttachment(Attachment attachment);

    /**
     * startIndex chooses which entry of annotatedItems is shown first.
     */
    void openAnnotatedAttachment(List<AdditionalContent.AdditionalItem> annotatedItems, int startIndex);

    void openCriteria(String criteria);

    void pickFile(int position);

    void saveDataFromEssayShortAnswerView(String answer, QuestionSection questionSection);

    /**
     * isMultiAnswer says whether selectedOptions may hold several keys or only one.
     */
    void saveDataFromMultiChoiceView(List<String> selectedOptions, boolean isMultiAnswer, QuestionSection questionSection);

    void clearEditTextFocus();

    void showAddBlockDialog(int position);

    void showDeleteBlockDialog(int position);

    void showTextDialog(int position, CharSequence title, boolean isEditable);
}
