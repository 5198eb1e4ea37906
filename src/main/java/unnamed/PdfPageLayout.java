/*
 * Lays out the pages of a PDF for a viewer that scrolls along one axis, vertical or horizontal.
 * The constructor reads each page size from Pdfium, mapping view indexes through pageIndexMap when
 * it is given, and records the widest and tallest pages. recalculatePageSizes then fits every page
 * to the view and fills scaledPageSizes, pageSpacings, pageOffsets and totalLength. The query
 * methods read these by view index and multiply by zoom. recalculatePageSizes must run again
 * whenever the view size changes.
 */
package unnamed;

import android.util.SparseBooleanArray;

import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.github.barteksc.pdfviewer.util.PageSizeCalculator;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

import java.util.ArrayList;

public final class PdfPageLayout {
    public final PdfiumCore pdfiumCore;
    public PdfDocument pdfDocument;
    public final FitPolicy fitPolicy;
    /**
     * Optional document page numbers in display order; when null, the view index equals the
     * document page index.
     */
    public int[] pageIndexMap;

    public final boolean vertical;
    public final int spacing;
    public final boolean autoSpacing;
    public final boolean fitEachPage;

    public int pageCount = 0;
    public final ArrayList<Size> pageSizes = new ArrayList<>();
    public final ArrayList<SizeF> scaledPageSizes = new ArrayList<>();
    public final SparseBooleanArray pageLoadedFlags = new SparseBooleanArray();
    public Size maxWidthPageSize = new Size(0, 0);
    public Size maxHeightPageSize = new Size(0, 0);
    public SizeF optimalMaxHeightPageSize = new SizeF(0, 0);
    public SizeF optimalMaxWidthPageSize = new SizeF(0, 0);
    public final ArrayList<Float> pageOffsets = new ArrayList<>();
    public final ArrayList<Float> pageSpacings = new ArrayList<>();
    public float totalLength = 0;
    public static final Object lock = new Object();

    public PdfPageLayout(PdfiumCore pdfiumCore,
                  PdfDocument pdfDocument,
                  FitPolicy fitPolicy,
                  Size viewSize,
                  int[] originalUserPages,
                  boolean vertical,
                  int spacing,
                  boolean autoSpacing,
                  boolean fitEachPage)
    {
        this.pdfiumCore = pdfiumCore;
        this.pdfDocument = pdfDocument;
        this.fitPolicy = fitPolicy;
        this.pageIndexMap = originalUserPages;
        this.vertical = vertical;
        this.spacing = spacing;
        this.autoSpacing = autoSpacing;
        this.fitEachPage = fitEachPage;

        if (this.pageIndexMap != null) {
            pageCount = pageIndexMap.length;
        } else {
            pageCount = pdfiumCore.getPageCount(pdfDocument);
        }
        for (int i = 0; i < pageCount; i++) {
            Size pageSize = pdfiumCore.getPageSize(this.pdfDocument, mapToDocumentPage(i));
            if (pageSize.getWidth() > maxWidthPageSize.getWidth()) {
                maxWidthPageSize = pageSize;
            }
            if (pageSize.getHeight() > maxHeightPageSize.getHeight()) {
                maxHeightPageSize = pageSize;
            }
            pageSizes.add(pageSize);
        }
        recalculatePageSizes(viewSize);
    }

    public final int mapToDocumentPage(int pageIndex) {
        int docPageIndex = pageIndex;

        if (pageIndexMap != null) {
            // Returns -1 for any index outside the view pages or for a negative document page, and
            // callers then use zero size or offset.
            if (pageIndex < 0 || pageIndex >= pageIndexMap.length) return -1;
            docPageIndex = pageIndexMap[pageIndex];
        }

        if (docPageIndex < 0 || pageIndex >= pageCount) return -1;
        return docPageIndex;
    }


    public final float getOptimalPageHeight() {
        // Vertical layouts take both dimensions from the fitted widest page, horizontal ones from
        // the fitted tallest page.
        return (vertical ? optimalMaxWidthPageSize : optimalMaxHeightPageSize).getHeight();
    }

    public final float getOptimalPageWidth() {
        return (vertical ? optimalMaxWidthPageSize : optimalMaxHeightPageSize).getWidth();
    }

    public final int findPageAt(float offset, float zoom) {
        int currentPage = 0;
        for (int i = 0; i < pageCount; i++) {
            // A page counts as reached once the offset passes its start minus half the gap before
            // it, zoomed. E.g. three pages of length 100, fixed spacing 10, zoom 1: starts are 0,
            // 110 and 220; offset 150 passes -5 and 105 but not 215, so page 1 is returned, and
            // offsets before the first page give 0.
            if (pageOffsets.get(i) * zoom - (autoSpacing ? pageSpacings.get(i) : spacing) * zoom / 2 >= offset) {
                break;
            }
            currentPage++;
        }
        return (currentPage - 1 >= 0) ? currentPage - 1 : 0;
    }

