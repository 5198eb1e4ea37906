/*
 * Wraps the AsyncImageViewContainer that shows one PDF page as a RecyclerView row; the container
 * is both the item view and the bound field.
 */
package com.melnofen.android.bbstudentshared.content.adapter;

import android.support.v7.widget.RecyclerView;

import com.melnofen.android.bbstudentshared.content.view.AsyncImageViewContainer;

public class ContentDocumentPdfAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public AsyncImageViewContainer mImageContainer;

    public ContentDocumentPdfAdapter$ViewHolder(AsyncImageViewContainer container) {
        super(container);
        mImageContainer = container;
    }

}
