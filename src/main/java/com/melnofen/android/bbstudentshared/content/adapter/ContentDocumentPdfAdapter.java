/*
 * Shows each page of a PdfRenderer document as one RecyclerView row. Binding clears the row and
 * calls loadBitmap, which sets an AsyncDrawable holding the shared placeholder and a new
 * PageLoadTask, then runs that task with the page position. Because the task rides inside the
 * drawable, cancelPotentialWork can later find it from the image view alone and cancel it when the
 * row is rebound to another page. The static getters give the task, which receives this adapter,
 * its renderer, placeholder and loader reference.
 */
package com.melnofen.android.bbstudentshared.content.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.BbFoundation.util.BitmapUtil;
import com.melnofen.android.bbstudentshared.content.fragment.ContentBaseDocumentFragment$IContentDocumentLoaderLocal;
import com.melnofen.android.bbstudentshared.content.view.AsyncImageViewContainer;
import com.melnofen.android.bbstudentshared.content.view.AsyncImageViewContainer$AsyncDrawable;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.lang.ref.WeakReference;

import unnamed.PageLoadTask;

@TargetApi(21)
public class ContentDocumentPdfAdapter extends RecyclerView.Adapter<ContentDocumentPdfAdapter$ViewHolder> {

    /**
     * Held weakly, so this adapter's reference alone does not keep the loader reachable; read
     * through getLoaderRef.
     */
    private WeakReference<ContentBaseDocumentFragment$IContentDocumentLoaderLocal> loaderRef;
    private PdfRenderer pdfRenderer;
    private Bitmap placeholderBitmap;

    public static PdfRenderer getPdfRenderer(ContentDocumentPdfAdapter adapter) {
        return adapter.pdfRenderer;
    }

    public static PageLoadTask getWorkerTask(AsyncImageViewContainer imageContainer) {
        return findWorkerTask(imageContainer);
    }

    public static Bitmap getPlaceholderBitmap(ContentDocumentPdfAdapter adapter) {
        return adapter.placeholderBitmap;
    }

    public static WeakReference<ContentBaseDocumentFragment$IContentDocumentLoaderLocal> getLoaderRef(ContentDocumentPdfAdapter adapter) {
        return adapter.loaderRef;
    }

    /**
     * The placeholder width is parentWidth, cut to two thirds in landscape, and its height keeps
     * page 0's aspect ratio. Example: parentWidth 1080 in landscape gives 720; a 612x792 page
     * gives height (int)(720 * 1.2941) = 931. openPage(0) runs unconditionally, so the document
     * needs at least one page.
     */
    public ContentDocumentPdfAdapter(Context context, PdfRenderer pdfRenderer, int parentWidth, ContentBaseDocumentFragment$IContentDocumentLoaderLocal loader) {
        loaderRef = new WeakReference<>(loader);
        this.pdfRenderer = pdfRenderer;

        int placeholderWidth = parentWidth;
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            placeholderWidth = placeholderWidth * 2 / 3;
        }
        PdfRenderer.Page page = this.pdfRenderer.openPage(0);
        placeholderBitmap = BitmapUtil.createBitmap(placeholderWidth, (int) (placeholderWidth * ((float) page.getHeight() / page.getWidth())), Bitmap.Config.ARGB_8888);
        // PdfRenderer allows only one open page at a time, so page 0 is closed before any row task
        // opens a page.
        page.close();
    }

    @Override
    public ContentDocumentPdfAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AsyncImageViewContainer imgContainer = new AsyncImageViewContainer(parent.getContext());
        imgContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imgContainer.getImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        imgContainer.getImageView().setAdjustViewBounds(true);
        return new ContentDocumentPdfAdapter$ViewHolder(imgContainer);
    }

    @Override
    public void onBindViewHolder(ContentDocumentPdfAdapter$ViewHolder holder, int position) {
        // Clears what the reused row last showed before the load for the new position starts.
        holder.mImageContainer.clearImageContent();
        loadBitmap(holder.mImageContainer, position);
    }

    @Override
    public void onViewRecycled(ContentDocumentPdfAdapter$ViewHolder holder) {
        super.onViewRecycled(holder);
        holder.mImageContainer.clearImageContent();
    }

    @Override
    public int getItemCount() {
        return pdfRenderer.getPageCount();
    }

    /**
     * resId is the row position, used as the page index. The drawable carrying the placeholder and
     * the task is set before the task runs, so findWorkerTask can see the task while it works.
     */
    public void loadBitmap(AsyncImageViewContainer imageContainer, int resId) {
        if (cancelPotentialWork(imageContainer, resId)) {
            final PageLoadTask task = new PageLoadTask(this, imageContainer);
            final AsyncImageViewContainer$AsyncDrawable asyncDrawable =
                    new AsyncImageViewContainer$AsyncDrawable(imageContainer.getContext().getResources(), placeholderBitmap, task);
            imageContainer.setPlaceHolderDrawable(asyncDrawable);
            AsyncTaskInstrumentation.execute(task, resId);
        }
    }

    /**
     * Returns false when the container already carries a task for the same page, so no duplicate
     * load starts; otherwise cancels any task for another page with interruption allowed and
     * returns true. Example: a row loading page 3 and rebound to page 7 sees 3 != 7, cancels, and
     * allows a new task. A null container or a drawable that is not an AsyncDrawable yields no
     * task and true.
     */
    public static boolean cancelPotentialWork(AsyncImageViewContainer imageContainer, int resId) {
        final PageLoadTask worker = findWorkerTask(imageContainer);

        if (worker != null) {
            final int bitmapData = PageLoadTask.getPageIndex(worker);
            if (bitmapData != resId) {
                // Cancel previous task
                worker.cancel(true);
            } else {
                // The same work is already in progress
                return false;
            }
        }

        return true;
    }

    private static PageLoadTask findWorkerTask(AsyncImageViewContainer imageContainer) {
        if(imageContainer != null) {
            Drawable drawable = imageContainer.getImageView().getDrawable();
            if (drawable instanceof AsyncImageViewContainer$AsyncDrawable) {
                final AsyncImageViewContainer$AsyncDrawable asyncDrawable = (AsyncImageViewContainer$AsyncDrawable) drawable;
                return (PageLoadTask) asyncDrawable.getAsyncTask();
            }
        }

        return null;
    }

}