    public final float getScaledPageLength(int pageIndex, float zoom) {
        SizeF documentSize = getPageSize(pageIndex);
        return (vertical ? documentSize.getHeight() : documentSize.getWidth()) * zoom;
    }

    public final float getPageOffset(int pageIndex, float zoom) {
        int docPageIndex = mapToDocumentPage(pageIndex);
        if (docPageIndex < 0)
            return 0;
        return pageOffsets.get(pageIndex) * zoom;
    }

    public final SizeF getPageSize(int pageIndex) {
        int docPageIndex = mapToDocumentPage(pageIndex);
        if (docPageIndex < 0)
            return new SizeF(0, 0);
        return scaledPageSizes.get(pageIndex);
    }

    public final SizeF getScaledPageSize(int pageIndex, float zoom) {
        SizeF size = getPageSize(pageIndex);
        return new SizeF(size.getWidth() * zoom, size.getHeight() * zoom);
    }

    /**
     * Cross-axis shift that centres a page smaller than the optimal size, e.g. vertical, optimal
     * width 600, page width 500, zoom 2 gives (600 - 500) * 2 / 2 = 100.
     */
    public final float getPageCenterOffset(int pageIndex, float zoom) {
        SizeF pageSize = getPageSize(pageIndex);
        if (vertical) {
            return (getOptimalPageWidth() - pageSize.getWidth()) * zoom / 2;
        } else {
            return (getOptimalPageHeight() - pageSize.getHeight()) * zoom / 2;
        }
    }

    public final void recalculatePageSizes(Size viewSize) {
        scaledPageSizes.clear();
        PageSizeCalculator calculator = new PageSizeCalculator(fitPolicy, maxWidthPageSize,
                maxHeightPageSize, viewSize, fitEachPage);
        optimalMaxWidthPageSize = calculator.getOptimalMaxWidthPageSize();
        optimalMaxHeightPageSize = calculator.getOptimalMaxHeightPageSize();

        for (Size size : pageSizes) {
            scaledPageSizes.add(calculator.calculate(size));
        }

        // pageSpacings is rebuilt only with autoSpacing; otherwise the fixed spacing is used
        // directly.
        if (autoSpacing) {
            pageSpacings.clear();
            for (int i = 0; i < pageCount; i++) {
                SizeF pageSize = scaledPageSizes.get(i);
                // Free room the page leaves along the scroll axis, never negative; this local
                // spacing shadows the field, which is read as this.spacing. E.g. vertical, view
                // height 1000, page height 800, spacing 10: 210 for every page but the last, 200
                // for the last.
                float spacing = Math.max(0, vertical ? viewSize.getHeight() - pageSize.getHeight() : viewSize.getWidth() - pageSize.getWidth());
                if (i < pageCount - 1) spacing += this.spacing;
                pageSpacings.add(spacing);
            }
        }

        float size = 0;
        for (int i = 0; i < pageCount; i++) {
            SizeF pageSize = scaledPageSizes.get(i);
            size += vertical ? pageSize.getHeight() : pageSize.getWidth();
            if (autoSpacing) size += pageSpacings.get(i);
            else if (i < pageCount - 1) size += this.spacing;
        }
        // With two such pages: 800 + 210 + 800 + 200 = 2010; with fixed spacing, three pages of
        // 100 and spacing 10 give 320.
        totalLength = size;

        pageOffsets.clear();
        float offset = 0;
        for (int i = 0; i < pageCount; i++) {
            SizeF pageSize = scaledPageSizes.get(i);
            float pageLength = vertical ? pageSize.getHeight() : pageSize.getWidth();

            // Each page sits centred in a slot of its free room, and slots are exactly spacing
            // apart: half of the page's entry comes before it, and the first and last pages
            // correct for the fixed spacing that only non-last entries contain. With the pages
            // above, page 0 starts at 105 - 5 = 100 and page 1 at 1005 + 100 + 5 = 1110.
            if (autoSpacing) {
                offset += pageSpacings.get(i) / 2f;
                if (i == 0) {
                    offset -= spacing / 2f;
                } else if (i == pageCount - 1) {
                    offset += spacing / 2f;
                }
                pageOffsets.add(offset);
                offset += pageLength + pageSpacings.get(i) / 2f;
            }
            else {
                pageOffsets.add(offset);
                offset += pageLength + spacing;
            }
        }
    }
}
