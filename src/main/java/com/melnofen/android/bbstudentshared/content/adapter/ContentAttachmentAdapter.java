/*
 * The constructor builds one WebView and loads the document's HTML into it, and that view is
 * always row 0. Rows 1 to n show the attachments, with row p reading the attachment at index p -
 * 1. The owner keeps the web view in step with its own lifecycle through getContentWebView and
 * must call destroy when it is done. A tap on an attachment builds a document that holds only that
 * attachment and pushes a ContentViewerFragment onto the navigation layer stack.
 */
package com.melnofen.android.bbstudentshared.content.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.content.fragment.ContentViewerFragment;
import com.melnofen.android.bbstudentshared.navigation.activity.NavigationActivityStudent;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;
import com.melnofen.mobile.models.student.outline.bean.DocumentBean;

import java.util.ArrayList;

/**
 * The attachment list of a document: its text first, in a web view, then one row per attachment.
 * A tap on a row opens that attachment in the document viewer layer.
 */
public class ContentAttachmentAdapter extends RecyclerView.Adapter<ContentAttachmentAdapter.ViewHolder> {

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_ATTACHMENT = 1;

    private final Activity activity;
    private final CourseBean course;
    private final DocumentBean document;
    private final ArrayList<AttachmentBean> attachments;
    private final WebView contentWebView;

    public ContentAttachmentAdapter(Activity activity, CourseBean course, DocumentBean document) {
        this.activity = activity;
        this.course = course;
        this.document = document;
        // A null list is replaced by an empty one, so a document without attachments still has one
        // row, its text.
        this.attachments = document.getAttachments() == null ? new ArrayList<AttachmentBean>() : document.getAttachments();
        this.contentWebView = new WebView(activity);
        // Null text loads as an empty page, and the null base URL gives the HTML no base for
        // relative links.
        this.contentWebView.loadDataWithBaseURL(null, document.getText() == null ? "" : document.getText(), "text/html", "UTF-8", null);
    }

    /** The web view of the document's text; the fragment pauses and resumes it with itself. */
    public WebView getContentWebView() {
        return contentWebView;
    }

    public void destroy() {
        contentWebView.destroy();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TEXT : TYPE_ATTACHMENT;
    }

    @Override
    public int getItemCount() {
        // One row is added for the text: for example, 3 attachments give 4 rows, and positions 1
        // to 3 map to indexes 0 to 2.
        return attachments.size() + 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TEXT) {
            // The one web view is reused; it leaves an earlier parent first.
            if (contentWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentWebView.getParent()).removeView(contentWebView);
            }
            // RecyclerView.LayoutParams are set so the list measures the web view at full width
            // and at the height of its content.
            contentWebView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(contentWebView);
        }
        TextView row = new TextView(parent.getContext());
        // Converts 16 dp to pixels: at density 2.0 the padding is 32 px.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The text row needs no binding, because its content was loaded in the constructor.
        if (position == 0) {
            return;
        }
        final AttachmentBean attachment = attachments.get(position - 1);
        String name = attachment.getTitle();
        // An attachment without a title is shown by its file name.
        if (TextUtils.isEmpty(name)) {
            name = attachment.getFileName();
        }
        ((TextView) holder.itemView).setText(name);
        // The listener is set again on every bind, so a recycled row opens the attachment it now
        // shows and not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAttachment(attachment);
            }
        });
    }

    /**
     * Opens one attachment as a document of its own, in the same course, in the viewer layer.
     */
    private void openAttachment(AttachmentBean attachment) {
        DocumentBean single = new DocumentBean();
        // The new document takes the id of the parent document and uses the same title fallback as
        // the row.
        single.setId(document.getId());
        single.setTitle(TextUtils.isEmpty(attachment.getTitle()) ? attachment.getFileName() : attachment.getTitle());
        // The adapter's course comes first, and the document's own course is used only when the
        // adapter was given none.
        single.setCourse(course != null ? course : document.getCourse());
        ArrayList<AttachmentBean> list = new ArrayList<>();
        list.add(attachment);
        single.setAttachments(list);
        Bundle bundle = new Bundle();
        // The key is the same one that ContentBaseDocumentFragment reads its document from.
        BundleUtil.saveIntoBundle(bundle, "extra_document_bean", single, DocumentBean.class);
        ContentViewerFragment viewer = new ContentViewerFragment();
        viewer.setArguments(bundle);
        NavigationActivityStudent.getLayerConductor().addLayer(viewer);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
