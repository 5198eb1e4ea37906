/*
 * Shows a title plus up to five top-job lines for a jobs-and-industries item. inflateView inflates
 * the layout, builds five BbTextView rows in code, styles them, adds them to the title layout and
 * hides them. setViewImpl later fills the title and as many rows as there are job titles, capped
 * at five, and hides the rest. Data that is null, of another type or not valid hides the content
 * view instead. setViewImpl writes to the views that inflateView creates, so inflation has to come
 * first.
 */
package com.melnofen.android.bbaptprograms.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataJobTopTitle;
import com.melnofen.android.bbaptprograms.util.HtmlTagHandler;

import java.util.List;

public class AptJobsAndIndustriesJobTopTitleView extends AptJobsAndIndustriesBaseView {

    private TextView titleText;
    /**
     * Fixed pool of five rows created once in inflateView; the cap of five in setViewImpl must
     * match this length.
     */
    private BbTextView[] topJobTextViews;

    public AptJobsAndIndustriesJobTopTitleView(Context context) {
        super(context);
    }

    @Override
    public void setViewImpl() {
        if(mData == null || !(mData instanceof AptJobsAndIndustriesDataJobTopTitle)) {
            mContentView.setVisibility(GONE);
            return ;
        }
        AptJobsAndIndustriesDataJobTopTitle data = (AptJobsAndIndustriesDataJobTopTitle) mData;

        // When the title data is invalid, the view is hidden so nothing from a previous bind
        // stays on screen.
        if(!data.isJobTopTitleValid()) {
            mContentView.setVisibility(GONE);
            return ;
        }
        // Set explicitly because an earlier bind with bad data may have left the content view
        // GONE.
        mContentView.setVisibility(VISIBLE);

        titleText.setText(data.getTitle());
        final List<String> topJobsTitle = data.getTopJobsTitle();

        // Caps the rows at the pool size. With 3 titles, rows 0 to 2 are filled and the loop below
        // hides rows 3 and 4. With 7 titles, only the first five are shown and the rest are
        // dropped.
        int nNum = Math.min(topJobsTitle.size(), 5);
        for(int i = 0; i < nNum; ++i) {
            final String strJobTitle = topJobsTitle.get(i);
            topJobTextViews[i].setVisibility(VISIBLE);
            // Each title is wrapped in an li element and parsed as HTML with HtmlTagHandler as the
            // tag handler, so any markup inside the title text is parsed as well rather than shown
            // literally.
            topJobTextViews[i].setText(Html.fromHtml("<li>" + strJobTitle + "</li>", null, new HtmlTagHandler()));
        }
        // Hides rows left over from an earlier bind that had more titles.
        for(int i = nNum; i < topJobTextViews.length; ++i) {
            topJobTextViews[i].setVisibility(GONE);
        }
    }

    @Override
    public void inflateView() {
        mContentView = (ViewGroup) inflate(mContext, R.layout.apt_jobs_and_industries_item_job_top_title, this);
        titleText = (TextView) mContentView.findViewById(R.id.bb_programs_jobs_title);
        topJobTextViews = new BbTextView[5];
        final Resources resources = getResources();
        final ViewGroup titleLayout = (ViewGroup) mContentView.findViewById(R.id.bb_programs_jobs_title_layout);
        for(int i = 0; i < topJobTextViews.length; ++i) {
            topJobTextViews[i] = new BbTextView(getContext());
            topJobTextViews[i].setFontFamily(FontFamily.OPEN_SANS);
            topJobTextViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.apt_program_overview_jobs_and_industries_top_job_title_dec_text_size));
            topJobTextViews[i].setTextColor(resources.getColor(R.color.dark_grey));
            int nPaddingTop = 0;
            if(i == 0) {
                // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so this is
                // just the dimension's pixel size. The first row gets the dec spacing and later
                // rows get the item spacing, applied as a top margin below.
                nPaddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.apt_program_overview_jobs_and_industries_top_job_title_dec_padding), resources.getDisplayMetrics());
            } else {
                nPaddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.apt_program_overview_jobs_and_industries_top_job_title_item_padding), resources.getDisplayMetrics());
            }
            LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            rootLayoutParams.topMargin = nPaddingTop;
            titleLayout.addView(topJobTextViews[i], rootLayoutParams);
            // Rows start hidden, so a row that is never bound takes no space.
            topJobTextViews[i].setVisibility(GONE);
        }
    }
}
