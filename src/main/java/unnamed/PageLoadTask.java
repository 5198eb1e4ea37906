package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;

import com.melnofen.android.bbstudentshared.content.adapter.ContentDocumentPdfAdapter;
import com.melnofen.android.bbstudentshared.content.fragment.ContentBaseDocumentFragment$IContentDocumentLoaderLocal;
import com.melnofen.android.bbstudentshared.content.view.AsyncImageViewContainer;

import java.lang.ref.WeakReference;

/**
 * Renders one PDF page, at the placeholder's size, off the UI thread and puts it into its row,
 * unless the row has since been bound to another page. A page that cannot be rendered is reported
 * to the adapter's loader.
 */
public final class PageLoadTask extends AsyncTask<Integer, Void, Bitmap> {
    public final ContentDocumentPdfAdapter adapter;
    private final WeakReference<AsyncImageViewContainer> containerRef;
    private int pageIndex = -1;
    private String error;

    public PageLoadTask(ContentDocumentPdfAdapter adapter, AsyncImageViewContainer imageContainer) {
        this.adapter = adapter;
        this.containerRef = new WeakReference<>(imageContainer);
    }

    public static int getPageIndex(PageLoadTask task) {
        return task.pageIndex;
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {
        pageIndex = params[0];
        Bitmap placeholder = ContentDocumentPdfAdapter.getPlaceholderBitmap(adapter);
        PdfRenderer renderer = ContentDocumentPdfAdapter.getPdfRenderer(adapter);
        // PdfRenderer allows one open page at a time, so the rows take turns.
        synchronized (renderer) {
            if (isCancelled()) {
                return null;
            }
            try {
                PdfRenderer.Page page = renderer.openPage(pageIndex);
                try {
                    Bitmap bitmap = Bitmap.createBitmap(placeholder.getWidth(),
                            (int) (placeholder.getWidth() * ((float) page.getHeight() / page.getWidth())), Bitmap.Config.ARGB_8888);
                    // Pages are drawn on white, as on paper; the renderer leaves the background clear.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    return bitmap;
                } finally {
                    page.close();
                }
            } catch (RuntimeException e) {
                error = e.getMessage();
                return null;
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (isCancelled()) {
            return;
        }
        if (bitmap == null) {
            ContentBaseDocumentFragment$IContentDocumentLoaderLocal loader = ContentDocumentPdfAdapter.getLoaderRef(adapter).get();
            if (loader != null) {
                loader.onDocumentLoadFailed("Cannot render page " + pageIndex + ": " + error);
            }
            return;
        }
        AsyncImageViewContainer container = containerRef.get();
        if (container != null && ContentDocumentPdfAdapter.getWorkerTask(container) == this) {
            container.setImageBitmap(bitmap);
        }
    }
}
