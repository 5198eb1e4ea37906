/*
 * Presenter for composing a discussion post or reply: it holds at most one attachment, posts the
 * message in the background and opens attachments in a file view component. postDiscussion runs
 * the post on the io scheduler and handles its result on the main thread. setAttachment and
 * addAttachment replace the single attachment and disable the attachment button. Removing the
 * attachment clears the field and leaves the button enabled. initLocalVariables has to run before
 * an attachment is opened, because the file view URI is built from courseId and isEditable.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionResponseThreadComponent;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionThreadDataProvider;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.view.OnAttachmentItemClickListener;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CreateDiscussionResultAction;
import unnamed.CreateThreadSubscribe;

public class CreateDiscussionPresenter extends BbPresenter<CreateDiscussionViewer, CourseDiscussionThreadDataProvider> implements
    OnAttachmentItemClickListener {

  public String courseId;
  public boolean isEditable;

  /**
   * The single attachment for the post; it is null after removal.
   */
  public DocumentAttribute attachment;

  public CreateDiscussionPresenter(CreateDiscussionViewer viewer,
      CourseDiscussionThreadDataProvider provider) {
    super(viewer, provider);
  }

  public void initLocalVariables(String courseId, boolean isEditable) {
    this.courseId = courseId;
    this.isEditable = isEditable;
  }

  /**
   * Every form value goes straight to CreateThreadSubscribe; the result action receives only the
   * presenter and isAnon.
   */
  public void postDiscussion(int position, Boolean isAnon, String discussionId, String postId,
      String authorId, String messageTitle, String message, String type, Boolean isMsg, Boolean accessAttachment, DocumentAttribute fileAttach) {
    subscribe(Observable.create(
        new CreateThreadSubscribe(this, isAnon, authorId, type, accessAttachment, messageTitle,
            isMsg, discussionId, postId, message, position, fileAttach))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CreateDiscussionResultAction(this, isAnon)));
  }

  public final void setAttachment(DocumentAttribute attachment, boolean isEdit) {
    this.attachment = attachment;
    this.mViewer.updateReplyAttachment(attachment);
    mViewer.setEnableAttachmentButton(false);
  }

  /**
   * Wraps a local file path as an attachment: the title and file name both come from the path's
   * file name, and the path itself becomes the file URL.
   */
  public final void addAttachment(String path) {
    String name = FileUtil.getFileName(path);
    DocumentAttribute attachment = new DocumentAttribute();

    attachment.setTitle(name);
    attachment.setFileName(name);
    attachment.setFileUrl(path);

    List<DocumentAttribute> localDocuments = new ArrayList<>();
    localDocuments.add(attachment);

    this.attachment = attachment;
    this.mViewer.updateReplyAttachment(attachment);
    mViewer.setEnableAttachmentButton(false);
  }

  public DocumentAttribute getAttachment() {
    return attachment;
  }

  /**
   * Asks the data provider on every call; the presenter keeps no copy.
   */
  public String getXSRFToken() {
    return getDataProvider().getXSRFToken();
  }

  @Override
  public void onAttachmentItemClick(@NonNull DocumentAttribute item) {
    String compUri = CourseDiscussionResponseThreadComponent.FileView.generateUri(courseId, isEditable, item);
    mViewer.openComponent(compUri);
  }

  /*
  Remove the attachment and update the UI
*/
  @Override
  public void onAttachmentItemRemoved() {
    attachment = null;
    mViewer.updateReplyAttachment(null);
    // The button ends up enabled after the disable call and then the enable call.
    mViewer.setEnableAttachmentButton(false);
    mViewer.setEnableAttachmentButton(true);
  }
}
